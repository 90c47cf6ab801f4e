/*
 * Declares the binding for the reply-list screen. It exposes the empty-hint text, the RecyclerView
 * and the SwipeRefreshLayout to code that holds the binding. It also carries two bindable
 * variables: the CheckReplyViewModel that drives the views, and a CustomerServiceViewModel.
 * Callers get the binding from an inflate or bind factory and then set the variables. The
 * implementing class decides how each setter affects the views.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.checkReply.CheckReplyViewModel;
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel;

/**
 * Binding for R.layout.fragment_check_reply: the reply list, its pull-to-refresh and the empty
 * hint. Like the report form, its parent variable is the activity's CustomerServiceViewModel.
 */
public abstract class FragmentCheckReplyBinding extends ViewDataBinding {
  /**
   * Its visibility follows the view model's emptyHintVisible value during the implementing class's
   * binding pass.
   */
  @NonNull
  public final TextView emptyHint;

  /**
   * Receives both the scroll setup and the reply list from the view model.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until setParentViewModel is called. getParentViewModel returns it unchanged.
   */
  @Bindable
  protected CustomerServiceViewModel mParentViewModel;

  /**
   * This variable's three LiveData values drive every view of the screen.
   */
  @Bindable
  protected CheckReplyViewModel mViewModel;

  /**
   * Each view reference is stored once here, and the fields are final, so they are never replaced.
   */
  protected FragmentCheckReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyHint, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHint = emptyHint;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setParentViewModel(@Nullable CustomerServiceViewModel parentViewModel);

  @Nullable
  public CustomerServiceViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable CheckReplyViewModel viewModel);

  @Nullable
  public CheckReplyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root, the screen takes that parent's layout params. It is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckReplyBinding>inflateInternal(inflater, R.layout.fragment_check_reply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckReplyBinding>inflateInternal(inflater, R.layout.fragment_check_reply, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from fragment_check_reply.
   */
  public static FragmentCheckReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckReplyBinding)bind(component, view, R.layout.fragment_check_reply);
  }
}
