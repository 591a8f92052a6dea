/*
 * Connects a ShakeFragment to the views of its inflated layout. The constructor finds each
 * required view by id in the source view, checks its type where a specific widget class is needed,
 * and assigns it to the matching fragment field. unbind clears the binding's own target reference
 * and then nulls every one of those fields, so the fragment must not touch them afterwards.
 * Calling unbind a second time throws IllegalStateException instead of repeating the cleanup.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ShakeFragment_ViewBinding implements Unbinder {
  private ShakeFragment target;

  public ShakeFragment_ViewBinding(ShakeFragment target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_avatar, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_nickname, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_age, "field 'ageTV'", TextView.class);
    target.ownerTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_owner, "field 'ownerTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_bio, "field 'bioTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_school, "field 'schoolTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_distance, "field 'distanceTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_relation_single_icon, "field 'singleIV'", ImageView.class);
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
    // The three result panels are bound as plain View, since ShakeFragment only changes their
    // visibility, click listener and animation.
    target.successResultView = Utils.findRequiredView(source, R.id.user_ll, "field 'successResultView'");
    target.failResultView = Utils.findRequiredView(source, R.id.fail_result_iv, "field 'failResultView'");
    target.loadingLL = Utils.findRequiredView(source, R.id.loading_ll, "field 'loadingLL'");
  }

  @Override
  public void unbind() {
    ShakeFragment target = this.target;
    // this.target is cleared first, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.ownerTV = null;
    target.bioTV = null;
    target.schoolTV = null;
    target.distanceTV = null;
    target.singleIV = null;
    target.karaokeIV = null;
    target.photoWallIV = null;
    target.successResultView = null;
    target.failResultView = null;
    target.loadingLL = null;
  }
}
