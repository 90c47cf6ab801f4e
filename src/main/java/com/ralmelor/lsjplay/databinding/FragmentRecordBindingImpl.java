/*
 * Drives two views of the record screen from a RecordViewModel: the empty-hint visibility and the
 * exchange-log RecyclerView, including its scroll handling. Each source has its own dirty bit: 0x1
 * for the emptyHintVisible LiveData, 0x2 for the recordList LiveData, 0x8 for setViewModel and
 * 0x10 for invalidateAll. executeBindings takes and clears the flags under a lock. It then reads
 * and re-registers only the LiveData whose bits are set and calls only the adapters those bits
 * select, so a change in one LiveData leaves the other views alone.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.manager.BindingUtilsKt;

import com.ralmelor.lsjplay.BR;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    /**
     * Null here means mapBindings has no included layouts and no extra id-mapped views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // PENDING BINDING UPDATES
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 3 views: index 0 is the root LinearLayout, index 1 is the
     * empty hint and index 2 is the RecyclerView.
     */
    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for emptyHintVisible and slot 1 for recordList.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Clears the tag that held the marker used to find each view during mapBindings.
        this.emptyHint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with 0x10, which passes every mask, so the first
        // pass binds all three adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any pending bits are replaced by the single full-refresh
                // bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.parentViewModel == variableId) {
            setParentViewModel((com.ralmelor.lsjplay.mission.MissionViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.missionRecord.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, so no view changes
     * because of it alone.
     */
    public void setParentViewModel(@Nullable com.ralmelor.lsjplay.mission.MissionViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
    }
    public void setViewModel(@Nullable com.ralmelor.lsjplay.missionRecord.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model re-reads both LiveData objects and
            // reruns all three adapters.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true return from either handler tells the base class to schedule a rebind.
                return onChangeViewModelEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecordList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.exchangeLog.ExchangeLog>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
        // BR._all means the LiveData value itself changed. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.exchangeLog.ExchangeLog>> ViewModelRecordList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a new record list sets 0x2, which passes 0x1a but not 0x19 or 0x18,
                    // so only the recycler adapter runs.
                    mDirtyFlags |= 0x2L;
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
            // Zeroing inside the lock lets bits set during this pass survive for the next one.
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.missionRecord.RecordViewModel viewModel = mViewModel;
        boolean viewModelEmptyHintVisibleSafeUnbox = false;
        java.util.List<com.ralmelor.lsjplay.exchangeLog.ExchangeLog> viewModelRecordListGetValue = null;
        java.lang.Boolean viewModelEmptyHintVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.exchangeLog.ExchangeLog>> viewModelRecordList = null;

        // 0x1b is the union of the two LiveData masks, so the whole read block is skipped when
        // nothing relevant is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10. Example: an emptyHintVisible change gives 0x1 & 0x19 = 1,
            // so only this branch reads its value.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    // Moves slot 0 to the current LiveData, or drops the observer when the model
                    // is null.
                    updateLiveDataRegistration(0, viewModelEmptyHintVisible);


                    if (viewModelEmptyHintVisible != null) {
                        // read viewModel.emptyHintVisible.getValue()
                        viewModelEmptyHintVisibleGetValue = viewModelEmptyHintVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyHintVisible.getValue())
                    viewModelEmptyHintVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordList
                        viewModelRecordList = viewModel.getRecordList();
                    }
                    // Moves slot 1 to the current recordList, or drops the observer when the model
                    // is null.
                    updateLiveDataRegistration(1, viewModelRecordList);


                    if (viewModelRecordList != null) {
                        // read viewModel.recordList.getValue()
                        viewModelRecordListGetValue = viewModelRecordList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The empty hint is only touched when its LiveData, the model or a full refresh is
            // dirty.
            BindingUtilsKt.setVisibility(this.emptyHint, viewModelEmptyHintVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ralmelor.lsjplay.missionRecord.RecordBindingAdapterKt.bindShopRecordRecycler(this.recycler, viewModelRecordListGetValue);
        }
        // 0x18 = 0x8 | 0x10, so the scroll adapter reruns only for a new model or a full refresh,
        // not for LiveData changes.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ralmelor.lsjplay.missionRecord.RecordBindingAdapterKt.bindShopRecordScroll(this.recycler, viewModel);
        }
    }
}
