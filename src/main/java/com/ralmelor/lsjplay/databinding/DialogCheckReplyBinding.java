/*
 * Gives typed access to the dialog_check_reply layout's button, scroll area, title and content
 * views, and holds one bindable ReportReply whose title and content that layout shows. The inflate
 * overloads create the view tree and the binding together, while bind wraps a tree that already
 * exists; all of them hand off to ViewDataBinding, which returns the concrete subclass. The
 * subclass implements setReportReply and decides when the text is refreshed.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.checkReply.ReportReply;

public abstract class DialogCheckReplyBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change; checkBtn has no binding
   * expression here, so any click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatButton checkBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setReportReply, or null before the first call; getReportReply
   * returns it unchanged.
   */
  @Bindable
  protected ReportReply mReportReply;

  protected DialogCheckReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkBtn, TextView content, ScrollView scroll, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.content = content;
    this.scroll = scroll;
    this.title = title;
  }

  /**
   * Implementations store the value and schedule a rebind, and a null value leaves both bound
   * texts empty on the next pass.
   */
  public abstract void setReportReply(@Nullable ReportReply reportReply);

  @Nullable
  public ReportReply getReportReply() {
    return mReportReply;
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true, and uses the default binding
   * component.
   */
  @NonNull
  public static DialogCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckReplyBinding>inflateInternal(inflater, R.layout.dialog_check_reply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static DialogCheckReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCheckReplyBinding>inflateInternal(inflater, R.layout.dialog_check_reply, null, false, component);
  }

  /**
   * The view must be the root of a dialog_check_reply tree, because the result is cast to this
   * type.
   */
  public static DialogCheckReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCheckReplyBinding)bind(component, view, R.layout.dialog_check_reply);
  }
}
