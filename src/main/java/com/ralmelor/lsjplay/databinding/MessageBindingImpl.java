/*
 * Turns a Message into a row. The published date string goes straight into the date view, and the
 * whole message goes to an adapter that sets the title. setMessage and invalidateAll set bits in a
 * lock-guarded dirty-flag word and request a rebind; executeBindings, run later by the
 * ViewDataBinding base, takes and clears the bits and rebinds both views if any bit is set. The
 * constructor maps the views and marks the row dirty so its first frame is bound.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Binds one message row: the title by language and the published date. The card has no
 * expression; MessageAdapter sets its click listener.
 */
public class MessageBindingImpl extends MessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // main_content has an id but no expression, so it takes slot 3 after the tagged views.
        sViewsWithIds.put(R.id.main_content, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slots 0 to 2 come from the views' binding tags and
        // slot 3, the card, from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, yet both views are still
                // rebound because executeBindings acts on either bit.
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
        // Returns false for any other variable id, so a generic caller can tell that this layout
        // has no such variable.
        if (BR.message == variableId) {
            setMessage((com.ralmelor.lsjplay.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.ralmelor.lsjplay.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Repeated sets before the rebind only OR the same bit, so they collapse into one
            // rebind with the latest message; after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, edits inside a Message never redraw the row; a new
        // setMessage call or invalidateAll is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a set that arrives during binding from
            // being lost.
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.message.Message message = mMessage;
        java.lang.String messagePublishedDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the date null, so the date view gets null text, and the
                // title adapter is still called with the null message.
                if (message != null) {
                    // read message.publishedDate
                    messagePublishedDate = message.getPublishedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, messagePublishedDate);
            com.ralmelor.lsjplay.message.MessageBindingAdapterKt.bindMessageTitle(this.title, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
