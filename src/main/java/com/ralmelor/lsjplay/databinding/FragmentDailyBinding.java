/*
 * Declares the binding for the fragment_daily layout. It holds a non-null reference to the
 * layout's RecyclerView and two bindable view-model fields, one for the parent screen and one for
 * the daily list. Every static inflate and bind entry point ends up loading or attaching
 * R.layout.fragment_daily. The concrete subclass supplies the setters and the update logic.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.MissionViewModel;
import com.ralmelor.lsjplay.missionDaily.DailyViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentDailyBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so callers can use it at any time after inflate or
     * bind returns.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Protected so the subclass can read them while binding. The getters return whatever was last
     * set, which may be null.
     */
    @Bindable
    protected MissionViewModel mParentViewModel;
    @Bindable
    protected DailyViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The RecyclerView arrives already located in the inflated tree.
     */
    protected FragmentDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setParentViewModel(@Nullable MissionViewModel parentViewModel);

    public MissionViewModel getParentViewModel() {
        return mParentViewModel;
    }

    public abstract void setViewModel(@Nullable DailyViewModel viewModel);

    public DailyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do for
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyBinding>inflateInternal(inflater, R.layout.fragment_daily, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy.
     */
    @NonNull
    public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDailyBinding>inflateInternal(inflater, R.layout.fragment_daily, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast assumes the view came from fragment_daily.
     */
    public static FragmentDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDailyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDailyBinding)bind(component, view, R.layout.fragment_daily);
    }
}
