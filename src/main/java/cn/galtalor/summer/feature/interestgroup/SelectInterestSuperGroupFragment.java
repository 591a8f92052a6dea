/*
 * Lets the user pick an interest group and returns its id and name to the hosting activity as the
 * result. A tabbed pager shows two fixed pages followed by one page per category fetched from the
 * repository. The tab indicator and the pager both read the shared fragments and categories lists.
 * Submitting a query swaps the pager for a paged result list that loads more as it scrolls, and
 * clearing the query swaps back. Rows in the result list can also be followed or unfollowed in
 * place.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.interestgroup.domain.DeleteFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetAllInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupCategoriesUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectInterestSuperGroupFragment extends BaseLoadFragment implements AllInterestGroupAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {
    MagicIndicator mMagicIndicator;
    ViewPager mInterestGroupViewPager;
    EditText inputET;
    ImageView deleteIV;
    TextView searchTV;
    RelativeLayout loadEmptyRL;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with mAdapter. It is cleared on a fresh search and appended on each
     * page, so its size is the offset of the next page.
     */
    private List<InterestGroup> mList = new ArrayList<>();

    private AllInterestGroupAdapter mAdapter;
    /**
     * Offset of the next page. onRefresh resets it to 0 and onDataGeted sets it to mList.size()
     * after each response, so 0 marks a fresh search.
     */
    private int offset;
    /**
     * Only read in initView, so it must be set through setEmptyViewMarginTop before the view is
     * created to take effect.
     */
    private int emptyViewMarginTop;
    FrameLayout flSearch;

    public static SelectInterestSuperGroupFragment newInstance() {
        return new SelectInterestSuperGroupFragment();
    }

    public void setEmptyViewMarginTop(int emptyViewMarginTop) {
        this.emptyViewMarginTop = emptyViewMarginTop;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_interest_super_group;
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);

        // MyAdapter reads the shared fragments and categories lists directly, so the page count
        // follows those lists rather than a copy.
        fmAapter = new MyAdapter(getChildFragmentManager());
        mInterestGroupViewPager.setAdapter(fmAapter);
        // The tab count comes from fragments.size() and each title from MyAdapter.getPageTitle, so
        // category tabs added later appear only after setCategoryTabs notifies the navigator.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mInterestGroupViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int pos) {
                return fmAapter.getPageTitle(pos).toString();
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);
        mInterestGroupViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the instance held in fragments, not a new one, so onSelected
                // reaches the same page that instantiateItem put on screen.
                BaseLoadFragment instantiatedItem = (BaseLoadFragment) SelectInterestSuperGroupFragment.this.fmAapter.getItem(position);
                instantiatedItem.onSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the query restores the tab pager and hides the result panel. Non-empty
                // text only shows the delete icon; the panel itself appears when a response
                // arrives in onDataGeted.
                if (TextUtils.isEmpty(s)) {
                    deleteIV.setVisibility(View.INVISIBLE);
                    mMagicIndicator.setVisibility(View.VISIBLE);
                    mInterestGroupViewPager.setVisibility(View.VISIBLE);
                    flSearch.setVisibility(View.GONE);
                } else {
                    deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged above, which restores the pager.
                inputET.setText("");
            }
        });
        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new AllInterestGroupAdapter(mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        // Load-more passes the current offset field, which onDataGeted keeps equal to the number
        // of loaded rows.
        mAdapter.setLoadMoreListener(new AllInterestGroupAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 1dp gap below every row as a divider.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        // The cast requires loadEmptyRL to sit directly inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadEmptyRL.getLayoutParams();
        layoutParams.topMargin = emptyViewMarginTop;
        loadEmptyRL.setLayoutParams(layoutParams);
        // Category tabs load asynchronously here, while the two fixed tabs come from initData.
        getCategories();
    }
    private void getCategories() {
        GetInterestGroupCategoriesUseCase useCase = new GetInterestGroupCategoriesUseCase(new InterestGroupRepo());
        DefaultReq req = new DefaultReq();

        useCase.execute(req, new UseCase.UseCaseCallback<List<ChatGroupCategory>>() {

            @Override
            public void onSuccess(List<ChatGroupCategory> resp) {
                // A null or empty list, or an error, leaves only the two fixed tabs.
                if (resp != null && resp.size()>0){
                    setCategoryTabs(resp);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        SelectInterestGroupFragment fragment1 = SelectInterestGroupFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // First fixed page, created with the current user's id.
        bundle1.putString("user_id", SummerApplication.getInstance().getCurrentUser().getId());
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);


        SelectInterestGroupFragment fragment3 = SelectInterestGroupFragment.newInstance();
        Bundle bundle3 = new Bundle();
        // Second fixed page, created with type 1.
        bundle3.putInt("type", 1);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        if (getArguments() != null) {
            int tab = getArguments().getInt(KEY_INIT_TAB);
            // Only the indices of the two fixed pages are accepted, since category pages may not
            // exist yet.
            if (tab >= 0 && tab < 2) {
                mInterestGroupViewPager.setCurrentItem(tab);
            }
        }
    }
    private void setCategoryTabs(List<ChatGroupCategory> categories){
        // Stored before notifying so getCount and getPageTitle see the new categories. Each
        // category's page is appended after the fixed ones, so category i sits at page i + 2.
        this.categories = categories;
        for (ChatGroupCategory category : categories) {
            SelectInterestGroupFragment fragment = SelectInterestGroupFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("category_id", category.id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every page.
        // The navigator is notified separately so its tabs redraw.
        fmAapter.notifyDataSetChanged();
        mMagicIndicator.getNavigator().notifyDataSetChanged();

    }

    /**
     * Pages 0 and 1 are fixed, and later pages map to categories shifted by two.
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
            // Assumes fragments holds exactly the two fixed pages plus one per category; for
            // example, 3 categories give 5 pages.
            return categories.size() + 2;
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
            // The state adapter may hand back a fragment it restored or created itself. If that is
            // not the instance held in fragments, the held one is added to the container at once
            // and returned, so the pager always shows the configured instances.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment f = fragments.get(position);
            if (fragment == f) {
                return fragment;
            }
            // commitNowAllowingStateLoss runs the add synchronously and does not throw if state
            // has already been saved.
            mFragmentManager.beginTransaction().add(container.getId(), f).commitNowAllowingStateLoss();
            return f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged destroy and
            // re-instantiate all pages, which is how the category pages appear.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private MyAdapter fmAapter;
    List<Fragment> fragments = new ArrayList<>();
    List<ChatGroupCategory> categories = new ArrayList<>();

    /**
     * Reached from the keyboard search action and from the search button in the view binding. A
     * blank query ends in getData without sending a request.
     */
    public void goSearch() {
        KeyboardUtils.hideSoftInput(inputET);
        onRefresh();
    }

    @Override
    public void onItemClicked(InterestGroup group) {
        // Requires the host to be an Activity. The group's id and name go back as RESULT_OK data,
        // then the activity closes.
        if (group != null) {
            Intent intent = new Intent();
            intent.putExtra("group_id", group.id);
            intent.putExtra("group_name", group.title);
            ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onFollowClicked(InterestGroup group) {
        // The dialog is hidden in every callback. followed is flipped only on success, so a failed
        // request leaves the row unchanged.
        showLoadingDialog();
        if (group.followed) {
            DeleteFollowInterestGroupUseCase useCase = new DeleteFollowInterestGroupUseCase(new InterestGroupRepo());
            IdReq req = new IdReq(group.id);
            useCase.execute(req, new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object resp) {
                    hideLoadingDialog();
                    group.followed = false;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    showErrorToast(resp.getMessage());
                }
            });
        } else {
            PostFollowInterestGroupUseCase useCase = new PostFollowInterestGroupUseCase(new InterestGroupRepo());
            IdReq req = new IdReq(group.id);
            useCase.execute(req, new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object resp) {
                    hideLoadingDialog();
                    group.followed = true;
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    hideLoadingDialog();
                    showErrorToast(resp.getMessage());
                }
            });

            // The event is logged when the follow request is sent, not when it succeeds, and only
            // for follows.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("hobby_group_id", group.id);
            map.put("action_type", "hobby_group_home");
            ThrdStatisticsAPI.submitLog("ev_hobby_group_follow", map);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting offset to 0 makes onDataGeted clear the old results before adding the new
        // page.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    /**
     * The offset parameter shadows the field. onDataGeted reads the field, which keeps its value
     * until the response arrives.
     */
    private void getData(final int limit, int offset) {
        // A query that is blank after trimming sends nothing and only stops the spinner, so
        // pull-to-refresh with empty input does nothing.
        if (TextUtils.isEmpty(inputET.getText().toString().trim())) {
            mSummerSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        GetAllInterestGroupUseCase useCase = new GetAllInterestGroupUseCase(new InterestGroupRepo());
        GetInterestGroupReq req = new GetInterestGroupReq(null, inputET.getText().toString().trim(), new PageReq(limit, offset));
        useCase.execute(req, new UseCase.UseCaseCallback<List<InterestGroup>>() {

            @Override
            public void onSuccess(List<InterestGroup> resp) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(resp);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                showErrorToast(resp.getMessage());
            }
        });
    }

    private void onDataGeted(List<InterestGroup> list) {
        // Reads the field rather than the request's offset; 0 means a fresh search.
        if (offset == 0) {
            mList.clear();
        }
        // An empty page ends paging. The empty view shows only if nothing has loaded at all, so an
        // empty later page keeps earlier results visible.
        if (list == null || list.isEmpty()) {
            loadEmptyRL.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.setEnd(true);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            // A short page means no more data, while a full page keeps load-more on. For example,
            // with a limit of 20 and 20 rows back, end stays false and the next load starts at
            // offset 20.
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (list != null) {
            mList.addAll(list);
        }
        // For example, after pages of 20 and 7 rows, offset becomes 27.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        // Any successful response, even an empty one, swaps the tab pager for the search result
        // panel.
        mMagicIndicator.setVisibility(View.GONE);
        mInterestGroupViewPager.setVisibility(View.GONE);
        flSearch.setVisibility(View.VISIBLE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }


    /**
     * Argument key read in initData to choose the starting tab, 0 or 1.
     */
    public static final String KEY_INIT_TAB = "init_tab";

}
