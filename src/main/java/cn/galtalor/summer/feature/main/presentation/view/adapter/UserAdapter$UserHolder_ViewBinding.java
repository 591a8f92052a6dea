/*
 * Fills a user row holder's twenty-three view fields from its inflated view. They cover avatar and
 * badge images, name and tag texts, distance, school, age and bio texts, visit time and count
 * texts, and several info containers. Every lookup is required, so a layout missing any id fails
 * when the binding is built rather than when the row is drawn. unbind nulls the same fields and
 * the stored holder, and it may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class UserAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserHolder target;

  @UiThread
  public UserAdapter$UserHolder_ViewBinding(UserAdapter.UserHolder target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.avatarTagIV = Utils.findRequiredViewAsType(source, R.id.avatar_vip_tag_iv, "field 'avatarTagIV'", ImageView.class);
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
    target.activityIV = Utils.findRequiredViewAsType(source, R.id.activity_iv, "field 'activityIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    // vipIV is assigned a plain View with no type check, so the field is typed as View rather than
    // as an ImageView.
    target.vipIV = Utils.findRequiredView(source, R.id.vip_flag, "field 'vipIV'");
    target.villageTV = Utils.findRequiredViewAsType(source, R.id.village_tag, "field 'villageTV'", TextView.class);
    target.ownerTV = Utils.findRequiredViewAsType(source, R.id.owner_tag, "field 'ownerTV'", TextView.class);
    target.currentSituationAtTv = Utils.findRequiredViewAsType(source, R.id.current_situation_at_tv, "field 'currentSituationAtTv'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.bio_tv, "field 'bioTV'", TextView.class);
    // subIconInfoLL and the subInfo*LL fields also get untyped View lookups. Note that
    // subIconInfoLL reads the distance_bg_ll id, not an id named after the field.
    target.subIconInfoLL = Utils.findRequiredView(source, R.id.distance_bg_ll, "field 'subIconInfoLL'");
    target.subInfo2LL = Utils.findRequiredView(source, R.id.subinfo_2_ll, "field 'subInfo2LL'");
    target.visitTimeTV = Utils.findRequiredViewAsType(source, R.id.visit_time_tv, "field 'visitTimeTV'", TextView.class);
    // visits_count_reset_tv and visits_count_tv are two distinct ids. Swapping them would still
    // compile but would put each text in the other's view.
    target.visitTimesCountResetTV = Utils.findRequiredViewAsType(source, R.id.visits_count_reset_tv, "field 'visitTimesCountResetTV'", TextView.class);
    target.visitTimesCountTV = Utils.findRequiredViewAsType(source, R.id.visits_count_tv, "field 'visitTimesCountTV'", TextView.class);
    target.subInfo3LL = Utils.findRequiredView(source, R.id.subinfo_3_ll, "field 'subInfo3LL'");
    target.subInfo4LL = Utils.findRequiredView(source, R.id.subinfo_4_ll, "field 'subInfo4LL'");
    target.subInfo1LL = Utils.findRequiredView(source, R.id.subinfo_1_ll, "field 'subInfo1LL'");
    target.videoTrendsIV = Utils.findRequiredViewAsType(source, R.id.video_trends_iv, "field 'videoTrendsIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserHolder target = this.target;
    // Throws if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. Every field set in the constructor must also
    // be cleared here, so the holder holds no view references after unbind.
    target.avatarIV = null;
    target.avatarTagIV = null;
    target.karaokeIV = null;
    target.photoWallIV = null;
    target.activityIV = null;
    target.nicknameTV = null;
    target.vipIV = null;
    target.villageTV = null;
    target.ownerTV = null;
    target.currentSituationAtTv = null;
    target.distanceTV = null;
    target.schoolTV = null;
    target.ageTV = null;
    target.bioTV = null;
    target.subIconInfoLL = null;
    target.subInfo2LL = null;
    target.visitTimeTV = null;
    target.visitTimesCountResetTV = null;
    target.visitTimesCountTV = null;
    target.subInfo3LL = null;
    target.subInfo4LL = null;
    target.subInfo1LL = null;
    target.videoTrendsIV = null;
  }
}
