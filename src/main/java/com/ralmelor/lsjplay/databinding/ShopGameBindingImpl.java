/*
 * Fills one game of the shop from a Choose. The constructor maps three views, passes the content
 * layout to the base class and marks all dirty. setChoose sets a flag bit and requests a rebind.
 * executeBindings reads isChoose and base64 from the current Choose, then hands the flag to the
 * border adapter and the string to the image adapter.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;

/**
 * Binds a game of the shop: the chosen border on the content and the game image.
 */
public class ShopGameBindingImpl extends ShopGameBinding  {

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
    private final android.widget.ImageView mboundView2;

    public ShopGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots by binding tag: 0 root LinearLayout, 1 the RelativeLayout content, 2 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base constructor, which fills the public mainContent field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Runs after super() so that mainContent is already assigned when its tag is cleared.
        this.mainContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 "all" bit replaces other pending bits; the 0x3 test in executeBindings
                // still rebinds every view.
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
        // Other variable ids return false and change nothing.
        if (BR.choose == variableId) {
            setChoose((com.ralmelor.lsjplay.choose.Choose) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoose(@Nullable com.ralmelor.lsjplay.choose.Choose Choose) {
        this.mChoose = Choose;
        synchronized(this) {
            // Taken under the same lock executeBindings uses, so a bit set mid-binding survives
            // into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choose);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so no concurrent change is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when choose is null: a null image string and no chosen border.
        java.lang.String chooseBase64 = null;
        boolean chooseIsChoose = false;
        com.ralmelor.lsjplay.choose.Choose choose = mChoose;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a Choose with isChoose true and some base64 string passes true to the
                // border adapter and that string to bindImg.
                if (choose != null) {
                    // read choose.base64
                    chooseBase64 = choose.getBase64();
                    // read choose.isChoose
                    chooseIsChoose = choose.isChoose();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The border adapter receives only the boolean, never the Choose itself.
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindGameChooseBorder(this.mainContent, chooseIsChoose);
            // bindImg receives null when no Choose is set.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.mboundView2, chooseBase64);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choose
        flag 1 (0x2L): null
    flag mapping end*/
}
