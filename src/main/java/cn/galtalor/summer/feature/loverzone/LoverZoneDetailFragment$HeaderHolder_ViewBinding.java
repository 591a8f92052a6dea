/*
 * Connects a HeaderHolder to its inflated header view. The constructor finds four required child
 * views by id, casts them into the holder's fields, and attaches click listeners to the two avatar
 * views that call the holder's click methods. It keeps the two clicked views in fields so that
 * unbind can detach their listeners later. unbind may run once: it clears the target, so a second
 * call throws.
 */
package cn.galtalor.summer.feature.loverzone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoverZoneDetailFragment$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private LoverZoneDetailFragment.HeaderHolder target;

  /**
   * Kept only so unbind can remove this avatar view's click listener.
   */
  private View view2131298869;

  private View view2131297471;

  @UiThread
  public LoverZoneDetailFragment$HeaderHolder_ViewBinding(final LoverZoneDetailFragment.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_avatar_iv, "field 'userAvatarIV' and method 'onUserAvatarClicked'");
    target.userAvatarIV = Utils.castView(view, R.id.user_avatar_iv, "field 'userAvatarIV'", CircleImageView.class);
    view2131298869 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before it forwards one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lover_avatar_iv, "field 'loverAvatarIV' and method 'onLoverAvatarClicked'");
    target.loverAvatarIV = Utils.castView(view, R.id.lover_avatar_iv, "field 'loverAvatarIV'", CircleImageView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoverAvatarClicked();
      }
    });
    target.loveDaysTV = Utils.findRequiredViewAsType(source, R.id.love_days_tv, "field 'loveDaysTV'", TextView.class);
    target.headerRL = Utils.findRequiredView(source, R.id.header_rl, "field 'headerRL'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoverZoneDetailFragment.HeaderHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIV = null;
    target.loverAvatarIV = null;
    target.loveDaysTV = null;
    target.headerRL = null;

    // Removing the listeners stops the views from holding the anonymous listener, which captures
    // the holder.
    view2131298869.setOnClickListener(null);
    view2131298869 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
  }
}
