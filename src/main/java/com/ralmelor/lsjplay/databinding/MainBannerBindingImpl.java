/*
 * Keeps one banner page in step with a MainGame, whose only bound value is homePageBase64, passed
 * to the shared image adapter. setMainGame sets bit 0x1 and invalidateAll sets bit 0x2, and each
 * then requests a rebind. executeBindings takes and clears the flags under the lock. It reads the
 * string only when a bit is set and the game is not null, then calls the adapter.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;

/**
 * Binds one banner page: the image is loaded from the game's homePageBase64.
 */
public class MainBannerBindingImpl extends MainBannerBinding {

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

    public MainBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base class as img. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // mapBindings found these views by their layout tags, which are cleared once the views are
        // stored.
        this.img.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites pending bits with 0x2, which still triggers the full bind.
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
        // Any other id returns false. A value that is not a MainGame fails the cast.
        if (BR.mainGame == variableId) {
            setMainGame((com.ralmelor.lsjplay.main.MainGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainGame(@Nullable com.ralmelor.lsjplay.main.MainGame MainGame) {
        this.mMainGame = MainGame;
        synchronized(this) {
            // The bit is ORed in so that an earlier full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainGame);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this method reports no field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a set made during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.main.MainGame mainGame = mMainGame;
        // This stays null when the game is null, so bindImg then receives null.
        java.lang.String mainGameHomePageBase64 = null;

        // For example, flags of 0x1 give 0x1 & 0x3 = 1, so the image rebinds. Flags of 0 skip both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mainGame != null) {
                    // read mainGame.homePageBase64
                    mainGameHomePageBase64 = mainGame.getHomePageBase64();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.img, mainGameHomePageBase64);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainGame
        flag 1 (0x2L): null
    flag mapping end*/
}
