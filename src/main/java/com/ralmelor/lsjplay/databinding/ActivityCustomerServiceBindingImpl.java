package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Binds the customer service screen. It observes the view model's segmentContentShow to show or
 * hide the segment group, hands segment changes to the view model and forwards back clicks.
 */
public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager has no expression and takes slot 3 by id; slots 1 and 2 are tagged.
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the back button and segment group tagged at 1 and 2, the view
        // pager at 3 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: 0 is segmentContentShow.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the binding tags now that the views are mapped; the view pager, found by id, is
        // left alone.
        this.backBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.segmentedBtnGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        // Must come after the fields and listener are set, since the first rebind reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask, so a full invalidation rereads the LiveData, reattaches
                // the click listener and rebinds the segment group.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.customerService.CustomerServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.customerService.CustomerServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in 0x6 and 0x7, so a new view model rebinds the segment group and
            // re-reads segmentContentShow, but the click listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered LiveData; any other slot returns false.
            case 0 :
                return onChangeViewModelSegmentContentShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSegmentContentShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSegmentContentShow, int fieldId) {
        // Only a whole-value change marks the field dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSegmentContentShow = null;
        java.lang.Boolean viewModelSegmentContentShowGetValue = null;
        com.ralmelor.lsjplay.customerService.CustomerServiceViewModel viewModel = mViewModel;

        // Mask 0x7 holds all three bits, so any dirty flag re-reads the LiveData and refreshes the
        // registration.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.segmentContentShow
                    viewModelSegmentContentShow = viewModel.getSegmentContentShow();
                }
                // Registration also runs with null, which drops the observer on the previous
                // view model's LiveData.
                updateLiveDataRegistration(0, viewModelSegmentContentShow);


                if (viewModelSegmentContentShow != null) {
                    // read viewModel.segmentContentShow.getValue()
                    viewModelSegmentContentShowGetValue = viewModelSegmentContentShow.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is set only on full invalidation.
            this.backBtn.setOnClickListener(mCallback35);
        }
        // Runs on a new view model or a full invalidation, not when only the LiveData value
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ralmelor.lsjplay.customerService.CustomerServiceBindingAdapterKt.bindCustomerServiceSegmentGroup(this.segmentedBtnGroup, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value unboxes to false, which hides the segment group.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.segmentedBtnGroup, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSegmentContentShowGetValue));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.customerService.CustomerServiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is dropped while no view model is set.
        if (viewModelJavaLangObjectNull) {



            viewModel.onBackBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.segmentContentShow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
