/*
 * Fills the seven view fields of a school row holder from views looked up by id under the inflated
 * row, and clears them on unbind. Each lookup is required, so a layout that lacks one of these
 * ids, or holds a view of a different type, fails construction rather than leaving a null field.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FollowSchoolsAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private FollowSchoolsAdapter.SchoolHolder target;

  public FollowSchoolsAdapter$SchoolHolder_ViewBinding(FollowSchoolsAdapter.SchoolHolder target,
      View source) {
    this.target = target;

    target.logoIV = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTV'", TextView.class);
    target.isSelfTV = Utils.findRequiredViewAsType(source, R.id.is_self, "field 'isSelfTV'", TextView.class);
    target.followedIV = Utils.findRequiredViewAsType(source, R.id.followed_iv, "field 'followedIV'", ImageView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowSchoolsAdapter.SchoolHolder target = this.target;
    // A second unbind throws because the first one already nulled the target; each field is then
    // cleared so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIV = null;
    target.nameTV = null;
    target.descTV = null;
    target.distanceTV = null;
    target.isSelfTV = null;
    target.followedIV = null;
    target.followTV = null;
  }
}
