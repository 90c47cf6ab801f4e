/*
 * Connects the forgot-password layout to a ForgetPwdViewModel. It attaches three click listeners
 * and routes each click, by the id its listener was built with, to one view-model handler. The
 * public constructor maps the view tree into a six-slot array, and the private one takes views
 * from fixed slots and ends with invalidateAll, so the first executeBindings attaches the
 * listeners. mDirtyFlags, guarded by synchronized(this), records pending work: 0x2 for listener
 * setup, 0x1 for a replaced view model.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Implements the Listener of the project's OnClickListener wrapper, so all three wrappers call
 * back into the same _internalCallbackOnClick.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots here, so mapBindings puts
        // top_content at bindings[4] and email_edit at bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 4);
        sViewsWithIds.put(R.id.email_edit, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold the views this class binds (0 is the root RelativeLayout), and 4
        // and 5 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle. Each slot index
        // must match the type it is cast to, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.backBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetBtn.setTag(null);
        this.unableLoginBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings reads
                // only 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads the view model in executeBindings, so this rebind changes no view. The
     * handlers still see the new value because each click reads mViewModel when it fires.
     */
    public void setViewModel(@Nullable com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bit set during the pass waits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel viewModel = mViewModel;
        // Only invalidateAll sets 0x2. After setViewModel the flags are 0x1, and 0x1 & 0x2 is 0,
        // so the listeners are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backBtn.setOnClickListener(mCallback21);
            this.resetBtn.setOnClickListener(mCallback22);
            this.unableLoginBtn.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An id other than 1, 2 or 3 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackBtnClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onResetBtnClick();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUnableLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
