/*
 * Connects a `MainMineFragment` to the views in its already-inflated layout and routes taps on
 * those views to the fragment's handler methods. The constructor does all the lookups and listener
 * setup in one pass over `source`. Each lookup either fills one of the fragment's view fields, or
 * keeps a private reference to a view that needs a click listener, or both. `unbind` undoes this:
 * it nulls the fragment's view fields, detaches every listener and drops the kept references. It
 * must run only once per instance.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.pullzoomview.ScaleScrollView;

/**
 * Implements ButterKnife's `Unbinder`, so the owner holds this object after binding and calls
 * `unbind` when the views go away. Between construction and `unbind`, the fragment's view fields
 * point into the layout passed as `source`.
 */
public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is non-null from construction until the first `unbind`, which sets it
   * to null. That null is how a second `unbind` call is detected.
   */
  private MainMineFragment target;

  /**
   * Views that received a click listener in the constructor, kept so `unbind` can detach each
   * listener. Some of these are the same object as a fragment field, for example `avatarClickView`
   * and `avatarIV`.
   */
  private View avatarClickView;
  private View inviteFriendsClickView;
  private View bindInviteCodeClickView;
  private View loverZoneClickView;
  private View visitorsClickView;
  private View vipClickView;
  private View previewClickView;
  private View topCameraClickView;

  /**
   * From here down, most click views have no matching fragment field. This private reference is
   * then the only handle `unbind` has for removing their listeners.
   */
  private View transcriptClickView;

  private View questionClickView;

  private View photoWallClickView;

  private View profileClickView;

  private View certClickView;

  private View mineVipClickView;

  private View myGiftsClickView;

  private View privateClickView;

  private View friendsClickView;

  private View followersClickView;

  private View fansClickView;

  private View hobbyClickView;

  private View settingClickView;

  private View activityClickView;

  private View summerCoinsClickView;

  private View loverClickView;

  /**
   * Looks up every view by its id inside `source`, which must already hold the inflated fragment
   * layout. Every lookup is required: if an id is absent or has the wrong type, ButterKnife throws
   * an `IllegalStateException` whose message includes the description string. In that case binding
   * stops partway and no `Unbinder` is returned.
   */
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // One view serves both as a field and as a click target. It is fetched untyped first so the
    // same reference can be cast for the field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.mine_avatar_iv, "field 'avatarIV' and method 'onAvatarClicked'");
    // Casts the already-found view to `ImageView` for the field. The id and description are passed
    // again only so a type mismatch produces a readable error.
    target.avatarIV = Utils.castView(view, R.id.mine_avatar_iv, "field 'avatarIV'", ImageView.class);
    avatarClickView = view;
    // ButterKnife's debouncing listener drops a tap that comes while an earlier debounced tap is
    // still pending, so a fast double tap calls `onAvatarClicked` once. The same listener type is
    // used for every click binding below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    // Display-only views: found and cast in one call, with no listener and no private copy.
    // `unbind` clears only the fragment field for these.
    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
    target.rightArrowIV = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'rightArrowIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.mine_age_tv, "field 'ageTV'", TextView.class);
    target.levelDetailIV = Utils.findRequiredViewAsType(source, R.id.mine_level_detail_iv, "field 'levelDetailIV'", ImageView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.mine_bio_tv, "field 'bioTV'", TextView.class);
    target.certStatusTV = Utils.findRequiredViewAsType(source, R.id.mine_cert_status_tv, "field 'certStatusTV'", TextView.class);
    target.loverCntTV = Utils.findRequiredViewAsType(source, R.id.mine_lover_cnt_tv, "field 'loverCntTV'", TextView.class);
    target.questionSubTitle = Utils.findRequiredViewAsType(source, R.id.mine_question_subtitle, "field 'questionSubTitle'", TextView.class);
    target.transcriptSubTitle = Utils.findRequiredViewAsType(source, R.id.mine_transcript_subtitle, "field 'transcriptSubTitle'", TextView.class);
    target.friendsNum = Utils.findRequiredViewAsType(source, R.id.friends_num, "field 'friendsNum'", TextView.class);
    target.followersNum = Utils.findRequiredViewAsType(source, R.id.followers_num, "field 'followersNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    // The field receives the plain `View` with no cast, so the fragment can only treat this row as
    // a generic view.
    view = Utils.findRequiredView(source, R.id.mine_invite_friends_ll, "field 'inviteFriendsLL' and method 'onInviteFriendsLLClicked'");
    target.inviteFriendsLL = view;
    inviteFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendsLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_invite_code_ll, "field 'bindInviteCodeLL' and method 'onBindInviteCodeLLClicked'");
    target.bindInviteCodeLL = view;
    bindInviteCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindInviteCodeLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_lover_zone_ll, "field 'loverZoneLL' and method 'onLoverZoneClicked'");
    target.loverZoneLL = view;
    loverZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoverZoneClicked();
      }
    });
    target.getLoverZoneStatusTV = Utils.findRequiredViewAsType(source, R.id.mine_lover_zone_status_tv, "field 'getLoverZoneStatusTV'", TextView.class);
    // Found without a type check, since the field only needs a `View`, for example to toggle its
    // visibility.
    target.inviteFriendsBottomLine = Utils.findRequiredView(source, R.id.invite_bottom_line, "field 'inviteFriendsBottomLine'");
    target.visitorsNum = Utils.findRequiredViewAsType(source, R.id.visitors_num, "field 'visitorsNum'", TextView.class);
    target.todayVisitorsNumTV = Utils.findRequiredViewAsType(source, R.id.today_visitors_num, "field 'todayVisitorsNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visitors_rl, "field 'visitorRL' and method 'onVisitorsLLClicked'");
    target.visitorRL = view;
    visitorsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitorsLLClicked();
      }
    });
    target.myPhotoWallSubtitle = Utils.findRequiredViewAsType(source, R.id.mine_photo_wall_subtitle, "field 'myPhotoWallSubtitle'", TextView.class);
    target.iv_top_zoom = Utils.findRequiredViewAsType(source, R.id.iv_top_zoom, "field 'iv_top_zoom'", ImageView.class);
    // The scroll container is the project's `ScaleScrollView`. The cast fails at bind time if the
    // layout declares a different class under this id.
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", ScaleScrollView.class);
    target.iv_fu_li_she = Utils.findRequiredViewAsType(source, R.id.iv_fu_li_she, "field 'iv_fu_li_she'", ImageView.class);
    target.iv_visitors_today_red_point = Utils.findRequiredView(source, R.id.iv_visitors_today_red_point, "field 'iv_visitors_today_red_point'");
    // The `vip_ll` row is bound to `onVIPClicked`. A separate `mine_vip_ll` row is bound further
    // down to `onVIPLLClicked`. These are two distinct views and two distinct handlers.
    view = Utils.findRequiredView(source, R.id.vip_ll, "field 'vipLL' and method 'onVIPClicked'");
    target.vipLL = Utils.castView(view, R.id.vip_ll, "field 'vipLL'", LinearLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPClicked();
      }
    });
    target.vipTitleTV = Utils.findRequiredViewAsType(source, R.id.vip_title_tv, "field 'vipTitleTV'", TextView.class);
    target.vipDescTV = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'vipDescTV'", TextView.class);
    target.tv_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tv_vip_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onPreviewClicked'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClicked();
      }
    });
    // A click-only binding: the description names just the method, and the fragment gets no field
    // for this view. The listener is still removed in `unbind` through `topCameraClickView`.
    view = Utils.findRequiredView(source, R.id.top_camera_iv, "method 'onTopCameraClicked'");
    topCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_transcript_ll, "method 'onTranscriptLLClicked'");
    transcriptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranscriptLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_question_ll, "method 'onQuestionLLClicked'");
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_photo_wall_ll, "method 'onPhotoWallLLClicked'");
    photoWallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoWallLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_profile_rl, "method 'onProfileRLClicked'");
    profileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileRLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cert, "method 'onCertClicked'");
    certClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertClicked();
      }
    });
    // This is the second VIP entry. It calls `onVIPLLClicked`, not `onVIPClicked`, so changing one
    // VIP row's behaviour does not affect the other.
    view = Utils.findRequiredView(source, R.id.mine_vip_ll, "method 'onVIPLLClicked'");
    mineVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_gifts_ll, "method 'onClickMyGift'");
    myGiftsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_private_ll, "method 'onPrivateLLClicked'");
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_ll, "method 'onFriendsLLClicked'");
    friendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_ll, "method 'onFollowersLLClicked'");
    followersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_ll, "method 'onFansLLClicked'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hobby_ll, "method 'onHobbyLLClicked'");
    hobbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHobbyLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_ll, "method 'onSettingLLClicked'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingLLClicked();
      }
    });
    // The id must match the layout exactly as spelled. Renaming it on only one side makes the
    // required lookup throw when the fragment binds.
    view = Utils.findRequiredView(source, R.id.mine_activiy_ll, "method 'onActivityLLClicked'");
    activityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_summer_coins_ll, "method 'onMineSummerCoinsLLClicked'");
    summerCoinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineSummerCoinsLLClicked();
      }
    });
    // Last click binding. If a new clickable view is added, it needs a new private field here and
    // a matching `setOnClickListener(null)` plus nulling in `unbind`. Otherwise its listener keeps
    // the fragment reachable after unbinding.
    view = Utils.findRequiredView(source, R.id.mine_lover_ll, "method 'onLoverLLClicked'");
    loverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoverLLClicked();
      }
    });
  }

  /**
   * Reverses the constructor in two steps. First it nulls every fragment view field. Then it
   * detaches each stored listener and drops the stored view. The fragment must not touch its view
   * fields after this call.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the instance field can be cleared first while the rest of
    // the method still reaches the fragment.
    MainMineFragment target = this.target;
    // A second call finds `this.target` already null and fails fast. This prevents calling
    // `setOnClickListener` on the click-view fields after the previous call set them to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step threw, a retry would still be rejected
    // rather than repeating half-done cleanup.
    this.target = null;

    // Nulling these fields lets the fragment's old view tree be collected even while the fragment
    // object itself stays alive. Any fragment code that reads them after this point sees null.
    target.avatarIV = null;
    target.accessoryIV = null;
    target.rightArrowIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.levelDetailIV = null;
    target.bioTV = null;
    target.certStatusTV = null;
    target.loverCntTV = null;
    target.questionSubTitle = null;
    target.transcriptSubTitle = null;
    target.friendsNum = null;
    target.followersNum = null;
    target.fansNum = null;
    target.inviteFriendsLL = null;
    target.bindInviteCodeLL = null;
    target.loverZoneLL = null;
    target.getLoverZoneStatusTV = null;
    target.inviteFriendsBottomLine = null;
    target.visitorsNum = null;
    target.todayVisitorsNumTV = null;
    target.visitorRL = null;
    target.myPhotoWallSubtitle = null;
    target.iv_top_zoom = null;
    target.nested_scroll_view = null;
    target.iv_fu_li_she = null;
    target.iv_visitors_today_red_point = null;
    target.vipLL = null;
    target.vipTitleTV = null;
    target.vipDescTV = null;
    target.tv_vip_tip = null;
    target.ivPreview = null;

    // Removing each listener breaks the link from the view to the anonymous listener and on to the
    // fragment. Nulling the private field then releases the view from this binder. Each of the 23
    // click views is handled the same way.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    inviteFriendsClickView.setOnClickListener(null);
    inviteFriendsClickView = null;
    bindInviteCodeClickView.setOnClickListener(null);
    bindInviteCodeClickView = null;
    loverZoneClickView.setOnClickListener(null);
    loverZoneClickView = null;
    visitorsClickView.setOnClickListener(null);
    visitorsClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    topCameraClickView.setOnClickListener(null);
    topCameraClickView = null;
    transcriptClickView.setOnClickListener(null);
    transcriptClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    photoWallClickView.setOnClickListener(null);
    photoWallClickView = null;
    profileClickView.setOnClickListener(null);
    profileClickView = null;
    certClickView.setOnClickListener(null);
    certClickView = null;
    mineVipClickView.setOnClickListener(null);
    mineVipClickView = null;
    myGiftsClickView.setOnClickListener(null);
    myGiftsClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
    friendsClickView.setOnClickListener(null);
    friendsClickView = null;
    followersClickView.setOnClickListener(null);
    followersClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    hobbyClickView.setOnClickListener(null);
    hobbyClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    activityClickView.setOnClickListener(null);
    activityClickView = null;
    summerCoinsClickView.setOnClickListener(null);
    summerCoinsClickView = null;
    loverClickView.setOnClickListener(null);
    loverClickView = null;
  }
}
