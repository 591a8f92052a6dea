/*
 * Splits the self-study screen into two pages, all sessions and the user's own, each a
 * SelfStudyListFragment told its tab through the "tab" argument. onCreate builds both fragments.
 * initView hands them to a ViewPager, ties the TabLayout to it with custom tab views titled from
 * names, and selects initTab. It also handles the back, school-filter settings and create-session
 * actions.
 */
package cn.galtalor.summer.feature.studyhall;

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
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingMainActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfStudyMainFragment extends BaseFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    public static final int TAB_ALL = 0;
    public static final int TAB_MINE = 1;
    public static final String KEY_TAB = "tab";

    private int initTab = TAB_ALL;

    public static SelfStudyMainFragment newInstance() {
        SelfStudyMainFragment fragment = new SelfStudyMainFragment();
        return fragment;
    }

    /**
     * The order must match the TAB_ALL and TAB_MINE values and the titles in names, since pages,
     * tabs and titles are all looked up by the same position.
     */
    List<Fragment> fragments = new ArrayList<>();

    String[] names = {"自习室", "我的自习"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // Page 0 is the full list, which also reloads when the school filter changes.
            SelfStudyListFragment _fragment = SelfStudyListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_TAB, TAB_ALL);
            _fragment.setArguments(bundle);
            fragments.add(_fragment);
        }
        {
            SelfStudyListFragment _fragment = SelfStudyListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_TAB, TAB_MINE);
            _fragment.setArguments(bundle);
            fragments.add(_fragment);
        }

    }

    public void setInitTab(int initTab) {
        this.initTab = initTab;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Uses the child fragment manager because the pages live inside this fragment.
        MyAdapter fragmentAdapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager); //将TabLayout和ViewPager关联起来
        // setupWithViewPager creates the tabs, so custom views can only be set after it; null tabs
        // are skipped.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(fragmentAdapter.getTabView(i));
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);
        // Out-of-range indices fall back to the first tab: setInitTab(2) opens the full list.
        mViewPager.setCurrentItem(initTab < fragments.size() ? initTab : 0);
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public View getTabView(int position) {
            // Inflated with no parent, so the layout's root layout params are not applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(names[position]);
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

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_study_hall;
    }

    /**
     * Treats the host context as an Activity and closes it.
     */
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    /**
     * Opens the school filter settings; on return, the full list's onResume sees the new filter
     * and reloads.
     */
    public void onSettingClick() {
        SchoolFilterSettingMainActivity.startSelf(getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("action_type", "study_hall");
        ThrdStatisticsAPI.submitLog("pv_privacy_set", params);
    }

    public void onCreateSelfStudyClick() {
        CreateSelfStudyActivity.startSelf(getContext());
    }
}
