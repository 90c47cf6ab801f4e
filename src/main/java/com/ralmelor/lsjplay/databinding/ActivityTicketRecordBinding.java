/*
 * Declares the abstract binding type for the ticket record layout. It holds public final
 * references to 17 views that a subclass constructor supplies, and a bindable
 * TicketRecordViewModel field. setViewModel is left abstract, so the subclass decides how setting
 * the model marks bindings dirty. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.activity_ticket_record. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.ticket.TicketRecordViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTicketRecordBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout backBtn;

    @NonNull
    public final LinearLayout dateContent;

    @NonNull
    public final NestedScrollView emptyHint;

    @NonNull
    public final TextView endDateBtn;

    @NonNull
    public final RelativeLayout freeBalanceContent;

    @NonNull
    public final LinearLayout freeIconContent;

    @NonNull
    public final TextView freeTicket;

    @NonNull
    public final RelativeLayout payBalanceContent;

    @NonNull
    public final LinearLayout payIconContent;

    @NonNull
    public final TextView payTicket;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton searchBtn;

    @NonNull
    public final TextView searchConditionBtn;

    @NonNull
    public final TextView startDateBtn;

    @NonNull
    public final AppBarLayout topContent;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final TextView userNickname;

    /**
     * Written by the subclass's setViewModel. getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected TicketRecordViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed local fields the
     * subclass may register. The view arguments arrive in the order the subclass reads them from
     * its bindings array.
     */
    protected ActivityTicketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout backBtn, LinearLayout dateContent, NestedScrollView emptyHint,
        TextView endDateBtn, RelativeLayout freeBalanceContent, LinearLayout freeIconContent,
        TextView freeTicket, RelativeLayout payBalanceContent, LinearLayout payIconContent,
        TextView payTicket, RecyclerView recycler, AppCompatButton searchBtn,
        TextView searchConditionBtn, TextView startDateBtn, AppBarLayout topContent,
        ImageView userHead, TextView userNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.dateContent = dateContent;
        this.emptyHint = emptyHint;
        this.endDateBtn = endDateBtn;
        this.freeBalanceContent = freeBalanceContent;
        this.freeIconContent = freeIconContent;
        this.freeTicket = freeTicket;
        this.payBalanceContent = payBalanceContent;
        this.payIconContent = payIconContent;
        this.payTicket = payTicket;
        this.recycler = recycler;
        this.searchBtn = searchBtn;
        this.searchConditionBtn = searchConditionBtn;
        this.startDateBtn = startDateBtn;
        this.topContent = topContent;
        this.userHead = userHead;
        this.userNickname = userNickname;
    }

    public abstract void setViewModel(@Nullable TicketRecordViewModel viewModel);

    @Nullable
    public TicketRecordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTicketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so any inflate call yields this binding type for
        // activity_ticket_record.
        return ViewDataBinding.<ActivityTicketRecordBinding>inflateInternal(inflater, R.layout.activity_ticket_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTicketRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root is not added to any view group. The
        // caller must attach it.
        return ViewDataBinding.<ActivityTicketRecordBinding>inflateInternal(inflater, R.layout.activity_ticket_record, null, false, component);
    }
    @NonNull
    public static ActivityTicketRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_ticket_record layout.
        return (ActivityTicketRecordBinding)bind(component, view, R.layout.activity_ticket_record);
    }
}
