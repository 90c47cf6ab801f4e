/*
 * Gives the loading row a typed binding over R.layout.list_loading, with no fields and no
 * variables. The inflate and bind forms without a component pass DataBindingUtil's default
 * component on to the deprecated forms. Those forms hand the layout id to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;

/**
 * Binding for the loading row shown at the end of paged lists; it has no variables and no
 * views to look up.
 */
public abstract class ListLoadingBinding extends ViewDataBinding {
  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component, and attachToRoot decides whether the inflated row
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLoadingBinding>inflateInternal(inflater, R.layout.list_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated without layout params from a parent and is not
    // attached.
    return ViewDataBinding.<ListLoadingBinding>inflateInternal(inflater, R.layout.list_loading, null, false, component);
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class to build, and the general result is cast to this
    // type.
    return (ListLoadingBinding)bind(component, view, R.layout.list_loading);
  }
}
