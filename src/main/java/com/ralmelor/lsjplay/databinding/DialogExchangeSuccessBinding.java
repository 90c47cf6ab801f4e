/*
 * Gives typed access to the confirm button, copy control and code text of dialog_exchange_success.
 * No bindable variable is declared, so callers set the code text and any click handlers
 * themselves. The inflate overloads create the views with the binding, and bind wraps an existing
 * tree.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;

public abstract class DialogExchangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkBtn;

  /**
   * A TextView rather than a button, so it reacts to taps only through a listener the caller
   * attaches.
   */
  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView exchangeCode;

  /**
   * Subclasses call this with the views they find in the inflated layout, and the fields are never
   * reassigned afterwards.
   */
  protected DialogExchangeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton checkBtn, TextView copyBtn, TextView exchangeCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.copyBtn = copyBtn;
    this.exchangeCode = exchangeCode;
  }

  /**
   * Attaches to root only when attachToRoot is true, and uses the default binding component.
   */
  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeSuccessBinding>inflateInternal(inflater, R.layout.dialog_exchange_success, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root.
   */
  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeSuccessBinding>inflateInternal(inflater, R.layout.dialog_exchange_success, null, false, component);
  }

  /**
   * The view must be the root of a dialog_exchange_success tree, because the result is cast to
   * this type.
   */
  public static DialogExchangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExchangeSuccessBinding)bind(component, view, R.layout.dialog_exchange_success);
  }
}
