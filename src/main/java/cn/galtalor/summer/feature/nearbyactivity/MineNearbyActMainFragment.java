/*
 * Shows two list pages of nearby activities in a ViewPager with linked tabs: the first asks
 * NearbyActListFragment for scope "created", the second for "joined". onCreate builds the page
 * fragments. initView attaches an adapter that serves them and labels each tab from the parallel
 * names array, then selects the page that matches the "scope" argument. The back icon finishes the
 * hosting activity.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MineNearbyActMainFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    public static MineNearbyActMainFragment newInstance() {
        return new MineNearbyActMainFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_mine_nearby_act;
    }

    /**
     * Filled in onCreate, which runs before initView, and read by the adapter by position. Its
     * order must line up with names.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each page gets its own Bundle, so each list fragment reads a different "scope" argument
        // and loads a different set.
        NearbyActListFragment fragment = NearbyActListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("scope", "created");
        fragment.setArguments(bundle);
        fragments.add(fragment);
        NearbyActListFragment fragment1 = NearbyActListFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("scope", "joined");
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Tabs exist only after setupWithViewPager has built one per adapter page, so the custom
        // views are attached afterwards.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        DisplayUtils.updateTabIndicator(mTabLayout, true);

        // Arguments are the host activity's intent extras and must be non-null here. "joined" maps
        // to page 1; "created", null or any other value maps to page 0.
        String scope = getArguments().getString("scope");
        int index = 0;
        if ("joined".equals(scope)) {
            index = 1;
        }
        // Keeps the chosen index within the page count, falling back to the first page.
        if(index < fragments.size()) {
            mViewPager.setCurrentItem(index);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.back_iv)
    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    /**
     * Tab labels by page position. It needs at least as many entries as fragments, or getTabView
     * and getPageTitle would index past the end.
     */
    String[] names = new String[]{"我发起的", "我报名的"};

    /**
     * Serves the outer fragment's page list and labels, reading the fields fragments and names
     * directly.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public View getTabView(int position) {
            // Inflated without a parent because setCustomView attaches the view to the tab.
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

}
