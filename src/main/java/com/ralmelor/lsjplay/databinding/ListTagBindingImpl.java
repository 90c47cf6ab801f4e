/*
 * Keeps a tag row in step with one MainGameTag. setMainGameTag stores the tag, sets bit 0x1 and
 * asks for a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears the
 * flags under the lock. When either bit is set, it hands the same tag to two list adapters, one
 * for the root layout and one for the text view.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;

/**
 * Binds one game tag: the root takes the tag's background colour and the text view its text.
 */
public class ListTagBindingImpl extends ListTagBinding {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found both views through these layout tags, so they are cleared once the
        // views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, the full-rebind flag.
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
        // Other ids return false so the caller knows the layout has no such variable. A value that
        // is not a MainGameTag fails the cast.
        if (BR.mainGameTag == variableId) {
            setMainGameTag((com.ralmelor.lsjplay.main.MainGameTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainGameTag(@Nullable com.ralmelor.lsjplay.main.MainGameTag MainGameTag) {
        this.mMainGameTag = MainGameTag;
        synchronized(this) {
            // The bit is ORed in so that a pending full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainGameTag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock means a set made during this pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.main.MainGameTag mainGameTag = mMainGameTag;

        // For example, flags of 0x1 or 0x2 ANDed with 0x3 give a non-zero value, so both views
        // rebind. A null tag is passed on to both adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListTagColor(this.mboundView0, mainGameTag);
            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListTagText(this.mboundView1, mainGameTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainGameTag
        flag 1 (0x2L): null
    flag mapping end*/
}
