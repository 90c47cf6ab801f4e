/*
 * Copies a ReportReply's title and content into two TextViews of dialog_check_reply. Pending work
 * is kept in mDirtyFlags: setReportReply ORs in bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the object lock, then rewrites both texts if
 * either bit was set. setVariable routes the reportReply variable id to setReportReply.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

public class DialogCheckReplyBindingImpl extends DialogCheckReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and the numbers are their slots
        // in the bindings array, where slot 0 is the root, 1 the title and 2 the content.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.check_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogCheckReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCheckReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.content.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are written even if setReportReply is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 bit, but 0x2 alone already
                // makes executeBindings reread everything.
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
        // Any other id is reported as not handled.
        if (BR.reportReply == variableId) {
            setReportReply((com.ralmelor.lsjplay.checkReply.ReportReply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportReply(@Nullable com.ralmelor.lsjplay.checkReply.ReportReply ReportReply) {
        this.mReportReply = ReportReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, while the TextViews change only when the scheduled
        // rebind runs.
        notifyPropertyChanged(BR.reportReply);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means that a setReportReply arriving
        // mid-pass leaves its bit set for a later pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportReplyRContent = null;
        com.ralmelor.lsjplay.checkReply.ReportReply reportReply = mReportReply;
        java.lang.String reportReplyRTitle = null;

        // Mask 0x3 covers both bits, so after setReportReply (flags 0x1) or invalidateAll (flags
        // 0x2) the getters are reread. With a null ReportReply both strings stay null and both
        // TextViews are emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reportReply != null) {
                    // read reportReply.RContent
                    reportReplyRContent = reportReply.getRContent();
                    // read reportReply.RTitle
                    reportReplyRTitle = reportReply.getRTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, reportReplyRContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reportReplyRTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
