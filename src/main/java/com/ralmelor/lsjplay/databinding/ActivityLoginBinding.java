/*
 * Declares the view holder for the login screen. Fifteen views handed in by a subclass become
 * public final fields, and mViewModel holds the LoginViewModel that the abstract setViewModel is
 * left to store. Each inflate or bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). It then delegates to the overload that passes
 * R.layout.activity_login to ViewDataBinding, which creates the concrete binding for that layout.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatButton checkBtn;

  @NonNull
  public final LinearLayout checkPwdContent;

  @NonNull
  public final EditText checkPwdEdit;

  @NonNull
  public final LinearLayout forgetPwdBtn;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final TextView pwdTitle;

  @NonNull
  public final LinearLayout servicePolicyContent;

  @NonNull
  public final TextView servicePolicyDesc;

  @NonNull
  public final LinearLayout showLoginBtn;

  @NonNull
  public final AppCompatButton showRegisterBtn;

  @NonNull
  public final TextView title;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, TextView accountTitle, ImageView bgImg, CheckBox checkBox,
      AppCompatButton checkBtn, LinearLayout checkPwdContent, EditText checkPwdEdit,
      LinearLayout forgetPwdBtn, EditText pwdEdit, TextView pwdTitle,
      LinearLayout servicePolicyContent, TextView servicePolicyDesc, LinearLayout showLoginBtn,
      AppCompatButton showRegisterBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.accountTitle = accountTitle;
    this.bgImg = bgImg;
    this.checkBox = checkBox;
    this.checkBtn = checkBtn;
    this.checkPwdContent = checkPwdContent;
    this.checkPwdEdit = checkPwdEdit;
    this.forgetPwdBtn = forgetPwdBtn;
    this.pwdEdit = pwdEdit;
    this.pwdTitle = pwdTitle;
    this.servicePolicyContent = servicePolicyContent;
    this.servicePolicyDesc = servicePolicyDesc;
    this.showLoginBtn = showLoginBtn;
    this.showRegisterBtn = showRegisterBtn;
    this.title = title;
  }

  /**
   * Left abstract, so the concrete subclass decides how a new view model marks the binding dirty
   * and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-level layout parameters are not applied until the view is
   * attached somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_login, or the cast in the overload
   * below does not hold.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
