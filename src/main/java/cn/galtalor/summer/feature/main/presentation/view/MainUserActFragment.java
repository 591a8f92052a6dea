/*
 * Shows a user's activity as a tab pager whose pages depend on whether the user id in the
 * arguments belongs to the signed-in user. For that user there are three pages (UserWallFragment,
 * OtherActFragment, VideoTrendsListFragment); for anyone else there are two (OtherActFragment,
 * UserInterestGroupTopicsFragment). initView reads the id, fills the titles and sets the adapter,
 * and initData builds the fragments list in the same order and wires the tab bar. The adapter
 * counts pages from names but takes them from fragments, so both must hold the same count before
 * the pager asks for pages.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.UserInterestGroupTopicsFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.UserWallFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.VideoTrendsListFragment;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainUserActFragment extends BaseLoadFragment {
    /**
     * Argument key for the user id; the same key carries the id in the bundle handed to each page.
     */
    public static String arg_user_id = "user_id";
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.main_act_view_pager)
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();

    private String userId;
    private boolean isMySelf = false;

    private MyAdapter fmAapter;

    private String[] names;

    public static MainUserActFragment newInstance() {
        return new MainUserActFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_user_act;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The caller must set arguments that carry arg_user_id, because newInstance supplies none
        // and getArguments() is null without them.
        userId = getArguments().getString(arg_user_id);
        isMySelf = ToolUtils.isMySelf(userId);
        // Title order must match the order in which initData adds the pages.
        if (isMySelf) {
            names = new String[3];
            names[0] = "黑板墙";
            names[1] = "动态";
            names[2] = "视频动态";
        } else {
            names = new String[2];
            names[0] = "动态";
            names[1] = "兴趣小组";
        }
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = new Bundle();
        bundle.putString(arg_user_id, userId);
        // Every page receives the same bundle holding the user id, so page indexes line up with
        // names: wall, activity, video for the signed-in user, and activity, topics otherwise.
        if (isMySelf) {
            UserWallFragment userWallFragment = UserWallFragment.newInstance();
            userWallFragment.setArguments(bundle);
            fragments.add(userWallFragment);
        }
        OtherActFragment otherActFragment = OtherActFragment.newInstance();
        otherActFragment.setArguments(bundle);
        fragments.add(otherActFragment);
        if (isMySelf){
            VideoTrendsListFragment videoTrendsListFragment = VideoTrendsListFragment.newInstance();
            videoTrendsListFragment.setArguments(bundle);
            fragments.add(videoTrendsListFragment);
        }else {
            UserInterestGroupTopicsFragment userInterestGroupTopicsFragment = UserInterestGroupTopicsFragment
                    .newInstance();
            userInterestGroupTopicsFragment.setArguments(bundle);
            fragments.add(userInterestGroupTopicsFragment);

        }

        DisplayUtils.initCommonTabBar(
                getContext(),
                mMagicIndicator,
                mViewPager,
                new DisplayUtils.TabBarTitleDelegate() {
                    @Override
                    public int getSize() {
                        // The tab count comes from fragments.size() while the adapter uses
                        // names.length; the two are equal because both follow isMySelf.
                        return fragments.size();
                    }

                    @Override
                    public String getTitle(int index) {
                        return names[index];
                    }
                },
                "#1a1b1e",
                "#FEc43a",
                "#FEc43a",
                true);

    }

    /**
     * Pager adapter that makes sure the page shown at each position is the instance held in
     * fragments.
     */
    class MyAdapter extends BaseFragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the manager already has; when that is not the
            // listed instance, the listed one is added to the container right away with
            // commitNowAllowingStateLoss and returned instead.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment fragment2 = fragments.get(position);
            if (fragment == fragment2) {
                return fragment;
            }
            mFragmentManager.beginTransaction().add(container.getId(), fragment2).commitNowAllowingStateLoss();
            return fragment2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every data-set change treat all pages as removed, so they are
            // rebuilt.
            return POSITION_NONE;
        }
    }
}
