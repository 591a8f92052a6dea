/*
 * Connects each view field of a WallQuestionAdapter.HeadHolder to its view inside the head row,
 * and sends taps on the five share buttons to the holder's share methods. The constructor looks up
 * every view by id in the source view. Utils throws if a view is missing or has the wrong type, so
 * a layout mismatch fails when the holder is built rather than at first use. The five clickable
 * views are kept in fields so that unbind can detach their listeners. unbind may run once: it
 * clears the target reference first, so a second call throws, and then it nulls every holder field
 * and removes the listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.outlink.LinkBar;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class WallQuestionAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private WallQuestionAdapter.HeadHolder target;

  /**
   * Kept so unbind can remove the listener set on this view; the four fields below serve the same
   * purpose for the other share buttons.
   */
  private View shareToCreatePicView;

  private View shareToWxView;

  private View shareToPyqView;

  private View shareToWeiboView;

  private View shareToSummerView;

  /**
   * target is final because each anonymous listener captures it; the listeners call the holder
   * through that captured reference, not through the target field, so they keep reaching the
   * holder until unbind clears them.
   */
  public WallQuestionAdapter$HeadHolder_ViewBinding(final WallQuestionAdapter.HeadHolder target,
      View source) {
    this.target = target;

    // Scratch variable reused for each of the five clickable views below.
    View view;
    // Each lookup searches source by id; the quoted text only names the field in the exception
    // message when the view is absent or of another type.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.wall_question_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.wall_question_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.wall_question_school_tv, "field 'schoolTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.wall_question_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.wall_question_date_tv, "field 'dateTV'", TextView.class);
    target.iv_hot_tag = Utils.findRequiredViewAsType(source, R.id.iv_hot_tag, "field 'iv_hot_tag'", ImageView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.wall_question_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.wall_question_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    target.optionsLL = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLL'", LinearLayout.class);
    target.optionsTitle = Utils.findRequiredViewAsType(source, R.id.options_title, "field 'optionsTitle'", TextView.class);
    target.optionsVoteTV = Utils.findRequiredViewAsType(source, R.id.options_vote_tv, "field 'optionsVoteTV'", TextView.class);
    target.genCertificationTV = Utils.findRequiredViewAsType(source, R.id.gen_certification_tv, "field 'genCertificationTV'", TextView.class);
    target.scoreRV = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRV'", RecyclerView.class);
    target.optionsTitleLL = Utils.findRequiredViewAsType(source, R.id.options_title_ll, "field 'optionsTitleLL'", LinearLayout.class);
    target.scoreResultTV = Utils.findRequiredViewAsType(source, R.id.score_result_tv, "field 'scoreResultTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTV'", TextView.class);
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    // Views bound with findRequiredView instead of findRequiredViewAsType stay typed as plain
    // View, so no cast is checked for them.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.activity_image_rv, "field 'imageRV'", RecyclerView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
    target.shareLL = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLL'");
    target.fileLL = Utils.findRequiredView(source, R.id.file_ll, "field 'fileLL'");
    target.fileNameTV = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTV'", TextView.class);
    target.fileDescTV = Utils.findRequiredViewAsType(source, R.id.file_desc_tv, "field 'fileDescTV'", TextView.class);
    target.tv_vote_pay = Utils.findRequiredViewAsType(source, R.id.tv_vote_pay, "field 'tv_vote_pay'", TextView.class);
    // share_to_create_pic is the only share button that is both stored in a holder field and wired
    // to a click; it is looked up once and then cast, so the field and the click source are the
    // same view.
    view = Utils.findRequiredView(source, R.id.share_to_create_pic, "field 'share_to_create_pic' and method 'shareToCreatePic'");
    target.share_to_create_pic = Utils.castView(view, R.id.share_to_create_pic, "field 'share_to_create_pic'", ImageView.class);
    shareToCreatePicView = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so one quick double tap does not start
    // two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToCreatePic();
      }
    });
    // The other four share buttons have no holder field; the binding field set next is their only
    // stored reference.
    view = Utils.findRequiredView(source, R.id.share_to_wx, "method 'shareToWX'");
    shareToWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_pyq, "method 'shareToPYQ'");
    shareToPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToPYQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_weibo, "method 'shareToWeibo'");
    shareToWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWeibo();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_summer, "method 'shareToSummer'");
    shareToSummerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToSummer();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so a repeated
    // call reaches the guard and throws instead of clearing twice.
    WallQuestionAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the holder's references to the row's views.
    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.tv_title = null;
    target.dateTV = null;
    target.iv_hot_tag = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.shareTV = null;
    target.optionsLL = null;
    target.optionsTitle = null;
    target.optionsVoteTV = null;
    target.genCertificationTV = null;
    target.scoreRV = null;
    target.optionsTitleLL = null;
    target.scoreResultTV = null;
    target.scoreTV = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.imageRV = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.linkBar = null;
    target.shareLL = null;
    target.fileLL = null;
    target.fileNameTV = null;
    target.fileDescTV = null;
    target.tv_vote_pay = null;
    target.share_to_create_pic = null;

    // Listeners are removed from the remembered views; otherwise a tap after unbind would still
    // reach the holder's share methods through the captured target.
    shareToCreatePicView.setOnClickListener(null);
    shareToCreatePicView = null;
    shareToWxView.setOnClickListener(null);
    shareToWxView = null;
    shareToPyqView.setOnClickListener(null);
    shareToPyqView = null;
    shareToWeiboView.setOnClickListener(null);
    shareToWeiboView = null;
    shareToSummerView.setOnClickListener(null);
    shareToSummerView = null;
  }
}
