/*
 * Binds each view field of WallAdapter.ItemHolder to its view in an inflated wall question row,
 * looking every id up under the given source view, and clears those fields again in unbind. The
 * constructor does all lookups at once, so a layout missing any of these ids, or holding a view of
 * another type, makes construction throw instead of leaving a field null. unbind works once per
 * binding: it drops the stored target first, so a second call finds it null and throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.SingleImageWrapView;
import cn.galtalor.summer.feature.outlink.LinkBar;

import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * Holds the target only between construction and the first unbind; a null target marks the binding
 * as already cleared.
 */
public class WallAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WallAdapter.ItemHolder target;

  /**
   * Must run on the UI thread. Each lookup passes a description naming the field, which
   * ButterKnife's Utils puts in the exception message when the id is absent or the view has the
   * wrong type.
   */
  @UiThread
  public WallAdapter$ItemHolder_ViewBinding(WallAdapter.ItemHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.wall_question_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.wall_question_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.wall_question_school_tv, "field 'schoolTV'", TextView.class);
    // The content view is checked as AutoLinkTextView, because ItemHolder configures link modes
    // and link colors on it right after binding.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.wall_question_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.wall_question_date_tv, "field 'dateTV'", TextView.class);
    target.iv_hot_tag = Utils.findRequiredViewAsType(source, R.id.iv_hot_tag, "field 'iv_hot_tag'", ImageView.class);
    target.single_iv = Utils.findRequiredViewAsType(source, R.id.single_iv, "field 'single_iv'", SingleImageWrapView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.wall_question_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.wall_question_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    target.optionsLL = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLL'", LinearLayout.class);
    target.optionsTitle = Utils.findRequiredViewAsType(source, R.id.options_title, "field 'optionsTitle'", TextView.class);
    target.optionsVoteTV = Utils.findRequiredViewAsType(source, R.id.options_vote_tv, "field 'optionsVoteTV'", TextView.class);
    target.scoreRV = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRV'", RecyclerView.class);
    target.optionsTitleLL = Utils.findRequiredViewAsType(source, R.id.options_title_ll, "field 'optionsTitleLL'", LinearLayout.class);
    target.scoreResultTV = Utils.findRequiredViewAsType(source, R.id.score_result_tv, "field 'scoreResultTV'", TextView.class);
    target.genCertificationTV = Utils.findRequiredViewAsType(source, R.id.gen_certification_tv, "field 'genCertificationTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTV'", TextView.class);
    // These fields are looked up as plain View with no type check, which matches their View
    // declarations in ItemHolder.
    target.questionScoreLL = Utils.findRequiredView(source, R.id.question_score_ll, "field 'questionScoreLL'");
    target.questionImagesLL = Utils.findRequiredView(source, R.id.question_images_ll, "field 'questionImagesLL'");
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.activity_image_rv, "field 'imageRV'", RecyclerView.class);
    // The cover and cover_tips ids are the same ids TopicEntryHolder binds; each lookup searches
    // only under this row's source view, so the two holders do not share views.
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
    target.fileLL = Utils.findRequiredView(source, R.id.file_ll, "field 'fileLL'");
    target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTV'", TextView.class);
    target.fileDescTV = Utils.findRequiredViewAsType(source, R.id.file_desc_tv, "field 'fileDescTV'", TextView.class);
  }

  /**
   * Copies the target to a local and nulls the field before clearing anything, so the guard throws
   * on any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    WallAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the holder keeps no
    // reference to the row's child views once unbound.
    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.tv_title = null;
    target.dateTV = null;
    target.iv_hot_tag = null;
    target.single_iv = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.shareTV = null;
    target.optionsLL = null;
    target.optionsTitle = null;
    target.optionsVoteTV = null;
    target.scoreRV = null;
    target.optionsTitleLL = null;
    target.scoreResultTV = null;
    target.genCertificationTV = null;
    target.scoreTV = null;
    target.questionScoreLL = null;
    target.questionImagesLL = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.imageRV = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.linkBar = null;
    target.fileLL = null;
    target.fileNameTV = null;
    target.fileDescTV = null;
  }
}
