/*
 * Maps this app's data-binding layouts to their binding classes, and maps binding property ids to
 * their names. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant from 1 to 38. A switch on that constant checks the root view's tag string and then
 * builds the matching binding. getLayoutId goes the other way, from a tag string back to a
 * resource id, using InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three
 * tables are filled in static initializers and are only read afterwards, so no instance state is
 * shared between calls.
 */
package com.ralmelor.lsjplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.databinding.ActivityCoverBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityCustomerServiceBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityForgetPwdBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityListBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityLoginBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityMainBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityMemberBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityMessageBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityMissionBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityTicketRecordBindingImpl;
import com.ralmelor.lsjplay.databinding.ActivityWebViewBindingImpl;
import com.ralmelor.lsjplay.databinding.CheckReplyBindingImpl;
import com.ralmelor.lsjplay.databinding.ChooseRadioBtnBindingImpl;
import com.ralmelor.lsjplay.databinding.ChooseUserHeadBindingImpl;
import com.ralmelor.lsjplay.databinding.DialogCheckReplyBindingImpl;
import com.ralmelor.lsjplay.databinding.DialogChooseBindingImpl;
import com.ralmelor.lsjplay.databinding.DialogEditUserNickBindingImpl;
import com.ralmelor.lsjplay.databinding.DialogEditUserPwdBindingImpl;
import com.ralmelor.lsjplay.databinding.DialogExchangeSuccessBindingImpl;
import com.ralmelor.lsjplay.databinding.ExchangeRecordBindingImpl;
import com.ralmelor.lsjplay.databinding.FragmentCheckReplyBindingImpl;
import com.ralmelor.lsjplay.databinding.FragmentDailyBindingImpl;
import com.ralmelor.lsjplay.databinding.FragmentRecordBindingImpl;
import com.ralmelor.lsjplay.databinding.FragmentReportProblemBindingImpl;
import com.ralmelor.lsjplay.databinding.FragmentShopBindingImpl;
import com.ralmelor.lsjplay.databinding.ListGameBindingImpl;
import com.ralmelor.lsjplay.databinding.ListLoadingBindingImpl;
import com.ralmelor.lsjplay.databinding.ListTagBindingImpl;
import com.ralmelor.lsjplay.databinding.MainBannerBindingImpl;
import com.ralmelor.lsjplay.databinding.MainGameTitleBindingImpl;
import com.ralmelor.lsjplay.databinding.MainGameType1BindingImpl;
import com.ralmelor.lsjplay.databinding.MainGameType2BindingImpl;
import com.ralmelor.lsjplay.databinding.MessageBindingImpl;
import com.ralmelor.lsjplay.databinding.MissionMissionBindingImpl;
import com.ralmelor.lsjplay.databinding.MissionTitleBindingImpl;
import com.ralmelor.lsjplay.databinding.ShopAwardBindingImpl;
import com.ralmelor.lsjplay.databinding.ShopGameBindingImpl;
import com.ralmelor.lsjplay.databinding.TicketRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every call depends only on its arguments and the static tables
 * below. collectDependencies adds one further mapper, from the data binding base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. The `> 0` checks in both getDataBinder methods use 0 to mean "not one of these layouts".
   * Renumbering any constant to 0 would make that layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCOVER = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 2;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 3;

  private static final int LAYOUT_ACTIVITYLIST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMEMBER = 7;

  private static final int LAYOUT_ACTIVITYMESSAGE = 8;

  private static final int LAYOUT_ACTIVITYMISSION = 9;

  private static final int LAYOUT_ACTIVITYTICKETRECORD = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  private static final int LAYOUT_CHECKREPLY = 12;

  private static final int LAYOUT_CHOOSERADIOBTN = 13;

  private static final int LAYOUT_CHOOSEUSERHEAD = 14;

  private static final int LAYOUT_DIALOGCHECKREPLY = 15;

  private static final int LAYOUT_DIALOGCHOOSE = 16;

  private static final int LAYOUT_DIALOGEDITUSERNICK = 17;

  private static final int LAYOUT_DIALOGEDITUSERPWD = 18;

  private static final int LAYOUT_DIALOGEXCHANGESUCCESS = 19;

  private static final int LAYOUT_EXCHANGERECORD = 20;

  private static final int LAYOUT_FRAGMENTCHECKREPLY = 21;

  private static final int LAYOUT_FRAGMENTDAILY = 22;

  private static final int LAYOUT_FRAGMENTRECORD = 23;

  private static final int LAYOUT_FRAGMENTREPORTPROBLEM = 24;

  private static final int LAYOUT_FRAGMENTSHOP = 25;

  private static final int LAYOUT_LISTGAME = 26;

  private static final int LAYOUT_LISTLOADING = 27;

  private static final int LAYOUT_LISTTAG = 28;

  private static final int LAYOUT_MAINBANNER = 29;

  private static final int LAYOUT_MAINGAMETITLE = 30;

  private static final int LAYOUT_MAINGAMETYPE1 = 31;

  private static final int LAYOUT_MAINGAMETYPE2 = 32;

  private static final int LAYOUT_MESSAGE = 33;

  private static final int LAYOUT_MISSIONMISSION = 34;

  private static final int LAYOUT_MISSIONTITLE = 35;

  private static final int LAYOUT_SHOPAWARD = 36;

  private static final int LAYOUT_SHOPGAME = 37;

  private static final int LAYOUT_TICKETRECORD = 38;

  /**
   * Keyed by R.layout resource id, with the local constant as value. The initial capacity of 38
   * equals the number of LAYOUT_ constants and put calls, so the table is sized for every entry up
   * front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each layout must be registered here and also have a case in the switch in getDataBinder. A
    // layout with only a case is never reached, because its lookup returns 0. A layout with only
    // an entry here gets no case, and the call ends at the final return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission, LAYOUT_ACTIVITYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_record, LAYOUT_ACTIVITYTICKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_reply, LAYOUT_CHECKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_radio_btn, LAYOUT_CHOOSERADIOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_user_head, LAYOUT_CHOOSEUSERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_reply, LAYOUT_DIALOGCHECKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose, LAYOUT_DIALOGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_user_nick, LAYOUT_DIALOGEDITUSERNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_user_pwd, LAYOUT_DIALOGEDITUSERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exchange_success, LAYOUT_DIALOGEXCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_record, LAYOUT_EXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_reply, LAYOUT_FRAGMENTCHECKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily, LAYOUT_FRAGMENTDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_problem, LAYOUT_FRAGMENTREPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_game, LAYOUT_LISTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_loading, LAYOUT_LISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_tag, LAYOUT_LISTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_banner, LAYOUT_MAINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_game_title, LAYOUT_MAINGAMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_game_type_1, LAYOUT_MAINGAMETYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_game_type_2, LAYOUT_MAINGAMETYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message, LAYOUT_MESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_mission, LAYOUT_MISSIONMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mission_title, LAYOUT_MISSIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_award, LAYOUT_SHOPAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_game, LAYOUT_SHOPGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_record, LAYOUT_TICKETRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, this yields the SparseIntArray default of 0. For example, a
    // resource id from another module's layout gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts are tag-checked. Unregistered ids never touch the view, so a foreign
    // layout's view may carry any tag or none.
    if(localizedLayoutId > 0) {
      // The root view's tag decides which binding is built. Each case accepts exactly one string
      // for its layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag fails here with a plain RuntimeException.
        // This happens before the switch, so no layout-specific message is produced.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, but every value the lookup can return (1 to 38) has a case.
      // Each case either returns a new binding or throws, so falling out of the switch cannot
      // happen. Traced: R.layout.activity_login maps to 5, which matches LAYOUT_ACTIVITYLOGIN. Tag
      // "layout/activity_login_0" then builds ActivityLoginBindingImpl; any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOVER: {
          // equals is called on the literal, not on the tag. A tag that is not a String simply
          // fails to match and reaches the throw below, instead of raising a ClassCastException or
          // NullPointerException.
          if ("layout/activity_cover_0".equals(tag)) {
            return new ActivityCoverBindingImpl(component, view);
          }
          // A registered layout with a wrong tag is treated as an error rather than returning
          // null. The received tag is put in the message to show what was found on the view.
          throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern as every case: the tag string must equal the one listed for the same layout
        // in InnerLayoutIdLookup, so that getLayoutId and this method agree.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSION: {
          if ("layout/activity_mission_0".equals(tag)) {
            return new ActivityMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETRECORD: {
          if ("layout/activity_ticket_record_0".equals(tag)) {
            return new ActivityTicketRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKREPLY: {
          if ("layout/check_reply_0".equals(tag)) {
            return new CheckReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSERADIOBTN: {
          if ("layout/choose_radio_btn_0".equals(tag)) {
            return new ChooseRadioBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_radio_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEUSERHEAD: {
          if ("layout/choose_user_head_0".equals(tag)) {
            return new ChooseUserHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_user_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKREPLY: {
          if ("layout/dialog_check_reply_0".equals(tag)) {
            return new DialogCheckReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSE: {
          if ("layout/dialog_choose_0".equals(tag)) {
            return new DialogChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITUSERNICK: {
          if ("layout/dialog_edit_user_nick_0".equals(tag)) {
            return new DialogEditUserNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_user_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITUSERPWD: {
          if ("layout/dialog_edit_user_pwd_0".equals(tag)) {
            return new DialogEditUserPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_user_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGESUCCESS: {
          if ("layout/dialog_exchange_success_0".equals(tag)) {
            return new DialogExchangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange_success is invalid. Received: " + tag);
        }
        // The expected tag is the layout name with a "layout/" prefix and a "_0" suffix. A tag
        // without the suffix, such as "layout/exchange_record", does not match and throws.
        case  LAYOUT_EXCHANGERECORD: {
          if ("layout/exchange_record_0".equals(tag)) {
            return new ExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKREPLY: {
          if ("layout/fragment_check_reply_0".equals(tag)) {
            return new FragmentCheckReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILY: {
          if ("layout/fragment_daily_0".equals(tag)) {
            return new FragmentDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTPROBLEM: {
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTGAME: {
          if ("layout/list_game_0".equals(tag)) {
            return new ListGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLOADING: {
          if ("layout/list_loading_0".equals(tag)) {
            return new ListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTAG: {
          if ("layout/list_tag_0".equals(tag)) {
            return new ListTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBANNER: {
          if ("layout/main_banner_0".equals(tag)) {
            return new MainBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGAMETITLE: {
          if ("layout/main_game_title_0".equals(tag)) {
            return new MainGameTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_game_title is invalid. Received: " + tag);
        }
        // Layout names that end in a digit still get the "_0" suffix appended. Here the accepted
        // tag is "layout/main_game_type_1_0", and "layout/main_game_type_1" is rejected.
        case  LAYOUT_MAINGAMETYPE1: {
          if ("layout/main_game_type_1_0".equals(tag)) {
            return new MainGameType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_game_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGAMETYPE2: {
          if ("layout/main_game_type_2_0".equals(tag)) {
            return new MainGameType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_game_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGE: {
          if ("layout/message_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONMISSION: {
          if ("layout/mission_mission_0".equals(tag)) {
            return new MissionMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONTITLE: {
          if ("layout/mission_title_0".equals(tag)) {
            return new MissionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPAWARD: {
          if ("layout/shop_award_0".equals(tag)) {
            return new ShopAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_award is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGAME: {
          if ("layout/shop_game_0".equals(tag)) {
            return new ShopGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_game is invalid. Received: " + tag);
        }
        // This is the last local constant, 38, matching the SparseIntArray capacity and the size
        // of InnerLayoutIdLookup.
        case  LAYOUT_TICKETRECORD: {
          if ("layout/ticket_record_0".equals(tag)) {
            return new TicketRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the resource id is not one of the 38
    // registered layouts. A null result means this mapper does not handle that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null without consulting the table, so views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, so the same 0-means-unknown rule
    // applies here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Any later views in the array are not looked at by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a registered layout, a missing tag on views[0] throws, just as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. A registered layout with a valid tag on views[0]
    // also returns null from this method, so callers get no binding from the array form.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. The result is the same 0 as for an unknown
    // tag, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The lookup needs an exact, case-sensitive string. For example, "layout/activity_main_0"
    // gives R.layout.activity_main. "layout/activity_main" or "Layout/activity_main_0" give null,
    // which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer, which avoids a NullPointerException for missing
    // tags. The result is 0 or a registered resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 11 gives null, not an
    // exception. For example, 9 gives "reportReply", 0 gives "_all", and 12 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added. A new list and a new mapper instance are
    // created on every call, not cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its static table is built the first time sKeys is accessed, not
   * when the outer class loads. Only convertBrIdToString triggers that.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve ids, 0 to 11. The ids are dense and in alphabetical order of
     * the names, apart from "_all" at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is reserved for "_all". Every other name has a positive id, so the two never overlap.
      sKeys.put(0, "_all");
      sKeys.put(1, "award");
      sKeys.put(2, "choose");
      sKeys.put(3, "exchangeLog");
      sKeys.put(4, "mainGame");
      sKeys.put(5, "mainGameTag");
      sKeys.put(6, "message");
      sKeys.put(7, "mission");
      sKeys.put(8, "parentViewModel");
      sKeys.put(9, "reportReply");
      sKeys.put(10, "ticketRecord");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each key is a tag string that a switch case
   * accepts, and the value is that layout's resource id. The 38 entries match the 38 cases one for
   * one.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by String suits the exact-match lookup in getLayoutId. The initial capacity
     * of 38 equals the number of entries, so nothing depends on it for correctness.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys here must stay character-for-character identical to the literals in getDataBinder. If
      // one side changes alone, a tag would resolve to a layout id and then be rejected, or the
      // reverse.
      sKeys.put("layout/activity_cover_0", com.ralmelor.lsjplay.R.layout.activity_cover);
      sKeys.put("layout/activity_customer_service_0", com.ralmelor.lsjplay.R.layout.activity_customer_service);
      sKeys.put("layout/activity_forget_pwd_0", com.ralmelor.lsjplay.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_list_0", com.ralmelor.lsjplay.R.layout.activity_list);
      sKeys.put("layout/activity_login_0", com.ralmelor.lsjplay.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralmelor.lsjplay.R.layout.activity_main);
      sKeys.put("layout/activity_member_0", com.ralmelor.lsjplay.R.layout.activity_member);
      sKeys.put("layout/activity_message_0", com.ralmelor.lsjplay.R.layout.activity_message);
      sKeys.put("layout/activity_mission_0", com.ralmelor.lsjplay.R.layout.activity_mission);
      sKeys.put("layout/activity_ticket_record_0", com.ralmelor.lsjplay.R.layout.activity_ticket_record);
      sKeys.put("layout/activity_web_view_0", com.ralmelor.lsjplay.R.layout.activity_web_view);
      sKeys.put("layout/check_reply_0", com.ralmelor.lsjplay.R.layout.check_reply);
      sKeys.put("layout/choose_radio_btn_0", com.ralmelor.lsjplay.R.layout.choose_radio_btn);
      sKeys.put("layout/choose_user_head_0", com.ralmelor.lsjplay.R.layout.choose_user_head);
      sKeys.put("layout/dialog_check_reply_0", com.ralmelor.lsjplay.R.layout.dialog_check_reply);
      sKeys.put("layout/dialog_choose_0", com.ralmelor.lsjplay.R.layout.dialog_choose);
      sKeys.put("layout/dialog_edit_user_nick_0", com.ralmelor.lsjplay.R.layout.dialog_edit_user_nick);
      sKeys.put("layout/dialog_edit_user_pwd_0", com.ralmelor.lsjplay.R.layout.dialog_edit_user_pwd);
      sKeys.put("layout/dialog_exchange_success_0", com.ralmelor.lsjplay.R.layout.dialog_exchange_success);
      sKeys.put("layout/exchange_record_0", com.ralmelor.lsjplay.R.layout.exchange_record);
      sKeys.put("layout/fragment_check_reply_0", com.ralmelor.lsjplay.R.layout.fragment_check_reply);
      sKeys.put("layout/fragment_daily_0", com.ralmelor.lsjplay.R.layout.fragment_daily);
      sKeys.put("layout/fragment_record_0", com.ralmelor.lsjplay.R.layout.fragment_record);
      sKeys.put("layout/fragment_report_problem_0", com.ralmelor.lsjplay.R.layout.fragment_report_problem);
      sKeys.put("layout/fragment_shop_0", com.ralmelor.lsjplay.R.layout.fragment_shop);
      sKeys.put("layout/list_game_0", com.ralmelor.lsjplay.R.layout.list_game);
      sKeys.put("layout/list_loading_0", com.ralmelor.lsjplay.R.layout.list_loading);
      sKeys.put("layout/list_tag_0", com.ralmelor.lsjplay.R.layout.list_tag);
      sKeys.put("layout/main_banner_0", com.ralmelor.lsjplay.R.layout.main_banner);
      sKeys.put("layout/main_game_title_0", com.ralmelor.lsjplay.R.layout.main_game_title);
      // Like its switch case, this entry keeps the "_0" suffix after the layout's own trailing
      // digit, giving "main_game_type_1_0" for main_game_type_1.
      sKeys.put("layout/main_game_type_1_0", com.ralmelor.lsjplay.R.layout.main_game_type_1);
      sKeys.put("layout/main_game_type_2_0", com.ralmelor.lsjplay.R.layout.main_game_type_2);
      sKeys.put("layout/message_0", com.ralmelor.lsjplay.R.layout.message);
      sKeys.put("layout/mission_mission_0", com.ralmelor.lsjplay.R.layout.mission_mission);
      sKeys.put("layout/mission_title_0", com.ralmelor.lsjplay.R.layout.mission_title);
      sKeys.put("layout/shop_award_0", com.ralmelor.lsjplay.R.layout.shop_award);
      sKeys.put("layout/shop_game_0", com.ralmelor.lsjplay.R.layout.shop_game);
      // This is the final entry, matching the final switch case and LAYOUT_TICKETRECORD (38). A
      // new layout needs an entry here as well as a constant, a lookup put and a case.
      sKeys.put("layout/ticket_record_0", com.ralmelor.lsjplay.R.layout.ticket_record);
    }
  }
}
