/*
 * Connects LuckyFragment's fields to the views in its layout, wires three click handlers, and
 * undoes both in unbind. The constructor finds each view by id and keeps the three clickable ones
 * in their own fields. unbind nulls the fragment's fields first and then detaches the listeners
 * through those kept views.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LuckyFragment_ViewBinding implements Unbinder {
  private LuckyFragment target;

  /**
   * Kept only so unbind can remove the click listeners. The fragment's own fields are already null
   * by then and cannot be used for that.
   */
  private View viewAvatar;
  private View viewAvatarCover;
  private View viewInfoCover;

  @UiThread
  public LuckyFragment_ViewBinding(final LuckyFragment target, View source) {
    this.target = target;

    View view;
    target.clockFace = Utils.findRequiredView(source, R.id.clock_face, "field 'clockFace'");
    // The description names both the field and the method. Utils puts it in the exception it
    // throws when the id is not found.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarCoverClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    viewAvatar = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarCoverClicked();
      }
    });
    // The avatar and its cover both call onAvatarCoverClicked, so a tap on either does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.avatar_cover, "field 'avatarCover' and method 'onAvatarCoverClicked'");
    target.avatarCover = Utils.castView(view, R.id.avatar_cover, "field 'avatarCover'", ImageView.class);
    viewAvatarCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarCoverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_cover, "field 'infoCover' and method 'onInfoCoverClicked'");
    // info_cover is kept as a plain View, so no cast is made.
    target.infoCover = view;
    viewInfoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoCoverClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.clockBg1 = Utils.findRequiredView(source, R.id.clock_bg1, "field 'clockBg1'");
    target.clockBg2 = Utils.findRequiredView(source, R.id.clock_bg2, "field 'clockBg2'");
    target.descIV = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'descIV'", ImageView.class);
    target.userInfoLL = Utils.findRequiredView(source, R.id.user_info_ll, "field 'userInfoLL'");
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.luckAreaLL = Utils.findRequiredView(source, R.id.luck_area_ll, "field 'luckAreaLL'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyFragment target = this.target;
    // The check reads target before it is cleared, so a second call throws instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockFace = null;
    target.avatar = null;
    target.avatarCover = null;
    target.infoCover = null;
    target.title = null;
    target.subTitle = null;
    target.clockBg1 = null;
    target.clockBg2 = null;
    target.descIV = null;
    target.userInfoLL = null;
    target.ageTV = null;
    target.schoolTV = null;
    target.luckAreaLL = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null. Removing them also drops the listeners' reference to target.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;

    viewAvatarCover.setOnClickListener(null);
    viewAvatarCover = null;

    viewInfoCover.setOnClickListener(null);
    viewInfoCover = null;
  }
}
