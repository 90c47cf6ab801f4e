/*
 * Binds the ticket-record screen's views to a TicketRecordViewModel: the start and end dates, the
 * user's nickname, avatar and pay and free point counts, the empty hint, the date panel's
 * visibility, the search condition title and the record list. Each observed LiveData gets a local
 * field id from 0 to 10 and a matching bit in mDirtyFlags. A change sets that bit and requests a
 * rebind. executeBindings later re-reads only the values whose masks meet the dirty bits and
 * pushes them into the views. Bit 0x800 marks a new view model and 0x1000 a full refresh. Five
 * click listeners route by source id through _internalCallbackOnClick to the view model's
 * handlers.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.manager.BindingUtilsKt;

/**
 * Implementing the callback listener interface lets the five click listeners built in the
 * constructor all report back to _internalCallbackOnClick, each with its own source id.
 */
public class ActivityTicketRecordBindingImpl extends ActivityTicketRecordBinding implements com.ralmelor.lsjplay.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have ids but no binding expressions. Each entry maps an id to its slot in the
     * bindings array (13 to 17) so mapBindings stores the view for the base class fields
     * topContent and the pay and free icon and balance containers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 13);
        sViewsWithIds.put(R.id.pay_icon_content, 14);
        sViewsWithIds.put(R.id.pay_balance_content, 15);
        sViewsWithIds.put(R.id.free_icon_content, 16);
        sViewsWithIds.put(R.id.free_balance_content, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Each listener is built once in the constructor with a fixed source id. It is attached only
     * on a full refresh. Because it reads mViewModel at click time, swapping the view model needs
     * no reattachment.
     */
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback29;

    public ActivityTicketRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: slots 0 to 12 hold views that carry binding
        // expressions, and slots 13 to 17 come from sViewsWithIds. mapBindings fills the array
        // from the view tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTicketRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, ids 0 to 10. These must match the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration. The casts follow the
        // base constructor's parameter order, so each slot index must belong to the view of that
        // type in the layout.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the views, so the views end up with a null tag.
        // setRootTag then links the root view to this binding.
        this.backBtn.setTag(null);
        this.dateContent.setTag(null);
        this.emptyHint.setTag(null);
        this.endDateBtn.setTag(null);
        this.freeTicket.setTag(null);
        // Slot 0 is the root RelativeLayout. It has no field in the base class, so it is kept
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payTicket.setTag(null);
        this.recycler.setTag(null);
        this.searchBtn.setTag(null);
        this.searchConditionBtn.setTag(null);
        this.startDateBtn.setTag(null);
        this.userHead.setTag(null);
        this.userNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 5);
        mCallback27 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.ralmelor.lsjplay.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass, which attaches the listeners and reads every view
        // model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed. 0x1000 is part of every mask in
                // executeBindings, so this one bit makes every block run no matter which partial
                // bits were pending.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since the layout has no included child
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller this layout has
        // no such variable. A null value is still passed on to setViewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralmelor.lsjplay.ticket.TicketRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralmelor.lsjplay.ticket.TicketRecordViewModel ViewModel) {
        // The field is set before the flag so the next executeBindings reads the new model. 0x800
        // is in every mask, so every value is re-read and every LiveData registration moves to the
        // new model's objects. A null model leaves each value at its default of null, 0 or false.
        // notifyPropertyChanged then tells observers of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration for that LiveData.
        // Each handler sets bit 1 << id; for example, id 8 (freePointMLD) sets 0x100. Returning
        // true asks the base class to schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User>) object, fieldId);
            case 2 :
                return onChangeViewModelUserAvatarBase64MLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDateContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentCondition((androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose>) object, fieldId);
            case 7 :
                return onChangeViewModelRecordList((androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.ticket.TicketRecord>>) object, fieldId);
            case 8 :
                return onChangeViewModelUserFreePointMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelUserNicknameMLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelUserPayPointMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Any other field id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is the outer user LiveData. The nested MLDs are reached through its value, so this
     * bit is in the masks for the avatar, both point counts and the nickname. A new User therefore
     * refreshes all four.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatarBase64MLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatarBase64MLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDateContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCondition(androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> ViewModelCurrentCondition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordList(androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.ticket.TicketRecord>> ViewModelRecordList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFreePointMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserFreePointMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNicknameMLD(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNicknameMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserPayPointMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserPayPointMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that lands while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. These defaults reach the views whenever the model, a
        // LiveData or its value is null.
        java.lang.String viewModelEndDateGetValue = null;
        com.ralmelor.lsjplay.user.User viewModelUserGetValue = null;
        int viewModelUserFreePointMLDGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyHintVisible = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.user.User> viewModelUser = null;
        com.ralmelor.lsjplay.ticket.TicketRecordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralmelor.lsjplay.ticket.TicketRecord>> viewModelRecordList = null;
        androidx.lifecycle.LiveData<com.ralmelor.lsjplay.choose.Choose> viewModelCurrentCondition = null;
        java.lang.String viewModelStartDateGetValue = null;
        java.lang.String viewModelUserNicknameMLDGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEndDate = null;
        java.lang.String viewModelUserAvatarBase64MLDGetValue = null;
        int viewModelUserPayPointMLDGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDateContent = null;
        com.ralmelor.lsjplay.choose.Choose viewModelCurrentConditionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNicknameMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserFreePointMLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserPayPointMLD = null;
        boolean viewModelShowDateContentGetValue = false;
        java.util.List<com.ralmelor.lsjplay.ticket.TicketRecord> viewModelRecordListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatarBase64MLD = null;
        boolean viewModelEmptyHintVisibleGetValue = false;

        // 0x1fff is the union of all thirteen bits. When none is set, nothing is read and none of
        // the view updates below run.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // The mask 0x1801 is the endDate bit 0x1, the new-model bit 0x800 and the full-refresh
            // bit 0x1000. The same mask gates the endDateBtn text below, so the read and the write
            // always happen together.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Called even when the LiveData is null, which drops whatever observer was
                    // held at id 0. A non-null LiveData is observed so that its changes reach
                    // onChangeViewModelEndDate.
                    updateLiveDataRegistration(0, viewModelEndDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
            }
            // 0x1f06 covers the user bit and every nested user bit (0x4, 0x100, 0x200 and 0x400),
            // because each nested MLD is reached through user.getValue(). For example, if only
            // payPointMLD changes (0x400), user is re-read here, only the 0x1c02 block below runs
            // and only payTicket is updated.
            if ((dirtyFlags & 0x1f06L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    // Each nested mask pairs the user bit 0x2 with one child bit, so a new User
                    // value re-registers and re-reads all four nested LiveData.
                    if ((dirtyFlags & 0x1806L) != 0) {

                                if (viewModelUserGetValue != null) {
                                    // read viewModel.user.getValue().avatarBase64MLD
                                    viewModelUserAvatarBase64MLD = viewModelUserGetValue.getAvatarBase64MLD();
                                }
                        // If the user value is null, null is registered here, which drops the old
                        // avatar observer; the avatar then binds as null.
                        updateLiveDataRegistration(2, viewModelUserAvatarBase64MLD);


                                if (viewModelUserAvatarBase64MLD != null) {
                                    // read viewModel.user.getValue().avatarBase64MLD.getValue()
                                    viewModelUserAvatarBase64MLDGetValue = viewModelUserAvatarBase64MLD.getValue();
                                }
                    }
                    if ((dirtyFlags & 0x1902L) != 0) {

                                if (viewModelUserGetValue != null) {
                                    // read viewModel.user.getValue().freePointMLD
                                    viewModelUserFreePointMLD = viewModelUserGetValue.getFreePointMLD();
                                }
                        updateLiveDataRegistration(8, viewModelUserFreePointMLD);


                                if (viewModelUserFreePointMLD != null) {
                                    // read viewModel.user.getValue().freePointMLD.getValue()
                                    viewModelUserFreePointMLDGetValue = ViewDataBinding.safeUnbox(viewModelUserFreePointMLD.getValue());
                                }
                    }
                    if ((dirtyFlags & 0x1a02L) != 0) {

                                if (viewModelUserGetValue != null) {
                                    // read viewModel.user.getValue().nicknameMLD
                                    viewModelUserNicknameMLD = viewModelUserGetValue.getNicknameMLD();
                                }
                        updateLiveDataRegistration(9, viewModelUserNicknameMLD);


                                if (viewModelUserNicknameMLD != null) {
                                    // read viewModel.user.getValue().nicknameMLD.getValue()
                                    viewModelUserNicknameMLDGetValue = viewModelUserNicknameMLD.getValue();
                                }
                    }
                    if ((dirtyFlags & 0x1c02L) != 0) {

                                if (viewModelUserGetValue != null) {
                                    // read viewModel.user.getValue().payPointMLD
                                    viewModelUserPayPointMLD = viewModelUserGetValue.getPayPointMLD();
                                }
                        updateLiveDataRegistration(10, viewModelUserPayPointMLD);


                                if (viewModelUserPayPointMLD != null) {
                                    // read viewModel.user.getValue().payPointMLD.getValue()
                                    viewModelUserPayPointMLDGetValue = ViewDataBinding.safeUnbox(viewModelUserPayPointMLD.getValue());
                                }
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyHintVisible
                        viewModelEmptyHintVisible = viewModel.getEmptyHintVisible();
                    }
                    updateLiveDataRegistration(3, viewModelEmptyHintVisible);


                    if (viewModelEmptyHintVisible != null) {
                        // read viewModel.emptyHintVisible.getValue()
                        viewModelEmptyHintVisibleGetValue = ViewDataBinding.safeUnbox(viewModelEmptyHintVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(4, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDateContent
                        viewModelShowDateContent = viewModel.getShowDateContent();
                    }
                    updateLiveDataRegistration(5, viewModelShowDateContent);


                    if (viewModelShowDateContent != null) {
                        // read viewModel.showDateContent.getValue()
                        viewModelShowDateContentGetValue = ViewDataBinding.safeUnbox(viewModelShowDateContent.getValue());
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCondition
                        viewModelCurrentCondition = viewModel.getCurrentCondition();
                    }
                    updateLiveDataRegistration(6, viewModelCurrentCondition);


                    if (viewModelCurrentCondition != null) {
                        // read viewModel.currentCondition.getValue()
                        viewModelCurrentConditionGetValue = viewModelCurrentCondition.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordList
                        viewModelRecordList = viewModel.getRecordList();
                    }
                    updateLiveDataRegistration(7, viewModelRecordList);


                    if (viewModelRecordList != null) {
                        // read viewModel.recordList.getValue()
                        viewModelRecordListGetValue = viewModelRecordList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // The listeners depend on no view model value, so they are set only on a full refresh
            // (0x1000). The constructor guarantees that bit for the first pass.
            this.backBtn.setOnClickListener(mCallback27);
            this.endDateBtn.setOnClickListener(mCallback30);
            this.searchBtn.setOnClickListener(mCallback31);
            this.searchConditionBtn.setOnClickListener(mCallback28);
            this.startDateBtn.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            BindingUtilsKt.setVisibility(this.dateContent, viewModelShowDateContentGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            BindingUtilsKt.setVisibility(this.emptyHint, viewModelEmptyHintVisibleGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // A null end date, from a missing model or value, is passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateBtn, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x1902L) != 0) {

            // The int is already unboxed, so a missing point count displays as 0.
            BindingUtilsKt.bindIntText(this.freeTicket, viewModelUserFreePointMLDGetValue);
        }
        if ((dirtyFlags & 0x1c02L) != 0) {

            BindingUtilsKt.bindIntText(this.payTicket, viewModelUserPayPointMLDGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Receives null when the model, the list LiveData or its value is missing.
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordRecycler(this.recycler, viewModelRecordListGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The mask 0x1800 has no LiveData bit. The scroll adapter takes the view model itself,
            // so it runs only for a new model or a full refresh, not when recordList changes.
            com.ralmelor.lsjplay.ticket.TicketRecordBindingAdapterKt.bindTicketRecordScroll(this.recycler, viewModel);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Receives null when no condition has been chosen or no model is set.
            com.ralmelor.lsjplay.choose.ChooseBindingAdapterKt.bindChooseTitle(this.searchConditionBtn, viewModelCurrentConditionGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateBtn, viewModelStartDateGetValue);
        }
        // The mask 0x1806 refreshes the image when the user, its avatar LiveData, the model or the
        // whole binding changes.
        if ((dirtyFlags & 0x1806L) != 0) {

            BindingUtilsKt.bindImg(this.userHead, viewModelUserAvatarBase64MLDGetValue);
        }
        if ((dirtyFlags & 0x1a02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, viewModelUserNicknameMLDGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralmelor.lsjplay.ticket.TicketRecordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while the model is null does nothing, and a sourceId outside 1 to 5 matches no
        // case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onBackBtnClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackBtnClick();
                }
                break;
            }
            case 2: {
                // viewModel.onSearchConditionBtnClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSearchConditionBtnClick();
                }
                break;
            }
            case 3: {
                // viewModel.onStartDateBtnClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStartDateBtnClick();
                }
                break;
            }
            case 4: {
                // viewModel.onEndDateBtnClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEndDateBtnClick();
                }
                break;
            }
            case 5: {
                // viewModel.onSearchBtnClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSearchBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
