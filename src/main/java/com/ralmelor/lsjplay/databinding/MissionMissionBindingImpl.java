/*
 * Turns a Mission into a row. On rebind it passes the whole mission to adapters that set the
 * button, name, description and reward, and passes its cutting line flag to a visibility helper.
 * setMission and invalidateAll set bits in a lock-guarded dirty-flag word and request a rebind.
 * executeBindings, run later by the ViewDataBinding base, takes and clears the bits and redraws
 * all five views if any bit is set. The constructor maps the views and marks the row dirty so its
 * first frame is bound.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;

/**
 * Binds a mission row: name, description, reward, the claim button style and the cutting line.
 */
public class MissionMissionBindingImpl extends MissionMissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all six slots are filled from the views' binding tags, so the button
        // sits at slot 4 and the cutting line at slot 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    public MissionMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must cover every index from 0 to 5 read in the next constructor; a
        // smaller count would leave some of those casts reading past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MissionMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, yet a full rebind still
                // follows because executeBindings acts on either bit; from the constructor the
                // all-ones start value becomes 0x2.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, so a generic caller can tell that this layout
        // has no such variable.
        if (BR.mission == variableId) {
            setMission((com.ralmelor.lsjplay.mission.Mission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMission(@Nullable com.ralmelor.lsjplay.mission.Mission Mission) {
        this.mMission = Mission;
        synchronized(this) {
            // Repeated sets before the rebind only OR the same bit and collapse into one rebind
            // with the latest mission; after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so changes inside a
        // Mission reach the row only through setMission or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a set that arrives during binding from
            // being lost.
            mDirtyFlags = 0;
        }
        boolean missionNeedCuttingLine = false;
        com.ralmelor.lsjplay.mission.Mission mission = mMission;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null mission leaves the flag false, and the adapters below are still called
                // with the null mission.
                if (mission != null) {
                    // read mission.needCuttingLine
                    missionNeedCuttingLine = mission.getNeedCuttingLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is refreshed whenever either bit is set, since with one variable there is
            // no finer split to make.
            com.ralmelor.lsjplay.missionDaily.DailyBindingAdapterKt.bindMissionBtn(this.btn, mission);
            com.ralmelor.lsjplay.missionDaily.DailyBindingAdapterKt.bindMissionName(this.mboundView1, mission);
            com.ralmelor.lsjplay.missionDaily.DailyBindingAdapterKt.bindMissionDesc(this.mboundView2, mission);
            com.ralmelor.lsjplay.missionDaily.DailyBindingAdapterKt.bindMissionAward(this.mboundView3, mission);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.mboundView5, missionNeedCuttingLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mission
        flag 1 (0x2L): null
    flag mapping end*/
}
