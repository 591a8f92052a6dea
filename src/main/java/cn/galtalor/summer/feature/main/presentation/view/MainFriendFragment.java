package cn.galtalor.summer.feature.main.presentation.view;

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
import cn.galtalor.summer.feature.main.presentation.view.friend.FollowerFragment;
import cn.galtalor.summer.feature.main.presentation.view.friend.FollowingFragment;
import cn.galtalor.summer.feature.main.presentation.view.friend.FriendFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowerPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FollowingPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.FriendFriendPresenter;

public class MainFriendFragment extends BaseFragment {

    /**
     * Set by the generated members injector.
     */
    FriendFriendPresenter friendPresenter;
    FollowingPresenter followingPresenter;
    FollowerPresenter followerPresenter;
    FriendFriendPresenter visitorsPresenter;
    TabLayout mTabLayout;
    private int initTab = 0;

    public static final int TAB_FRIENDS = 0;
    public static final int TAB_FOLLOWERS = 1;
    public static final int TAB_FANS = 2;
    public static final int TAB_VISITORS = 3;
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();
    String[] names = new String[]{"好友", "关注", "粉丝"};

    public static MainFriendFragment newInstance() {
        MainFriendFragment fragment = new MainFriendFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments.add(FriendFragment.newInstance());
        fragments.add(FollowingFragment.newInstance());
        fragments.add(FollowerFragment.newInstance());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_friend;
    }

    public void setInitTab(int initTab) {
        this.initTab = initTab;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.getTabView(i));
        }

        DisplayUtils.updateTabIndicator(mTabLayout, true);
        mViewPager.setCurrentItem(initTab < fragments.size() ? initTab : 0);
    }

    public void onBackClick() {
        ((Activity)getContext()).finish();
    }


    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        public View getTabView(int position) {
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
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }
}
