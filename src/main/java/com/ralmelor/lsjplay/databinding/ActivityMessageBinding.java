/*
 * Typed handle on the activity_message layout. It exposes the layout's views as final fields and
 * holds the MessageViewModel that the layout binds against. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_message. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). ActivityMessageBindingImpl fills
 * the view fields and the model slot, and its setViewModel stores the model and schedules a
 * rebind.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.message.MessageViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bottomContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout topContent;

  @NonNull
  public final CardView userHeadBtn;

  /**
   * The current view model, read through getViewModel and written by setViewModel in
   * ActivityMessageBindingImpl, which also marks the bindings dirty. It is null until a model is
   * set.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Receives the views already located in the inflated hierarchy. _localFieldCount is the number
   * of observable fields the subclass tracks, which is five in ActivityMessageBindingImpl.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bottomContent, BottomNavigationView bottomNavigation, TextView emptyHint,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh, AppBarLayout topContent,
      CardView userHeadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContent = bottomContent;
    this.bottomNavigation = bottomNavigation;
    this.emptyHint = emptyHint;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.topContent = topContent;
    this.userHeadBtn = userHeadBtn;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new hierarchy. With attachToRoot true the result is added to root; otherwise root
   * only supplies layout parameters for the top view.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_message instead of creating new views, so
   * the view must come from that layout.
   */
  @NonNull
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
