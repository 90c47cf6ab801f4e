/*
 * Keeps the daily RecyclerView in step with the DailyViewModel's mission list. Changes set bits in
 * mDirtyFlags under a lock: setViewModel sets 0x4, a new LiveData value sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x8. requestRebind schedules executeBindings, which takes
 * and clears the flags. It then re-registers slot 0 on the current mission LiveData and passes
 * that LiveData's value to bindDailyRecycler.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;

public class FragmentDailyBindingImpl extends FragmentDailyBinding  {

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
    private final RelativeLayout mboundView0;

    // PENDING BINDING UPDATES
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 2 views: index 0 is the root RelativeLayout and index 1 is the
     * RecyclerView.
     */
    public FragmentDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which holds the mission-list LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that held the marker used to find each view during mapBindings.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings still binds the recycler, with a
        // null list if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced. The value 8 alone
                // already passes the 0xd test in executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, meaning a rebind has been requested but has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong
        // to this layout.
        if (BR.parentViewModel == variableId) {
            // A variable of the wrong type fails this cast with ClassCastException.
            setParentViewModel((com.ralmelor.lsjplay.mission.MissionViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.missionDaily.DailyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, so setting it alone
     * refreshes no view.
     */
    public void setParentViewModel(@Nullable com.ralmelor.lsjplay.mission.MissionViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
    }
    public void setViewModel(@Nullable com.ralmelor.lsjplay.missionDaily.DailyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 forces missionList to be read again from the new model, so swapping models
            // moves the LiveData registration to the new list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the mission-list LiveData registered in executeBindings. A true return
                // asks the base class to rebind.
                return onChangeViewModelMissionList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.mission.Mission>>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the LiveData value itself changed. Other ids are ignored.
     */
    private boolean onChangeViewModelMissionList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.mission.Mission>> ViewModelMissionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 alone passes the 0xd test, so a new list value redraws the recycler
                    // without any setter being called.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.missionDaily.DailyViewModel viewModel = mViewModel;
        java.util.List<com.ralmelor.lsjplay.mission.Mission> viewModelMissionListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.mission.Mission>> viewModelMissionList = null;

        // 0xd covers a list change (0x1), a new model (0x4) and a full refresh (0x8); bit 0x2 is
        // never tested. For example, setViewModel leaves 0x4, and 0x4 & 0xd = 4, so the list is
        // read and bound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.missionList
                    viewModelMissionList = viewModel.getMissionList();
                }
                // Points slot 0 at the current LiveData. When the model is null, null is passed
                // and the earlier observer is dropped.
                updateLiveDataRegistration(0, viewModelMissionList);


                if (viewModelMissionList != null) {
                    // read viewModel.missionList.getValue()
                    viewModelMissionListGetValue = viewModelMissionList.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, or a LiveData with no value yet, reaches the adapter as a null list.
            com.ralmelor.lsjplay.missionDaily.DailyBindingAdapterKt.bindDailyRecycler(this.recycler, viewModelMissionListGetValue);
        }
    }
}
