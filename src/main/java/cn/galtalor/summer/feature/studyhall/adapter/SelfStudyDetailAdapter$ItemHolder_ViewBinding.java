/*
 * Finds every view of the self-study detail row by resource id and assigns it to the matching
 * ItemHolder field, and on unbind sets each of those fields back to null. The ItemHolder
 * constructor calls ButterKnife.bind first, so all fields exist before it configures contentTV's
 * link modes. Each lookup is required and throws if the id is absent from the inflated layout or
 * the view is not of the requested class. The quoted field name is used only in that error text.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class SelfStudyDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private SelfStudyDetailAdapter.ItemHolder target;

  public SelfStudyDetailAdapter$ItemHolder_ViewBinding(SelfStudyDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // These ids come from the detail row layout; the avatar and nickname ids differ from the ones
    // the comment row binding uses.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    // The lookup must yield an AutoLinkTextView because the holder calls its link configuration
    // methods right after binding.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.planTimeTV = Utils.findRequiredViewAsType(source, R.id.plan_time_tv, "field 'planTimeTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIV'", ImageView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
    // Containers that onBindViewHolder only shows or hides are bound as plain View with no type
    // check; scoreLL, selfCommentLL, startTimeLL and endTimeLL below follow the same pattern.
    target.bottomBtns = Utils.findRequiredView(source, R.id.bottom_btns, "field 'bottomBtns'");
    target.startTV = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTV'", TextView.class);
    target.endTV = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTV'", TextView.class);
    target.scoreLL = Utils.findRequiredView(source, R.id.score_ll, "field 'scoreLL'");
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTV'", TextView.class);
    target.selfCommentLL = Utils.findRequiredView(source, R.id.self_comment_ll, "field 'selfCommentLL'");
    target.selfCommentTV = Utils.findRequiredViewAsType(source, R.id.self_comment_tv, "field 'selfCommentTV'", TextView.class);
    target.startTimeLL = Utils.findRequiredView(source, R.id.start_time_ll, "field 'startTimeLL'");
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    target.endTimeLL = Utils.findRequiredView(source, R.id.end_time_ll, "field 'endTimeLL'");
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfStudyDetailAdapter.ItemHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.schoolTV = null;
    target.contentTV = null;
    target.dateTV = null;
    target.planTimeTV = null;
    target.commentCntTV = null;
    target.likeCntTV = null;
    target.statusIV = null;
    target.shareTV = null;
    target.statusTV = null;
    target.bottomBtns = null;
    target.startTV = null;
    target.endTV = null;
    target.scoreLL = null;
    target.scoreTV = null;
    target.selfCommentLL = null;
    target.selfCommentTV = null;
    target.startTimeLL = null;
    target.startTimeTV = null;
    target.endTimeLL = null;
    target.endTimeTV = null;
    target.locationTV = null;
  }
}
