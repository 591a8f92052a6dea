/*
 * Hosts a three-tab pager of picture pages for the level, growth and score explanations. Each page
 * is a PicFragment given a "url" argument taken from the app config's level introduction URLs.
 * initView builds the adapter and the three tab titles and links the TabLayout to the ViewPager.
 * initData fills the fragment list in the same order, then jumps to the tab index passed in the
 * arguments. The adapter reads names and fragments by position, so the two must stay aligned index
 * for index.
 */
package cn.galtalor.summer.feature.level;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelIntroducationFragment extends BaseLoadFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    private MyAdapter fmAapter;
    private String[] names;
    /**
     * Filled by initData at index 0, 1 and 2 to match names and LevelIntroductionActivity's TAB_
     * constants; nothing clears it, so each initData call appends three more entries.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static LevelIntroducationFragment newInstance() {
        LevelIntroducationFragment fragment = new LevelIntroducationFragment();
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        fmAapter = new MyAdapter(getChildFragmentManager());

        names = new String[3];
        names[0] = "会员等级";
        names[1] = "成长值";
        names[2] = "小红心";

        mViewPager.setAdapter(fmAapter);

        mTabLayout.setupWithViewPager(mViewPager);
        //设置滚动条的宽度
        DisplayUtils.updateTabIndicator(mTabLayout, ToolUtils.getScreenWidth());
    }

    @Override
    protected void initData() {
        super.initData();
        // Dereferenced without a null check; MyLevelActivity checks that these URLs are non-null
        // before it opens this screen.
        AppConfig.LevelIntroducation levelIntroducation = AppConfigCenter.getInstance().getLevelIntroducationUrls();
        Bundle levelBundle = new Bundle();
        levelBundle.putString("url", levelIntroducation.level_url);
        PicFragment levelFragment = PicFragment.newInstance();
        levelFragment.setArguments(levelBundle);
        fragments.add(levelFragment);

        Bundle growthBundle = new Bundle();
        growthBundle.putString("url", levelIntroducation.growth_url);
        PicFragment growthFragment = PicFragment.newInstance();
        growthFragment.setArguments(growthBundle);
        fragments.add(growthFragment);

        Bundle scoreBundle = new Bundle();
        scoreBundle.putString("url", levelIntroducation.score_url);
        PicFragment scoreFragment = PicFragment.newInstance();
        scoreFragment.setArguments(scoreBundle);
        fragments.add(scoreFragment);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 when TAB_INDEX is absent, which lands on the first tab; for
            // example, TAB_GROWTH (1) opens the growth_url page.
            mViewPager.setCurrentItem(getArguments().getInt(LevelIntroductionActivity.TAB_INDEX));
        }
    }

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
            // The count comes from names (3), so getItem assumes fragments already holds three
            // entries by the time the pager asks for pages.
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_level_introducation;
    }


}
