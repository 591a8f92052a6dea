/*
 * Shows two tabs, find people and find groups, as a SearchUserEntryFragment and a
 * GroupChatGroupFragment in a ViewPager linked to a TabLayout. The pages are made once in
 * onCreate. initView then builds the adapter, gives each tab a custom title view and opens the tab
 * named by the tab_index argument. The cancel button finishes the hosting activity.
 */
package cn.galtalor.summer.feature.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.groupchat.GroupChatGroupFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUserOrGroupFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    public static final int TAB_USER = 0;
    public static final int TAB_GROUP = 1;
    /**
     * Holds TAB_USER or TAB_GROUP and is set from the arguments in onCreate.
     */
    private int initTab = TAB_USER;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles by page index, in the same order as fragments.
     */
    String[] names = new String[]{"找人", "找群"};

    public static SearchUserOrGroupFragment newInstance() {
        SearchUserOrGroupFragment fragment = new SearchUserOrGroupFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchUserEntryFragment user = SearchUserEntryFragment.newInstance();
        fragments.add(user);
        GroupChatGroupFragment group = GroupChatGroupFragment.newInstance();
        fragments.add(group);
        // getInt returns 0, the user tab, when the key is absent.
        initTab = getArguments().getInt(SearchUserOrGroupActivity.TAB_INDEX_KEY);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager creates one tab per adapter page, so this loop gives each of the two
        // tabs its custom view.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(adapter.getTabView(i));
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);
        // An index past the last page falls back to the user tab; for example, 5 with two pages
        // opens tab 0.
        mViewPager.setCurrentItem(initTab >= fragments.size() ? TAB_USER : initTab);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_user_or_group;
    }

    @OnClick(R.id.cancel_tv)
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    @OnClick(R.id.add_iv)
    public void onAddClick() {
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public View getTabView(int position) {
            // Inflated with a null parent because TabLayout attaches it later as the tab's custom
            // view.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
            TextView tv = (TextView) v.findViewById(R.id.title);
            tv.setText(names[position]);
            return v;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from fragments while the titles come from names, so both must have
            // the same length.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

}
