/*
 * Fills an award row from an Award. The constructor takes six views from mapBindings, hands the
 * button to the base class and marks every binding dirty. setAward sets a flag bit and requests a
 * rebind. executeBindings then reads needCuttingLine and passes the award to the shop adapters.
 * Flag changes happen under this object's lock, so a set during binding is not lost.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmelor.lsjplay.BR;
import com.ralmelor.lsjplay.R;

/**
 * Binds an award row: title, exchange limit, coin cost and the cutting line. The exchange button has
 * no expression and is found by id in slot 5.
 */
public class ShopAwardBindingImpl extends ShopAwardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The button carries no binding expression, so it has no binding tag and is looked up by
        // id instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id exchange_btn into slot 5 of the bindings array.
        sViewsWithIds.put(R.id.exchange_btn, 5);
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
    private final android.view.View mboundView4;

    public ShopAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root LinearLayout, 1 to 3 TextViews, 4 the cutting-line View, 5 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes to the superclass constructor, which assigns the public exchangeBtn
        // field before any subclass field is set.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The cutting line is a plain View; only its visibility is bound.
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills the row even before an award is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit; assigning it drops any pending 0x1, but the 0x3 test still
                // rebinds everything.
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
        // Returns false for any other id and leaves the award unchanged.
        if (BR.award == variableId) {
            setAward((com.ralmelor.lsjplay.award.Award) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAward(@Nullable com.ralmelor.lsjplay.award.Award Award) {
        this.mAward = Award;
        synchronized(this) {
            // The lock pairs with executeBindings, which reads and zeroes the flags under it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.award);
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
        // A snapshot taken under the lock lets setAward run during binding and still trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the award is null, so a null award gives the cutting line the false
        // visibility.
        boolean awardNeedCuttingLine = false;
        com.ralmelor.lsjplay.award.Award award = mAward;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: award null gives awardNeedCuttingLine false; an award whose
                // getNeedCuttingLine is true passes true to setVisibility.
                if (award != null) {
                    // read award.needCuttingLine
                    awardNeedCuttingLine = award.getNeedCuttingLine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The title, desc and cost adapters receive the award as is, null included.
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindAwardTitle(this.mboundView1, award);
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindAwardDesc(this.mboundView2, award);
            com.ralmelor.lsjplay.missionShop.ShopBindingAdapterKt.bindAwardCostCoin(this.mboundView3, award);
            // The boolean read above is the only award value computed here; the other views get
            // the whole award.
            com.ralmelor.lsjplay.manager.BindingUtilsKt.setVisibility(this.mboundView4, awardNeedCuttingLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/
}
