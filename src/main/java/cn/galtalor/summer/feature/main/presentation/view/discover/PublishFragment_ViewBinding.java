/*
 * Wires the publish screen's views into a PublishFragment and removes them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view in the inflated source tree
 * by resource ID and stores it on a field of the fragment. For the clickable views it also
 * attaches debouncing click listeners that call the fragment's handler methods. The private View
 * fields keep a second reference to each view that got a listener, so unbind can detach those
 * listeners after it has cleared the fragment's fields. unbind may run only once per instance.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.outlink.LinkBar;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null as the sign that the
   * bindings are already cleared.
   */
  private PublishFragment target;

  /**
   * Each of the eleven View fields below holds one view that got a click listener in the
   * constructor. They are private to this binder and are not cleared along with the fragment's
   * fields, so unbind can still reach every listener to remove it. For delete_audio this is the
   * only reference, since the fragment has no field for it.
   */
  private View interestGroupCategoryLLView;
  private View schoolFilterLLView;
  private View voteTVView;
  private View scoreTVView;
  private View tvGetLoverView;
  private View addVoiceTVView;
  private View locationLLView;
  private View addLinkTVView;
  private View optionAddTVView;
  private View deleteFileIVView;
  private View deleteAudioView;

  /**
   * Binds everything in one pass over the layout. Each findRequiredView call throws if its ID is
   * not in source, and uses the quoted description to name the field or method, so a missing or
   * renamed ID fails here rather than as a later null pointer. Fields assigned before the failing
   * lookup stay set on the fragment. target is final because the anonymous listeners capture it
   * directly.
   */
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class and throws if the view in the layout is
    // of another type, so each class here must match what the layout declares.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.publish_title_et, "field 'titleET'", EditText.class);
    target.v_title_line = Utils.findRequiredView(source, R.id.v_title_line, "field 'v_title_line'");
    target.achievementTipsTV = Utils.findRequiredViewAsType(source, R.id.publish_achievement_tips_tv, "field 'achievementTipsTV'", TextView.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'contentET'", EditText.class);
    target.imageTipsTV = Utils.findRequiredViewAsType(source, R.id.publish_image_tips_tv, "field 'imageTipsTV'", TextView.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.publish_image_rv, "field 'imageRV'", RecyclerView.class);
    // One scratch variable serves every view that gets a listener. Each lookup overwrites it, and
    // the matching private field copies it right away so the reference survives for unbind.
    View view;
    // The fragment field here is a plain View, so no cast is needed and the same object goes both
    // to the fragment and to interestGroupCategoryLLView.
    view = Utils.findRequiredView(source, R.id.interest_group_category_ll, "field 'interestGroupCategoryLL' and method 'onSelectInterestGroupClicked'");
    target.interestGroupCategoryLL = view;
    interestGroupCategoryLLView = view;
    // DebouncingOnClickListener ignores a click that arrives while it is disabled and re-enables
    // itself with a post to the main thread, so a rapid double tap runs
    // onSelectInterestGroupClicked once. The clicked view p0 is not passed on, and none of the
    // handlers bound here take arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectInterestGroupClicked();
      }
    });
    target.interestGroupCategoryTV = Utils.findRequiredViewAsType(source, R.id.interest_group_category_tv, "field 'interestGroupCategoryTV'", TextView.class);
    target.campusTrendsLL = Utils.findRequiredView(source, R.id.campus_trends_category_ll, "field 'campusTrendsLL'");
    target.campusTrendsRG = Utils.findRequiredViewAsType(source, R.id.campus_trends_rg, "field 'campusTrendsRG'", RadioGroup.class);
    target.autoDisappearLL = Utils.findRequiredViewAsType(source, R.id.auto_disappear_ll, "field 'autoDisappearLL'", LinearLayout.class);
    target.autoDisappearSC = Utils.findRequiredViewAsType(source, R.id.auto_disappear_sc, "field 'autoDisappearSC'", SwitchCompat.class);
    target.topCampusTrendsRG = Utils.findRequiredViewAsType(source, R.id.top_campus_trends_rg, "field 'topCampusTrendsRG'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.school_filter_ll, "field 'schoolFilterLL' and method 'goSelectSchoolFilter'");
    target.schoolFilterLL = view;
    schoolFilterLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectSchoolFilter();
      }
    });
    target.mSchoolFilterTV = Utils.findRequiredViewAsType(source, R.id.school_filter_tv, "field 'mSchoolFilterTV'", TextView.class);
    target.syncToActivityLL = Utils.findRequiredViewAsType(source, R.id.sync_to_activity_ll, "field 'syncToActivityLL'", LinearLayout.class);
    target.syncToActivitySC = Utils.findRequiredViewAsType(source, R.id.sync_to_activity_sc, "field 'syncToActivitySC'", SwitchCompat.class);
    // The ID anonymous_publish_rl is cast to LinearLayout while school_publish_rl below is cast to
    // RelativeLayout. The ID's suffix therefore says nothing about the type; the class must match
    // the layout or the constructor throws.
    target.anonymousPublishLL = Utils.findRequiredViewAsType(source, R.id.anonymous_publish_rl, "field 'anonymousPublishLL'", LinearLayout.class);
    target.anonymousPublishSC = Utils.findRequiredViewAsType(source, R.id.anonymous_publish_sc, "field 'anonymousPublishSC'", SwitchCompat.class);
    target.schoolPublishLL = Utils.findRequiredViewAsType(source, R.id.school_publish_rl, "field 'schoolPublishLL'", RelativeLayout.class);
    target.schoolPublishSC = Utils.findRequiredViewAsType(source, R.id.school_publish_sc, "field 'schoolPublishSC'", SwitchCompat.class);
    target.disableAnonymousPublishLL = Utils.findRequiredViewAsType(source, R.id.disable_anonymous_comment_ll, "field 'disableAnonymousPublishLL'", LinearLayout.class);
    target.disableAnonymousPublishSC = Utils.findRequiredViewAsType(source, R.id.disable_anonymous_comment_sc, "field 'disableAnonymousPublishSC'", SwitchCompat.class);
    target.syncToPhotoWallLL = Utils.findRequiredViewAsType(source, R.id.sync_to_photo_wall_ll, "field 'syncToPhotoWallLL'", LinearLayout.class);
    target.syncToPhotoWallSC = Utils.findRequiredViewAsType(source, R.id.sync_to_photo_wall_sc, "field 'syncToPhotoWallSC'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.vote_tv, "field 'voteTV' and method 'onWallVoteClicked'");
    // castView narrows the view that was just found to TextView for the fragment field, while
    // voteTVView keeps the uncast reference. Both point to the same object. The method name in the
    // lookup's description only shapes the error message.
    target.voteTV = Utils.castView(view, R.id.vote_tv, "field 'voteTV'", TextView.class);
    voteTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWallVoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.score_tv, "field 'scoreTV' and method 'onWallScoreClicked'");
    target.scoreTV = Utils.castView(view, R.id.score_tv, "field 'scoreTV'", TextView.class);
    scoreTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWallScoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_lover, "field 'tv_get_lover' and method 'onGetLoverClicked'");
    target.tv_get_lover = Utils.castView(view, R.id.tv_get_lover, "field 'tv_get_lover'", TextView.class);
    tvGetLoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetLoverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_voice_tv, "field 'addVoiceTV' and method 'onAddVoiceClicked'");
    target.addVoiceTV = Utils.castView(view, R.id.add_voice_tv, "field 'addVoiceTV'", TextView.class);
    addVoiceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVoiceClicked();
      }
    });
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayer'", AudioPlayerBar.class);
    view = Utils.findRequiredView(source, R.id.location_ll, "field 'locationLL' and method 'onLoactionLLClicked'");
    target.locationLL = view;
    locationLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoactionLLClicked();
      }
    });
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.addTitleTV = Utils.findRequiredViewAsType(source, R.id.add_title_tv, "field 'addTitleTV'", TextView.class);
    target.addBtnsLL = Utils.findRequiredView(source, R.id.add_btns_ll, "field 'addBtnsLL'");
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
    view = Utils.findRequiredView(source, R.id.add_link_tv, "field 'addLinkTV' and method 'onLinkClicked'");
    target.addLinkTV = Utils.castView(view, R.id.add_link_tv, "field 'addLinkTV'", TextView.class);
    addLinkTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClicked();
      }
    });
    target.add_small_k_song_tv = Utils.findRequiredViewAsType(source, R.id.add_small_k_song_tv, "field 'add_small_k_song_tv'", TextView.class);
    target.voteScoreTV = Utils.findRequiredViewAsType(source, R.id.vote_score_tv, "field 'voteScoreTV'", TextView.class);
    target.voteScoreLL = Utils.findRequiredView(source, R.id.vote_score_ll, "field 'voteScoreLL'");
    target.optionsLL = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.option_add_tv, "field 'optionAddTV' and method 'addOption'");
    target.optionAddTV = view;
    optionAddTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOption();
      }
    });
    target.ll_get_lover = Utils.findRequiredViewAsType(source, R.id.ll_get_lover, "field 'll_get_lover'", LinearLayout.class);
    target.et_get_lover_title = Utils.findRequiredViewAsType(source, R.id.et_get_lover_title, "field 'et_get_lover_title'", EditText.class);
    target.et_get_lover_personnal_data = Utils.findRequiredViewAsType(source, R.id.et_get_lover_personnal_data, "field 'et_get_lover_personnal_data'", EditText.class);
    target.et_get_lover_hobby = Utils.findRequiredViewAsType(source, R.id.et_get_lover_hobby, "field 'et_get_lover_hobby'", EditText.class);
    target.et_get_lover_future = Utils.findRequiredViewAsType(source, R.id.et_get_lover_future, "field 'et_get_lover_future'", EditText.class);
    target.et_get_lover_hope = Utils.findRequiredViewAsType(source, R.id.et_get_lover_hope, "field 'et_get_lover_hope'", EditText.class);
    target.addFileLL = Utils.findRequiredView(source, R.id.add_file_ll, "field 'addFileLL'");
    target.addFileResultFL = Utils.findRequiredView(source, R.id.add_file_result_fl, "field 'addFileResultFL'");
    view = Utils.findRequiredView(source, R.id.delete_file_iv, "field 'deleteFileIV' and method 'onDeleteFileClicked'");
    target.deleteFileIV = view;
    deleteFileIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFileClicked();
      }
    });
    target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTV'", TextView.class);
    target.fileDescTV = Utils.findRequiredViewAsType(source, R.id.file_desc_tv, "field 'fileDescTV'", TextView.class);
    target.addFileTipsTV = Utils.findRequiredViewAsType(source, R.id.add_file_tips_tv, "field 'addFileTipsTV'", TextView.class);
    target.spliter = Utils.findRequiredView(source, R.id.spliter, "field 'spliter'");
    // delete_audio is looked up only for its click handler. The description names a method but no
    // field, so nothing on the fragment is assigned, and deleteAudioView is the only reference
    // unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.delete_audio, "method 'onDeleteVoiceClicked'");
    deleteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVoiceClicked();
      }
    });
  }

  /**
   * Releases the bindings so the fragment no longer holds views from a torn-down layout. The steps
   * run in a fixed order: check and clear the target, null each fragment field, then detach the
   * listeners through the private references.
   */
  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of doing
    // nothing, so a repeated unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared here. A field added to the binding must
    // also be nulled here, or the fragment keeps the old view.
    target.scrollView = null;
    target.titleET = null;
    target.v_title_line = null;
    target.achievementTipsTV = null;
    target.contentET = null;
    target.imageTipsTV = null;
    target.imageRV = null;
    target.interestGroupCategoryLL = null;
    target.interestGroupCategoryTV = null;
    target.campusTrendsLL = null;
    target.campusTrendsRG = null;
    target.autoDisappearLL = null;
    target.autoDisappearSC = null;
    target.topCampusTrendsRG = null;
    target.schoolFilterLL = null;
    target.mSchoolFilterTV = null;
    target.syncToActivityLL = null;
    target.syncToActivitySC = null;
    target.anonymousPublishLL = null;
    target.anonymousPublishSC = null;
    target.schoolPublishLL = null;
    target.schoolPublishSC = null;
    target.disableAnonymousPublishLL = null;
    target.disableAnonymousPublishSC = null;
    target.syncToPhotoWallLL = null;
    target.syncToPhotoWallSC = null;
    target.voteTV = null;
    target.scoreTV = null;
    target.tv_get_lover = null;
    target.addVoiceTV = null;
    target.audioPlayerContainer = null;
    target.audioPlayer = null;
    target.locationLL = null;
    target.locationTV = null;
    target.addTitleTV = null;
    target.addBtnsLL = null;
    target.linkBar = null;
    target.addLinkTV = null;
    target.add_small_k_song_tv = null;
    target.voteScoreTV = null;
    target.voteScoreLL = null;
    target.optionsLL = null;
    target.optionAddTV = null;
    target.ll_get_lover = null;
    target.et_get_lover_title = null;
    target.et_get_lover_personnal_data = null;
    target.et_get_lover_hobby = null;
    target.et_get_lover_future = null;
    target.et_get_lover_hope = null;
    target.addFileLL = null;
    target.addFileResultFL = null;
    target.deleteFileIV = null;
    target.fileNameTV = null;
    target.fileDescTV = null;
    target.addFileTipsTV = null;
    target.spliter = null;

    // The anonymous listeners captured the fragment, so a view that outlives unbind would keep the
    // fragment reachable and could still call its handlers until its listener is removed. Each
    // private reference is nulled right after, so this binder also lets go of the views.
    interestGroupCategoryLLView.setOnClickListener(null);
    interestGroupCategoryLLView = null;
    schoolFilterLLView.setOnClickListener(null);
    schoolFilterLLView = null;
    voteTVView.setOnClickListener(null);
    voteTVView = null;
    scoreTVView.setOnClickListener(null);
    scoreTVView = null;
    tvGetLoverView.setOnClickListener(null);
    tvGetLoverView = null;
    addVoiceTVView.setOnClickListener(null);
    addVoiceTVView = null;
    locationLLView.setOnClickListener(null);
    locationLLView = null;
    addLinkTVView.setOnClickListener(null);
    addLinkTVView = null;
    optionAddTVView.setOnClickListener(null);
    optionAddTVView = null;
    deleteFileIVView.setOnClickListener(null);
    deleteFileIVView = null;
    deleteAudioView.setOnClickListener(null);
    deleteAudioView = null;
  }
}
