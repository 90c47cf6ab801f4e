/*
 * Declares the binding for the fragment_record layout. It holds non-null references to a
 * NestedScrollView used as the empty hint and to a RecyclerView. It also holds two bindable
 * view-model fields: a parent MissionViewModel and a RecordViewModel. Every static inflate and
 * bind entry point ends up loading or attaching R.layout.fragment_record, and the concrete
 * subclass decides how the setters update the views.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.MissionViewModel;
import com.ralmelor.lsjplay.missionRecord.RecordViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentRecordBinding extends ViewDataBinding {

    /**
     * Both views are final and assigned once in the constructor, so they are usable as soon as
     * inflate or bind returns.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView emptyHint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Protected so the subclass can read them while binding. The getters return the last value
     * set, which may be null.
     */
    @Bindable
    protected MissionViewModel mParentViewModel;
    @Bindable
    protected RecordViewModel mViewModel;

    /**
     * The views must be passed in the same order in which they are assigned below.
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.core.widget.NestedScrollView emptyHint,
                                androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyHint = emptyHint;
        this.recycler = recycler;
    }

    /**
     * Abstract, so whether a new value triggers a rebind depends on the subclass.
     */
    public abstract void setParentViewModel(@Nullable MissionViewModel parentViewModel);

    public MissionViewModel getParentViewModel() {
        return mParentViewModel;
    }

    public abstract void setViewModel(@Nullable RecordViewModel viewModel);

    public RecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do for
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root in
     * a hierarchy.
     */
    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast assumes the view came from fragment_record.
     */
    public static FragmentRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
    }
}
