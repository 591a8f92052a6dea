/*
 * Assigns the fragment's tab layout and pager from the source view and nulls them on unbind. A
 * missing id makes the constructor throw with the field name in the message.
 */
package cn.galtalor.summer.feature.groupchat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Binds the category tabs and their pager.
 */
public class GroupChatCategoriesMainFragment_ViewBinding implements Unbinder {
  private GroupChatCategoriesMainFragment target;

  public GroupChatCategoriesMainFragment_ViewBinding(GroupChatCategoriesMainFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupChatCategoriesMainFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
