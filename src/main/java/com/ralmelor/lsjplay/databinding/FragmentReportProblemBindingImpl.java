/*
 * Binds the report-problem layout to a ReportProblemViewModel and turns button clicks into calls
 * on that view model. The constructor takes the mapped view array, clears the tags of the bound
 * views, builds four click listeners with ids 1 to 4 and schedules a full bind. Setting the view
 * model, or a change in its currentQuestion, currentGame or reportImage LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. setParentViewModel only stores its value
 * and never causes a rebind.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

public class FragmentReportProblemBindingImpl extends FragmentReportProblemBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their fixed slots in the bindings
     * array. The slots 0 to 5 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 follow the bound views, so the array built in the public constructor needs
        // 12 entries.
        sViewsWithIds.put(R.id.customer_service_desc, 6);
        sViewsWithIds.put(R.id.email_edit, 7);
        sViewsWithIds.put(R.id.check_email_edit, 8);
        sViewsWithIds.put(R.id.content_edit, 9);
        sViewsWithIds.put(R.id.check_box, 10);
        sViewsWithIds.put(R.id.privacy_policy_text, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Each listener carries an id that _internalCallbackOnClick switches on: mCallback7 is 1
     * (chooseGameBtn), mCallback8 is 2 (chooseProblemTypeBtn), mCallback9 is 3 (uploadImgBtn) and
     * mCallback10 is 4 (reportBtn).
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentReportProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, one slot for each index 0 to 11 used by the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReportProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which matches the ids 0 to 2 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.chooseGameBtn.setTag(null);
        this.chooseProblemTypeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportBtn.setTag(null);
        this.uploadImg.setTag(null);
        this.uploadImgBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 4);
        // The listeners must exist before invalidateAll below, because the first executeBindings
        // attaches them to the buttons.
        mCallback9 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        // This runs last, so the first bind sees every view and listener assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is assigned rather than ORed, which replaces any pending bits. This
                // loses nothing because 0x20 matches every mask in executeBindings, for example
                // 0x20 & 0x31 = 0x20, which is not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true while any bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.parentViewModel == variableId) {
            setParentViewModel((com.ralmelor.lsjplay.customerService.CustomerServiceViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.reportProblem.ReportProblemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentViewModel(@Nullable com.ralmelor.lsjplay.customerService.CustomerServiceViewModel ParentViewModel) {
        // This only stores the value. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mParentViewModel.
        this.mParentViewModel = ParentViewModel;
    }
    public void setViewModel(@Nullable com.ralmelor.lsjplay.reportProblem.ReportProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is matched by the masks 0x31, 0x32 and 0x34, so a new view model re-reads and
            // re-registers all three LiveData. It does not match 0x20, so the click listeners are
            // not attached again. They read mViewModel at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // currentQuestion, 1 is currentGame and 2 is reportImage. An unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentQuestion((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentGame((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose>) object, fieldId);
            case 2 :
                return onChangeViewModelReportImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuestion(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> ViewModelCurrentQuestion, int fieldId) {
        // Only BR._all, a change of the LiveData value itself, marks the bit. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This works the same way as the currentQuestion handler, but marks bit 0x2, which the masks
     * 0x32 and 0x37 in executeBindings pick up.
     */
    private boolean onChangeViewModelCurrentGame(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> ViewModelCurrentGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This marks bit 0x4, which makes the next pass reload the image through bindImg.
     */
    private boolean onChangeViewModelReportImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelReportImage, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmelor.lsjplay.choose.Choose viewModelCurrentQuestionGetValue = null;
        com.ralmelor.lsjplay.choose.Choose viewModelCurrentGameGetValue = null;
        com.ralmelor.lsjplay.reportProblem.ReportProblemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> viewModelCurrentQuestion = null;
        java.lang.String viewModelReportImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReportImage = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> viewModelCurrentGame = null;

        // 0x37 is the union of bits 0, 1, 2, 4 and 5. If none of them is set, all the reads below
        // are skipped.
        if ((dirtyFlags & 0x37L) != 0) {


            // This branch runs for a currentQuestion change, a new view model or a full
            // invalidate. If only reportImage changed, the flags are 0x4 and 0x4 & 0x31 = 0, so it
            // is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentQuestion
                        viewModelCurrentQuestion = viewModel.getCurrentQuestion();
                    }
                    // This is called even when the LiveData is null, so slot 0 stops observing the
                    // old view model's LiveData after the view model is cleared or replaced.
                    updateLiveDataRegistration(0, viewModelCurrentQuestion);


                    // With no view model or no LiveData, the value stays null and bindChooseTitle
                    // receives null.
                    if (viewModelCurrentQuestion != null) {
                        // read viewModel.currentQuestion.getValue()
                        viewModelCurrentQuestionGetValue = viewModelCurrentQuestion.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentGame
                        viewModelCurrentGame = viewModel.getCurrentGame();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentGame);


                    if (viewModelCurrentGame != null) {
                        // read viewModel.currentGame.getValue()
                        viewModelCurrentGameGetValue = viewModelCurrentGame.getValue();
                    }
            }
            // This is the same pattern for reportImage on slot 2. A null view model leaves
            // viewModelReportImageGetValue null for bindImg.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportImage
                        viewModelReportImage = viewModel.getReportImage();
                    }
                    updateLiveDataRegistration(2, viewModelReportImage);


                    if (viewModelReportImage != null) {
                        // read viewModel.reportImage.getValue()
                        viewModelReportImageGetValue = viewModelReportImage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // This only runs on the full-invalidate bit 0x20, so the listeners are attached once
            // per invalidateAll, not on each data change.
            this.chooseGameBtn.setOnClickListener(mCallback7);
            this.chooseProblemTypeBtn.setOnClickListener(mCallback8);
            this.reportBtn.setOnClickListener(mCallback10);
            this.uploadImgBtn.setOnClickListener(mCallback9);
        }
        // The button title follows bit 0x2 or a new view model. The value was read under the same
        // mask above, so it is never stale here.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ralmelor.lsjplay.choose.ChooseBindingAdapterKt.bindChooseTitle(this.chooseGameBtn, viewModelCurrentGameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ralmelor.lsjplay.choose.ChooseBindingAdapterKt.bindChooseTitle(this.chooseProblemTypeBtn, viewModelCurrentQuestionGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Bits 0x4, 0x10 or 0x20 reload the image from the string held in reportImage.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.bindImg(this.uploadImg, viewModelReportImageGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralmelor.lsjplay.reportProblem.ReportProblemViewModel viewModel = mViewModel;
        // mViewModel is read once into a local, so one click works on one value even if
        // setViewModel runs meanwhile. A null view model makes every click do nothing.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = viewModel != null;



        // sourceId is the id given to the listener in the constructor. Ids outside 1 to 4 match no
        // case and do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChooseGameBtnClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReportBtnClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChooseQuestionBtnClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUploadImgBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentQuestion
        flag 1 (0x2L): viewModel.currentGame
        flag 2 (0x4L): viewModel.reportImage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
