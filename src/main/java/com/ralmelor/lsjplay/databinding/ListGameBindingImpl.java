/*
 * Keeps a list row's views in step with one MainGame. setMainGame and invalidateAll each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the flags under the
 * lock. It then reads homePageBase64 and gameTags from the game and passes them, or the game
 * itself, to the binding adapters for the description, image, tag list and title. The card view is
 * only looked up and is never bound.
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
 * Binds one game of the list screen: home page image, name, info and tags. The card has no
 * expression; ListGameAdapter sets its click listener and the tag adapter.
 */
public class ListGameBindingImpl extends ListGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // main_content has an id but no expression, so it takes slot 5 after the tagged views.
        sViewsWithIds.put(R.id.main_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by each view's slot in the layout: 1 is the image, 2 the
     * title, 3 desc, 4 the tag list and 5 the card. The 0 passed first means the binding tracks no
     * observable fields.
     */
    private ListGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their layout tags, and clearing the tags leaves
        // each view's tag free for other use.
        this.desc.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagRecycler.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits with 0x2 alone.
                // That bit still triggers a full rebind, because both bits share one mask in
                // executeBindings.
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
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value that is not a MainGame fails the cast.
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
            // Bit 0x1 is ORed in so that a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainGame);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and this method reports no change for any field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A set made during the pass
            // therefore leaves a new flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainGameHomePageBase64 = null;
        com.ralmelor.lsjplay.main.MainGame mainGame = mMainGame;
        java.util.ArrayList<com.ralmelor.lsjplay.main.MainGameTag> mainGameGameTags = null;

        // For example, after setMainGame the flags are 0x1, and after invalidateAll they are 0x2.
        // Either value ANDed with 0x3 is non-zero, so every view rebinds. With a null game, both
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mainGame != null) {
                    // read mainGame.homePageBase64
                    mainGameHomePageBase64 = mainGame.getHomePageBase64();
                    // read mainGame.gameTags
                    mainGameGameTags = mainGame.getGameTags();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainGameInfo(this.desc, mainGame);
            // When the game is null, the image adapter receives null, while the info and name
            // adapters receive the null game itself.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.img, mainGameHomePageBase64);
            // The tag list goes to the ListTagAdapter that bind() set on tagRecycler.
            com.ralmelor.lsjplay.list.ListBindingAdapterKt.bindListTagRecycler(this.tagRecycler, mainGameGameTags);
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
