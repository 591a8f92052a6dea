/*
 * Builds a scrollable tab strip with one GroupChatCategoryViewFragment page per category. initView
 * reads the list and the start index from the arguments and creates each page with its own
 * category under extra_category. It then attaches the pager adapter and selects the starting tab.
 * MyAdapter serves pages from fragments and titles and counts from categories, so the two lists
 * must keep the same length and order.
 */
package cn.galtalor.summer.feature.groupchat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;

import java.util.ArrayList;
import java.util.List;

public class GroupChatCategoriesMainFragment extends BaseLoadFragment {

    public static GroupChatCategoriesMainFragment newInstance() {
        GroupChatCategoriesMainFragment fragment = new GroupChatCategoriesMainFragment();

        return fragment;
    }

    TabLayout mTabLayout;
    ViewPager mViewPager;
    private MyAdapter fmAapter;

    private List<ChatGroupCategory> categories;
    /**
     * Filled in initView in category order, so index i holds the page for categories.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        int index = getArguments().getInt(GroupChatCategoriesMainActivity.extra_index);
        categories = (List<ChatGroupCategory>) getArguments().getSerializable(GroupChatCategoriesMainActivity.extra_category);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        fmAapter = new MyAdapter(getChildFragmentManager());
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // All pages exist before the adapter is attached, so getItem can answer any position the
        // pager asks for.
        for (ChatGroupCategory category : categories) {
            GroupChatCategoryViewFragment categoryViewFragment = GroupChatCategoryViewFragment.newInstance();
            Bundle b = new Bundle();
            b.putSerializable(GroupChatCategoriesMainActivity.extra_category, category);
            categoryViewFragment.setArguments(b);
            fragments.add(categoryViewFragment);
        }
        mViewPager.setAdapter(fmAapter);
        // setupWithViewPager builds the tabs from getCount and getPageTitle, giving each tab its
        // category name.
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting after setup opens the tapped category first: index 2 shows the third tab.
        mViewPager.setCurrentItem(index);
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from categories. The fragments list was built from the same list, so
            // the two sizes match.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).name;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_group_categories;
    }
}
