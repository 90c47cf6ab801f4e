/*
 * Declares the typed view holder for the member screen layout, activity_member: one final field
 * per referenced view, a bindable MemberViewModel slot, and static factories that either inflate
 * the layout or wrap a view that is already inflated. The factories pass the activity_member
 * layout id to the data binding runtime. The concrete subclass it returns fills these fields
 * through the protected constructor and implements setViewModel to push model values into the
 * views.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.member.MemberViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Abstract so that callers depend only on the view fields and the view-model accessors. Every
 * field value comes from the constructor and is never reassigned afterwards.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a reference read
   * from it stays the same object for the whole life of the binding.
   */
  @NonNull
  public final TextView accountPasswordTitle;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final AppBarLayout bottomContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatButton contactCustomerServiceBtn;

  @NonNull
  public final AppCompatButton depositTicketBtn;

  @NonNull
  public final CardView editUserHeadBtn;

  @NonNull
  public final RelativeLayout editUserNicknameBtn;

  @NonNull
  public final RelativeLayout editUserPwdBtn;

  @NonNull
  public final RelativeLayout freeBalanceContent;

  @NonNull
  public final LinearLayout freeIconContent;

  @NonNull
  public final TextView freeTicket;

  @NonNull
  public final AppCompatButton languageSettingBtn;

  @NonNull
  public final AppCompatButton logoutBtn;

  @NonNull
  public final AppCompatButton notifySettingBtn;

  @NonNull
  public final RelativeLayout payBalanceContent;

  @NonNull
  public final LinearLayout payIconContent;

  @NonNull
  public final TextView payTicket;

  @NonNull
  public final AppCompatButton ticketRecordBtn;

  @NonNull
  public final AppBarLayout topContent;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userHeadBtn;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdentity;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userNicknameTitle;

  @NonNull
  public final TextView userProfileNickname;

  @NonNull
  public final TextView userPwd;

  /**
   * Holds the model last passed to setViewModel. It starts out null and getViewModel returns it
   * unchanged, so callers must be ready for null.
   */
  @Bindable
  protected MemberViewModel mViewModel;

  /**
   * Receives the binding component, the root view and the count of observed fields, then one
   * inflated view per field in declaration order. Swapping two arguments of the same type would
   * compile and quietly wire the wrong view into a field.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountPasswordTitle, TextView appVer, AppBarLayout bottomContent,
      BottomNavigationView bottomNavigation, AppCompatButton contactCustomerServiceBtn,
      AppCompatButton depositTicketBtn, CardView editUserHeadBtn,
      RelativeLayout editUserNicknameBtn, RelativeLayout editUserPwdBtn,
      RelativeLayout freeBalanceContent, LinearLayout freeIconContent, TextView freeTicket,
      AppCompatButton languageSettingBtn, AppCompatButton logoutBtn, AppCompatButton notifySettingBtn,
      RelativeLayout payBalanceContent, LinearLayout payIconContent, TextView payTicket,
      AppCompatButton ticketRecordBtn, AppBarLayout topContent, TextView userEmail, ImageView userHead,
      ImageView userHeadBtn, TextView userId, TextView userIdentity, TextView userNickname,
      TextView userNicknameTitle, TextView userProfileNickname, TextView userPwd) {
    // The local field count sizes the base class's table of observed values. It has to cover every
    // slot number the subclass later registers; the subclass uses slots 0 to 6 and passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPasswordTitle = accountPasswordTitle;
    this.appVer = appVer;
    this.bottomContent = bottomContent;
    this.bottomNavigation = bottomNavigation;
    this.contactCustomerServiceBtn = contactCustomerServiceBtn;
    this.depositTicketBtn = depositTicketBtn;
    this.editUserHeadBtn = editUserHeadBtn;
    this.editUserNicknameBtn = editUserNicknameBtn;
    this.editUserPwdBtn = editUserPwdBtn;
    this.freeBalanceContent = freeBalanceContent;
    this.freeIconContent = freeIconContent;
    this.freeTicket = freeTicket;
    this.languageSettingBtn = languageSettingBtn;
    this.logoutBtn = logoutBtn;
    this.notifySettingBtn = notifySettingBtn;
    this.payBalanceContent = payBalanceContent;
    this.payIconContent = payIconContent;
    this.payTicket = payTicket;
    this.ticketRecordBtn = ticketRecordBtn;
    this.topContent = topContent;
    this.userEmail = userEmail;
    this.userHead = userHead;
    this.userHeadBtn = userHeadBtn;
    this.userId = userId;
    this.userIdentity = userIdentity;
    this.userNickname = userNickname;
    this.userNicknameTitle = userNicknameTitle;
    this.userProfileNickname = userProfileNickname;
    this.userPwd = userPwd;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. Null is accepted and
   * leaves the views bound to no model.
   */
  public abstract void setViewModel(@Nullable MemberViewModel viewModel);

  /**
   * Returns the stored model as is, which is null until setViewModel has been called with a model.
   */
  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true the inflated root is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_member through the runtime, which returns the concrete binding for
   * that layout. The component is passed through unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent view; it delegates with the default component.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_member, using the default component.
   */
  public static ActivityMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The runtime matches the view against the activity_member layout id. The result is cast because
   * the base method returns a plain ViewDataBinding.
   */
  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
