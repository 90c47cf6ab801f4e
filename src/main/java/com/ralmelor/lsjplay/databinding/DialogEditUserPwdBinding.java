/*
 * Gives typed access to the confirm button and the three password fields of dialog_edit_user_pwd,
 * and holds the MemberViewModel that receives the confirm tap. The inflate overloads create the
 * views together with the binding, and bind wraps an existing tree. The subclass wires the click
 * and implements setViewModel.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.member.MemberViewModel;

public abstract class DialogEditUserPwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkBtn;

  /**
   * The three EditTexts have no binding expressions, so this binding neither reads nor compares
   * their text.
   */
  @NonNull
  public final EditText checkNewPwdEdit;

  @NonNull
  public final EditText newPwdEdit;

  @NonNull
  public final EditText oldPwdEdit;

  /**
   * Read when a click arrives, so replacing the model changes who handles the next tap without a
   * rebind.
   */
  @Bindable
  protected MemberViewModel mViewModel;

  /**
   * The parameters are ordered by name, not by slot; the subclass passes them from slots 4, 3 and
   * 2.
   */
  protected DialogEditUserPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkBtn, EditText checkNewPwdEdit, EditText newPwdEdit,
      EditText oldPwdEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.checkNewPwdEdit = checkNewPwdEdit;
    this.newPwdEdit = newPwdEdit;
    this.oldPwdEdit = oldPwdEdit;
  }

  /**
   * Implementations store the model and schedule a rebind, and with null a confirm tap does
   * nothing.
   */
  public abstract void setViewModel(@Nullable MemberViewModel viewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches to root only when attachToRoot is true, and uses the default binding component.
   */
  @NonNull
  public static DialogEditUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserPwdBinding>inflateInternal(inflater, R.layout.dialog_edit_user_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditUserPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserPwdBinding>inflateInternal(inflater, R.layout.dialog_edit_user_pwd, null, false, component);
  }

  /**
   * The view must be the root of a dialog_edit_user_pwd tree, because the result is cast to this
   * type.
   */
  public static DialogEditUserPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUserPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditUserPwdBinding)bind(component, view, R.layout.dialog_edit_user_pwd);
  }
}
