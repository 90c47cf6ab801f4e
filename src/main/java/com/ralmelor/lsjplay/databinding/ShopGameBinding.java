/*
 * Declares the binding type for the shop_game layout. Its static factories inflate or bind
 * R.layout.shop_game and cast the result to this type. The clickable content is exposed as a final
 * field for the adapter's listener. setChoose, implemented by the subclass, supplies the Choose
 * whose flag and image the row shows.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.choose.Choose;

/**
 * Base type for one game of the shop's game row. It holds the clickable content, which the adapter
 * gives its click listener, and the bound Choose.
 */
public abstract class ShopGameBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from slot 1 of the bindings array; it also receives the
   * chosen border.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @Bindable
  protected Choose mChoose;

  /**
   * mainContent must already be a RelativeLayout; the subclass casts slot 1 before calling this.
   */
  protected ShopGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setChoose(@Nullable Choose choose);

  @Nullable
  public Choose getChoose() {
    return mChoose;
  }

  @NonNull
  public static ShopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root gives layout params without adding the view, as list
    // adapters need.
    return ViewDataBinding.<ShopGameBinding>inflateInternal(inflater, R.layout.shop_game, root, attachToRoot, component);
  }

  @NonNull
  public static ShopGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's XML layout_* attributes are not applied.
    return ViewDataBinding.<ShopGameBinding>inflateInternal(inflater, R.layout.shop_game, null, false, component);
  }

  @NonNull
  public static ShopGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shop_game layout for the cast to hold.
    return (ShopGameBinding)bind(component, view, R.layout.shop_game);
  }
}
