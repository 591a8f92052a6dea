/*
 * Shows interest groups in a swipeable tab pager with two fixed pages followed by one page per
 * category fetched from the repository. The first fixed page is given the current user's id and
 * the second is the recommended list. The fragments list holds the page instances. The adapter
 * derives its count and titles from the fixed pair plus categories, and the tab bar reads both, so
 * pages added without notifying the adapter and navigator are not shown. Selecting a page calls
 * that page's onSelected, and resuming after the stored school filter changed asks each topics
 * page to refresh.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupCategoriesUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainInterestGroupFragment extends BaseLoadFragment {


    /**
     * Argument key read in initData: 0 or 1 preselects that fixed page, 2 hides the toolbar and
     * fab without changing the page, and any other value leaves the pager on its first page.
     */
    public static final String KEY_INIT_TAB = "init_tab";
    ImageView backIV;
    TextView title;
    ViewPager mInterestGroupViewPager;
    MagicIndicator mMagicIndicator;
    FloatingActionButton fab;
    Toolbar toolbar;
    ImageView plusIcon;
    private MainInterestGroupFragment.MyAdapter fmAapter;
    /**
     * Page instances in tab order; index i must match the adapter's title at i, so the two fixed
     * pages come first and category pages follow in category order.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Categories shown after the two fixed tabs; replaced by setCategoryTabs and read by the
     * adapter for its count and titles.
     */
    List<ChatGroupCategory> categories = new ArrayList<>();

    public static MainInterestGroupFragment newInstance() {
        return new MainInterestGroupFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_interest_group;
    }

    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {

        }

    };

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // The child fragment manager ties the pages to this fragment, so they are attached and
        // restored with it rather than with the host activity.
        fmAapter = new MainInterestGroupFragment.MyAdapter(getChildFragmentManager());
        mInterestGroupViewPager.setAdapter(fmAapter);
        // The tab count comes from fragments.size() and titles from the adapter, so both must
        // change together. initData and setCategoryTabs notify the navigator after adding pages.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mInterestGroupViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int index) {
                return fmAapter.getPageTitle(index).toString();
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);
        mInterestGroupViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((BaseLoadFragment) fmAapter.getItem(position)).onSelected();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateInterestGroupActivity.startForApply(getContext());
            }
        });
        // Categories load asynchronously; tabs are appended only on success with a non-empty list,
        // and a failure leaves just the two fixed tabs.
        getCategories();
    }

    private void getCategories() {
        GetInterestGroupCategoriesUseCase useCase = new GetInterestGroupCategoriesUseCase(new InterestGroupRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ChatGroupCategory>>() {
            @Override
            public void onSuccess(List<ChatGroupCategory> chatGroupCategories) {
                if (chatGroupCategories != null && chatGroupCategories.size() > 0) {
                    setCategoryTabs(chatGroupCategories);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    public void onBackClick() {
        getActivity().finish();
    }

    public void goSearch() {
        // The "hobby" scope falls through to the default interest-group title in SearchActivity
        // and the default hint in SearchFragment.
        SearchActivity.startSearch(getContext(), "hobby");
    }

    private String schoolFilter;

    @Override
    public void onResume() {
        super.onResume();
        //检查学校筛选器是否改变
        String newFilter = SummerKeeper.readSchoolFilter();
        // schoolFilter is null until the first resume, so the first pass only records the value;
        // on later resumes a stored "A" followed by a read "B" triggers one refresh pass over the
        // pages.
        if(schoolFilter != null && !newFilter.equals(schoolFilter)){
            notifyAllFragmentsRefresh();
        }
        schoolFilter = newFilter;
        updateFilterBackground();
    }

    private void notifyAllFragmentsRefresh() {
        //更新每个页面的主题列表
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof InterestGroupTopicsFragment) {
                    InterestGroupTopicsFragment topicsFragment = (InterestGroupTopicsFragment) fragment;
                    // Passes true only for the page at the pager's current index and false for
                    // every other topics page.
                    topicsFragment.notifyRefresh(mInterestGroupViewPager.getCurrentItem() == i);
                }
            }
        }
    }

    private void updateFilterBackground(){
        schoolFilter = SummerKeeper.readSchoolFilter();
    }

    @Override
    protected void initData() {
        super.initData();
        AllInterestGroupFragment mine = AllInterestGroupFragment.newInstance();
        Bundle m = new Bundle();
        // The first page is scoped by the signed-in user's id, so a current user must be present
        // when this runs.
        m.putString("user_id", SummerApplication.getInstance().getCurrentUser().getId());
        mine.setArguments(m);
        fragments.add(mine);

        AllInterestGroupFragment hot = AllInterestGroupFragment.newInstance();
        Bundle hotB = new Bundle();
        hotB.putInt("type", AllInterestGroupActivity.TYPE_RECOMMEND);
        hot.setArguments(hotB);
        fragments.add(hot);
        mMagicIndicator.getNavigator().notifyDataSetChanged();

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so arguments without it open the first
            // page.
            int initTab = getArguments().getInt(KEY_INIT_TAB);
            if (initTab == 2) {
                toolbar.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
            }
            if (initTab >= 0 && initTab < 2) {
                mInterestGroupViewPager.setCurrentItem(initTab);
            }
        }
    }

    /**
     * Pages are appended in category order, so category k becomes tab k + 2, which matches the
     * adapter's title lookup categories.get(position - 2).
     */
    private void setCategoryTabs(List<ChatGroupCategory> categories) {
        this.categories = categories;
        for (ChatGroupCategory category : categories) {
            AllInterestGroupFragment fragment = AllInterestGroupFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("category_id", category.id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Both notifications are needed: the adapter rebuilds the pager's pages and the navigator
        // rebuilds the tab views from fragments.size().
        fmAapter.notifyDataSetChanged();
        mMagicIndicator.getNavigator().notifyDataSetChanged();
    }


    public void onFabClicked() {
        startActivity(new Intent(getContext(), PublishActivity.class).putExtra("confirm", PublishActivity.publish_activity));
    }

    /**
     * Pager adapter over the shared fragments list; for example, three categories give five pages,
     * titled joined, recommended, then the three category names.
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
            // The count does not read fragments, so a category tab has a page only if its fragment
            // was added to the list in the same order.
            return 2 + categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "加入的";
            } else if (position == 1) {
                return "推荐";
            } else {
                return categories.get(position - 2).name;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored from saved state. When that fragment
            // is not the instance held in fragments, the list's instance is added to the container
            // immediately and returned. This keeps calls such as onSelected reaching the page that
            // is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment data = fragments.get(position);
            if (fragment == data) {
                return fragment;
            } else {
                mFragmentManager.beginTransaction().add(container.getId(), data).commitNowAllowingStateLoss();
                return data;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as moved makes notifyDataSetChanged rebuild all pages, so newly
            // appended category tabs appear.
            return POSITION_NONE;
        }
    }

}
