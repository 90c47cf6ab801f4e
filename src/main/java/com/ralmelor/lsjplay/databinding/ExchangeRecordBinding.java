/*
 * Declares the binding for the exchange_record layout. This binding exposes no view fields and
 * carries a single ExchangeLog variable. Instances come from the inflate or bind factories.
 * setExchangeLog, which the subclass implements, stores the log and schedules the row to be
 * redrawn.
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
import com.ralmelor.lsjplay.exchangeLog.ExchangeLog;

/**
 * Base type for one row of the exchange record list. It has no views of its own and holds the bound
 * ExchangeLog.
 */
public abstract class ExchangeRecordBinding extends ViewDataBinding {
  /**
   * Holds the last log passed to setExchangeLog, and is null until then.
   */
  @Bindable
  protected ExchangeLog mExchangeLog;

  /**
   * Takes no view arguments, because the row exposes none of its views as fields.
   */
  protected ExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExchangeLog(@Nullable ExchangeLog exchangeLog);

  @Nullable
  public ExchangeLog getExchangeLog() {
    return mExchangeLog;
  }

  /**
   * With a non-null root, the row takes that parent's layout params. It is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExchangeRecordBinding>inflateInternal(inflater, R.layout.exchange_record, root, attachToRoot, component);
  }

  @NonNull
  public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExchangeRecordBinding>inflateInternal(inflater, R.layout.exchange_record, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from exchange_record.
   */
  @NonNull
  public static ExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExchangeRecordBinding)bind(component, view, R.layout.exchange_record);
  }
}
