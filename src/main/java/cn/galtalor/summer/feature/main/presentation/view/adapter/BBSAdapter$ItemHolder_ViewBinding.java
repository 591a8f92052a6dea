/*
 * Wires the row views of a BBSAdapter.ItemHolder to its fields and later releases them. The
 * constructor looks up each view by id inside the inflated row and stores it on the holder. unbind
 * drops those references and the link to the holder, and it may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BBSAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BBSAdapter.ItemHolder target;

  @UiThread
  public BBSAdapter$ItemHolder_ViewBinding(BBSAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from the row
    // layout or the view is not of the requested type, so the post row layout must contain all
    // nine ids.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLL'", LinearLayout.class);
    // The report view is looked up without a type check, matching the holder's plain View field.
    target.reportTV = Utils.findRequiredView(source, R.id.report_iv, "field 'reportTV'");
  }

  @Override
  public void unbind() {
    BBSAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.titleTV = null;
    target.dateTV = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.contentLL = null;
    target.reportTV = null;
  }
}
