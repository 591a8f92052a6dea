/*
 * Hosts four tabbed pages of the user's favourites in a ViewPager, titled by names and backed by a
 * fixed list of fragment instances. initView creates the adapter and attaches it to the pager.
 * initData fills the fragment list and wires the tab bar to the pager. The adapter reads names for
 * its count and titles, and reads the fragments list for its pages, so both must hold the same
 * four entries, in the same order, before the pager asks for a page.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.view.OtherActFragment;
import cn.galtalor.summer.feature.radio.RadioListFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMyFavFragment extends BaseLoadFragment {
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    private String[] names;
    /**
     * Argument key the first three pages receive as true.
     */
    public static final String arg_is_fav = "arg_is_fav";
    /**
     * Owned by this fragment and shared with the adapter; position i here must match names[i].
     */
    List<Fragment> fragments = new ArrayList<>();
    private MyAdapter fmAapter;

    public static MainMyFavFragment newInstance() {
        return new MainMyFavFragment();
    }

    @Override
    protected void initView(View root, Bundle state) {
        super.initView(root, state);
        // The order here fixes the tab order and has to match the order in which initData adds the
        // fragments.
        names = new String[]{"黑板墙", "动态", "兔子洞", "电台"};
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // The same Bundle instance is handed to all three of the following pages.
        Bundle extras = new Bundle();
        extras.putBoolean(arg_is_fav, true);
        UserWallFragment userWallFragment = UserWallFragment.newInstance();
        userWallFragment.setArguments(extras);
        fragments.add(userWallFragment);
        OtherActFragment otherActFragment = OtherActFragment.newInstance();
        otherActFragment.setArguments(extras);
        fragments.add(otherActFragment);
        UserRabbitHoleFragment userRabbitHoleFragment = UserRabbitHoleFragment.newInstance();
        userRabbitHoleFragment.setArguments(extras);
        fragments.add(userRabbitHoleFragment);
        RadioListFragment radioListFragment = RadioListFragment.newInstance();
        // The radio page gets its own bundle with an int "type" instead of the favourite flag.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        radioListFragment.setArguments(bundle);
        fragments.add(radioListFragment);
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int index) {
                // Titles come from the adapter, so a tab's text always matches the page at the
                // same index.
                return fmAapter.getPageTitle(index).toString();
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_user_act;
    }

    /**
     * Serves the pre-built fragments instead of creating new ones, and makes sure the pager always
     * shows those exact instances.
     */
    class MyAdapter extends BaseFragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from names, not fragments, so the two must have the same length or
            // getItem will go out of range.
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter may return a fragment it restored from saved state, which is then a
            // different object from the one in fragments.
            Fragment oldFragment = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            if (oldFragment == newFragment) {
                return oldFragment;
            } else {
                // Restored fragment differs from the current one: attach the current instance instead
                mFragmentManager.beginTransaction().add(container.getId(), newFragment).commitNowAllowingStateLoss();
                return newFragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so a data-set change makes the pager destroy and
            // re-create all of its pages.
            return POSITION_NONE;
        }
    }
}
