/*
 * Binds the shop layout to a ShopViewModel. Two Boolean LiveData values drive the visibility of
 * the empty hints, the awardList LiveData fills the award recycler, and the plain mGameList fills
 * the game recycler. Setters and LiveData changes OR bits into mDirtyFlags. executeBindings clears
 * those bits under the lock and refreshes only the matching views. mGameList is not observed, so
 * the game recycler is refreshed only when the view model is set or everything is invalidated.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so every slot in the bindings array is a view whose tag the
        // constructor clears (slots 0 to 4).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields match the slots 0 to 2 used in onFieldChange. The game list has no
        // slot because it is not LiveData.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.awardEmptyHint.setTag(null);
        this.awardRecycler.setTag(null);
        this.gameEmptyHint.setTag(null);
        this.gameRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask below, for example 0x20 & 0x30 = 0x20, so a full
                // invalidate refreshes all four views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.parentViewModel == variableId) {
            setParentViewModel((com.ralmelor.lsjplay.mission.MissionViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.missionShop.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentViewModel(@Nullable com.ralmelor.lsjplay.mission.MissionViewModel ParentViewModel) {
        // This only stores the value. It triggers no rebind, and executeBindings never reads it.
        this.mParentViewModel = ParentViewModel;
    }
    public void setViewModel(@Nullable com.ralmelor.lsjplay.missionShop.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches the masks 0x31, 0x32, 0x34 and 0x30, so a new view model refreshes all
            // four views.
            mDirtyFlags |= 0x10L;
        }
        // Notifies with the id setVariable dispatches on, so listeners for the
        // viewModel property see the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is gameEmptyHintVisible, 1 is awardEmptyHintVisible and 2 is awardList, as
        // registered in executeBindings. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAwardEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAwardList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.award.Award>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGameEmptyHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwardEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAwardEmptyHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwardList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.award.Award>> ViewModelAwardList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits while holding the lock means changes made during this pass set new
            // bits and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelGameEmptyHintVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGameEmptyHintVisible = null;
        java.util.List<com.ralmelor.lsjplay.award.Award> viewModelAwardListGetValue = null;
        java.lang.Boolean viewModelAwardEmptyHintVisibleGetValue = null;
        com.ralmelor.lsjplay.missionShop.ShopViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.award.Award>> viewModelAwardList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAwardEmptyHintVisible = null;
        java.util.ArrayList viewModelGameList = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // This runs on bit 0x1, 0x10 or 0x20. Registering null drops the observer left from a
            // previous view model.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameEmptyHintVisible
                        viewModelGameEmptyHintVisible = viewModel.getGameEmptyHintVisible();
                    }
                    updateLiveDataRegistration(0, viewModelGameEmptyHintVisible);


                    // If the view model, the LiveData or its value is null, the safeUnbox step
                    // below turns null into false. setVisibility then gets false, never null.
                    if (viewModelGameEmptyHintVisible != null) {
                        // read viewModel.gameEmptyHintVisible.getValue()
                        viewModelGameEmptyHintVisibleGetValue = viewModelGameEmptyHintVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gameEmptyHintVisible.getValue())
                    viewModelGameEmptyHintVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGameEmptyHintVisibleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awardEmptyHintVisible
                        viewModelAwardEmptyHintVisible = viewModel.getAwardEmptyHintVisible();
                    }
                    // This has the same null handling as the game hint, on slot 1 and bit 0x2.
                    updateLiveDataRegistration(1, viewModelAwardEmptyHintVisible);


                    if (viewModelAwardEmptyHintVisible != null) {
                        // read viewModel.awardEmptyHintVisible.getValue()
                        viewModelAwardEmptyHintVisibleGetValue = viewModelAwardEmptyHintVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.awardEmptyHintVisible.getValue())
                    viewModelAwardEmptyHintVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAwardEmptyHintVisibleGetValue);
            }
            // Mask 0x30 has only the view model and full-invalidate bits. Changing the contents of
            // mGameList alone leaves the recycler unrefreshed until one of them is set.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mGameList
                    viewModelGameList = viewModel.getMGameList();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awardList
                        viewModelAwardList = viewModel.getAwardList();
                    }
                    // Slot 2 observes awardList. When the list is replaced, bit 0x4 is set and
                    // bindShopAwardRecycler runs with the new value.
                    updateLiveDataRegistration(2, viewModelAwardList);


                    if (viewModelAwardList != null) {
                        // read viewModel.awardList.getValue()
                        viewModelAwardListGetValue = viewModelAwardList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.awardEmptyHint, viewModelAwardEmptyHintVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null view model or LiveData passes a null list to the adapter.
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindShopAwardRecycler(this.awardRecycler, viewModelAwardListGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.gameEmptyHint, viewModelGameEmptyHintVisibleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // viewModelGameList is null when there is no view model.
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindShopGameRecycler(this.gameRecycler, viewModelGameList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameEmptyHintVisible
        flag 1 (0x2L): viewModel.awardEmptyHintVisible
        flag 2 (0x4L): viewModel.awardList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
