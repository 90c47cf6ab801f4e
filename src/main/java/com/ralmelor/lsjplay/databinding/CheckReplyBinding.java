/*
 * Declares the typed binding for the check_reply layout, with the check button as its one public
 * view and ReportReply as its bindable variable. The static factories take the binding component
 * from DataBindingUtil when none is given and route to the deprecated overloads, which pass
 * R.layout.check_reply to ViewDataBinding; bind casts the result to this type.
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
import com.ralmelor.lsjplay.checkReply.ReportReply;

/**
 * Base type for one row of the reply list. The bound ReportReply fills the row's texts, its
 * screenshot and the state of the check button.
 */
public abstract class CheckReplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkBtn;

  /**
   * Null until setReportReply runs, and the subclass setter also marks the row dirty and requests
   * a rebind.
   */
  @Bindable
  protected ReportReply mReportReply;

  /**
   * checkBtn is stored as given; the subclass passes it from slot 6.
   */
  protected CheckReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
  }

  /**
   * Implemented by CheckReplyBindingImpl, which rebinds the whole row on each call.
   */
  public abstract void setReportReply(@Nullable ReportReply reportReply);

  @Nullable
  public ReportReply getReportReply() {
    return mReportReply;
  }

  @NonNull
  public static CheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckReplyBinding>inflateInternal(inflater, R.layout.check_reply, root, attachToRoot, component);
  }

  @NonNull
  public static CheckReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached row: with no parent and attachToRoot false, the caller must add the root
    // view itself.
    return ViewDataBinding.<CheckReplyBinding>inflateInternal(inflater, R.layout.check_reply, null, false, component);
  }

  public static CheckReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, and the cast assumes it is this type.
    return (CheckReplyBinding)bind(component, view, R.layout.check_reply);
  }
}
