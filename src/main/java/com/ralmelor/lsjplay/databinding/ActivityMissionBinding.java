/*
 * Typed handle on the activity_mission layout. Its views are exposed as final fields, and it keeps
 * a MissionViewModel for the layout to bind against. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_mission. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so
 * storing the model and refreshing the views is left to a concrete subclass.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.MissionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMissionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bottomContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView coinExpiryCoin;

  @NonNull
  public final TextView coinExpiryDate;

  @NonNull
  public final RelativeLayout coinIconContent;

  @NonNull
  public final RelativeLayout refreshCoinBtn;

  @NonNull
  public final SegmentedButton segmentedBtnDaily;

  @NonNull
  public final SegmentedButtonGroup segmentedBtnGroup;

  @NonNull
  public final SegmentedButton segmentedBtnRecord;

  @NonNull
  public final SegmentedButton segmentedBtnShop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout topContent;

  @NonNull
  public final CardView userHeadBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field is null until a subclass's setViewModel stores a model, and getViewModel returns it
   * as is.
   */
  @Bindable
  protected MissionViewModel mViewModel;

  /**
   * The views arrive already located in the inflated hierarchy and are stored in the order given.
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bottomContent, BottomNavigationView bottomNavigation, TextView coinAmount,
      TextView coinExpiryCoin, TextView coinExpiryDate, RelativeLayout coinIconContent,
      RelativeLayout refreshCoinBtn, SegmentedButton segmentedBtnDaily,
      SegmentedButtonGroup segmentedBtnGroup, SegmentedButton segmentedBtnRecord,
      SegmentedButton segmentedBtnShop, SwipeRefreshLayout swipeRefresh, AppBarLayout topContent,
      CardView userHeadBtn, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContent = bottomContent;
    this.bottomNavigation = bottomNavigation;
    this.coinAmount = coinAmount;
    this.coinExpiryCoin = coinExpiryCoin;
    this.coinExpiryDate = coinExpiryDate;
    this.coinIconContent = coinIconContent;
    this.refreshCoinBtn = refreshCoinBtn;
    this.segmentedBtnDaily = segmentedBtnDaily;
    this.segmentedBtnGroup = segmentedBtnGroup;
    this.segmentedBtnRecord = segmentedBtnRecord;
    this.segmentedBtnShop = segmentedBtnShop;
    this.swipeRefresh = swipeRefresh;
    this.topContent = topContent;
    this.userHeadBtn = userHeadBtn;
    this.viewPager = viewPager;
  }

  /**
   * This is the only setter for the model that this class declares. The matching getter reads
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable MissionViewModel viewModel);

  @Nullable
  public MissionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; otherwise root only supplies layout
   * parameters for the top view.
   */
  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the component is typed as Object and handed unchanged to inflateInternal along with the
    // layout id.
    return ViewDataBinding.<ActivityMissionBinding>inflateInternal(inflater, R.layout.activity_mission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument form passes null and false, so the layout is created
   * detached.
   */
  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMissionBinding>inflateInternal(inflater, R.layout.activity_mission, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_mission; no new views are created.
   */
  @NonNull
  public static ActivityMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here, so the view must belong to activity_mission.
    return (ActivityMissionBinding)bind(component, view, R.layout.activity_mission);
  }
}
