/*
 * Binds the list screen to a ListViewModel. It watches three LiveData values (empty-hint
 * visibility, game list and refreshing state) and pushes them into the hint, RecyclerView and
 * SwipeRefreshLayout through project adapter functions. It also forwards back clicks and
 * swipe-to-refresh gestures to the view model. mDirtyFlags, guarded by synchronized(this), records
 * what changed: 0x1, 0x2 and 0x4 for the three LiveData, 0x8 for a new view model and 0x10 for
 * one-time setup. LiveData callbacks and setViewModel set bits and request a rebind, and
 * executeBindings clears the bits at once and updates only the views whose masks match.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Implements both wrapper Listener interfaces, so a back click and a refresh gesture each arrive
 * here as a callback carrying a source id.
 */
public class ActivityListBindingImpl extends ActivityListBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener, com.ralmelor.lsjplay.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // top_content and the three segmented buttons have ids but no bindings. They get slots 6
        // to 9 and reach the super constructor only to become fields.
        sViewsWithIds.put(R.id.top_content, 6);
        sViewsWithIds.put(R.id.segmented_btn_hot_game, 7);
        sViewsWithIds.put(R.id.segmented_btn_latest_game, 8);
        sViewsWithIds.put(R.id.segmented_btn_latest_info, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback26;

    public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 are bound views (0 is the root), and 6 to 9 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per LiveData. Slots 0, 1 and 2 are the ids used by
        // updateLiveDataRegistration and onFieldChange, and they map to bits 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[2]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[7]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[8]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            );
        this.backBtn.setTag(null);
        this.emptyHint.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.segmentedBtnGroup.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.ralmelor.lsjplay.generated.callback.OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, yet every mask in executeBindings contains it. 0x10 & 0x19,
                // 0x1a, 0x1c and 0x18 are all nonzero, so a full invalidate rereads all three
                // LiveData, reruns every adapter and reattaches the listeners.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralmelor.lsjplay.list.ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model rereads and
            // re-registers all three LiveData and reruns the scroll and segment adapters. 0x8 &
            // 0x10 is 0, so the listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class that a rebind is needed; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGameList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
        // BR._all means the LiveData value itself changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets 0x2, and only the 0x1a sections contain it, so only the recycler's list
     * is reread and rebound.
     */
    private boolean onChangeViewModelGameList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> ViewModelGameList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Locals start null, so with a null view model or a LiveData holding no value, the
        // adapters below receive null, or false after safeUnbox.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
        java.lang.Boolean viewModelEmptyHintVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> viewModelGameList = null;
        java.util.List<com.ralmelor.lsjplay.main.MainGame> viewModelGameListGetValue = null;
        com.ralmelor.lsjplay.list.ListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, after a hint change the flags are 0x1. 0x1 & 0x19 is nonzero, but 0x1 &
            // 0x1a and 0x1 & 0x1c are 0, so only the hint value is read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    // Ties slot 0 to whatever LiveData the current view model returns, replacing
                    // the previous registration. With a null view model the slot has nothing
                    // registered, so an old view model's changes stop reaching this binding.
                    updateLiveDataRegistration(0, viewModelEmptyHintVisible);


                    if (viewModelEmptyHintVisible != null) {
                        // read viewModel.emptyHintVisible.getValue()
                        viewModelEmptyHintVisibleGetValue = viewModelEmptyHintVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameList
                        viewModelGameList = viewModel.getGameList();
                    }
                    updateLiveDataRegistration(1, viewModelGameList);


                    if (viewModelGameList != null) {
                        // read viewModel.gameList.getValue()
                        viewModelGameListGetValue = viewModelGameList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }
            }
        }
        // The back listener, refresh listener and refresh colour are set only on full
        // invalidation, never on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backBtn.setOnClickListener(mCallback25);
            this.swipeRefresh.setOnRefreshListener(mCallback26);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindSwipeRefreshColor(this.swipeRefresh, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing value reaches setVisibility
            // as false.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.emptyHint, androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGetValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The list is null here when no view model is set or the LiveData holds no value.
            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListRecycler(this.recycler, viewModelGameListGetValue);
        }
        // 0x18 holds only the view-model and full-invalidate bits, so these two adapters receive
        // the view model itself and are not rerun when a LiveData changes.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListScroll(this.recycler, viewModel);
            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListSegmentGroup(this.segmentedBtnGroup, viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null refreshing value unboxes to false, which turns the indicator off.
            this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.list.ListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked; only the back button uses this listener.
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackBtnClick();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.list.ListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A refresh gesture with no view model set reaches no handler.
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshGameList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyHintVisible
        flag 1 (0x2L): viewModel.gameList
        flag 2 (0x4L): viewModel.isRefreshing
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
