/*
 * Binds the main screen's views to a MainViewModel. It feeds two recyclers with game lists, drives
 * a banner visibility switch, a swipe-refresh indicator and handler, and a bottom navigation bar,
 * and shows a user avatar read through a LiveData nested inside another. Changes land as bits in
 * mDirtyFlags from invalidateAll, setViewModel or the six LiveData slots reporting through
 * onFieldChange, and each is followed by a rebind request. executeBindings takes and clears the
 * bits under the object lock, re-reads and re-registers only the LiveData whose masks match, then
 * updates the affected views. Refresh and avatar-button events return through the two
 * _internalCallback methods.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.ralmelor.lsjplay.generated.callback.OnRefreshListener.Listener, com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two app bar containers are found by resource id, in slots 7 and 8. Slots 0 to 6
        // hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 7);
        sViewsWithIds.put(R.id.bottom_content, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView userAvatarImg;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;
    @Nullable
    private final android.view.View.OnClickListener mUserHeadClickCallback;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the largest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots registered in executeBindings (0 to 5). The casts
        // follow the superclass parameter order, so bindings[8] and bindings[7] become
        // bottomContent and topContent.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tags that mapBindings used to find views. topContent and bottomContent are
        // absent here because they were found by id.
        this.bannerRecycler.setTag(null);
        this.bottomNavigation.setTag(null);
        this.gameRecycler.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The avatar ImageView in slot 2 has no public field, so this class keeps it privately for
        // bindImg.
        this.userAvatarImg = (android.widget.ImageView) bindings[2];
        this.userAvatarImg.setTag(null);
        this.swipeRefresh.setTag(null);
        this.userHeadBtn.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new com.ralmelor.lsjplay.generated.callback.OnRefreshListener(this, 2);
        // The refresh listener has id 2 and the click listener id 1. Each callback method ignores
        // sourceId because only one listener of each kind exists.
        mUserHeadClickCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        // Leaves only flag 0x80 set, the only bit that attaches the refresh listener, the refresh
        // color and the avatar click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone hits every mask in executeBindings (0xc3, 0xc4, 0xc8, 0xd0, 0xe0,
                // 0xc0 and 0x80), so overwriting other pending bits loses nothing.
                mDirtyFlags = 0x80L;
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
        // Any other variable id returns false and changes nothing.
        if (com.ralmelor.lsjplay.BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every mask except 0x80. All six LiveData slots are therefore re-read and
     * re-registered from the new model and the bottom navigation receives it, but listeners are
     * not reattached.
     */
    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.ralmelor.lsjplay.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slots 0 to 5 match the updateLiveDataRegistration calls in executeBindings. Slot 1 holds the
     * avatar LiveData taken from the current user value, not from the view model directly.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatarBase64MLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGameList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>>) object, fieldId);
            case 3 :
                return onChangeViewModelBannerList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>>) object, fieldId);
            case 4 :
                return onChangeViewModelBannerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only BR._all and sets one bit: user 0x1, avatar 0x2, game list
     * 0x4, banner list 0x8, banner visibility 0x10, refreshing 0x20.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> ViewModelUser, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A user change (0x1) and an avatar change (0x2) both fall in the 0xc3 mask, so either one
     * re-walks the whole user-to-avatar chain.
     */
    private boolean onChangeViewModelUserAvatarBase64MLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatarBase64MLD, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> ViewModelGameList, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> ViewModelBannerList, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBannerVisible, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags for zero inside the lock lets a change arriving during this pass
            // queue its own bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.main.MainViewModel viewModel = mViewModel;
        java.lang.String viewModelUserAvatarBase64MLDValue = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> viewModelUser = null;
        java.util.List<com.ralmelor.lsjplay.main.MainGame> viewModelGameListValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatarBase64MLD = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> viewModelGameList = null;
        java.util.List<com.ralmelor.lsjplay.main.MainGame> viewModelBannerListValue = null;
        com.ralmelor.lsjplay.user.User viewModelUserGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.main.MainGame>> viewModelBannerList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBannerVisible = null;
        boolean viewModelBannerVisibleGetValue = false;
        boolean viewModelIsRefreshingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;

        // 0xff covers all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc3 is 0x80, 0x40, 0x2 and 0x1. Example: a new User value sets 0x1; 0x1 & 0xc3 is
            // nonzero, so this chain is re-read, while 0x1 & 0xc4 is zero, so the game list is
            // left untouched.
            if ((dirtyFlags & 0xc3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Registers slot 0 on the current user LiveData before its value is read;
                    // passing null when no model is set drops the observer.
                    updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.avatarBase64MLD
                        viewModelUserAvatarBase64MLD = viewModelUserGetValue.getAvatarBase64MLD();
                    }
                    // Re-registering slot 1 moves the observer from a previous user's avatar
                    // LiveData to the current one. When the user value is null, null is passed,
                    // the slot is cleared and the avatar binds to null.
                    updateLiveDataRegistration(1, viewModelUserAvatarBase64MLD);


                    if (viewModelUserAvatarBase64MLD != null) {
                        // read viewModel.user.avatarBase64MLD.getValue()
                        viewModelUserAvatarBase64MLDValue = viewModelUserAvatarBase64MLD.getValue();
                    }
            }
            // 0xc4, 0xc8, 0xd0 and 0xe0 each combine full invalidation (0x80) and a model change
            // (0x40) with one field's own bit.
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.gameList
                        viewModelGameList = viewModel.getGameList();
                    }
                    updateLiveDataRegistration(2, viewModelGameList);


                    if (viewModelGameList != null) {
                        // read viewModel.gameList.getValue()
                        viewModelGameListValue = viewModelGameList.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bannerList
                        viewModelBannerList = viewModel.getBannerList();
                    }
                    updateLiveDataRegistration(3, viewModelBannerList);


                    if (viewModelBannerList != null) {
                        // read viewModel.bannerList.getValue()
                        viewModelBannerListValue = viewModelBannerList.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bannerVisible
                        viewModelBannerVisible = viewModel.getBannerVisible();
                    }
                    updateLiveDataRegistration(4, viewModelBannerVisible);


                    // A null LiveData and a null value both leave this false; the isRefreshing
                    // read below behaves the same way.
                    if (viewModelBannerVisible != null) {
                        // read safeUnbox(viewModel.bannerVisible.getValue())
                        viewModelBannerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBannerVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(5, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read safeUnbox(viewModel.isRefreshing.getValue())
                        viewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue());
                    }
            }
        }
        // Both recycler adapters receive null lists when the model, its LiveData or the value is
        // missing.
        if ((dirtyFlags & 0xc8L) != 0) {

                    com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainBannerRecycler(this.bannerRecycler, viewModelBannerListValue);
        }
        // The banner recycler is updated by two independent blocks, items under 0xc8 and
        // visibility under 0xd0. A visibility change alone therefore does not call
        // bindMainBannerRecycler.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.bannerRecycler, viewModelBannerVisibleGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Passes the model itself rather than a LiveData, so this reruns only on a full
            // invalidation or a model change, and receives null when the model is cleared.
            com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainBottomNav(this.bottomNavigation, viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.ralmelor.lsjplay.main.MainBindingAdapterKt.bindMainGameRecycler(this.gameRecycler, viewModelGameListValue);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // The avatar image gets null when the model, the user value or the avatar value is
            // missing.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.userAvatarImg, viewModelUserAvatarBase64MLDValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mRefreshCallback);
            // Runs only under flag 0x80 with the constant argument 0, so it repeats once per
            // invalidateAll.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindSwipeRefreshColor(this.swipeRefresh, 0);
            this.userHeadBtn.setOnClickListener(mUserHeadClickCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A missing model, LiveData or value drives setRefreshing(false).
            this.swipeRefresh.setRefreshing(viewModelIsRefreshingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read once into a local, so the null check and refreshMainData see the same
        // instance. With no model set, a pull-to-refresh does nothing here.
        if (viewModelJavaLangObjectNull) {


            viewModel.refreshMainData();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same pattern for the avatar button: onUserHeadBtnClick runs only while a model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.onUserHeadBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.user.avatarBase64MLD
        flag 2 (0x4L): viewModel.gameList
        flag 3 (0x8L): viewModel.bannerList
        flag 4 (0x10L): viewModel.bannerVisible
        flag 5 (0x20L): viewModel.isRefreshing
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
