/*
 * Keeps the member screen's views in step with a MemberViewModel and routes nine button clicks
 * back to it. Changes are recorded as bits in mDirtyFlags: setViewModel, invalidateAll and seven
 * LiveData observers set bits. executeBindings takes and clears those bits under the lock,
 * re-reads only the model values whose bits are set, and writes them into the matching views. The
 * user LiveData and six LiveData fields of the current User are observed through numbered slots 0
 * to 6. They are re-registered whenever their bits are set, so a new User or a new model moves the
 * observers with it. Click listeners are attached once and look the model up at click time.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Implements the generated click Listener so that each OnClickListener created in the constructor
 * can call back into _internalCallbackOnClick with its own id.
 */
public class ActivityMemberBindingImpl extends ActivityMemberBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 20 to 29 of the bindings array.
     * Slots 0 to 19 are filled from the layout's own binding tags, and the constructor reads from
     * both ranges.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 20);
        sViewsWithIds.put(R.id.user_head_btn, 21);
        sViewsWithIds.put(R.id.pay_icon_content, 22);
        sViewsWithIds.put(R.id.pay_balance_content, 23);
        sViewsWithIds.put(R.id.free_icon_content, 24);
        sViewsWithIds.put(R.id.free_balance_content, 25);
        sViewsWithIds.put(R.id.user_nickname_title, 26);
        sViewsWithIds.put(R.id.account_password_title, 27);
        sViewsWithIds.put(R.id.user_pwd, 28);
        sViewsWithIds.put(R.id.bottom_content, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN is created in the constructor with source id N minus 11, so mCallback12 gets
     * 1 and mCallback20 gets 9. That id is what _internalCallbackOnClick switches on; mCallback15,
     * for instance, carries 4 and reaches onDepositTicketBtnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root and fills a 30-slot array, indexed as the layout tags and
     * sViewsWithIds dictate. The private constructor then unpacks that array.
     */
    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the observed-field count, one for each LiveData slot 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The casts pick views by slot: bindings[27]
        // becomes accountPasswordTitle and bindings[19] becomes bottomNavigation.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[29]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the binding tags on views that carry binding expressions. The views reached only
        // through sViewsWithIds are not touched here.
        this.appVer.setTag(null);
        this.bottomNavigation.setTag(null);
        this.contactCustomerServiceBtn.setTag(null);
        this.depositTicketBtn.setTag(null);
        this.editUserHeadBtn.setTag(null);
        this.editUserNicknameBtn.setTag(null);
        this.editUserPwdBtn.setTag(null);
        this.freeTicket.setTag(null);
        this.languageSettingBtn.setTag(null);
        this.logoutBtn.setTag(null);
        // The root RelativeLayout has no public field in the base class, so it is kept privately
        // from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifySettingBtn.setTag(null);
        this.payTicket.setTag(null);
        this.ticketRecordBtn.setTag(null);
        this.userEmail.setTag(null);
        this.userHead.setTag(null);
        this.userId.setTag(null);
        this.userIdentity.setTag(null);
        this.userNickname.setTag(null);
        this.userProfileNickname.setTag(null);
        // Associates this binding with the root view so that a later bind call on the same root
        // can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 7);
        // Overwrites the all-ones initial value with 0x100 and requests the first rebind. No view
        // receives model data or listeners until that executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, and
                // only this bit attaches the click listeners and sets the app version. Assigning
                // instead of OR-ing drops any other pending bits, which loses nothing because
                // 0x100 already selects every update they would.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means a binding pass is still due.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller learns this
        // layout has no such variable. The value must be a MemberViewModel or null, or the cast
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralmelor.lsjplay.member.MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 marks a model change. Every read mask in executeBindings, from 0x181 to 0x1ff,
            // contains it, so a new model refreshes all model-driven views. The listeners and the
            // app version depend on 0x100 alone and are left as they are.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData in slot localFieldId changes. Slot numbers match the
        // updateLiveDataRegistration calls in executeBindings; for example, slot 4 is the current
        // User's freePointMLD. Slots outside 0 to 6 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatarBase64MLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserUserTypeMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUserAuthEmailMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserFreePointMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelUserNicknameMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserPayPointMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with BR._all. Only then is the slot's bit set (0x1 here, and 0x2
     * up to 0x40 for slots 1 to 6) and true returned, which makes the base class schedule a
     * rebind. Any other field id is ignored.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in mask 0x183 and the full masks, so an avatar change reloads just
     * userHead.
     */
    private boolean onChangeViewModelUserAvatarBase64MLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatarBase64MLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x185, which refreshes userIdentity only.
     */
    private boolean onChangeViewModelUserUserTypeMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserUserTypeMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x189, which refreshes userEmail only.
     */
    private boolean onChangeViewModelUserAuthEmailMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAuthEmailMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x191, which refreshes freeTicket only.
     */
    private boolean onChangeViewModelUserFreePointMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserFreePointMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x1a1, which refreshes both nickname views.
     */
    private boolean onChangeViewModelUserNicknameMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNicknameMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x1c1, which refreshes payTicket only.
     */
    private boolean onChangeViewModelUserPayPointMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserPayPointMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view mask is 0x180 plus the User bit 0x1 plus one field's own bit. A view is therefore
     * refreshed when its own LiveData, the User, the model or a full refresh has changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that lands while views are being written
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNicknameMLDGetValue = null;
        java.lang.String viewModelUserAuthEmailMLDGetValue = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> viewModelUser = null;
        // Reading mViewModel once keeps the whole pass on one model; a setViewModel call made
        // during the pass sets 0x80 again and triggers its own pass.
        com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;
        java.lang.Integer viewModelUserPayPointMLDGetValue = null;
        java.lang.Integer viewModelUserUserTypeMLDGetValue = null;
        java.lang.Integer viewModelUserFreePointMLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNicknameMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAuthEmailMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatarBase64MLD = null;
        com.ralmelor.lsjplay.user.User viewModelUserGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserPayPointMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserUserTypeMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserFreePointMLD = null;
        java.lang.String viewModelUserAvatarBase64MLDGetValue = null;
        java.lang.String viewModelUserGetUserId = null;

        // 0x1ff is the OR of all nine bits, so this block runs on any change. The user LiveData is
        // re-read and re-registered every time, even when only a nested field changed.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUser = viewModel.getUser();
            }

            // Moves the slot-0 observer to the current user LiveData. With a null model it passes
            // null, which drops the previous observer.
            updateLiveDataRegistration(0, viewModelUser);


            if (viewModelUser != null) {
                // read viewModel.getUser().getValue()
                viewModelUserGetValue = viewModelUser.getValue();
            }
            // Locals that are not read here stay null, but each one is written to a view only
            // under the same mask that guards its read, so a skipped read never blanks a view.
            // Example: after a nickname change dirtyFlags is 0x20. Since 0x20 & 0x1a1 is nonzero,
            // only the nickname read and the nickname writes run; 0x20 & 0x181 is 0, so userId is
            // left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().userId
                        viewModelUserGetUserId = viewModelUserGetValue.getUserId();
                    }
            }
            // The avatar LiveData belongs to the current User, so a User change (0x1) re-registers
            // slot 1 on the new User's LiveData.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().avatarBase64MLD
                        viewModelUserAvatarBase64MLD = viewModelUserGetValue.getAvatarBase64MLD();
                    }
                    // A null User registers null here, dropping the old observer, and userHead
                    // later receives null.
                    updateLiveDataRegistration(1, viewModelUserAvatarBase64MLD);


                    if (viewModelUserAvatarBase64MLD != null) {
                        // read viewModel.getUser().avatarBase64MLD.getValue()
                        viewModelUserAvatarBase64MLDGetValue = viewModelUserAvatarBase64MLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().userTypeMLD
                        viewModelUserUserTypeMLD = viewModelUserGetValue.getUserTypeMLD();
                    }
                    // The same re-registration applies to each nested field in its own slot, here
                    // slot 2 for userTypeMLD.
                    updateLiveDataRegistration(2, viewModelUserUserTypeMLD);


                    if (viewModelUserUserTypeMLD != null) {
                        // read viewModel.getUser().userTypeMLD.getValue()
                        viewModelUserUserTypeMLDGetValue = viewModelUserUserTypeMLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x189L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().authEmailMLD
                        viewModelUserAuthEmailMLD = viewModelUserGetValue.getAuthEmailMLD();
                    }
                    updateLiveDataRegistration(3, viewModelUserAuthEmailMLD);


                    if (viewModelUserAuthEmailMLD != null) {
                        // read viewModel.getUser().authEmailMLD.getValue()
                        viewModelUserAuthEmailMLDGetValue = viewModelUserAuthEmailMLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x191L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().freePointMLD
                        viewModelUserFreePointMLD = viewModelUserGetValue.getFreePointMLD();
                    }
                    // If the User or freePointMLD is null, the Integer stays null and is turned
                    // into 0 when it is written below.
                    updateLiveDataRegistration(4, viewModelUserFreePointMLD);


                    if (viewModelUserFreePointMLD != null) {
                        // read viewModel.getUser().freePointMLD.getValue()
                        viewModelUserFreePointMLDGetValue = viewModelUserFreePointMLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().nicknameMLD
                        viewModelUserNicknameMLD = viewModelUserGetValue.getNicknameMLD();
                    }
                    updateLiveDataRegistration(5, viewModelUserNicknameMLD);


                    if (viewModelUserNicknameMLD != null) {
                        // read viewModel.getUser().nicknameMLD.getValue()
                        viewModelUserNicknameMLDGetValue = viewModelUserNicknameMLD.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c1L) != 0) {

                    if (viewModelUserGetValue != null) {
                        // read viewModel.getUser().payPointMLD
                        viewModelUserPayPointMLD = viewModelUserGetValue.getPayPointMLD();
                    }
                    updateLiveDataRegistration(6, viewModelUserPayPointMLD);


                    if (viewModelUserPayPointMLD != null) {
                        // read viewModel.getUser().payPointMLD.getValue()
                        viewModelUserPayPointMLDGetValue = viewModelUserPayPointMLD.getValue();
                    }
            }
        }
        // Only a full refresh attaches listeners and sets the app version. A model swap does not
        // need to reattach them, because each callback reads mViewModel when it is clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            com.ralmelor.lsjplay.member.MemberBindingAdapterKt.bindMemberAppVer(this.appVer, 0);
            this.contactCustomerServiceBtn.setOnClickListener(mCallback17);
            this.depositTicketBtn.setOnClickListener(mCallback15);
            this.editUserHeadBtn.setOnClickListener(mCallback12);
            this.editUserNicknameBtn.setOnClickListener(mCallback13);
            this.editUserPwdBtn.setOnClickListener(mCallback14);
            this.languageSettingBtn.setOnClickListener(mCallback19);
            this.logoutBtn.setOnClickListener(mCallback20);
            this.notifySettingBtn.setOnClickListener(mCallback18);
            this.ticketRecordBtn.setOnClickListener(mCallback16);
        }
        // The bottom navigation depends only on the model, so it reruns on 0x80 or 0x100 and
        // ignores changes to the User and its fields.
        if ((dirtyFlags & 0x180L) != 0) {

            com.ralmelor.lsjplay.member.MemberBindingAdapterKt.bindMemberBottomNav(this.bottomNavigation, viewModel);
        }
        if ((dirtyFlags & 0x191L) != 0) {

            // safeUnbox turns a null Integer into 0, so bindIntText receives 0 when the User or
            // its free point value is null.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindIntText(this.freeTicket, ViewDataBinding.safeUnbox(viewModelUserFreePointMLDGetValue));
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindIntText(this.payTicket, ViewDataBinding.safeUnbox(viewModelUserPayPointMLDGetValue));
        }
        if ((dirtyFlags & 0x189L) != 0) {

            // A null email is passed as is to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, viewModelUserAuthEmailMLDGetValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // The avatar string, which may be null, goes to bindImg unchanged.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.userHead, viewModelUserAvatarBase64MLDGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, viewModelUserGetUserId);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            // Passes the unboxed user type, or 0 when it is null, to TextView.setText(int), the
            // overload that takes a string resource id.
            this.userIdentity.setText(ViewDataBinding.safeUnbox(viewModelUserUserTypeMLDGetValue));
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            // One nickname value feeds both the header and the profile nickname views, so the two
            // always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, viewModelUserNicknameMLDGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileNickname, viewModelUserNicknameMLDGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 head, 2 nickname, 3
        // password, 4 deposit, 5 ticket record, 6 customer service, 7 notify, 8 language, 9
        // logout. Each case reads mViewModel at click time and does nothing if it is null. Ids
        // outside 1 to 9 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditUserHeadBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditNicknameBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditPwdBtnClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDepositTicketBtnClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTicketRecordBtnClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContactCustomerServiceBtnClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSetNotifyBtnClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSetLanguageBtnClick();
                }
                break;
            }
            // Case 9 comes from mCallback20, which is attached to logoutBtn. Unlike the other
            // cases it calls logoutUser rather than an on...Click handler, and it is likewise
            // skipped when no model is set.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.logoutUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
