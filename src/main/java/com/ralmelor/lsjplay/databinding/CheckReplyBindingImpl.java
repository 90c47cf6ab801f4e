/*
 * Fills one reply row from a ReportReply. setReportReply stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the report time, game name, type name, content and
 * screenshot and pushes them into four text views, the image and the check button. Nothing inside
 * ReportReply is observed, so a change to its fields shows only after setReportReply or
 * invalidateAll runs again. The dirty mask is read and cleared under the binding's lock before any
 * view is touched.
 */
package com.ralmelor.lsjplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;

public class CheckReplyBindingImpl extends CheckReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    private final android.widget.ImageView mboundView5;

    public CheckReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five bound views without ids, and the check button at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 5 are cast in order to four text views and the image; the casts must match the
     * layout or construction fails.
     */
    private CheckReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Every view held in a field has its binding tag cleared, the check button included.
        this.checkBtn.setTag(null);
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
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation rebinds every view even
                // when reportReply is null.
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
            // Bit 0x1 also satisfies the 0x3 mask, so setting the same object again still rebinds
            // the whole row.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that reportReply changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.reportReply);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setReportReply during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // These stay null when reportReply is null, so a null row passes null to each text setter
        // and to bindImg.
        java.lang.String reportReplyReportTime = null;
        java.lang.String reportReplyGameName = null;
        java.lang.String reportReplyQTypeName = null;
        java.lang.String reportReplyQContent = null;
        java.lang.String reportReplyScreenShotBase64 = null;
        com.ralmelor.lsjplay.checkReply.ReportReply reportReply = mReportReply;

        // Both blocks use 0x3, so either bit rereads every field and rewrites every view; no view
        // is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reportReply != null) {
                    // read reportReply.reportTime
                    reportReplyReportTime = reportReply.getReportTime();
                    // read reportReply.gameName
                    reportReplyGameName = reportReply.getGameName();
                    // read reportReply.qTypeName
                    reportReplyQTypeName = reportReply.getQTypeName();
                    // read reportReply.qContent
                    reportReplyQContent = reportReply.getQContent();
                    // read reportReply.screenShotBase64
                    reportReplyScreenShotBase64 = reportReply.getScreenShotBase64();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // bindCheckReplyBtn receives the whole ReportReply, null included, and sets the button
            // from it.
            com.ralmelor.lsjplay.checkReply.CheckReplyBindingAdapterKt.bindCheckReplyBtn(this.checkBtn, reportReply);
            // Slots 1 to 4 take report time, game name, type name and content in that order;
            // reordering the views in the layout means changing these lines.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportReplyReportTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportReplyGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportReplyQTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reportReplyQContent);
            // An empty screenshot hides the image.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.mboundView5, reportReplyScreenShotBase64);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportReply
        flag 1 (0x2L): null
    flag mapping end*/
}
