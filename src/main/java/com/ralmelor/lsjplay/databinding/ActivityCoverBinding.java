/*
 * Declares the typed binding for the activity_cover layout together with the static factories that
 * build it. Each overload without a component fills in DataBindingUtil's default component and
 * falls through to a deprecated overload. That overload hands R.layout.activity_cover to
 * ViewDataBinding, so the binding built belongs to this layout. Writing the view model is left to
 * the concrete subclass through the abstract setter.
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
import com.ralmelor.lsjplay.cover.CoverViewModel;

/**
 * Binding for the cover screen. It holds no views of its own, only the bindable CoverViewModel.
 */
public abstract class ActivityCoverBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it stays null
   * until one is set.
   */
  @Bindable
  protected CoverViewModel mViewModel;

  /**
   * The local field count is how many observables the subclass tracks; the cover binding passes 0.
   */
  protected ActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CoverViewModel viewModel);

  @Nullable
  public CoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cover, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cover, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached and the caller
    // must add it.
    return ViewDataBinding.<ActivityCoverBinding>inflateInternal(inflater, R.layout.activity_cover, null, false, component);
  }

  public static ActivityCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being of this type.
    return (ActivityCoverBinding)bind(component, view, R.layout.activity_cover);
  }
}
