/*
 * Typed binding over R.layout.list_tag that holds one bindable MainGameTag. Callers set the tag
 * through setMainGameTag, which a subclass implements, and read it back with getMainGameTag. The
 * inflate and bind forms without a component pass the default DataBindingUtil component to the
 * deprecated forms, which build the binding from the layout id.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.main.MainGameTag;

/**
 * Base type for one game tag; its background and text come from the bound MainGameTag.
 */
public abstract class ListTagBinding extends ViewDataBinding {
  @Bindable
  protected MainGameTag mMainGameTag;

  protected ListTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMainGameTag(@Nullable MainGameTag mainGameTag);

  @Nullable
  public MainGameTag getMainGameTag() {
    return mMainGameTag;
  }

  @NonNull
  public static ListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once.
    return ViewDataBinding.<ListTagBinding>inflateInternal(inflater, R.layout.list_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTagBinding>inflateInternal(inflater, R.layout.list_tag, null, false, component);
  }

  @NonNull
  public static ListTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the general result is cast to this type.
    return (ListTagBinding)bind(component, view, R.layout.list_tag);
  }
}
