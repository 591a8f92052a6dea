/*
 * Connects OtherFragment to its inflated layout. The constructor looks up each view by id and
 * assigns it to the matching fragment field, and on eight views it installs a click listener that
 * calls a fragment handler. Those clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after the fragment fields are cleared. Every lookup uses the
 * required variant, so a layout missing any of these ids, or holding a view of the wrong type,
 * fails in the constructor with an exception naming the field.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OtherFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is what makes a second unbind call fail.
   */
  private OtherFragment target;

  /**
   * Views with click listeners are kept here because unbind nulls the target fields first and
   * still needs these views to remove the listeners.
   */
  private View avatarIvView;
  private View voiceTvView;
  private View glanceQuestionRlView;
  private View followRlView;
  private View talkRlView;
  private View moreIvView;
  private View backIvView;
  private View loveIvView;

  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is missing or the
    // view has another type.
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'frameContainer'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.other_title_iv, "field 'titleTV'", TextView.class);
    target.avatarBGIV = Utils.findRequiredViewAsType(source, R.id.other_avatar_bg_iv, "field 'avatarBGIV'", ImageView.class);
    // Scratch variable reused for each view that gets both a field and a handler: it is found
    // untyped, cast to the field type, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.other_avatar_iv, "field 'avatarIV' and method 'onAvatarClicked'");
    target.avatarIV = Utils.castView(view, R.id.other_avatar_iv, "field 'avatarIV'", ImageView.class);
    avatarIvView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onAvatarClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.other_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.remarkNameTV = Utils.findRequiredViewAsType(source, R.id.other_mark_name_tv, "field 'remarkNameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.other_age_tv, "field 'ageTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.other_distance_tv, "field 'distanceTV'", TextView.class);
    target.summerIdTV = Utils.findRequiredViewAsType(source, R.id.other_summer_id_tv, "field 'summerIdTV'", TextView.class);
    target.vipIV = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIV'", ImageView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.other_bio, "field 'bioTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.other_single_iv, "field 'singleIV'", ImageView.class);
    // voice_tv is bound as a TextView but also acts as a button that calls onVoiceClicked.
    view = Utils.findRequiredView(source, R.id.voice_tv, "field 'voiceTV' and method 'onVoiceClicked'");
    target.voiceTV = Utils.castView(view, R.id.voice_tv, "field 'voiceTV'", TextView.class);
    voiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClicked();
      }
    });
    target.toobar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toobar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other_glance_question_rl, "field 'otherGlanceQuestionRL' and method 'onGlanceClicked'");
    target.otherGlanceQuestionRL = Utils.castView(view, R.id.other_glance_question_rl, "field 'otherGlanceQuestionRL'", RelativeLayout.class);
    glanceQuestionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGlanceClicked();
      }
    });
    target.followTV = Utils.findRequiredViewAsType(source, R.id.other_follow_tv, "field 'followTV'", TextView.class);
    // Clicks are taken on the followRL container, while followTV above is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.other_follow_rl, "field 'followRL' and method 'onFollowClicked'");
    target.followRL = Utils.castView(view, R.id.other_follow_rl, "field 'followRL'", RelativeLayout.class);
    followRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.talkTV = Utils.findRequiredViewAsType(source, R.id.other_talk_tv, "field 'talkTV'", TextView.class);
    // Same pattern here: talkRL receives the clicks and talkTV only gets its text. The handler
    // name mentions Tv even though the listener is on the container.
    view = Utils.findRequiredView(source, R.id.other_talk_rl, "field 'talkRL' and method 'onTalkTvClicked'");
    target.talkRL = Utils.castView(view, R.id.other_talk_rl, "field 'talkRL'", RelativeLayout.class);
    talkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_more_iv, "field 'moreBtn' and method 'onMoreClicked'");
    target.moreBtn = Utils.castView(view, R.id.other_more_iv, "field 'moreBtn'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_back_iv, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.other_back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // bottomBtnBox and content_cl are bound as plain View, so no cast or type check happens for
    // them.
    target.bottomBtnBox = Utils.findRequiredView(source, R.id.bottom_btn_box, "field 'bottomBtnBox'");
    target.content_cl = Utils.findRequiredView(source, R.id.content_cl, "field 'content_cl'");
    // The id other_love_iv is bound to otherLoveTV as an ImageView; the field's declared type, not
    // its name, decides the cast.
    view = Utils.findRequiredView(source, R.id.other_love_iv, "field 'otherLoveTV' and method 'onLoveMenuClicked'");
    target.otherLoveTV = Utils.castView(view, R.id.other_love_iv, "field 'otherLoveTV'", ImageView.class);
    loveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveMenuClicked();
      }
    });
    target.mAdvertView = Utils.findRequiredViewAsType(source, R.id.advert_iv, "field 'mAdvertView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherFragment target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind throw
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds the old view tree, so fragment code
    // must not touch these fields after unbind.
    target.frameContainer = null;
    target.appBarLayout = null;
    target.titleTV = null;
    target.avatarBGIV = null;
    target.avatarIV = null;
    target.accessoryIV = null;
    target.nicknameTV = null;
    target.remarkNameTV = null;
    target.ageTV = null;
    target.distanceTV = null;
    target.summerIdTV = null;
    target.vipIV = null;
    target.bioTV = null;
    target.singleIV = null;
    target.voiceTV = null;
    target.toobar = null;
    target.otherGlanceQuestionRL = null;
    target.followTV = null;
    target.followRL = null;
    target.talkTV = null;
    target.talkRL = null;
    target.moreBtn = null;
    target.ivBack = null;
    target.bottomBtnBox = null;
    target.content_cl = null;
    target.otherLoveTV = null;
    target.mAdvertView = null;

    // Listeners are removed through the saved views because the target fields are already null.
    // Each listener holds the fragment, so leaving them in place would keep the fragment reachable
    // from those views.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    voiceTvView.setOnClickListener(null);
    voiceTvView = null;
    glanceQuestionRlView.setOnClickListener(null);
    glanceQuestionRlView = null;
    followRlView.setOnClickListener(null);
    followRlView = null;
    talkRlView.setOnClickListener(null);
    talkRlView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    loveIvView.setOnClickListener(null);
    loveIvView = null;
  }
}
