package cn.galtalor.summer.feature.qucikexam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickExamHistoryMainFragment extends BaseFragment {
    private QuickExamHistoryFragment mineFragment;
    private QuickExamHistoryFragment othersFragment;
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    /**
     * Tab titles. Their order must match fragments, and their length sets the page count.
     */
    public static final String[] names = new String[]{"谁刷我的题", "我刷的题"};
    List<Fragment> fragments = new ArrayList<>();

    public static QuickExamHistoryMainFragment newInstance() {
        return new QuickExamHistoryMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: index 0 is the others scope and index 1 is mine, lining up with names.
        othersFragment = QuickExamHistoryFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("scope", "others");
        othersFragment.setArguments(bundle);

        fragments.add(othersFragment);

        mineFragment = QuickExamHistoryFragment.newInstance();

        Bundle bundle2 = new Bundle();
        bundle2.putString("scope", "mine");
        mineFragment.setArguments(bundle2);

        fragments.add(mineFragment);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab bar takes its count and titles from names; the three colour strings are all
        // white.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return names.length;
            }

            @Override
            public String getTitle(int index) {
                return names[index];
            }
        }, "#ffffff", "#ffffff", "#ffffff", false);

    }


    /**
     * Returns the pre-built fragments by position. getCount uses names.length, so names and
     * fragments must be the same size or getItem goes out of range.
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

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_quick_exam_history;
    }

    @OnClick(R.id.back_iv)
    public void onBackClicked() {
        // Finishing the hosting activity also removes this fragment.
        getActivity().finish();
    }
}
