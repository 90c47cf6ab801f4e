/*
 * Connects a WebViewViewModel to the web view screen through a dirty-flag bitmask guarded by the
 * binding's own lock. Setting the view model, or a change in either observed LiveData, sets a bit
 * and requests a rebind. executeBindings then swaps the mask for zero under the lock and, outside
 * it, re-reads only the values whose masks overlap the bits it took before applying visibility.
 * Back clicks come through a shared click callback with source id 1, and the callback reads the
 * view model only at click time.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.R;

/**
 * Binds the web view screen. The back click goes to the view model, and the loading placeholder
 * and the web content are shown or hidden from two LiveData fields of WebViewViewModel.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4–6, after the root and the three bound views in slots 0–3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackBtnCallback;

    /**
     * mapBindings walks the root's view tree once and returns the views indexed by slot; the
     * private constructor then casts them.
     */
    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must stay one more than the highest slot used, which is 6 for web_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout; a mismatch fails here with
     * ClassCastException.
     */
    private ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 is loadingContentStatus and 1 is webViewContentStatus.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Tags are cleared only on the four views that expressions bind, while title, topContent
        // and webView are left as they are.
        this.backBtn.setTag(null);
        this.loadingContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webViewContent.setTag(null);
        setRootTag(root);
        // listeners
        mBackBtnCallback = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, and until it runs no value or listener is on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask, so the first pass attaches the listener and reads
                // both LiveData fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings takes the mask, because the constructor leaves
     * 0x8 set.
     */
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
        // Any other variable id returns false and changes nothing.
        if (com.ralmelor.lsjplay.BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.webView.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.webView.WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that the viewModel property changed, before
        // the rebind is requested.
        notifyPropertyChanged(com.ralmelor.lsjplay.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots given to updateLiveDataRegistration in
        // executeBindings; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingContentStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWebViewContentStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingContentStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingContentStatus, int fieldId) {
        // Only a change reported for BR._all sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewContentStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWebViewContentStatus, int fieldId) {
        if (fieldId == com.ralmelor.lsjplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one locked step means a change that lands during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingContentStatus = null;
        java.lang.Boolean viewModelLoadingContentStatusGetValue = null;
        // Both primitives default to false, so a block that does not run leaves false, but the
        // matching setter below is also skipped in that case.
        boolean viewModelLoadingContentStatusValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWebViewContentStatus = null;
        java.lang.Boolean viewModelWebViewContentStatusGetValue = null;
        boolean viewModelWebViewContentStatusValue = false;
        com.ralmelor.lsjplay.webView.WebViewViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0x1, 0x4 and 0x8: a loadingContentStatus change, a new view model or
                // a full invalidation. For example, a change only to webViewContentStatus gives
                // mask 0x2, 0x2 & 0xd is 0, and this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loadingContentStatus
                                viewModelLoadingContentStatus = viewModel.getLoadingContentStatus();
                            }
                            // Runs even with null so slot 0 stops following an old view model's
                            // LiveData after the view model is replaced or cleared.
                            updateLiveDataRegistration(0, viewModelLoadingContentStatus);

                            if (viewModelLoadingContentStatus != null) {
                                // read viewModel.loadingContentStatus.getValue()
                                viewModelLoadingContentStatusGetValue = viewModelLoadingContentStatus.getValue();
                            }


                            // read safeUnbox(viewModel.loadingContentStatus.getValue())
                            viewModelLoadingContentStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingContentStatusGetValue);
                }
                // 0xe is bits 0x2, 0x4 and 0x8, the webViewContentStatus counterpart of 0xd; a
                // lone loadingContentStatus change, 0x1, skips it.
                if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.webViewContentStatus
                                viewModelWebViewContentStatus = viewModel.getWebViewContentStatus();
                            }
                            // Same rule as slot 0: a null here detaches slot 1 from the previous
                            // view model's LiveData.
                            updateLiveDataRegistration(1, viewModelWebViewContentStatus);

                            if (viewModelWebViewContentStatus != null) {
                                // read viewModel.webViewContentStatus.getValue()
                                viewModelWebViewContentStatusGetValue = viewModelWebViewContentStatus.getValue();
                            }


                            // read safeUnbox(viewModel.webViewContentStatus.getValue())
                            viewModelWebViewContentStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebViewContentStatusGetValue);
                }
        }
        // The listener is attached only on a full invalidation; a new view model needs no reattach
        // because the callback reads mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backBtn.setOnClickListener(mBackBtnCallback);
        }
        // Uses the same mask as the read above, so the visibility applied was computed in this
        // pass and never the unread default of false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.loadingContent, viewModelLoadingContentStatusValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.webViewContent, viewModelWebViewContentStatusValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.webView.WebViewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingContentStatus
        flag 1 (0x2L): viewModel.webViewContentStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
