/*
 * Connects the reply-list views to a CheckReplyViewModel. setViewModel and three LiveData
 * observers each raise their own dirty bit. executeBindings then uses masks over those bits to
 * reread and rebind only the views that depend on what changed. It registers each LiveData again
 * as it reads it, so a new view model replaces the old observers. The swipe gesture goes through
 * mCallback36 into _internalCallbackOnRefresh, which asks the current view model to refresh. All
 * dirty-bit access is locked on the binding, so observers, setters and the binding pass can
 * interleave without dropping a bit.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Binds the reply list to a CheckReplyViewModel. It observes three of the view model's LiveData
 * values and hands pull-to-refresh back to it.
 */
public class FragmentCheckReplyBindingImpl extends FragmentCheckReplyBinding implements com.ralmelor.lsjplay.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view carries an expression and is found by its tag, so no id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback36;

    public FragmentCheckReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by tag: the root at 0, the refresh layout at 1, the RecyclerView
        // at 2 and the empty hint at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCheckReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 emptyHintVisible, 1 isRefreshing, 2 reportList.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.emptyHint.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.swipeRefresh.setTag(null);
        // setRootTag marks the root with this binding. mCallback36 is built next, with this
        // binding as listener and source id 1. It has to exist before invalidateAll, because the
        // first pass attaches it.
        setRootTag(root);
        // listeners
        mCallback36 = new com.ralmelor.lsjplay.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask, so a full invalidation rereads all three LiveData
                // values and attaches the refresh listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a LiveData change, a new view model or an invalidation is still
        // waiting for executeBindings.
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
        // Two ids are accepted. Any other id returns false and changes nothing.
        if (BR.parentViewModel == variableId) {
            setParentViewModel((com.ralmelor.lsjplay.customerService.CustomerServiceViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.checkReply.CheckReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is only stored; no expression of the layout reads it.
     */
    @Override
    public void setParentViewModel(@Nullable com.ralmelor.lsjplay.customerService.CustomerServiceViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.checkReply.CheckReplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 falls inside all three LiveData masks and the 0x18 scroll mask, but not inside
        // the 0x10 listener mask. Replacing the view model therefore rereads every LiveData and
        // resets scrolling, but does not attach the refresh listener again.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners on the viewModel property are told first. The views change only in the
        // scheduled pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReportList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.checkReply.ReportReply>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
        // LiveData changes are reported with BR._all, so this is the one id that marks the hint
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // The same rule applies to bit 0x2, the refreshing state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.checkReply.ReportReply>> ViewModelReportList, int fieldId) {
        // The same rule applies to bit 0x4, the reply list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. Observer callbacks during the pass
        // set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
        java.lang.Boolean viewModelEmptyHintVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.checkReply.ReportReply>> viewModelReportList = null;
        java.util.List<com.ralmelor.lsjplay.checkReply.ReportReply> viewModelReportListGetValue = null;
        com.ralmelor.lsjplay.checkReply.CheckReplyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: this field changed, the view model was replaced, or
            // everything was invalidated. 0x1a and 0x1c follow the same pattern.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    // Registers slot 0 on the LiveData just read. When there is no view model,
                    // passing null drops the observer left from an earlier one.
                    updateLiveDataRegistration(0, viewModelEmptyHintVisible);


                    // A LiveData that holds no value yet leaves the Boolean null.
                    if (viewModelEmptyHintVisible != null) {
                        // read viewModel.emptyHintVisible.getValue()
                        viewModelEmptyHintVisibleGetValue = viewModelEmptyHintVisible.getValue();
                    }
            }
            // Example: the refreshing LiveData emits, and onChangeViewModelIsRefreshing sets 0x2.
            // Then 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only this block and the setRefreshing
            // step below run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportList
                        viewModelReportList = viewModel.getReportList();
                    }
                    // Slot 2 follows the same rule. The list may be null before its first value
                    // and is passed on as it is.
                    updateLiveDataRegistration(2, viewModelReportList);


                    if (viewModelReportList != null) {
                        // read viewModel.reportList.getValue()
                        viewModelReportListGetValue = viewModelReportList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener and colour are set only on a full invalidation. Nothing else they
            // depend on can change.
            this.swipeRefresh.setOnRefreshListener(mCallback36);
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindSwipeRefreshColor(this.swipeRefresh, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a missing value into false, so the visibility adapter receives false
            // until emptyHintVisible holds true.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.emptyHint, androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyHintVisibleGetValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The scroll adapter needs only the view model, so it reruns only when the view model
            // is replaced or everything is invalidated.
            com.ralmelor.lsjplay.checkReply.CheckReplyBindingAdapterKt.bindCheckReplyScroll(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list adapter receives the raw value, null included.
            com.ralmelor.lsjplay.checkReply.CheckReplyBindingAdapterKt.bindCheckReplyRecycler(this.recycler, viewModelReportListGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing value becomes false through safeUnbox, so the spinner is turned off.
            this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue));
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.checkReply.CheckReplyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the gesture fires, not when the listener was built, so a view
        // model set later still receives the refresh. With no view model set, the gesture calls
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshReplyData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyHintVisible
        flag 1 (0x2L): viewModel.isRefreshing
        flag 2 (0x4L): viewModel.reportList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
