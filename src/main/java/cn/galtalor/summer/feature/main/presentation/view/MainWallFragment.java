/*
 * Hosts a two-page ViewPager, with a wall feed page and a voice room list page, under a tab bar,
 * and switches the menu icons and the two floating buttons to match the page on screen. initView
 * builds the parallel names and fragments lists, which the adapter and the tab bar both read by
 * index, so both lists must keep the same length and order. The school filter read from
 * SummerKeeper is kept in a field; onResume compares it with a fresh read and, when it differs,
 * asks every child page to refresh. refreshData and goTop pass on to the child pages by their
 * concrete type.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.MainTabFragment;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallMySchoolFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingSubActivity;
import cn.galtalor.summer.feature.room.DoubleClickHelper;
import cn.galtalor.summer.feature.room.activity.CreateRoomActivity;
import cn.galtalor.summer.feature.room.activity.WallRoomListFragment;
import cn.galtalor.summer.feature.search.SearchMainActivityV2;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainWallFragment extends BaseLoadFragment implements MainTabFragment {

    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    ImageView leftMenu;
    ImageView rightMenu;
    FloatingActionButton fab_btn;
    FloatingActionButton imgCreateRoom;

    private MyAdapter fmAapter;
    /**
     * Filled once when the fragment is constructed and passed to the first page in initView; after
     * that, onResume replaces it with each new read.
     */
    private String schoolFilter = SummerKeeper.readSchoolFilter();
    List<Fragment> fragments = new ArrayList<>();
    List<String> names = new ArrayList<>();

    private boolean hasSchoolZone = false;

    public static MainWallFragment newInstance() {
        return new MainWallFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local value shadows the field so the two can be compared below.
        String schoolFilter = SummerKeeper.readSchoolFilter();
        // TextUtils.equals tolerates null, so a null or unknown filter falls through to the
        // settings icon.
        if (TextUtils.equals(schoolFilter, "relationship")
                || TextUtils.equals(schoolFilter, "school")) {
            leftMenu.setImageResource(R.drawable.icon_all_selected);
        } else {
            leftMenu.setImageResource(R.drawable.icon_campus_settings);
        }
        // 学校筛选有变化时刷新所有页面
        if (this.schoolFilter != null && !schoolFilter.equals(this.schoolFilter)) {
            this.schoolFilter = schoolFilter;
            notifyAllFragmentsRefresh();
        } else {
            // When the stored value is null, the first read is only recorded and no refresh is
            // triggered.
            this.schoolFilter = schoolFilter;
        }
    }

    public void onUpWallFabClicked() {
        PublishActivity.startWallQuestion(getContext(), null);
        ThrdStatisticsAPI.submitLog("ev_blackboard_create");
    }

    public void onCreateRoomClicked() {
        ThrdStatisticsAPI.submitLog("ev_voice_house_click_create");
        CreateRoomActivity.show(getActivity());
    }

    @Override
    protected void initView(View fmView, Bundle savedInstanceState) {
        super.initView(fmView, savedInstanceState);

        names.add("黑板墙");
        names.add("语音房");

        // Only the first page receives the current school filter; refreshData later pushes updates
        // to it through updateSchoolFilter.
        fragments.add(WallFragment.newInstance(true, "time", schoolFilter));
        fragments.add(WallRoomListFragment.newInstance());

        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);

        // With only two pages, a limit of 2 keeps both page fragments alive while the other page
        // is shown.
        mViewPager.setOffscreenPageLimit(2);
        User mMyself = SummerKeeper.readUser();
        // With no stored user, the floating button keeps the icon set in the layout; a degree of 4
        // selects the edit icon and any other degree selects the add icon.
        if (mMyself != null){
            if (mMyself.getDegree() == 4) {
                fab_btn.setImageResource(R.drawable.button_edit_default);
            } else {
                fab_btn.setImageResource(R.drawable.topic_add_icon);
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each selection calls onSelected on the chosen page, which is cast to
            // BaseLoadFragment, and then shows either the create room button (page 1) or the menus
            // and publish button (page 0).
            @Override
            public void onPageSelected(int position) {
                ((BaseLoadFragment) fmAapter.getItem(position)).onSelected();
                if (position == 1) {
                    // 语音房选项，菜单和发布按钮隐藏
                    leftMenu.setVisibility(View.GONE);
                    rightMenu.setVisibility(View.GONE);
                    fab_btn.setVisibility(View.GONE);
                    imgCreateRoom.setVisibility(View.VISIBLE);
                } else {
                    imgCreateRoom.setVisibility(View.GONE);
                    fab_btn.setVisibility(View.VISIBLE);
                    leftMenu.setVisibility(View.VISIBLE);
                    rightMenu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab bar reads titles and count from the same names and fragments lists as the
        // adapter, so it shows one tab per page.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator,
                mViewPager, new DisplayUtils.TabBarTitleDelegate() {
                    @Override
                    public int getSize() {
                        return fragments.size();
                    }

                    @Override
                    public String getTitle(int index) {
                        return names.get(index);
                    }
                }, "#1a1b1e", "#1a1b1e", "#FEc43a", false);

        AppConfig config = SummerKeeper.readConfig();
        // A missing config, or any home_page value other than "voice_room", opens on the wall
        // page.
        if (config == null) {
            mViewPager.setCurrentItem(0);
        }else {
            if (TextUtils.equals(config.home_page, "voice_room")){
                // 配置项是voice_room 时，默认进来停留在第二个tab
                mViewPager.setCurrentItem(1);
                // 语音房选项，菜单和发布按钮隐藏
                leftMenu.setVisibility(View.GONE);
                rightMenu.setVisibility(View.GONE);
                fab_btn.setVisibility(View.GONE);
                imgCreateRoom.setVisibility(View.VISIBLE);
            } else {
                mViewPager.setCurrentItem(0);
            }
        }
    }


    /**
     * 搜索问题
     */
    public void onRightMenuClicked() {
        SearchMainActivityV2.startSearch(getContext(), "question");
    }

    /**
     * 去设置学校筛选
     */
    public void onLeftMenuClicked() {
        SchoolFilterSettingSubActivity.startSelf(getContext(), 1, "我要看哪些学校的内容");
    }

    /**
     * Serves pages from the fragments list instead of creating them, so the same instances the
     * parent fragment refreshes are the ones on screen.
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
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment item = (Fragment) super.instantiateItem(container, position);
            Fragment fragment = fragments.get(position);
            // Identity comparison: the base adapter may return a different instance, for example
            // one it restored, than the one held in fragments.
            if (item == fragment) {
                return item;
            } else {
                // The list's own instance is added to the container immediately; allowing state
                // loss means the commit does not throw if state has already been saved.
                mFragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
                return fragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);

        }

        /**
         * 这个方法来决定要不要刷新Fragment
         * 返回POSITION_UNCHANGED(默认)：表示不刷新
         * 返回POSITION_NONE：表示刷新
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Only the page at the pager's current index gets true; for example, with page 1 showing, page
     * 0 gets false and page 1 gets true.
     */
    private void notifyAllFragmentsRefresh() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseLoadFragment) {
                ((BaseLoadFragment) fragment).notifyRefresh(mViewPager.getCurrentItem() == i);
            }
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Same loop as notifyAllFragmentsRefresh, but wall pages first receive the current school
        // filter so their reload uses it.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof WallFragment) {
                ((WallFragment) fragment).updateSchoolFilter(schoolFilter);
            }
            if (fragment instanceof BaseLoadFragment) {
                ((BaseLoadFragment) fragment).notifyRefresh(mViewPager.getCurrentItem() == i);
            }
        }
    }

    @Override
    public void goTop() {
        // Picks the page at the current index and calls goTop on its concrete type; any other page
        // type is ignored.
        Fragment fragment = fragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof WallFragment) {
            ((WallFragment) fragment).goTop();
        } else if (fragment instanceof WallMySchoolFragment) {
            ((WallMySchoolFragment) fragment).goTop();
        } else if (fragment instanceof WallRoomListFragment) {
            // On the voice room page, a call that DoubleClickHelper reports as a double click
            // returns without scrolling.
            if (DoubleClickHelper.isOnDoubleClick()) {
                return;
            }
            ((WallRoomListFragment) fragment).goTop();
        }
    }

    @Override
    public boolean canGoBack() {
        // Always true, whichever page is showing.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_wall;
    }
}
