/*
 * Declares the binding for the choose_radio_btn layout. It exposes the root RelativeLayout as
 * mainContent and holds one bindable Choose. Callers get an instance from an inflate or bind
 * factory and then call setChoose, which the implementing class uses to schedule a redraw of the
 * row. getChoose returns whatever was stored last. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Base type for one radio-button row of a choose dialog. The bound Choose sets the row's title and
 * whether its radio button is checked.
 */
public abstract class ChooseRadioBtnBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Null until the implementing class's setChoose first stores a value.
   */
  @Bindable
  protected Choose mChoose;

  protected ChooseRadioBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * With a non-null root, the row takes that parent's layout params. It is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ChooseRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseRadioBtnBinding>inflateInternal(inflater, R.layout.choose_radio_btn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the row gets no layout params until some
   * container adds it.
   */
  @NonNull
  public static ChooseRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseRadioBtnBinding>inflateInternal(inflater, R.layout.choose_radio_btn, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from choose_radio_btn, instead of
   * inflating a new one.
   */
  public static ChooseRadioBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseRadioBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseRadioBtnBinding)bind(component, view, R.layout.choose_radio_btn);
  }
}
