/*
 * Binds WallMyShoolBoostFragment's count text and wires debounced clicks from ll_boost to
 * onClickBoost and from tv_invite_new_student to onClickInvite. unbind clears the field and both
 * listeners, and throws if called again.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMyShoolBoostFragment_ViewBinding implements Unbinder {
  private WallMyShoolBoostFragment target;

  private View llBoostView;

  private View tvInviteView;

  public WallMyShoolBoostFragment_ViewBinding(final WallMyShoolBoostFragment target, View source) {
    this.target = target;

    View view;
    target.tv_school_boost_count = Utils.findRequiredViewAsType(source, R.id.tv_school_boost_count, "field 'tv_school_boost_count'", TextView.class);
    // ll_boost is bound only for its click, so the fragment holds no field for it. The view is
    // kept here so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_boost, "method 'onClickBoost'");
    llBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoost(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_new_student, "method 'onClickInvite'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallMyShoolBoostFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_school_boost_count = null;

    llBoostView.setOnClickListener(null);
    llBoostView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
