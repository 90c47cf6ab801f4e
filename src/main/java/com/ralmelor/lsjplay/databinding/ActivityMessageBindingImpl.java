/*
 * Keeps the message screen's views in step with a MessageViewModel. Setting the model, or a change
 * in any of the five LiveData values it exposes, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes the bits and re-reads and re-applies only the values whose bits are
 * set, handing them to the binding adapters. Each LiveData is registered again as it is read, so
 * the avatar LiveData follows whichever User the user LiveData currently holds. Taps on the user
 * head button and swipe-to-refresh gestures come back through the two _internalCallback methods,
 * which forward to the model when one is set.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener, com.ralmelor.lsjplay.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // top_content and bottom_content are found by id and placed in slots 7 and 8 of the
        // bindings array. The other views fill the remaining slots, which is why the constructor
        // casts indices 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 7);
        sViewsWithIds.put(R.id.bottom_content, 8);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Both callbacks are created once in the constructor and attached only in a pass where flag
     * 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a nine-slot array, indices 0 to 8, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields tracked. It matches cases 0 to 4 in onFieldChange
        // and the registration indices used in executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Views located through tags have their tag cleared here. The two AppBarLayouts located by
        // id are not touched.
        this.bottomNavigation.setTag(null);
        this.emptyHint.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler.setTag(null);
        this.swipeRefresh.setTag(null);
        this.userHeadBtn.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.ralmelor.lsjplay.generated.callback.OnRefreshListener(this, 2);
        // This must come after the callbacks exist, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 rather than OR-ing it in discards older bits. Nothing is lost,
                // because 0x40 is part of every mask tested in executeBindings, so the next pass
                // re-reads and re-applies everything, listeners included.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change that has not yet been bound,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can try other bindings.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralmelor.lsjplay.message.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every model mask in executeBindings (0x60, 0x63, 0x64, 0x68, 0x70).
            // A new model therefore refreshes every value read from it, but not the listeners,
            // which depend only on 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case sets the
        // matching bit from the flag mapping. Returning true asks for a rebind; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatarBase64MLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.message.Message>>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> ViewModelUser, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other property id returns
        // false and schedules nothing; the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatarBase64MLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatarBase64MLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.message.Message>> ViewModelMessageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.message.Message>> viewModelMessageList = null;
        java.util.List<com.ralmelor.lsjplay.message.Message> viewModelMessageListGetValue = null;
        java.lang.Boolean viewModelEmptyHintVisibleGetValue = null;
        com.ralmelor.lsjplay.message.MessageViewModel viewModel = mViewModel;
        java.lang.String strAvatarBase64 = null;
        boolean viewModelEmptyHintVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatarBase64MLD = null;
        com.ralmelor.lsjplay.user.User viewModelUserGetValue = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> viewModelUser = null;
        boolean viewModelIsRefreshingValue = false;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;

        // Values are read only when their bits are set, and otherwise every local stays null or
        // false. The apply step below uses the same masks, so an unread value is never written to
        // a view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: the user LiveData emits a new User and sets 0x1. Since 0x1 & 0x63 is
            // non-zero, the user, its avatar LiveData and the avatar string are re-read and only
            // the image is rebound; messageList, emptyHintVisible and isRefreshing are left alone.
            if ((dirtyFlags & 0x63L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Registering on every pass moves observation to the LiveData the current
                    // model returns; with a null model, null is passed here.
                    updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().getAvatarBase64MLD()
                        viewModelUserAvatarBase64MLD = viewModelUserGetValue.getAvatarBase64MLD();
                    }
                    // The avatar LiveData hangs off the current User, so a new User moves
                    // observation from the old User's avatar LiveData to the new one's. A null
                    // User leaves the avatar string null.
                    updateLiveDataRegistration(1, viewModelUserAvatarBase64MLD);


                    if (viewModelUserAvatarBase64MLD != null) {
                        // read viewModel.user.getValue().getAvatarBase64MLD().getValue()
                        strAvatarBase64 = viewModelUserAvatarBase64MLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageList
                        viewModelMessageList = viewModel.getMessageList();
                    }
                    updateLiveDataRegistration(2, viewModelMessageList);


                    if (viewModelMessageList != null) {
                        // read viewModel.messageList.getValue()
                        viewModelMessageListGetValue = viewModelMessageList.getValue();
                    }
            }
            // A null model, LiveData or value leaves the Boolean null, and safeUnbox turns null
            // into false.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    updateLiveDataRegistration(3, viewModelEmptyHintVisible);


                    if (viewModelEmptyHintVisible != null) {
                        // read viewModel.emptyHintVisible.getValue()
                        viewModelEmptyHintVisibleGetValue = viewModelEmptyHintVisible.getValue();
                    }


                    // read safeUnbox(viewModel.emptyHintVisible.getValue())
                    viewModelEmptyHintVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGetValue);
            }
            // As with the empty hint, a missing model or value unboxes to false.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(4, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }


                    // read safeUnbox(viewModel.isRefreshing.getValue())
                    viewModelIsRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        // Bottom navigation and scroll handling depend only on the model, not on any LiveData
        // value. They rerun only when the model is replaced or on the 0x40 pass.
        if ((dirtyFlags & 0x60L) != 0) {
            com.ralmelor.lsjplay.message.MessageBindingAdapterKt.bindMessageBottomNav(this.bottomNavigation, viewModel);
            com.ralmelor.lsjplay.message.MessageBindingAdapterKt.bindMessageScroll(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.emptyHint, viewModelEmptyHintVisibleValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.mboundView2, strAvatarBase64);
        }
        // The list passed here is null when the model or its messageList LiveData is absent, or
        // when that LiveData holds no value yet.
        if ((dirtyFlags & 0x64L) != 0) {
            com.ralmelor.lsjplay.message.MessageBindingAdapterKt.bindMessageRecycler(this.recycler, viewModelMessageListGetValue);
        }
        // Listeners and the refresh color are applied only in a 0x40 pass. Replacing the model
        // does not need to reattach them, because the callbacks look up mViewModel each time they
        // fire.
        if ((dirtyFlags & 0x40L) != 0) {
            this.swipeRefresh.setOnRefreshListener(mCallback5);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindSwipeRefreshColor(this.swipeRefresh, 0);
            this.userHeadBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsRefreshingValue);
        }
    }
    /**
     * The model is read at tap time, so a tap before setViewModel, or after the model is set to
     * null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralmelor.lsjplay.message.MessageViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onUserHeadBtnClick();
        }
    }
    /**
     * Called on a swipe-to-refresh gesture. The spinner state itself is driven by isRefreshing
     * through flag 0x10, not here.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        com.ralmelor.lsjplay.message.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshMessageData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.user.getValue().getAvatarBase64MLD()
        flag 2 (0x4L): viewModel.messageList
        flag 3 (0x8L): viewModel.emptyHintVisible
        flag 4 (0x10L): viewModel.isRefreshing
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
