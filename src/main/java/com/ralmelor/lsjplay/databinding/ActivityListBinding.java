/*
 * Declares the view holder for the list screen. Nine views handed in by a subclass become public
 * final fields, and mViewModel holds the ListViewModel that the subclass's setViewModel stores and
 * getViewModel returns. Each inflate or bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). It then delegates to the overload that passes
 * R.layout.activity_list to ViewDataBinding, which creates the concrete binding for that layout.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.list.ListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SegmentedButtonGroup segmentedBtnGroup;

  @NonNull
  public final SegmentedButton segmentedBtnHotGame;

  @NonNull
  public final SegmentedButton segmentedBtnLatestGame;

  @NonNull
  public final SegmentedButton segmentedBtnLatestInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout topContent;

  @Bindable
  protected ListViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class reserves; ActivityListBindingImpl
   * passes 3, one per LiveData it watches.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, TextView emptyHint, RecyclerView recycler,
      SegmentedButtonGroup segmentedBtnGroup, SegmentedButton segmentedBtnHotGame,
      SegmentedButton segmentedBtnLatestGame, SegmentedButton segmentedBtnLatestInfo,
      SwipeRefreshLayout swipeRefresh, AppBarLayout topContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyHint = emptyHint;
    this.recycler = recycler;
    this.segmentedBtnGroup = segmentedBtnGroup;
    this.segmentedBtnHotGame = segmentedBtnHotGame;
    this.segmentedBtnLatestGame = segmentedBtnLatestGame;
    this.segmentedBtnLatestInfo = segmentedBtnLatestInfo;
    this.swipeRefresh = swipeRefresh;
    this.topContent = topContent;
  }

  /**
   * ActivityListBindingImpl implements this by storing the value in mViewModel, setting its dirty
   * bit and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the returned tree has no parent and its top-level layout
   * parameters are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_list for the cast in the overload
   * below to hold.
   */
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
