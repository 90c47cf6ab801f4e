/*
 * Holds the message layout's card, title and date views and the Message shown in them, and leaves
 * setMessage to the concrete binding. Every static inflate and bind method ends in
 * ViewDataBinding, which inflates or looks up the layout and returns its concrete binding cast to
 * this type. An adapter reaches the card through mainContent to attach its listener.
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

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.message.Message;

/**
 * Base type for one message row: the clickable card, its title and its date.
 */
public abstract class MessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final TextView title;

  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, CardView mainContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.mainContent = mainContent;
    this.title = title;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageBinding>inflateInternal(inflater, R.layout.message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MessageBinding>inflateInternal(inflater, R.layout.message, null, false, component);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the message layout and returns the binding cast to this
    // type.
    return (MessageBinding)bind(component, view, R.layout.message);
  }
}
