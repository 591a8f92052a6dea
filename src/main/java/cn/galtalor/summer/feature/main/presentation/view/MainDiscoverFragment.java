/*
 * Builds a three-page discover screen: a ViewPager with a TabLayout, a search button and a school
 * filter button. Dagger supplies three presenters in onAttach. onCreate collects their views into
 * `fragments`, which the adapter serves by position, so that list must line up with `names` and
 * `labels`. initView wires the pager to the tabs, installs custom tab views, and keeps the tab
 * labels and the search button in step with the selected page. onResume compares the stored school
 * filter with the last one seen and asks the loadable pages to refresh when it has changed.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.main.presentation.di.DaggerMainDiscoverComponent;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.WallPresenter;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolFilterSettingMainActivity;
import cn.galtalor.summer.feature.search.SearchActivityV2;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainDiscoverFragment extends BaseFragment {
    public static final String TAG = MainDiscoverFragment.class.getSimpleName();
    /**
     * Tab titles by position. getCount returns this array's length, so it fixes the page count,
     * and `labels` and `fragments` must have at least as many entries.
     */
    static final String[] names = new String[]{"黑板墙","兔子洞","校内"};
    /**
     * Drawable for each tab position, set on both the upper and the lower label image of that
     * tab's custom view.
     */
    static final int[] labels = new int[]{R.drawable.discover_label_wall, R.drawable.discover_label_rabbit, R.drawable.discover_label_bbs};

    MyAdapter mAdapter;
    @BindView(R.id.discover_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.discover_view_pager) ViewPager mViewPager;
    @BindView(R.id.discover_setting_iv) View filterIV;
    @BindView(R.id.discover_search_iv) View searchIV;

    @Inject ActivityPresenter activityPresenter;
    @Inject RabbitHolePresenter rabbitHolePresenter;
    @Inject WallPresenter wallPresenter;

    /**
     * Page fragments in pager order, filled once in onCreate. getItem and
     * notifyAllFragmentsRefresh index into this list with the same positions as `names`.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static MainDiscoverFragment newInstance() {
        return new MainDiscoverFragment();
    }
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the three presenters are already set when
        // onCreate reads their views.
        DaggerMainDiscoverComponent.builder().build().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of these adds fixes the page positions: 0 wall, 1 rabbit hole, 2 activity.
        // refreshSearchView and gotoSearch depend on positions 0 and 1.
        fragments.add((Fragment) wallPresenter.getView());
        fragments.add((Fragment) rabbitHolePresenter.getView());
        fragments.add((Fragment) activityPresenter.getView());
        // Uses the child fragment manager, so the pages are managed by this fragment rather than
        // by the activity.
        mAdapter = new MyAdapter(getChildFragmentManager());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle. It must
        // follow setAdapter so the tabs exist before the custom-view loop below runs.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Order on each page change: show only the selected tab's upper label, tell the
                // page it was selected (the page is cast to BaseLoadFragment), then update the
                // search button.
                mAdapter.refreshLabel(position);
                ((BaseLoadFragment)mAdapter.getItem(position)).onSelected();
                refreshSearchView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getTabView also records each tab's upper label image, so this loop has to run before
        // refreshLabel can show or hide anything.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(mAdapter.getTabView(i));
        }
        mViewPager.setCurrentItem(0);//默认切换TAB到索引号为0的子fragment
        DisplayUtils.updateTabIndicator(mTabLayout, true);
        refreshSearchView();
    }

    private void refreshSearchView() {
        int currentItem = mViewPager.getCurrentItem();
        // Search is shown only on pages 0 and 1, the pages gotoSearch maps to a search type.
        // INVISIBLE keeps the button's layout space, so the toolbar does not shift.
        if (currentItem == 0 || currentItem == 1) {
            searchIV.setVisibility(View.VISIBLE);
        } else {
            searchIV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Last school filter seen in onResume. It is null until the first resume, so the first resume
     * only records the value and refreshes nothing.
     */
    private String schoolFilter;
    @Override
    public void onResume() {
        super.onResume();
        String filter = SummerKeeper.readSchoolFilter();
        // Example: the stored value was "A", the filter screen saves "B", and on return "B"
        // differs from "A", so all pages refresh and the snapshot becomes "B".
        if ((schoolFilter != null) && !filter.equals(schoolFilter)) {//筛选快照不一致，切换回来的时候刷新所有页面
            //schoolFilter发生变化
            notifyAllFragmentsRefresh();
        }
        schoolFilter = filter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_discover;
    }

    @OnClick(R.id.discover_search_iv)
    public void gotoSearch() {
        // Position 0 searches type "question" and position 1 type "secret". On position 2 a click
        // does nothing, which matches the hidden button.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            SearchActivityV2.startSearch(getContext(), "question");
        } else if (currentItem == 1) {
            SearchActivityV2.startSearch(getContext(), "secret");
        }
    }

    @OnClick(R.id.discover_setting_iv)
    public void showFilter() {
        SchoolFilterSettingMainActivity.startSelf(getContext());
    }

    private void notifyAllFragmentsRefresh() {
        // Each BaseLoadFragment learns whether it is the visible page. With current item 1 the
        // calls are notifyRefresh(false), notifyRefresh(true), notifyRefresh(false).
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof BaseLoadFragment) {
                    ((BaseLoadFragment)fragment).notifyRefresh(mViewPager.getCurrentItem() == i);
                }
            }
        }
    }

    /**
     * Inner adapter that reads the outer `names` and `fragments`, and holds the upper label image
     * of each tab.
     */
    class MyAdapter extends FragmentPagerAdapter {
        /**
         * Filled by getTabView. Index i holds tab i's upper label, which refreshLabel toggles.
         */
        List<ImageView> labelImages = new ArrayList<>();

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

        public View getTabView(int position) {
            // Inflated with no parent because the TabLayout attaches the view itself as the tab's
            // custom view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.label_tab_item, null);
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(names[position]);
            ImageView labelUp = (ImageView) view.findViewById(R.id.label_up);
            labelUp.setImageResource(labels[position]);
            // Inserted at `position`. initView calls this for 0, 1 and 2 in order, so each list
            // index equals its tab position.
            labelImages.add(position, labelUp);
            ImageView labelDown = (ImageView) view.findViewById(R.id.label_down);
            labelDown.setImageResource(labels[position]);
            return view;
        }

        /**
         * Shows the label at curIndex and hides the others. If curIndex is out of range, every
         * label is hidden.
         */
        public void refreshLabel(int curIndex) {
            for (int i = 0; i < labelImages.size(); i++) {
                if (i == curIndex) {
                    labelImages.get(i).setVisibility(View.VISIBLE);

                } else {
                    labelImages.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
