/*
 * Declares the typed handle for the shop layout: the game and award recyclers, each with its
 * NestedScrollView empty hint, are exposed as final fields. The class also holds the two bindable
 * view models, whose setters a subclass must implement. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * give R.layout.fragment_shop to ViewDataBinding, which builds the concrete binding.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.MissionViewModel;
import com.ralmelor.lsjplay.missionShop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView awardEmptyHint;

  @NonNull
  public final RecyclerView awardRecycler;

  @NonNull
  public final NestedScrollView gameEmptyHint;

  @NonNull
  public final RecyclerView gameRecycler;

  /**
   * This is stored for the layout. Only getParentViewModel reads it here.
   */
  @Bindable
  protected MissionViewModel mParentViewModel;

  @Bindable
  protected ShopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The four views
   * come in already cast by the subclass.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView awardEmptyHint, RecyclerView awardRecycler, NestedScrollView gameEmptyHint,
      RecyclerView gameRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardEmptyHint = awardEmptyHint;
    this.awardRecycler = awardRecycler;
    this.gameEmptyHint = gameEmptyHint;
    this.gameRecycler = gameRecycler;
  }

  public abstract void setParentViewModel(@Nullable MissionViewModel parentViewModel);

  @Nullable
  public MissionViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this and the four-argument overload yield the same binding
    // for the same inputs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the result's root is not added to any view group.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_shop, since the layout id is
    // passed along to pick the binding.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
