/*
 * Binds MainFriendFragment's pager and tab layout into its fields and sends clicks on the back
 * icon to onBackClick; unbind undoes both. The binder keeps the target and the clickable view so
 * that unbind can clear them, and a second unbind throws.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MainFriendFragment_ViewBinding implements Unbinder {
  private MainFriendFragment target;

  private View view_friend_back_iv;

  @UiThread
  public MainFriendFragment_ViewBinding(final MainFriendFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.friend_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.friend_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // findRequiredView throws if source lacks the id, and the quoted text names what needed the
    // view in that error.
    view = Utils.findRequiredView(source, R.id.friend_back_iv, "method 'onBackClick'");
    view_friend_back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    view_friend_back_iv.setOnClickListener(null);
    view_friend_back_iv = null;
  }
}
