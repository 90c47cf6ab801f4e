/*
 * Turns a MainGame into the contents of a lobby row. On rebind it reads the game's thumbnail and
 * cutting line flag, then passes them, along with the whole game, to adapters that set visibility,
 * genre, image and name. A dirty-flag word guarded by the instance lock links the two halves:
 * setMainGame and invalidateAll set bits and request a rebind, and executeBindings, run later by
 * the ViewDataBinding base, takes and clears the bits and reapplies every view if any bit is set.
 * The constructor maps the views once and marks the row dirty so its first frame is bound.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Binds a hot or latest game row: thumbnail, name and genre, and the cutting line shown on all
 * rows but a section's last. The button has no expression; MainAdapter sets its click listener.
 */
public class MainGameType1BindingImpl extends MainGameType1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn has an id but no expression, so it takes slot 5 after the tagged views.
        sViewsWithIds.put(R.id.btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainGameType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array: slots 0 to 4 come from the
        // views' binding tags and slot 5 from the id table above, matching the indexes read in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainGameType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cuttingLine.setTag(null);
        this.genre.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, yet a full rebind still
                // follows because executeBindings acts on either bit; called from the constructor
                // it turns the all-ones start value into 0x2.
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
            // A second set before the rebind runs only ORs the same bit, so both sets lead to one
            // rebind with the latest game; after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainGame);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base was given 0, so a change inside a
        // MainGame never triggers a rebind here; a new or changed game must come through
        // setMainGame.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a set arriving mid-bind
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainGameNeedCuttingLine = false;
        com.ralmelor.lsjplay.main.MainGame mainGame = mMainGame;
        java.lang.String mainGameThumbnailBase64 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null game the flag stays false and the thumbnail stays null, and the
                // adapters below are still called with these defaults and the null game.
                if (mainGame != null) {
                    // read mainGame.needCuttingLine
                    mainGameNeedCuttingLine = mainGame.getNeedCuttingLine();
                    // read mainGame.thumbnailBase64
                    mainGameThumbnailBase64 = mainGame.getThumbnailBase64();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are rebound together whenever either bit is set, since there is only
            // one variable to track.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.cuttingLine, mainGameNeedCuttingLine);
            com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainGameGenre(this.genre, mainGame);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.img, mainGameThumbnailBase64);
            com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainGameName(this.title, mainGame);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainGame
        flag 1 (0x2L): null
    flag mapping end*/
}
