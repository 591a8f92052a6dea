/*
 * Shows two tabbed pages of offline activities, one for all activities and one for the user's own.
 * Each page is an OfflineActListFragment that learns its tab from a "key_tab" argument. onCreate
 * builds the page list once per instance. initView then attaches a pager adapter backed by that
 * list, gives each tab a custom title view taken from names, and selects initTab. names and
 * fragments are matched by index, so both must keep the same length and order.
 */
package cn.galtalor.summer.feature.offlineactivity;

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
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineActMainFragment extends BaseFragment {

    public static final int TAB_ALL = 0;
    public static final int TAB_MINE = 1;
    public static OfflineActMainFragment newInstance() {
        return new OfflineActMainFragment();
    }
    /**
     * This field is set by the hosting activity through setInitTab and is read only in initView.
     */
    private int initTab = TAB_ALL;
   public void setInitTab(int tab) {
       initTab =tab;
   }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_offline_act;
    }

    TabLayout mTabLayout;
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The titles are indexed like fragments: index 0 pairs with the TAB_ALL page and index 1 with
     * the TAB_MINE page.
     */
    String[] names = new String[]{"活动","我发起的"};
    /**
     * Builds both list pages once per fragment instance. Each page gets its tab, TAB_ALL or
     * TAB_MINE, under "key_tab".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        OfflineActListFragment actListFragment  = OfflineActListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab",TAB_ALL);
        actListFragment.setArguments(bundle);
        fragments.add(actListFragment);
        OfflineActListFragment mCreatedActListFrag  = OfflineActListFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("key_tab",TAB_MINE);
        mCreatedActListFrag.setArguments(bundle2);
        fragments.add(mCreatedActListFrag);

    }

    /**
     * The tabs are built by setupWithViewPager from the adapter's page titles. The custom views
     * are applied afterwards, because they can only be attached to tabs that already exist.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        // getTabAt can return null, so each tab is checked before its custom view is set.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (null != tabAt) {
                tabAt.setCustomView(myAdapter.getTabView(i));
            }
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);
        int tabIndex = 0;
        // initTab is used only when it indexes an existing page. For example, a value of 1 selects
        // the second page, while 5 fails the check and the first page is shown.
        if(initTab < fragments.size()) {
            tabIndex = initTab;
        }
        mViewPager.setCurrentItem(tabIndex);
    }


   /**
    * This method assumes the context is an Activity and finishes it. The cast throws if the
    * fragment is detached or hosted elsewhere.
    */
   public void onBackClick() {
       ((Activity) getContext()).finish();
   }
   public void onSettingClick() {
       SchoolFilterSettingMainActivity.startSelf(getContext());
   }


    /**
     * This adapter serves the prebuilt fragments list instead of creating pages, and takes the
     * titles from names.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A fresh tab item view is inflated for each call, with its title text set to
         * names[position].
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_tab_item, null);
            TextView textView = view.findViewById(R.id.title);
            textView.setText(names[position]);
            return view;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child fragment manager has no fragment
            // for the position yet. It therefore returns the page that was created in onCreate.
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

}
