/*
 * Turns taps on the nickname dialog's confirm button into calls on MemberViewModel. The
 * constructor builds one click listener with source id 1 and this binding as its Listener.
 * executeBindings installs that listener after an invalidateAll, and _internalCallbackOnClick
 * looks up mViewModel when a tap arrives. Dirty bit 0x1 marks a new view model, and 0x2 marks a
 * full invalidation.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

public class DialogEditUserNickBindingImpl extends DialogEditUserNickBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the EditText is found by id, at slot 2; the button at slot 1 is found by its
        // binding tag, and the root is at slot 0.
        sViewsWithIds.put(R.id.nickname_edit, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once and reused, so a rebind never installs a second distinct listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public DialogEditUserNickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the button and the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogEditUserNickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tag that located the button.
        this.checkBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        // Runs after the listener field is set, so the first pass has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the only bit that executeBindings acts on in this binding.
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
        // Other ids are reported as not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.member.MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Sets bit 0x1 and schedules a pass, but that pass leaves the button alone because the
        // listener already reads the current model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;
        // Only bit 0x2 installs the listener; after setViewModel alone the flags are 0x1, 0x1 &
        // 0x2 is 0, and the listener already on the button stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkBtn.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has a single callback, created with id 1.
        com.ralmelor.lsjplay.member.MemberViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before setViewModel, or after it was set to null, is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onSetUserNickBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
