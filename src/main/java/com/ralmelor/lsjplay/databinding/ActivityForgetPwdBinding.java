/*
 * Declares the typed binding for the activity_forget_pwd layout. Its back button, email field,
 * reset button, top bar and unableLoginBtn text view are public final fields, set once in the
 * constructor and never reassigned. The factories without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads hand
 * R.layout.activity_forget_pwd to ViewDataBinding, so the binding built matches this layout. How
 * the view model reaches the views is left to the concrete subclass through the abstract setter.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel;

/**
 * Base type for the forget-password screen. It holds five views and the bindable
 * ForgetPwdViewModel.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final AppCompatButton resetBtn;

  @NonNull
  public final AppBarLayout topContent;

  @NonNull
  public final TextView unableLoginBtn;

  /**
   * Protected so the concrete setter can write it; it is null until a view model is set.
   */
  @Bindable
  protected ForgetPwdViewModel mViewModel;

  /**
   * Views are assigned in parameter order with no checks, so a subclass must pass them in exactly
   * this order.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, EditText emailEdit, AppCompatButton resetBtn,
      AppBarLayout topContent, TextView unableLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emailEdit = emailEdit;
    this.resetBtn = resetBtn;
    this.topContent = topContent;
    this.unableLoginBtn = unableLoginBtn;
  }

  /**
   * Subclasses decide whether setting a view model marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is built for the activity_forget_pwd layout id to this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
