/*
 * Shows matching history as tabbed pages in a ViewPager. onCreate builds the page list, a single
 * CommonUsersListFragment configured through its arguments. initView attaches an adapter, links
 * the TabLayout, gives each tab a custom title view and selects the starting page. Titles come
 * from names by page index, so names needs at least as many entries as fragments.
 */
package cn.galtalor.summer.feature.randomvoicecall;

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

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.CommonUsersListFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MainMatchingHistoryFragment extends BaseFragment {
    public static final int TAB_VOICE = 0;
    public static final int TAB_VIDEO = 1;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    /**
     * Index of the page selected in initView, TAB_VOICE by default; values past the last page fall
     * back to page 0.
     */
    private int initTab = TAB_VOICE;


    public static MainMatchingHistoryFragment newInstance() {
        return new MainMatchingHistoryFragment();
    }

    /**
     * Filled in onCreate and read by MyAdapter, whose getCount is this list's size.
     */
    List<Fragment> fragments = new ArrayList<>();
    String [] names = {"语音匹配"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUsersListFragment cf = CommonUsersListFragment.newInstance();
        Bundle bundle = new Bundle();
        // The type value picks the list kind from CommonUsersListActivity's constants, and
        // key_from_page travels in the same bundle.
        bundle.putInt("type", CommonUsersListActivity.TYPE_RANDOM_VOICE_CALL_HISTORY);
        bundle.putString("key_from_page", "语音匹配历史");
        cf.setArguments(bundle);
        fragments.add(cf);
    }

    public void setInitTab(int initTab){
        this.initTab = initTab;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager creates one tab per page, so this loop gives each tab the inflated
        // title view for its index.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);

        // 设置初始化的ViewPager
        if (initTab < fragments.size()) {
            mViewPager.setCurrentItem(initTab);
        } else {
            // For example, with initTab TAB_VIDEO (1) and a single page, 1 < 1 is false, so page 0
            // is shown.
            mViewPager.setCurrentItem(0);
        }
    }


    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public View getTabView(int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(names[position]);
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    /**
     * Casts the context to an Activity and finishes it, closing the host screen.
     */
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_friend;
    }
}
