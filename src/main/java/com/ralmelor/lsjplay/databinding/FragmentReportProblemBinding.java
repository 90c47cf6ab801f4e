/*
 * Declares the binding for the fragment_report_problem layout. It exposes eleven views as final
 * non-null fields: a checkbox, three EditTexts, four TextViews, two AppCompatButtons and an
 * ImageView. It also holds two bindable view models, a CustomerServiceViewModel as the parent and
 * a ReportProblemViewModel. The static inflate and bind entry points all resolve to
 * R.layout.fragment_report_problem, and a concrete subclass implements the two setters.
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
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel;
import com.ralmelor.lsjplay.reportProblem.ReportProblemViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentReportProblemBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so the references stay valid for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.EditText checkEmailEdit;
    @NonNull
    public final android.widget.TextView chooseGameBtn;
    @NonNull
    public final android.widget.TextView chooseProblemTypeBtn;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.TextView customerServiceDesc;
    @NonNull
    public final android.widget.EditText emailEdit;
    @NonNull
    public final android.widget.TextView privacyPolicyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton reportBtn;
    @NonNull
    public final android.widget.ImageView uploadImg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton uploadImgBtn;

    /**
     * Protected so the subclass can read them while binding. Both start null until a setter is
     * called.
     */
    @Bindable
    protected CustomerServiceViewModel mParentViewModel;
    @Bindable
    protected ReportProblemViewModel mViewModel;

    /**
     * Views arrive in the same alphabetical order in which they are assigned. Reordering the
     * parameters without matching the caller would store views in the wrong fields.
     */
    protected FragmentReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                android.widget.CheckBox checkBox,
                                android.widget.EditText checkEmailEdit,
                                android.widget.TextView chooseGameBtn,
                                android.widget.TextView chooseProblemTypeBtn,
                                android.widget.EditText contentEdit,
                                android.widget.TextView customerServiceDesc,
                                android.widget.EditText emailEdit,
                                android.widget.TextView privacyPolicyText,
                                androidx.appcompat.widget.AppCompatButton reportBtn,
                                android.widget.ImageView uploadImg,
                                androidx.appcompat.widget.AppCompatButton uploadImgBtn
    ) {
        // _localFieldCount is the number of observable slots the subclass registers with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkEmailEdit = checkEmailEdit;
        this.chooseGameBtn = chooseGameBtn;
        this.chooseProblemTypeBtn = chooseProblemTypeBtn;
        this.contentEdit = contentEdit;
        this.customerServiceDesc = customerServiceDesc;
        this.emailEdit = emailEdit;
        this.privacyPolicyText = privacyPolicyText;
        this.reportBtn = reportBtn;
        this.uploadImg = uploadImg;
        this.uploadImgBtn = uploadImgBtn;
    }

    /**
     * Abstract: the subclass decides whether setting this value marks anything dirty or triggers a
     * rebind.
     */
    public abstract void setParentViewModel(@Nullable CustomerServiceViewModel parentViewModel);

    /**
     * Returns the last value set, or null if none has been set.
     */
    public CustomerServiceViewModel getParentViewModel() {
        return mParentViewModel;
    }

    /**
     * Abstract: the subclass decides how a new model is read into the views.
     */
    public abstract void setViewModel(@Nullable ReportProblemViewModel viewModel);

    /**
     * Returns the last value set, or null if none has been set.
     */
    public ReportProblemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. root and attachToRoot behave as they do for
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component, which is passed to inflateInternal along with the layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy.
     */
    @NonNull
    public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentReportProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_report_problem.
        return (FragmentReportProblemBinding)bind(component, view, R.layout.fragment_report_problem);
    }
}
