/*
 * Builds the rabbit-hole discover screen: a header with a fixed avatar, name and description, a
 * tab strip over a ViewPager holding one list page sorted by time, and a floating button that
 * opens the publish screen. initData fills fragments, and the inner adapter serves pages from that
 * list while taking its count and titles from names, so the two must stay the same length.
 * Visibility changes and page selections are reported through ThrdStatisticsAPI. The nested
 * AppBarStateChangeListener turns raw AppBarLayout offsets into expanded, collapsed or in-between
 * states.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RabbitHoleMainFragment extends BaseLoadFragment {

    ViewPager mViewPager;
    AppBarLayout appBarLayout;

    MagicIndicator mMagicIndicator;


    ImageView avatarIV;
    TextView nameTV;
    TextView followTV;
    TextView descTV;

    /**
     * Tab titles; the length sets both the tab count and the adapter's page count, so a title
     * added here needs a matching entry in fragments or getItem throws IndexOutOfBoundsException.
     */
    private String[] names = new String[]{"最新"};

    private MyAdapter fmAapter;

    /**
     * Pages in tab order, filled by initData and read by the adapter's getItem.
     */
    List<Fragment> fragments = new ArrayList<>();


    public static RabbitHoleMainFragment newInstance() {
        return new RabbitHoleMainFragment();
    }

    /**
     * Lets the base class handle the change first, then logs one event when the screen becomes
     * visible to the user and another when it stops being visible.
     */
    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_rabbit_hole_visible");
        } else {
            ThrdStatisticsAPI.submitLog("pv_rabbit_hole_disapper");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        initHeader();
        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // hosting activity.
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
        // Titles reach the tab strip through this delegate from names, so the tabs and the adapter
        // agree on count and labels.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return names.length;
            }

            @Override
            public String getTitle(int position) {
                return names[position];
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Casts the selected page to BaseLoadFragment and tells it that it was selected, so
            // every page in fragments must extend that class or the cast throws; position 0 logs
            // one event and any other position logs a different one.
            @Override
            public void onPageSelected(int position) {
                ((BaseLoadFragment) fmAapter.getItem(position)).onSelected();
                if (position == 0) {
                    ThrdStatisticsAPI.submitLog("ev_rabbit_hole_hot");
                } else {
                    ThrdStatisticsAPI.submitLog("ev_rabbit_hole_new");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener forwards only transitions, so these branches run once per change of state
        // rather than on every scrolled pixel.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED) {
                    // 展开状态

                }else if(state == State.COLLAPSED){
                    //折叠状态

                }else {
                    //中间状态
                }
            }
        });
    }

    private void initHeader() {
        avatarIV.setImageResource(R.drawable.icon_rabbit_avatar);
        nameTV.setText("兔子洞");
        descTV.setText("兔子洞，是一个完全匿名的心情树洞，每次发帖和回复都会生成可爱的爱丽丝主题随机昵称。");
    }

    /**
     * Creates the single list page and gives it a sortKey argument of time; arguments are set
     * before the page is added to fragments and shown by the pager.
     */
    @Override
    protected void initData() {
        super.initData();
        {
            RabbitHoleFragment f1 = RabbitHoleFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("sortKey", "time");
            f1.setArguments(args);
            fragments.add(f1);
        }
    }

    /**
     * Serves pages by position from fragments, with count and titles from names.
     */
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
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    /**
     * Maps an AppBarLayout vertical offset to one of three states and calls onStateChanged only
     * when that state differs from the last one seen.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts at IDLE, so a first offset in the middle of the range raises no callback, while a
         * first offset of 0 reports EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Offset 0 means fully expanded, an absolute offset at or beyond the total scroll range
         * means collapsed, and anything between is IDLE. With a range of 300, offsets 0, -150 and
         * -300 give EXPANDED, IDLE and COLLAPSED, and a repeated -300 sends nothing.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_rabbit_hole;
    }

    /**
     * Opens the publish screen with its confirm extra set to PublishActivity.publish_secret, then
     * logs the create event.
     */
    public void onFabClicked() {
        Intent intent = new Intent(getContext(), PublishActivity.class);
        intent.putExtra("confirm", PublishActivity.publish_secret);
        startActivity(intent);
        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_create");
    }

    public void onFollowClicked() {
    }
}
