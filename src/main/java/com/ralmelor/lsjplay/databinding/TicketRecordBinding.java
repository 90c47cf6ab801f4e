/*
 * Declares the binding type for the ticket_record layout. Its static factories inflate or bind
 * R.layout.ticket_record and cast the result to this type. The type has no view fields, so the row
 * is reached only through the bound TicketRecord. A caller passes the record to setTicketRecord,
 * which the subclass implements to refresh every text in the row.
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
import com.ralmelor.lsjplay.ticket.TicketRecord;

/**
 * Base type for one row of the ticket record list. It has no views of its own and holds the bound
 * TicketRecord.
 */
public abstract class TicketRecordBinding extends ViewDataBinding {
  @Bindable
  protected TicketRecord mTicketRecord;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable field is watched.
   */
  protected TicketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the record, sets dirty bit 0x1 and schedules a rebind; null is
   * accepted.
   */
  public abstract void setTicketRecord(@Nullable TicketRecord ticketRecord);

  @Nullable
  public TicketRecord getTicketRecord() {
    return mTicketRecord;
  }

  @NonNull
  public static TicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a list parent gives layout params without attaching the row.
    return ViewDataBinding.<TicketRecordBinding>inflateInternal(inflater, R.layout.ticket_record, root, attachToRoot, component);
  }

  @NonNull
  public static TicketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout_* attributes unapplied.
    return ViewDataBinding.<TicketRecordBinding>inflateInternal(inflater, R.layout.ticket_record, null, false, component);
  }

  @NonNull
  public static TicketRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ticket_record layout for the cast to succeed.
    return (TicketRecordBinding)bind(component, view, R.layout.ticket_record);
  }
}
