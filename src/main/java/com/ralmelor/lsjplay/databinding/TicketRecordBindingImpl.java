/*
 * Fills a ticket record row from a TicketRecord. The constructor maps eight views, clears their
 * tags and marks all dirty. setTicketRecord sets bit 0x1 and requests a rebind. executeBindings
 * reads date and ticket directly into two TextViews and passes the whole record to five adapters
 * for the titles, second text, description and ticket way. All flag reads and writes share this
 * object's lock.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;

/**
 * Binds a ticket record row: the two titles and texts chosen by the record type, the detail, the way
 * the tickets came or went, and the ticket count.
 */
public class TicketRecordBindingImpl extends TicketRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public TicketRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots by binding tag: slot 0 is the root LinearLayout and slots 1 to 7 are TextViews
        // in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TicketRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first rebind runs even before a record is set, so every adapter first sees a null
        // record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits with the "all" bit, which the 0x3 mask still
                // catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ticketRecord is accepted; any other id returns false without side effects.
        if (BR.ticketRecord == variableId) {
            setTicketRecord((com.ralmelor.lsjplay.ticket.TicketRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketRecord(@Nullable com.ralmelor.lsjplay.ticket.TicketRecord TicketRecord) {
        this.mTicketRecord = TicketRecord;
        synchronized(this) {
            // The lock matches executeBindings, so a record set during binding still leaves its
            // bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketRecord);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock; bits set after this point schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when the record is null, so the date and count views show no text.
        java.lang.String ticketRecordDate = null;
        java.lang.String ticketRecordTicket = null;
        com.ralmelor.lsjplay.ticket.TicketRecord ticketRecord = mTicketRecord;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a record whose getDate and getTicket both return strings puts those
                // strings into views 2 and 7; the other five views go through the adapters.
                if (ticketRecord != null) {
                    // read ticketRecord.date
                    ticketRecordDate = ticketRecord.getDate();
                    // read ticketRecord.ticket
                    ticketRecordTicket = ticketRecord.getTicket();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The first-title adapter receives the record itself, which may be null.
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordFirstTitle(this.mboundView1, ticketRecord);
            // TextViewBindingAdapter.setText skips the update when the text equals what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ticketRecordDate);
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordSecondTitle(this.mboundView3, ticketRecord);
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordSecondText(this.mboundView4, ticketRecord);
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordDescText(this.mboundView5, ticketRecord);
            // The ticket-way text comes from the adapter, not from a field read here.
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordTicketWay(this.mboundView6, ticketRecord);
            // The count is set as the string from getTicket, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ticketRecordTicket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
