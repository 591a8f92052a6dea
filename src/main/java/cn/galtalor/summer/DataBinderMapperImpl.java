/*
 * Maps the app's layout resource IDs to data-binding classes. A view's layout ID is first turned
 * into a small local ID between 1 and 39 by a static table. The view's root tag then has to match
 * the expected "layout/<name>_0" string before the matching binding class is built. Two nested
 * holder classes supply the reverse lookups: one from tag string back to layout resource ID, and
 * one from a numeric binding-variable ID to its name. Adding a layout means updating the local
 * constant, the ID table, the switch case and the tag table together, with identical tag strings
 * in each.
 */
package cn.galtalor.summer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.databinding.ActivityApplyOnLineBindingImpl;
import cn.galtalor.summer.databinding.ActivityBgmListBindingImpl;
import cn.galtalor.summer.databinding.ActivityCountryCodeListBindingImpl;
import cn.galtalor.summer.databinding.ActivityCreateRoomBindingImpl;
import cn.galtalor.summer.databinding.ActivityCurrentSituationLayoutBindingImpl;
import cn.galtalor.summer.databinding.ActivityEditPhoneLayoutBindingImpl;
import cn.galtalor.summer.databinding.ActivityEditRoomBindingImpl;
import cn.galtalor.summer.databinding.ActivityLuckyUserBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomBgListBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomCommentSettingBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomDesDetialBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomInviteBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomListBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomListenerBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomMoreSettingBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomSendGiftBindingImpl;
import cn.galtalor.summer.databinding.ActivityRoomUserDetialBindingImpl;
import cn.galtalor.summer.databinding.ActivityUploadBgmBindingImpl;
import cn.galtalor.summer.databinding.DialogCustomBindingImpl;
import cn.galtalor.summer.databinding.DialogCustomWithTitleBindingImpl;
import cn.galtalor.summer.databinding.DialogLuckyUserFinishBindingImpl;
import cn.galtalor.summer.databinding.DialogLuckyUserLikeBindingImpl;
import cn.galtalor.summer.databinding.DialogSelectPaymentBindingImpl;
import cn.galtalor.summer.databinding.DialogShowCancleBindingImpl;
import cn.galtalor.summer.databinding.DialogSingleCustomBindingImpl;
import cn.galtalor.summer.databinding.FragmentLuckyUserLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemApplyOnlineLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemLuckyUserLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemMainLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemMainSonLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomAudienceLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomChatHistoryLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomGiftHistoryLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomInviteLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomSelectPersonLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemRoomTopSingerLayoutBindingImpl;
import cn.galtalor.summer.databinding.ItemViewPhotoWallLuckyUserBindingImpl;
import cn.galtalor.summer.databinding.ItemWallLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that turns inflated views into their binding objects and answers the tag-to-layout and
 * binding-variable-ID-to-name lookups. All of its tables are static and filled once, so one
 * instance holds no per-instance state and instances are interchangeable.
 */
@SuppressWarnings("AnonymousInnerClassMayBeStatic")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs run from 1 to 39 with no gaps, one per layout, in alphabetical order of layout name.
   * Each must stay above 0, because getDataBinder reads 0 from the lookup table as "layout not
   * handled here".
   */
  private static final int LAYOUT_ACTIVITYAPPLYONLINE = 1;

  private static final int LAYOUT_ACTIVITYBGMLIST = 2;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODELIST = 3;

  private static final int LAYOUT_ACTIVITYCREATEROOM = 4;

  private static final int LAYOUT_ACTIVITYCURRENTSITUATIONLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYEDITPHONELAYOUT = 6;

  private static final int LAYOUT_ACTIVITYEDITROOM = 7;

  private static final int LAYOUT_ACTIVITYLUCKYUSER = 8;

  private static final int LAYOUT_ACTIVITYROOM = 9;

  private static final int LAYOUT_ACTIVITYROOMBGLIST = 10;

  private static final int LAYOUT_ACTIVITYROOMCOMMENTSETTING = 11;

  private static final int LAYOUT_ACTIVITYROOMDESDETIAL = 12;

  private static final int LAYOUT_ACTIVITYROOMINVITE = 13;

  private static final int LAYOUT_ACTIVITYROOMLIST = 14;

  private static final int LAYOUT_ACTIVITYROOMLISTENER = 15;

  private static final int LAYOUT_ACTIVITYROOMMORESETTING = 16;

  private static final int LAYOUT_ACTIVITYROOMSENDGIFT = 17;

  private static final int LAYOUT_ACTIVITYROOMUSERDETIAL = 18;

  private static final int LAYOUT_ACTIVITYUPLOADBGM = 19;

  /**
   * The numbering runs straight on from the activity layouts to the dialog, fragment and item
   * layouts. Any new constant has to be unique and positive, and needs a matching entry in
   * INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch.
   */
  private static final int LAYOUT_DIALOGCUSTOM = 20;

  private static final int LAYOUT_DIALOGCUSTOMWITHTITLE = 21;

  private static final int LAYOUT_DIALOGLUCKYUSERFINISH = 22;

  private static final int LAYOUT_DIALOGLUCKYUSERLIKE = 23;

  private static final int LAYOUT_DIALOGSELECTPAYMENT = 24;

  private static final int LAYOUT_DIALOGSHOWCANCLE = 25;

  private static final int LAYOUT_DIALOGSINGLECUSTOM = 26;

  private static final int LAYOUT_FRAGMENTLUCKYUSERLAYOUT = 27;

  private static final int LAYOUT_ITEMAPPLYONLINELAYOUT = 28;

  private static final int LAYOUT_ITEMLUCKYUSERLAYOUT = 29;

  private static final int LAYOUT_ITEMMAINLAYOUT = 30;

  private static final int LAYOUT_ITEMMAINSONLAYOUT = 31;

  private static final int LAYOUT_ITEMROOMAUDIENCELAYOUT = 32;

  private static final int LAYOUT_ITEMROOMCHATHISTORYLAYOUT = 33;

  private static final int LAYOUT_ITEMROOMGIFTHISTORYLAYOUT = 34;

  private static final int LAYOUT_ITEMROOMINVITELAYOUT = 35;

  private static final int LAYOUT_ITEMROOMSELECTPERSONLAYOUT = 36;

  private static final int LAYOUT_ITEMROOMTOPSINGERLAYOUT = 37;

  private static final int LAYOUT_ITEMVIEWPHOTOWALLLUCKYUSER = 38;

  /**
   * This is the highest local ID, and it equals the number of layouts handled, which is why both
   * lookup tables below are sized 39.
   */
  private static final int LAYOUT_ITEMWALLLAYOUT = 39;

  /**
   * Maps an R.layout resource ID to the local constant above. SparseIntArray.get returns 0 for a
   * key that is not present, and that 0 is the value the callers test against.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one resource ID with one local constant. If two resources shared a local ID,
    // the switch would build the wrong binding class for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_on_line, LAYOUT_ACTIVITYAPPLYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bgm_list, LAYOUT_ACTIVITYBGMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code_list, LAYOUT_ACTIVITYCOUNTRYCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_situation_layout, LAYOUT_ACTIVITYCURRENTSITUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_phone_layout, LAYOUT_ACTIVITYEDITPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_room, LAYOUT_ACTIVITYEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky_user, LAYOUT_ACTIVITYLUCKYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room, LAYOUT_ACTIVITYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_bg_list, LAYOUT_ACTIVITYROOMBGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_comment_setting, LAYOUT_ACTIVITYROOMCOMMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_des_detial, LAYOUT_ACTIVITYROOMDESDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_invite, LAYOUT_ACTIVITYROOMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_list, LAYOUT_ACTIVITYROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_listener, LAYOUT_ACTIVITYROOMLISTENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_more_setting, LAYOUT_ACTIVITYROOMMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_send_gift, LAYOUT_ACTIVITYROOMSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_user_detial, LAYOUT_ACTIVITYROOMUSERDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_bgm, LAYOUT_ACTIVITYUPLOADBGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_with_title, LAYOUT_DIALOGCUSTOMWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_user_finish, LAYOUT_DIALOGLUCKYUSERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_user_like, LAYOUT_DIALOGLUCKYUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_payment, LAYOUT_DIALOGSELECTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_cancle, LAYOUT_DIALOGSHOWCANCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_custom, LAYOUT_DIALOGSINGLECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky_user_layout, LAYOUT_FRAGMENTLUCKYUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_online_layout, LAYOUT_ITEMAPPLYONLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lucky_user_layout, LAYOUT_ITEMLUCKYUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_layout, LAYOUT_ITEMMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_son_layout, LAYOUT_ITEMMAINSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_audience_layout, LAYOUT_ITEMROOMAUDIENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_chat_history_layout, LAYOUT_ITEMROOMCHATHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_gift_history_layout, LAYOUT_ITEMROOMGIFTHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_invite_layout, LAYOUT_ITEMROOMINVITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_select_person_layout, LAYOUT_ITEMROOMSELECTPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_top_singer_layout, LAYOUT_ITEMROOMTOPSINGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_photo_wall_lucky_user, LAYOUT_ITEMVIEWPHOTOWALLLUCKYUSER);
    // After this block all 39 layouts are registered, and each local constant from 1 to 39 appears
    // exactly once as a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wall_layout, LAYOUT_ITEMWALLLAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId R.layout.dialog_custom,
   * the lookup gives 20, and the tag "layout/dialog_custom_0" then yields a
   * DialogCustomBindingImpl. The same layout with any other tag, such as "layout/dialog_custom_1",
   * throws IllegalArgumentException. A layoutId missing from the table returns null, and its view
   * is never inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown layoutId this is 0, which skips the whole block and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked only after the layout is known to be handled here, so views of
      // foreign layouts need no tag at all.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag is treated as an error for every case alike,
      // so this check sits before the switch rather than inside each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 39 has a case, and each case either returns or throws. No default is
      // needed, because only IDs above 0 from the table reach this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYONLINE: {
          // The literal is placed first in equals, so a tag that is not a String simply fails the
          // comparison and leads to the exception rather than a ClassCastException. The string
          // must be exactly identical to the matching key in InnerLayoutIdLookup.
          if("layout/activity_apply_on_line_0".equals(tag)) {
            return new ActivityApplyOnLineBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, so a mismatch such as a suffix other
          // than _0 shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for activity_apply_on_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBGMLIST: {
          if("layout/activity_bgm_list_0".equals(tag)) {
            return new ActivityBgmListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bgm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODELIST: {
          if("layout/activity_country_code_list_0".equals(tag)) {
            return new ActivityCountryCodeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_code_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEROOM: {
          if("layout/activity_create_room_0".equals(tag)) {
            return new ActivityCreateRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENTSITUATIONLAYOUT: {
          if("layout/activity_current_situation_layout_0".equals(tag)) {
            return new ActivityCurrentSituationLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_situation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONELAYOUT: {
          if("layout/activity_edit_phone_layout_0".equals(tag)) {
            return new ActivityEditPhoneLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITROOM: {
          if("layout/activity_edit_room_0".equals(tag)) {
            return new ActivityEditRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUCKYUSER: {
          if("layout/activity_lucky_user_0".equals(tag)) {
            return new ActivityLuckyUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lucky_user is invalid. Received: " + tag);
        }
        // Here the layout name activity_room is a prefix of several other layout names. The exact
        // equals check keeps a tag such as "layout/activity_room_list_0" from matching this case;
        // that tag belongs to local ID 14.
        case  LAYOUT_ACTIVITYROOM: {
          if("layout/activity_room_0".equals(tag)) {
            return new ActivityRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMBGLIST: {
          if("layout/activity_room_bg_list_0".equals(tag)) {
            return new ActivityRoomBgListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_bg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMCOMMENTSETTING: {
          if("layout/activity_room_comment_setting_0".equals(tag)) {
            return new ActivityRoomCommentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_comment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMDESDETIAL: {
          if("layout/activity_room_des_detial_0".equals(tag)) {
            return new ActivityRoomDesDetialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_des_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMINVITE: {
          if("layout/activity_room_invite_0".equals(tag)) {
            return new ActivityRoomInviteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMLIST: {
          if("layout/activity_room_list_0".equals(tag)) {
            return new ActivityRoomListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMLISTENER: {
          if("layout/activity_room_listener_0".equals(tag)) {
            return new ActivityRoomListenerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_listener is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMORESETTING: {
          if("layout/activity_room_more_setting_0".equals(tag)) {
            return new ActivityRoomMoreSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSENDGIFT: {
          if("layout/activity_room_send_gift_0".equals(tag)) {
            return new ActivityRoomSendGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_send_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMUSERDETIAL: {
          if("layout/activity_room_user_detial_0".equals(tag)) {
            return new ActivityRoomUserDetialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_user_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADBGM: {
          if("layout/activity_upload_bgm_0".equals(tag)) {
            return new ActivityUploadBgmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_bgm is invalid. Received: " + tag);
        }
        // This case begins the dialog layouts, which follow the same pattern: an exact tag match
        // builds the binding, and anything else throws.
        case  LAYOUT_DIALOGCUSTOM: {
          if("layout/dialog_custom_0".equals(tag)) {
            return new DialogCustomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMWITHTITLE: {
          if("layout/dialog_custom_with_title_0".equals(tag)) {
            return new DialogCustomWithTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_with_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYUSERFINISH: {
          if("layout/dialog_lucky_user_finish_0".equals(tag)) {
            return new DialogLuckyUserFinishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_user_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLUCKYUSERLIKE: {
          if("layout/dialog_lucky_user_like_0".equals(tag)) {
            return new DialogLuckyUserLikeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_user_like is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPAYMENT: {
          if("layout/dialog_select_payment_0".equals(tag)) {
            return new DialogSelectPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWCANCLE: {
          if("layout/dialog_show_cancle_0".equals(tag)) {
            return new DialogShowCancleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_cancle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLECUSTOM: {
          if("layout/dialog_single_custom_0".equals(tag)) {
            return new DialogSingleCustomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYUSERLAYOUT: {
          if("layout/fragment_lucky_user_layout_0".equals(tag)) {
            return new FragmentLuckyUserLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_user_layout is invalid. Received: " + tag);
        }
        // This case begins the item layouts. Like every other case, the binding constructor
        // receives the same bindingComponent that was passed in, unchanged.
        case  LAYOUT_ITEMAPPLYONLINELAYOUT: {
          if("layout/item_apply_online_layout_0".equals(tag)) {
            return new ItemApplyOnlineLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_online_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUCKYUSERLAYOUT: {
          if("layout/item_lucky_user_layout_0".equals(tag)) {
            return new ItemLuckyUserLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lucky_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINLAYOUT: {
          if("layout/item_main_layout_0".equals(tag)) {
            return new ItemMainLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINSONLAYOUT: {
          if("layout/item_main_son_layout_0".equals(tag)) {
            return new ItemMainSonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_son_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMAUDIENCELAYOUT: {
          if("layout/item_room_audience_layout_0".equals(tag)) {
            return new ItemRoomAudienceLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_audience_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMCHATHISTORYLAYOUT: {
          if("layout/item_room_chat_history_layout_0".equals(tag)) {
            return new ItemRoomChatHistoryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_chat_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMGIFTHISTORYLAYOUT: {
          if("layout/item_room_gift_history_layout_0".equals(tag)) {
            return new ItemRoomGiftHistoryLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_gift_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMINVITELAYOUT: {
          if("layout/item_room_invite_layout_0".equals(tag)) {
            return new ItemRoomInviteLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_invite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSELECTPERSONLAYOUT: {
          if("layout/item_room_select_person_layout_0".equals(tag)) {
            return new ItemRoomSelectPersonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_select_person_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMTOPSINGERLAYOUT: {
          if("layout/item_room_top_singer_layout_0".equals(tag)) {
            return new ItemRoomTopSingerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_top_singer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPHOTOWALLLUCKYUSER: {
          if("layout/item_view_photo_wall_lucky_user_0".equals(tag)) {
            return new ItemViewPhotoWallLuckyUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_photo_wall_lucky_user is invalid. Received: " + tag);
        }
        // This is the last case, local ID 39. A new layout added after it needs its own constant,
        // a table entry, a case here and a tag entry further down.
        case  LAYOUT_ITEMWALLLAYOUT: {
          if("layout/item_wall_layout_0".equals(tag)) {
            return new ItemWallLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wall_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // inside the switch either returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. Every path here either returns null or
   * throws, so no binding object is ever built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing with an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a handled layout with an untagged first view throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This line is reached both for layouts not in the table and for handled layouts whose first
    // view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout resource ID. For example,
   * "layout/item_wall_layout_0" returns R.layout.item_wall_layout. Passing that value to
   * getDataBinder then resolves it to local ID 39.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. Both a null tag and an unknown tag produce 0, so callers
    // cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what triggers that class's static
    // initializer, so its map is filled lazily on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before the conditional unboxes the Integer, so a missing key gives 0
    // rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name recorded for a binding-variable ID, from 0 ("_all") to 9 ("user"). Any ID
   * outside that range gets null from SparseArray.get, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the base-adapters mapper. Lookups
   * this mapper cannot answer can therefore be passed on to that one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so that the ID-to-name table is built only when convertBrIdToString first
   * touches sKeys, following Java's rules for class initialization.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the contiguous integers 0 through 9, one per put below, which matches the
     * initial capacity of 10.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // The names are case-sensitive, so "OnClickListener" at ID 1 and "onClickListener" at ID 6
      // are two separate entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "bean");
      sKeys.put(3, "cancel");
      sKeys.put(4, "content");
      sKeys.put(5, "is_moderator");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "sure");
      sKeys.put(8, "title");
      sKeys.put(9, "user");
    }
  }

  /**
   * Holder class for the tag-to-resource-ID map used by getLayoutId, filled when getLayoutId first
   * reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per handled layout, 39 in total, matching both the capacity and the size of
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", exactly the string that
      // getDataBinder compares the tag against for that layout. If the two strings diverge,
      // getLayoutId would find a layout whose tag getDataBinder then rejects.
      sKeys.put("layout/activity_apply_on_line_0", cn.galtalor.summer.R.layout.activity_apply_on_line);
      sKeys.put("layout/activity_bgm_list_0", cn.galtalor.summer.R.layout.activity_bgm_list);
      sKeys.put("layout/activity_country_code_list_0", cn.galtalor.summer.R.layout.activity_country_code_list);
      sKeys.put("layout/activity_create_room_0", cn.galtalor.summer.R.layout.activity_create_room);
      sKeys.put("layout/activity_current_situation_layout_0", cn.galtalor.summer.R.layout.activity_current_situation_layout);
      sKeys.put("layout/activity_edit_phone_layout_0", cn.galtalor.summer.R.layout.activity_edit_phone_layout);
      sKeys.put("layout/activity_edit_room_0", cn.galtalor.summer.R.layout.activity_edit_room);
      sKeys.put("layout/activity_lucky_user_0", cn.galtalor.summer.R.layout.activity_lucky_user);
      sKeys.put("layout/activity_room_0", cn.galtalor.summer.R.layout.activity_room);
      sKeys.put("layout/activity_room_bg_list_0", cn.galtalor.summer.R.layout.activity_room_bg_list);
      sKeys.put("layout/activity_room_comment_setting_0", cn.galtalor.summer.R.layout.activity_room_comment_setting);
      sKeys.put("layout/activity_room_des_detial_0", cn.galtalor.summer.R.layout.activity_room_des_detial);
      sKeys.put("layout/activity_room_invite_0", cn.galtalor.summer.R.layout.activity_room_invite);
      sKeys.put("layout/activity_room_list_0", cn.galtalor.summer.R.layout.activity_room_list);
      sKeys.put("layout/activity_room_listener_0", cn.galtalor.summer.R.layout.activity_room_listener);
      sKeys.put("layout/activity_room_more_setting_0", cn.galtalor.summer.R.layout.activity_room_more_setting);
      sKeys.put("layout/activity_room_send_gift_0", cn.galtalor.summer.R.layout.activity_room_send_gift);
      sKeys.put("layout/activity_room_user_detial_0", cn.galtalor.summer.R.layout.activity_room_user_detial);
      sKeys.put("layout/activity_upload_bgm_0", cn.galtalor.summer.R.layout.activity_upload_bgm);
      sKeys.put("layout/dialog_custom_0", cn.galtalor.summer.R.layout.dialog_custom);
      sKeys.put("layout/dialog_custom_with_title_0", cn.galtalor.summer.R.layout.dialog_custom_with_title);
      sKeys.put("layout/dialog_lucky_user_finish_0", cn.galtalor.summer.R.layout.dialog_lucky_user_finish);
      sKeys.put("layout/dialog_lucky_user_like_0", cn.galtalor.summer.R.layout.dialog_lucky_user_like);
      sKeys.put("layout/dialog_select_payment_0", cn.galtalor.summer.R.layout.dialog_select_payment);
      sKeys.put("layout/dialog_show_cancle_0", cn.galtalor.summer.R.layout.dialog_show_cancle);
      sKeys.put("layout/dialog_single_custom_0", cn.galtalor.summer.R.layout.dialog_single_custom);
      sKeys.put("layout/fragment_lucky_user_layout_0", cn.galtalor.summer.R.layout.fragment_lucky_user_layout);
      sKeys.put("layout/item_apply_online_layout_0", cn.galtalor.summer.R.layout.item_apply_online_layout);
      sKeys.put("layout/item_lucky_user_layout_0", cn.galtalor.summer.R.layout.item_lucky_user_layout);
      sKeys.put("layout/item_main_layout_0", cn.galtalor.summer.R.layout.item_main_layout);
      sKeys.put("layout/item_main_son_layout_0", cn.galtalor.summer.R.layout.item_main_son_layout);
      sKeys.put("layout/item_room_audience_layout_0", cn.galtalor.summer.R.layout.item_room_audience_layout);
      sKeys.put("layout/item_room_chat_history_layout_0", cn.galtalor.summer.R.layout.item_room_chat_history_layout);
      sKeys.put("layout/item_room_gift_history_layout_0", cn.galtalor.summer.R.layout.item_room_gift_history_layout);
      sKeys.put("layout/item_room_invite_layout_0", cn.galtalor.summer.R.layout.item_room_invite_layout);
      sKeys.put("layout/item_room_select_person_layout_0", cn.galtalor.summer.R.layout.item_room_select_person_layout);
      sKeys.put("layout/item_room_top_singer_layout_0", cn.galtalor.summer.R.layout.item_room_top_singer_layout);
      sKeys.put("layout/item_view_photo_wall_lucky_user_0", cn.galtalor.summer.R.layout.item_view_photo_wall_lucky_user);
      // This final entry completes the inverse of the switch in getDataBinder: every tag accepted
      // there maps back here to the resource ID that leads to that same case.
      sKeys.put("layout/item_wall_layout_0", cn.galtalor.summer.R.layout.item_wall_layout);
    }
  }
}
