/*
 * Declares the typed binding for the activity_customer_service layout. The concrete binding passes
 * the three named views to the constructor, which keeps them in public final fields for the
 * activity to use. The static inflate and bind overloads all funnel into the deprecated forms that
 * take a component, supplying DataBindingUtil's default component when none is given. Those forms
 * pass R.layout.activity_customer_service, so the binding built matches this layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel;

/**
 * Base type for the customer service screen: the back button, the segment group that switches
 * the two pages, and the view pager that holds them.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final SegmentedButtonGroup segmentedBtnGroup;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind; getViewModel returns it unchanged.
   */
  @Bindable
  protected CustomerServiceViewModel mViewModel;

  /**
   * backBtn and segmentedBtnGroup arrive from slots 1 and 2 and viewPager from slot 3; they are
   * stored as given, with no null check.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backBtn, SegmentedButtonGroup segmentedBtnGroup,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.segmentedBtnGroup = segmentedBtnGroup;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

  @Nullable
  public CustomerServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding is built, and the cast assumes it is this type's subclass.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
