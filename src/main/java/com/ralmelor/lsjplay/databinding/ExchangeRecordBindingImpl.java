/*
 * Fills one exchange record row from an ExchangeLog. setExchangeLog raises dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the date, reward text and cutting-line flag and
 * pushes them, together with the whole log for the title, into four views. A full invalidation
 * uses bit 0x2. Both bits pass the same 0x3 mask, so any change redraws the whole row.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;

/**
 * Binds an exchange record row: game and reward title, the reward code, the exchange date and the
 * cutting line.
 */
public class ExchangeRecordBindingImpl extends ExchangeRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.view.View mboundView4;

    public ExchangeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by their layout tags because there is no id map: the LinearLayout
        // root, three text views and the cutting-line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExchangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so the log is never observed. Edits to a log that is already bound
        // appear only after setExchangeLog or invalidateAll runs again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, since the 0x3 mask accepts it.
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
        // BR.exchangeLog is the only id accepted. A non-null value of another type fails the cast
        // with ClassCastException.
        if (BR.exchangeLog == variableId) {
            setExchangeLog((com.ralmelor.lsjplay.exchangeLog.ExchangeLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExchangeLog(@Nullable com.ralmelor.lsjplay.exchangeLog.ExchangeLog ExchangeLog) {
        this.mExchangeLog = ExchangeLog;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a change made during a
            // pass carries over to the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the exchangeLog property hear of the change before the views are redrawn in
        // the scheduled pass.
        notifyPropertyChanged(BR.exchangeLog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so the pass works on a fixed
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exchangeLogExchangeDate = null;
        java.lang.String exchangeLogGameReward = null;
        boolean exchangeLogNeedCuttingLine = false;
        com.ralmelor.lsjplay.exchangeLog.ExchangeLog exchangeLog = mExchangeLog;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with a null log, the reward and date stay null and the cutting-line
                // flag stays false. All three are still pushed to their views below.
                if (exchangeLog != null) {
                    // read exchangeLog.exchangeDate
                    exchangeLogExchangeDate = exchangeLog.getExchangeDate();
                    // read exchangeLog.gameReward
                    exchangeLogGameReward = exchangeLog.getGameReward();
                    // read exchangeLog.needCuttingLine
                    exchangeLogNeedCuttingLine = exchangeLog.getNeedCuttingLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The title adapter receives the whole log, null included, rather than a single
            // property.
            com.ralmelor.lsjplay.missionRecord.RecordBindingAdapterKt.bindExchangeRecordTitle(this.mboundView1, exchangeLog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, exchangeLogGameReward);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, exchangeLogExchangeDate);
            // The cutting-line view follows needCuttingLine. Without a log it receives false.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.mboundView4, exchangeLogNeedCuttingLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeLog
        flag 1 (0x2L): null
    flag mapping end*/
}
