/*
 * Attaches the notice screen's avatar, name, school, date, title and linkified-body views to a
 * WallMySchooNoticesActivity, sends avatar taps to onClickAvatar with the tapped view, and
 * reverses this in unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class WallMySchooNoticesActivity_ViewBinding implements Unbinder {
  private WallMySchooNoticesActivity target;

  private View view7f0b01a7;

  /**
   * Binding an activity directly searches its whole window decor view for the ids.
   */
  public WallMySchooNoticesActivity_ViewBinding(WallMySchooNoticesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallMySchooNoticesActivity_ViewBinding(final WallMySchooNoticesActivity target,
      View source) {
    this.target = target;

    View view;
    // The avatar is looked up once and then cast, because the same view backs both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClickAvatar'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view7f0b01a7 = view;
    // The listener ignores closely repeated taps, and the view is kept in the retained field so
    // unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar(p0);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AutoLinkTextView.class);
  }

  @Override
  public void unbind() {
    WallMySchooNoticesActivity target = this.target;
    // A second unbind throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_school_name = null;
    target.tv_date = null;
    target.tv_title = null;
    target.tv_content = null;

    // Removing the listener stops a later tap from calling onClickAvatar on an activity whose
    // fields are now null.
    view7f0b01a7.setOnClickListener(null);
    view7f0b01a7 = null;
  }
}
