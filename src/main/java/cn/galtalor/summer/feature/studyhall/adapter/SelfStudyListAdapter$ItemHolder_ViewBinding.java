/*
 * Looks up the fifteen views of a list entry holder by id, assigns them to the holder's fields,
 * and clears those same fields on unbind. Every lookup is required, so an item layout that lacks
 * any id, or holds a view of another class, makes the constructor throw. The adapter reads these
 * fields in onBindViewHolder, so they must stay non-null while the holder is in use.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelfStudyListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelfStudyListAdapter.ItemHolder target;

  public SelfStudyListAdapter$ItemHolder_ViewBinding(SelfStudyListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.planTimeTV = Utils.findRequiredViewAsType(source, R.id.plan_time_tv, "field 'planTimeTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIV'", ImageView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTV'", TextView.class);
    // This lookup is untyped because the field is a plain View, which the adapter only shows or
    // hides.
    target.bottomBtns = Utils.findRequiredView(source, R.id.bottom_btns, "field 'bottomBtns'");
    target.startTV = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTV'", TextView.class);
    target.endTV = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfStudyListAdapter.ItemHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so adding a binding means adding a
    // matching line in both places.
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
    target.locationTV = null;
  }
}
