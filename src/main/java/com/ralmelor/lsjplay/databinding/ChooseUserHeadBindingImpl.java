/*
 * Keeps an avatar cell in step with its Choose. setChoose raises dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the Choose's base64 string and chosen state and passes them
 * to the image adapter and the visibility adapter. A long of dirty flags, locked on the binding,
 * is the only state the setter and the pass share, and bit 0x2 stands for a full redraw.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;

public class ChooseUserHeadBindingImpl extends ChooseUserHeadBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ChooseUserHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the tagged views: the root RelativeLayout at 0, the
        // ImageView at 1 and the mark View at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChooseUserHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is the main content itself, so it takes slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // After the tags are cleared and the root is marked, the constructor invalidates
        // everything. The first pass therefore draws the cell even before any setChoose.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2, which the 0x3 mask in executeBindings accepts
                // just as it accepts 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from any flag change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.choose is the only id accepted. Any other id returns false and leaves the flags
        // untouched.
        boolean variableSet = true;
        // Any other id is reported as not handled.
        if (BR.choose == variableId) {
            setChoose((com.ralmelor.lsjplay.choose.Choose) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoose(@Nullable com.ralmelor.lsjplay.choose.Choose Choose) {
        this.mChoose = Choose;
        // Taking the lock shared with executeBindings keeps a bit that is set during a running
        // pass for the following pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told before the rebind is scheduled. The views change only in the
        // later pass.
        notifyPropertyChanged(BR.choose);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a Choose that is changed after setChoose is not redrawn until
        // setChoose or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so the pass works on one snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chooseBase64 = null;
        boolean chooseIsChoose = false;
        com.ralmelor.lsjplay.choose.Choose choose = mChoose;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Choose, bindImg receives null and the visibility adapter receives
                // false.
                if (choose != null) {
                    // read choose.base64
                    chooseBase64 = choose.getBase64();
                    // read choose.isChoose
                    chooseIsChoose = choose.isChoose();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The string goes to bindImg exactly as read from the Choose.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.mboundView1, chooseBase64);
            // The mark shows only on the chosen avatar.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.mboundView2, chooseIsChoose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choose
        flag 1 (0x2L): null
    flag mapping end*/
}
