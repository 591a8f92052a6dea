/*
 * Fills the many view fields of a UserHolder from its item view by resource id, and clears them
 * all on unbind. The holder's constructor runs this binding, so every field is set before the
 * adapter's bind step touches it. Each lookup is required, so the inflated layout must contain
 * every listed id, even for fields the adapter never reads. Unbind may run only once per binding
 * because it drops the stored target first.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class VistorsDiaryAdapter$UserHolder_ViewBinding implements Unbinder {
  private VistorsDiaryAdapter.UserHolder target;

  @UiThread
  public VistorsDiaryAdapter$UserHolder_ViewBinding(VistorsDiaryAdapter.UserHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the declared class, so a layout id pointing at a
    // different widget type fails here at holder creation rather than later during binding.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_avatar, "field 'avatarIV'", ImageView.class);
    target.avatarTagIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_avatar_tag, "field 'avatarTagIV'", ImageView.class);
    target.videoTrendsIV = Utils.findRequiredViewAsType(source, R.id.video_trends_iv, "field 'videoTrendsIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_nickname, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_age, "field 'ageTV'", TextView.class);
    target.ownerTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_owner, "field 'ownerTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_bio, "field 'bioTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_school, "field 'schoolTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_distance, "field 'distanceTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_relation_single_icon, "field 'singleIV'", ImageView.class);
    target.villageTV = Utils.findRequiredViewAsType(source, R.id.nearby_user_item_village, "field 'villageTV'", TextView.class);
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
    target.activityIV = Utils.findRequiredViewAsType(source, R.id.activity_iv, "field 'activityIV'", ImageView.class);
    // These four containers and the VIP mark are fetched as plain View, so any widget type in the
    // layout is accepted; the adapter only toggles their visibility.
    target.subIconInfoLL = Utils.findRequiredView(source, R.id.sub_icon_info_ll, "field 'subIconInfoLL'");
    target.vipIV = Utils.findRequiredView(source, R.id.vip_iv, "field 'vipIV'");
    target.subInfo1LL = Utils.findRequiredView(source, R.id.sub_info_1_ll, "field 'subInfo1LL'");
    target.subInfo2LL = Utils.findRequiredView(source, R.id.sub_info_2_ll, "field 'subInfo2LL'");
    target.subInfo3LL = Utils.findRequiredView(source, R.id.sub_info_3_ll, "field 'subInfo3LL'");
    target.subInfo4LL = Utils.findRequiredView(source, R.id.sub_info_4_ll, "field 'subInfo4LL'");
    // The last two fields show when the visit happened and a visit count; the adapter writes the
    // first and always hides the second.
    target.visitTimeTV = Utils.findRequiredViewAsType(source, R.id.visit_time_tv, "field 'visitTimeTV'", TextView.class);
    target.visitTimesCountTV = Utils.findRequiredViewAsType(source, R.id.visit_times_count_tv, "field 'visitTimesCountTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VistorsDiaryAdapter.UserHolder target = this.target;
    // Reads the target into a local before nulling the field, so the clearing below still has the
    // holder to work on after this binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views; any later use of a field on
    // this holder then sees null.
    target.avatarIV = null;
    target.avatarTagIV = null;
    target.videoTrendsIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.ownerTV = null;
    target.bioTV = null;
    target.schoolTV = null;
    target.distanceTV = null;
    target.singleIV = null;
    target.villageTV = null;
    target.karaokeIV = null;
    target.photoWallIV = null;
    target.activityIV = null;
    target.subIconInfoLL = null;
    target.vipIV = null;
    target.subInfo1LL = null;
    target.subInfo2LL = null;
    target.subInfo3LL = null;
    target.subInfo4LL = null;
    target.visitTimeTV = null;
    target.visitTimesCountTV = null;
  }
}
