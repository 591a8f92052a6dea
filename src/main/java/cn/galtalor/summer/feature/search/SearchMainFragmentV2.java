/*
 * Shows three SearchFragmentV2 pages, for the question, secret and activity scopes, in a ViewPager
 * under a MagicIndicator tab bar. initView sets the titles and attaches the pager adapter.
 * initData then builds the three pages, wires the tab bar and selects the page that matches the
 * "scope" argument. The adapter reads the shared fragments list and names array, so both must keep
 * the same order and length.
 */
package cn.galtalor.summer.feature.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchMainFragmentV2 extends BaseLoadFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Page order must match names: index 0 is question, 1 is secret, 2 is activity.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] names;
    private MyAdapter fmAapter;

    public static SearchMainFragmentV2 newInstance() {
        SearchMainFragmentV2 fragment = new SearchMainFragmentV2();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mMagicIndicator.setBackgroundResource(R.color.gray_eeeeee);
        // Titles by page index; getCount uses this array's length.
        names = new String[]{"黑板墙", "兔子洞", "动态"};
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_user_act;
    }

    @Override
    protected void initData() {
        super.initData();

        // Each page gets its own Bundle, so the scope arguments are not shared between fragments.
        Bundle bundle = new Bundle();
        bundle.putString("scope", "question");
        SearchFragmentV2 questionFragment = SearchFragmentV2.newInstance();
        questionFragment.setArguments(bundle);
        fragments.add(questionFragment);

        bundle = new Bundle();
        bundle.putString("scope", "secret");
        SearchFragmentV2 secretFragment = SearchFragmentV2.newInstance();
        secretFragment.setArguments(bundle);
        fragments.add(secretFragment);

        bundle = new Bundle();
        bundle.putString("scope", "activity");
        SearchFragmentV2 activityFragment = SearchFragmentV2.newInstance();
        activityFragment.setArguments(bundle);
        fragments.add(activityFragment);

        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int index) {
                return fmAapter.getPageTitle(index).toString();
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", true);

        // Any scope other than question or activity, including null, selects the middle page. For
        // example, "secret" and "school" both give index 1.
        String scope = getArguments().getString("scope");
        if ("question".equals(scope)) {
            mViewPager.setCurrentItem(0);
        } else if ("activity".equals(scope)) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(1);
        }

    }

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
            // super may return a fragment that the FragmentManager restored or cached for this
            // position. Comparing it with the list entry detects a stale one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newFragment = fragments.get(position);
            //若没有被修改过
            if (fragment == newFragment) {
                return fragment;
            } else {
                //否则，更新缓存的 fragment
                mFragmentManager.beginTransaction().remove(fragment).add(container.getId(), newFragment).commitNowAllowingStateLoss();
                return newFragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object value) {
            super.destroyItem(container, position, (Fragment) value);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so instantiateItem runs again and can swap in the list's fragments.
            return POSITION_NONE;
        }

    }

}
