/*
 * Assigns the pager and tabs, and routes the back and add buttons to onBackClick and onAddClick.
 * Neither button has a field on the fragment, so the binding keeps both views itself and detaches
 * their listeners on unbind.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Binds the pager, its tabs and the back and add buttons of the group chat main page.
 */
public class GroupChatMainFragment_ViewBinding implements Unbinder {
  private GroupChatMainFragment target;

  private View backIvView;

  private View addIvView;

  public GroupChatMainFragment_ViewBinding(final GroupChatMainFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The view local is reused for the second button, so each button is saved to its own field
    // before moving on.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClick'");
    backIvView = view;
    // Debounced, so a repeat tap before the listener re-enables itself on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onAddClick'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Both anonymous handlers capture the fragment; clearing them stops the buttons from holding
    // it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
