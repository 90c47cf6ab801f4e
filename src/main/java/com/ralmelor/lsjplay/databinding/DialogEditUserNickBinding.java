/*
 * Gives typed access to the confirm button and nickname field of dialog_edit_user_nick, and holds
 * the MemberViewModel that receives the button's clicks. The inflate overloads build the views
 * along with the binding, and bind wraps an existing tree. The subclass wires the click and
 * implements setViewModel.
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

public abstract class DialogEditUserNickBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkBtn;

  /**
   * This field has no binding expression, so its text reaches nothing through this binding.
   */
  @NonNull
  public final EditText nicknameEdit;

  /**
   * Read when a click arrives rather than at bind time, so a replaced model takes effect on the
   * next tap.
   */
  @Bindable
  protected MemberViewModel mViewModel;

  protected DialogEditUserNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkBtn, EditText nicknameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.nicknameEdit = nicknameEdit;
  }

  /**
   * Implementations store the model and schedule a rebind; with null, a tap on the button does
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
  public static DialogEditUserNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUserNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserNickBinding>inflateInternal(inflater, R.layout.dialog_edit_user_nick, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditUserNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUserNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditUserNickBinding>inflateInternal(inflater, R.layout.dialog_edit_user_nick, null, false, component);
  }

  /**
   * The view must be the root of a dialog_edit_user_nick tree, because the result is cast to this
   * type.
   */
  public static DialogEditUserNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUserNickBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditUserNickBinding)bind(component, view, R.layout.dialog_edit_user_nick);
  }
}
