/*
 * Binds the mission screen layout to a MissionViewModel. The constructor maps 17 views, passes
 * them to the superclass, creates three callbacks and calls invalidateAll. After that,
 * setViewModel and the seven observed LiveData values (local field ids 0–6) only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes those bits,
 * re-reads only the LiveData chains that the bits touch, re-registers their observers and pushes
 * the values into the views. Clicks and swipe-to-refresh come back through the callback methods,
 * which read mViewModel at event time and forward to it.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

public class ActivityMissionBindingImpl extends ActivityMissionBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener, com.ralmelor.lsjplay.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get slots 10–16 of the bindings array. Slots 0–9 are
        // the bound views the private constructor reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 10);
        sViewsWithIds.put(R.id.coin_icon_content, 11);
        sViewsWithIds.put(R.id.segmented_btn_daily, 12);
        sViewsWithIds.put(R.id.segmented_btn_shop, 13);
        sViewsWithIds.put(R.id.segmented_btn_record, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.bottom_content, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 must exceed every index used, 0 to 16, or the casts in the private
        // constructor would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields and matches ids 0–6 used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[12]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[7]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[14]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Tags are cleared only on views taken from slots 0–9.
        this.bottomNavigation.setTag(null);
        this.coinAmount.setTag(null);
        this.coinExpiryCoin.setTag(null);
        this.coinExpiryDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshCoinBtn.setTag(null);
        this.segmentedBtnGroup.setTag(null);
        this.swipeRefresh.setTag(null);
        this.userHeadBtn.setTag(null);
        // Marks the root with this binding so library lookups on that view can find it.
        setRootTag(root);
        // listeners
        mCallback33 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.ralmelor.lsjplay.generated.callback.OnRefreshListener(this, 3);
        mCallback32 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        // Starting with the invalidate-all bit makes the first binding pass run every branch,
        // including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits instead of OR-ing them. That loses nothing, because
                // 0x100 is inside every mask executeBindings tests (0x180, 0x183, 0x1bc, 0x18c,
                // 0x198, 0x1a8, 0x1c0, 0x100), so every branch runs anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false so the caller can tell that the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            // A variable of another type fails at this cast rather than returning false.
            setViewModel((com.ralmelor.lsjplay.mission.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.mission.MissionViewModel ViewModel) {
        // Bit 0x80 lies in every mask except the bare 0x100 test, so a new or null view model
        // re-reads and re-registers every chain. Listeners are not re-attached, and they need not
        // be, since the callbacks read mViewModel when an event fires. With null, every read
        // yields null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which LiveData fired. Only fieldId BR._all, a whole-value change,
        // sets a dirty bit. Anything else returns false and does not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatarBase64MLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserCoinCoinMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserCoin((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.coin.Coin>) object, fieldId);
            case 4 :
                return onChangeViewModelUserCoinExpiredCoinMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserCoinExpiredDateMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers sets bit 1 << localFieldId. For example, id 3 (userCoin) sets
     * 0x8, which the 0x1bc, 0x18c, 0x198 and 0x1a8 masks all include.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> ViewModelUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatarBase64MLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatarBase64MLD, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserCoinCoinMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserCoinCoinMLD, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserCoin(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.coin.Coin> ViewModelUserCoin, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserCoinExpiredCoinMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserCoinExpiredCoinMLD, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserCoinExpiredDateMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserCoinExpiredDateMLD, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed in one locked step. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserAvatarBase64MLDGetValue = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> viewModelUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatarBase64MLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserCoinCoinMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserCoinExpiredCoinMLD = null;
        com.ralmelor.lsjplay.mission.MissionViewModel viewModel = mViewModel;
        java.lang.String viewModelUserCoinCoinMLDGetValue = null;
        com.ralmelor.lsjplay.coin.Coin viewModelUserCoinGetValue = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.coin.Coin> viewModelUserCoin = null;
        com.ralmelor.lsjplay.user.User viewModelUserGetValue = null;
        java.lang.String viewModelUserCoinExpiredCoinMLDGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.String viewModelUserCoinExpiredDateMLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserCoinExpiredDateMLD = null;
        boolean viewModelIsRefreshingGetValue = false;

        // 0x1ff covers all nine bits. Each mask tested below is a subset of it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x183 covers user (0x1), avatar (0x2), viewModel (0x80) and invalidate-all (0x100).
            // The chain viewModel → user → value → avatarBase64MLD → value stops at the first
            // null, and later links stay null. Example: only the avatar string changes (0x2), so
            // 0x2 & 0x183 is nonzero and the chain is re-read for bindImg.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Registering the current object, or null, in slot 0 replaces whatever
                    // LiveData that slot observed. This is how observers follow a replaced user or
                    // view model.
                    updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().avatarBase64MLD
                        viewModelUserAvatarBase64MLD = viewModelUserGetValue.getAvatarBase64MLD();
                    }
                    updateLiveDataRegistration(1, viewModelUserAvatarBase64MLD);


                    if (viewModelUserAvatarBase64MLD != null) {
                        // read viewModel.user.getValue().avatarBase64MLD.getValue()
                        viewModelUserAvatarBase64MLDGetValue = viewModelUserAvatarBase64MLD.getValue();
                    }
            }
            // 0x1bc adds the userCoin bit and all three child bits (0x4, 0x10, 0x20) to viewModel
            // and all. Each child is read from userCoin's current value, so the parent is re-read
            // whenever any child changed.
            if ((dirtyFlags & 0x1bcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCoin
                        viewModelUserCoin = viewModel.getUserCoin();
                    }
                    updateLiveDataRegistration(3, viewModelUserCoin);


                    if (viewModelUserCoin != null) {
                        // read viewModel.userCoin.getValue()
                        viewModelUserCoinGetValue = viewModelUserCoin.getValue();
                    }


                    // 0x18c narrows the read to coinMLD's own bit plus its parents. Example: only
                    // expiredDateMLD fired (0x20), and 0x20 & 0x18c = 0, so coinMLD is neither
                    // re-read nor re-registered, and coinAmount keeps its text.
                    if ((dirtyFlags & 0x18cL) != 0) {

                            if (viewModelUserCoinGetValue != null) {
                                // read viewModel.userCoin.getValue().coinMLD
                                viewModelUserCoinCoinMLD = viewModelUserCoinGetValue.getCoinMLD();
                            }
                            updateLiveDataRegistration(2, viewModelUserCoinCoinMLD);


                            if (viewModelUserCoinCoinMLD != null) {
                                // read viewModel.userCoin.getValue().coinMLD.getValue()
                                viewModelUserCoinCoinMLDGetValue = viewModelUserCoinCoinMLD.getValue();
                            }
                    }
                    // 0x198 is the same pattern for expiredCoinMLD (bit 0x10).
                    if ((dirtyFlags & 0x198L) != 0) {

                            if (viewModelUserCoinGetValue != null) {
                                // read viewModel.userCoin.getValue().expiredCoinMLD
                                viewModelUserCoinExpiredCoinMLD = viewModelUserCoinGetValue.getExpiredCoinMLD();
                            }
                            updateLiveDataRegistration(4, viewModelUserCoinExpiredCoinMLD);


                            if (viewModelUserCoinExpiredCoinMLD != null) {
                                // read viewModel.userCoin.getValue().expiredCoinMLD.getValue()
                                viewModelUserCoinExpiredCoinMLDGetValue = viewModelUserCoinExpiredCoinMLD.getValue();
                            }
                    }
                    // 0x1a8 is the same pattern for expiredDateMLD (bit 0x20).
                    if ((dirtyFlags & 0x1a8L) != 0) {

                            if (viewModelUserCoinGetValue != null) {
                                // read viewModel.userCoin.getValue().expiredDateMLD
                                viewModelUserCoinExpiredDateMLD = viewModelUserCoinGetValue.getExpiredDateMLD();
                            }
                            updateLiveDataRegistration(5, viewModelUserCoinExpiredDateMLD);


                            if (viewModelUserCoinExpiredDateMLD != null) {
                                // read viewModel.userCoin.getValue().expiredDateMLD.getValue()
                                viewModelUserCoinExpiredDateMLDGetValue = viewModelUserCoinExpiredDateMLD.getValue();
                            }
                    }
            }
            // 0x1c0 covers isRefreshing (0x40), viewModel and all.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(6, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue());
                    }
            }
        }
        // These two adapters receive the whole view model, so they run only when the view model is
        // replaced or everything is invalidated, not when a LiveData changes.
        if ((dirtyFlags & 0x180L) != 0) {

            com.ralmelor.lsjplay.mission.MissionBindingAdapterKt.bindMissionBottomNav(this.bottomNavigation, viewModel);
            com.ralmelor.lsjplay.mission.MissionBindingAdapterKt.bindMissionSegmentGroup(this.segmentedBtnGroup, viewModel);
        }
        // The masks for setting text are the same as the masks for reading. A view is written only
        // when its value was re-read, and the value is null if any link in the chain was null.
        if ((dirtyFlags & 0x18cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinAmount, viewModelUserCoinCoinMLDGetValue);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinExpiryCoin, viewModelUserCoinExpiredCoinMLDGetValue);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinExpiryDate, viewModelUserCoinExpiredDateMLDGetValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // bindImg receives null whenever the user, the user value or the avatar LiveData is
            // missing.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.mboundView2, viewModelUserAvatarBase64MLDGetValue);
        }
        // One-time setup guarded by the invalidate-all bit. It runs in the constructor's first
        // pass, and after any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.refreshCoinBtn.setOnClickListener(mCallback33);
            this.swipeRefresh.setOnRefreshListener(mCallback34);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindSwipeRefreshColor(this.swipeRefresh, 0);
            this.userHeadBtn.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The refresh indicator follows the view model's isRefreshing value, false when it is
            // absent.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null view model turns either click into a no-op. Any other source id is ignored.
        switch (sourceId) {
            case 1: {
                // user head button
                com.ralmelor.lsjplay.mission.MissionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUserHeadBtnClick();
                }
                break;
            }
            case 2: {
                // refresh coin button
                com.ralmelor.lsjplay.mission.MissionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateUserInfo();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Only one refresh callback exists (id 3), so sourceId is not checked.
        com.ralmelor.lsjplay.mission.MissionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshFragmentData();
        }
    }
    /**
     * These are assigned in the constructor before invalidateAll, so they are non-null by the time
     * executeBindings attaches them.
     */
    private final com.ralmelor.lsjplay.generated.callback.OnClickListener mCallback33;
    private final com.ralmelor.lsjplay.generated.callback.OnRefreshListener mCallback34;
    private final com.ralmelor.lsjplay.generated.callback.OnClickListener mCallback32;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.user.avatarBase64MLD
        flag 2 (0x4L): viewModel.userCoin.coinMLD
        flag 3 (0x8L): viewModel.userCoin
        flag 4 (0x10L): viewModel.userCoin.expiredCoinMLD
        flag 5 (0x20L): viewModel.userCoin.expiredDateMLD
        flag 6 (0x40L): viewModel.isRefreshing
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
