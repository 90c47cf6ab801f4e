/*
 * Binds the login screen's views to a LoginViewModel. It locates sixteen views in the inflated
 * layout, routes four button clicks to view-model methods, and keeps a background image and
 * several visibilities in step with two LiveData values. Each change is recorded as a bit in
 * mDirtyFlags by invalidateAll, setViewModel or a LiveData callback reaching onFieldChange, and is
 * followed by a rebind request. executeBindings later takes and clears those bits under the object
 * lock and updates only the views whose masks they hit. Clicks come back through
 * _internalCallbackOnClick, keyed by the number each listener was built with.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by resource id to their slots in the bindings array, filling slots 8 to
        // 15. Slots 0 to 7 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.account_title, 9);
        sViewsWithIds.put(R.id.account_edit, 10);
        sViewsWithIds.put(R.id.pwd_title, 11);
        sViewsWithIds.put(R.id.pwd_edit, 12);
        sViewsWithIds.put(R.id.check_pwd_edit, 13);
        sViewsWithIds.put(R.id.check_box, 14);
        sViewsWithIds.put(R.id.service_policy_desc, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mShowLoginBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mCheckBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mForgetPwdBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mShowRegisterBtnCallback;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-element array, one slot for each index 0 to 15. The private
        // constructor then pulls each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for loginBgMLD and 1
        // for showLoginView. The casts follow the superclass constructor's parameter order, not
        // index order, so reordering them would hand views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view, so no view keeps them
        // after binding.
        this.bgImg.setTag(null);
        this.checkBtn.setTag(null);
        this.checkPwdContent.setTag(null);
        this.forgetPwdBtn.setTag(null);
        // Slot 0 holds the root, cast to ConstraintLayout; a root of any other type throws
        // ClassCastException here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servicePolicyContent.setTag(null);
        this.showLoginBtn.setTag(null);
        this.showRegisterBtn.setTag(null);
        // Links the root view to this binding, so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        mShowLoginBtnCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 3);
        // Each click listener carries a fixed id (3 login, 1 check, 4 forget-password, 2 register)
        // that _internalCallbackOnClick switches on. A new listener needs an unused id and a
        // matching case there.
        mCheckBtnCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mForgetPwdBtnCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 4);
        mShowRegisterBtnCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass, because the listeners built just above are attached only while
        // flag 0x8 is set.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in. That bit alone satisfies every mask in executeBindings
     * (0xd, 0xe and 0x8), so dropping other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag is still set, meaning executeBindings has not yet consumed some
     * change.
     */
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
            // A value of the wrong type throws ClassCastException here. Null is accepted and
            // clears the view model.
            setViewModel((com.ralmelor.lsjplay.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 satisfies both 0xd and 0xe, so the next pass re-reads and re-registers both LiveData
     * fields from the new model. notifyPropertyChanged informs listeners on the binding itself,
     * and requestRebind schedules that pass.
     */
    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralmelor.lsjplay.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 for the
     * background, 1 for the login-view flag). A true result marks the binding for a rebind;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginBgMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoginView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all counts. It sets bit 0x1, which only the 0xd mask (the
     * background image) picks up.
     */
    private boolean onChangeViewModelLoginBgMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginBgMLD, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the 0xe mask, so the visibility block reruns while the background is
     * left alone.
     */
    private boolean onChangeViewModelShowLoginView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoginView, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step. A change arriving mid-pass therefore sets
        // a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every step in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.ralmelor.lsjplay.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelShowLoginViewValue = false;
        java.lang.String viewModelLoginBgMLDValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginBgMLD = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoginView = null;
        java.lang.Boolean viewModelShowLoginViewGetValue = null;

        // 0xf is the union of all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8, 0x4 and 0x1: a full invalidation, a new view model or a background
                // change. Example: dirtyFlags 0x2 gives 0x2 & 0xd = 0, so this block and the image
                // update are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loginBgMLD
                                viewModelLoginBgMLD = viewModel.getLoginBgMLD();
                            }
                            // Registering even a null value matters. It moves slot 0's observer
                            // onto the current LiveData, or drops it when there is no model, so an
                            // old model's background can no longer dirty this binding.
                            updateLiveDataRegistration(0, viewModelLoginBgMLD);

                            if (viewModelLoginBgMLD != null) {
                                // read viewModel.loginBgMLD.getValue()
                                viewModelLoginBgMLDValue = viewModelLoginBgMLD.getValue();
                            }
                }
                // 0xe is 0x8, 0x4 and 0x2. Example: dirtyFlags 0x2 gives 0x2 & 0xe = 0x2, so the
                // flag is re-read and re-registered.
                if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.showLoginView
                                viewModelShowLoginView = viewModel.getShowLoginView();
                            }
                            updateLiveDataRegistration(1, viewModelShowLoginView);

                            // A missing LiveData and a null value both end as false after
                            // safeUnbox below.
                            if (viewModelShowLoginView != null) {
                                // read viewModel.showLoginView.getValue()
                                viewModelShowLoginViewGetValue = viewModelShowLoginView.getValue();
                            }


                            // read safeUnbox(viewModel.showLoginView.getValue())
                            viewModelShowLoginViewValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoginViewGetValue);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    // bindImg receives null when the model, its LiveData or the LiveData's value
                    // is missing.
                    com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.bgImg, viewModelLoginBgMLDValue);
        }
        // Only a full invalidation attaches the four click listeners. They call whichever model is
        // current at click time, so a model change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkBtn.setOnClickListener(mCheckBtnCallback);
            this.forgetPwdBtn.setOnClickListener(mForgetPwdBtnCallback);
            this.showLoginBtn.setOnClickListener(mShowLoginBtnCallback);
            this.showRegisterBtn.setOnClickListener(mShowRegisterBtnCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // forgetPwdBtn and showRegisterBtn get setVisibility of the flag. checkPwdContent,
            // servicePolicyContent and showLoginBtn get setOppositeVisibility of the same value.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setOppositeVisibility(this.checkPwdContent, viewModelShowLoginViewValue);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.forgetPwdBtn, viewModelShowLoginViewValue);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setOppositeVisibility(this.servicePolicyContent, viewModelShowLoginViewValue);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setOppositeVisibility(this.showLoginBtn, viewModelShowLoginViewValue);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.showRegisterBtn, viewModelShowLoginViewValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;



        // sourceId is the id given to each listener in the constructor. An id with no case does
        // nothing, and every case does nothing while no view model is set. The model is read once
        // into a local, so the null check and the call see the same instance.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull3) {


                    viewModel.onShowLoginBtnClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCheckBtnClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onForgetPwdBtnClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onShowRegisterBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginBgMLD
        flag 1 (0x2L): viewModel.showLoginView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
