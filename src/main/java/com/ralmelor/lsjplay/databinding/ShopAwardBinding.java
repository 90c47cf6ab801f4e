/*
 * Declares the binding type for the shop_award layout. The static factories inflate or bind
 * R.layout.shop_award and cast the result to this type. The exchange button is exposed as a final
 * field so the adapter can attach a listener. Assigning an Award through setAward, which the
 * subclass implements, drives the row's text and cutting line.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.award.Award;

/**
 * Base type for one award row of the shop. It holds the exchange button, which the adapter gives its
 * click listener, and the bound Award.
 */
public abstract class ShopAwardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the slot the subclass finds by id; never null after
   * construction.
   */
  @NonNull
  public final AppCompatButton exchangeBtn;

  @Bindable
  protected Award mAward;

  /**
   * The subclass passes the button already cast to AppCompatButton, so a layout whose exchange_btn
   * has another type fails at that cast.
   */
  protected ShopAwardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton exchangeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeBtn = exchangeBtn;
  }

  /**
   * The implementation stores the award, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setAward(@Nullable Award award);

  @Nullable
  public Award getAward() {
    return mAward;
  }

  @NonNull
  public static ShopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; list adapters pass false.
    return ViewDataBinding.<ShopAwardBinding>inflateInternal(inflater, R.layout.shop_award, root, attachToRoot, component);
  }

  @NonNull
  public static ShopAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's XML layout_* attributes are ignored.
    return ViewDataBinding.<ShopAwardBinding>inflateInternal(inflater, R.layout.shop_award, null, false, component);
  }

  @NonNull
  public static ShopAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shop_award layout for the cast to succeed.
    return (ShopAwardBinding)bind(component, view, R.layout.shop_award);
  }
}
