/*
 * Declares the binding for the choose_user_head layout. It exposes the RelativeLayout root as
 * mainContent and holds one bindable Choose. The inflate and bind factories create a binding or
 * attach one to an existing view; the overloads without a component supply DataBindingUtil's
 * default component. The implementing class's setChoose stores a new Choose and schedules a redraw
 * of the cell.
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

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.choose.Choose;

/**
 * Base type for one avatar cell of the edit-head dialog. The bound Choose gives the avatar image
 * and whether the cell is marked chosen.
 */
public abstract class ChooseUserHeadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Null until setChoose is first called. getChoose returns it unchanged.
   */
  @Bindable
  protected Choose mChoose;

  protected ChooseUserHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
  }

  public abstract void setChoose(@Nullable Choose choose);

  @Nullable
  public Choose getChoose() {
    return mChoose;
  }

  /**
   * With a non-null root, the inflated cell takes that parent's layout params. It is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ChooseUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseUserHeadBinding>inflateInternal(inflater, R.layout.choose_user_head, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so layout params come from whichever container adds the
   * cell later.
   */
  @NonNull
  public static ChooseUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseUserHeadBinding>inflateInternal(inflater, R.layout.choose_user_head, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from choose_user_head.
   */
  public static ChooseUserHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseUserHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseUserHeadBinding)bind(component, view, R.layout.choose_user_head);
  }
}
