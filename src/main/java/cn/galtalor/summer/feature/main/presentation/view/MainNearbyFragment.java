/*
 * Hosts a two-page nearby screen: a ViewPager holding the child list page (taken from the injected
 * presenter's view) and a roam page, with a tab bar, a filter button, a search button and a
 * floating advert view. onAttach injects dependencies before onCreate builds the page list, and
 * initView then wires the pager, the tabs and advert clicks. Filter changes arrive through
 * EventBus while the fragment is between onCreate and onDestroy, or are detected in onResume by
 * comparing the stored roam filter string; both go to whichever page is current. Roam status
 * callbacks flip isRoaming, which decides how the filter button behaves on the second page.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.MainTabFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.FloatingAdvert;
import cn.galtalor.summer.common.view.AdvertFloatView;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetAtTheMomentItemUseCase;
import cn.galtalor.summer.feature.main.domain.GetNearbyFloatingAdvertUseCase;
import cn.galtalor.summer.feature.main.presentation.di.DaggerMainNearbyComponent;
import cn.galtalor.summer.feature.main.presentation.model.FilterRedPointStatusBean;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetAtTheMomentItemReq;
import cn.galtalor.summer.feature.main.presentation.presenter.ChildNearbyPresenter;
import cn.galtalor.summer.feature.main.presentation.view.nearby.AtTheMomentDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.nearby.ChildNearbyFragment;
import cn.galtalor.summer.feature.main.presentation.view.nearby.RoamNearbyFragment;
import cn.galtalor.summer.feature.qucikexam.QuickExamActivity;
import cn.galtalor.summer.feature.search.SearchMainActivityV2;
import cn.galtalor.summer.feature.search.SearchUserOrGroupActivity;
import cn.galtalor.summer.feature.search.SearchUserOrGroupFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNearbyFragment extends BaseFragment implements RoamNearbyFragment.RoamStatusListener, MainTabFragment, AtTheMomentDialogFragment.AtTheMomentDialogListener {



    /**
     * Tab titles; their length sets the page count for both the adapter and the tab bar, so it
     * must equal the size of fragments, which onCreate fills with two pages.
     */
    public static final String[] names = {"同学", "学校"};

    @Inject
    ChildNearbyPresenter mChildNearbyPresenter;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.nearby_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.nearby_filter_iv)
    ImageView filterIV;
    @BindView(R.id.right_search_iv)
    ImageView rightSearchIv;
    @BindView(R.id.advert_float_view)
    AdvertFloatView mAdvertFloatView;
    private ChildNearbyFragment mChildNearbyFragment;
    private RoamNearbyFragment mRoamNearbyFragment;
    /**
     * Changed only by the roam page's onRoaming/onRoam callbacks; while false, the second page
     * hides the filter button and a tap on it opens school search instead of the filter screen.
     */
    private boolean isRoaming = false;
    List<Fragment> fragments = new ArrayList<>();
    boolean isShownQuickExamEntry = false;
    @Inject
    ProvinceUseCase provinceUseCase;

    /**
     * Last filter event routed by onEventMainThread to the child page (this field) and to the roam
     * page (the next one).
     */
    private NearbyFilterEvent nearbyFilterEvent = new NearbyFilterEvent();
    private NearbyFilterEvent roamFilterEvent = new NearbyFilterEvent();
    /**
     * Latest advert from refreshAdvertIfNeeded; a click routes to its url only when the float view
     * is not in quick-exam state and the url is non-empty.
     */
    private FloatingAdvert advert;
    private FilterRedPointStatusBean bean;


    public static MainNearbyFragment newInstance() {
        return new MainNearbyFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child page is the presenter's view, so mChildNearbyPresenter must already be
        // injected in onAttach; the order of the adds fixes the page indexes, 0 for the child page
        // and 1 for the roam page.
        mChildNearbyFragment = (ChildNearbyFragment) mChildNearbyPresenter.getView();
        mRoamNearbyFragment = RoamNearbyFragment.newInstance();
        fragments.add(mChildNearbyFragment);
        fragments.add(mRoamNearbyFragment);
        // Lets the roam page report roaming changes back here so the filter button can be updated.
        mRoamNearbyFragment.setRoamStatusListener(this);
        // Each callback records whether the quick-exam entry is shown and then refreshes the float
        // view.
        mChildNearbyFragment.setOnQuickExamEntryShownListener(new ChildNearbyFragment.OnQuickExamEntryShownListener() {
            @Override
            public void onShown() {
                isShownQuickExamEntry = true;
                refreshQuickEntry();
            }

            @Override
            public void onHide() {
                isShownQuickExamEntry = false;
                refreshQuickEntry();
            }
        });
        // Registration makes onEventMainThread receive posted NearbyFilterEvent objects; the
        // matching unregister in onDestroy stops the bus from holding a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before onCreate
        // reads mChildNearbyPresenter.
        DaggerMainNearbyComponent.builder().build().inject(this);
        super.onAttach(context);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_nearby;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The child fragment manager scopes the pages to this fragment; FragmentPagerAdapter keeps
        // each page's fragment instance and only detaches its view when it scrolls away.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SLog.d("main nearby", "position: " + position + ", positionOffset: " + positionOffset + "positionOffsetPixels: " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                SLog.d("main nearby", "position : " + position);
                // Only the roam page gets a selection callback tied to its index; the child page
                // is notified on every selection, after the filter button has been refreshed.
                if (position == 1) {
                    mRoamNearbyFragment.onPageSelected();
                }
                refreshFilterOrSearch();
                mChildNearbyFragment.onPageSelected();
                refreshQuickEntry();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab bar takes its size and titles from names, so the tabs stay in step with
        // MyAdapter.
        DisplayUtils.initCommonTabBar(getContext(),
                mMagicIndicator,
                mViewPager, new DisplayUtils.TabBarTitleDelegate() {
                    @Override
                    public int getSize() {
                        return names.length;
                    }

                    @Override
                    public String getTitle(int index) {
                        return names[index];
                    }
                }, "#1a1b1e", "#1a1b1e", "#FEc43a", false);
        // Three 15dp margins and one 20dp margin, each converted to pixels for the current screen
        // density.
        mAdvertFloatView.setImageMargin(UnitUtils.dip2px(15.0F), UnitUtils.dip2px(15.0F), UnitUtils.dip2px(15.0F), UnitUtils.dip2px(20.0F));
        mAdvertFloatView.setOnAdvertClickListener(new AdvertFloatView.OnAdvertClickListener() {
            @Override
            public void onClick() {
                // Quick-exam state wins over the advert; with a null advert or an empty url the
                // click does nothing.
                if (mAdvertFloatView.isQuickExamEntryState()) {
                    QuickExamActivity.startMulti(getContext());
                    ThrdStatisticsAPI.submitActionLog("pv_brush_problem", "nearby_floating_button");
                } else if (advert != null && !TextUtils.isEmpty(advert.url)) {
                    Router.route(getContext(), advert.url);
                    ThrdStatisticsAPI.submitLog("ev_nearby_red_envelope_click");
                }

            }
        });
        // Only reload the "at the moment" items when they are stale or missing
        if (!DateUtils.isRefreshAtTheMoment(SummerKeeper.readLastAtTheMomentItemTime()) && SummerKeeper.readAtTheMomentItem() != null && SummerKeeper.readAtTheMomentItem().size() != 0) {
            // Returns only when all three hold: no refresh is due for the saved time, the cache is
            // non-null, and it is non-empty. For example, a cached list of 3 items with no refresh
            // due returns here, but an empty list is fetched again even when the time is fresh.
            return;
        }
        // The result is only written to SummerKeeper; nothing on screen changes when it arrives.
        getSelectData();
    }

    /**
     * 设置图片状态
     */
    private void setImageSelect() {
        // The filter icon shows its selected form when SummerKeeper reports the stored nearby
        // filter as selected.
        if (SummerKeeper.isSelectFilter(SummerKeeper.getNearbyFilterEvent())) {
            filterIV.setImageResource(R.drawable.icon_screen_selected);
        } else {
            filterIV.setImageResource(R.drawable.nearby_filter_icon);
        }
    }

    /**
     * Roam filter string seen at the previous onResume; it is null until the first resume, so the
     * first resume never triggers a refresh.
     */
    private String lastFilter;

    @Override
    public void onResume() {
        super.onResume();
        String currentFilter = SummerKeeper.readRoamOtherFilter();
        if (lastFilter != null) {
            // Only a changed value triggers a refresh, and only on the current page; the other
            // page is not told here.
            if (!currentFilter.equals(lastFilter)) {
                int i = mViewPager.getCurrentItem();
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ChildNearbyFragment) {
                    ChildNearbyFragment childNearbyFragment = (ChildNearbyFragment) fragment;
                    childNearbyFragment.refreshByFilterChanged();
                } else if (fragment instanceof RoamNearbyFragment) {
                    RoamNearbyFragment roamNearbyFragment = (RoamNearbyFragment) fragment;
                    roamNearbyFragment.refreshByFilterChanged();
                }
            }
        }
        // Saved after the comparison, so the next resume compares against this value.
        lastFilter = currentFilter;
        refreshFilterOrSearch();
        refreshAdvertIfNeeded();

    }

    /**
     * Time in ms of the last advert request; its initial 0 lets the first call through.
     */
    private long lastRefreshTime;

    private void refreshAdvertIfNeeded() {
        // Allows at most one request per 60,000 ms: resuming 30 s after a request skips, while 61
        // s after it fetches again. The time is saved before the request, so a failed request also
        // waits a full minute before another try.
        if (System.currentTimeMillis() - lastRefreshTime < 60 * 1000) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        GetNearbyFloatingAdvertUseCase useCase = new GetNearbyFloatingAdvertUseCase(new ConfigRepo());
        DefaultReq req = new DefaultReq();
        useCase.execute(req, new UseCase.UseCaseCallback<FloatingAdvert>() {
            @Override
            public void onSuccess(FloatingAdvert response) {
                // Kept whatever the value of show; the icon is loaded only when show is true.
                advert = response;
                if (advert != null && advert.show) {
                    mAdvertFloatView.setImageAdvertUrl(advert.icon);
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    private void refreshQuickEntry() {
        // Hides the float view on every call, whether it comes from a page change or a quick-exam
        // entry change.
        int i = mViewPager.getCurrentItem();
        Fragment fragment = fragments.get(i);
        mAdvertFloatView.setVisibility(View.GONE);
    }

    private void getSelectData() {
        GetAtTheMomentItemUseCase useCase = new GetAtTheMomentItemUseCase(new UserRepo());
        GetAtTheMomentItemReq req = new GetAtTheMomentItemReq();
        useCase.execute(req, new UseCase.UseCaseCallback<List<SelectAtTheMomentBean>>() {
            @Override
            public void onSuccess(List<SelectAtTheMomentBean> response) {
                // The cached list and its time drive the staleness check in the next initView; on
                // error the old cache stays.
                SummerKeeper.writeAtTheMomentItem(response);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }


    @Override
    public boolean canGoBack() {
        return true;
    }

    @OnClick(R.id.right_search_iv)
    public void showSearchView() {
        // Opens user and group search on its user tab.
        SearchUserOrGroupActivity.startSelf(getContext(), SearchUserOrGroupFragment.TAB_USER);
    }

    @OnClick(R.id.nearby_filter_iv)
    public void showFilter() {
        // Second page while not roaming opens school search; refreshFilterOrSearch hides the
        // filter icon in the same state.
        if (!isRoaming && mViewPager.getCurrentItem() == 1) {
            SearchMainActivityV2.startSearch(getContext(), "school");
        } else {

            int i = mViewPager.getCurrentItem();
            Fragment fragment = fragments.get(i);
            NearbyFilterEvent filterEvent;
            // Every branch reads the same stored nearby filter and falls back to a new empty event
            // when none is stored, so the page type does not change what is passed on.
            if (fragment instanceof ChildNearbyFragment) {
                filterEvent = SummerKeeper.getNearbyFilterEvent();
                if (filterEvent == null) {
                    filterEvent = new NearbyFilterEvent();

                }

            } else if (fragment instanceof RoamNearbyFragment) {
                filterEvent = SummerKeeper.getNearbyFilterEvent();
                if (filterEvent == null) {
                    filterEvent = new NearbyFilterEvent();
                }

            } else {
                filterEvent = SummerKeeper.getNearbyFilterEvent();
                if (filterEvent == null) {
                    filterEvent = new NearbyFilterEvent();
                }
            }
            MoreNearbyFilterActivity.startSelf(getContext(), filterEvent);
            ThrdStatisticsAPI.submitLog("ev_nearby_filter_click");
        }
    }

    /**
     * By greenrobot EventBus naming, this runs on the main thread. The event is stored in the
     * field for the current page and applied only to that page.
     */
    public void onEventMainThread(NearbyFilterEvent event) {
        int i = mViewPager.getCurrentItem();
        Fragment fragment = fragments.get(i);
        if (fragment instanceof ChildNearbyFragment) {
            ChildNearbyFragment childNearbyFragment = (ChildNearbyFragment) fragment;
            nearbyFilterEvent = event;
            childNearbyFragment.filter(event);
        } else if (fragment instanceof RoamNearbyFragment) {
            RoamNearbyFragment roamNearbyFragment = (RoamNearbyFragment) fragment;
            roamFilterEvent = event;
            roamNearbyFragment.filter(event);
        }
    }
    /**
     * Takes its count from names and its pages from fragments, so the two must have the same
     * length or getItem fails with an index out of range.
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
    public void onRoaming() {
        // Roaming lets the second page show the filter button with its selected-state icon.
        SLog.d("main nearby", "onRoaming...");
        isRoaming = true;
        refreshFilterOrSearch();
    }

    @Override
    public void onRoam() {
        SLog.d("main nearby", "onRoam...");
        isRoaming = false;
        refreshFilterOrSearch();
    }

    private void refreshFilterOrSearch() {
        if (mViewPager.getCurrentItem() == 2) {
            filterIV.setVisibility(View.GONE);
        } else {
            filterIV.setVisibility(View.VISIBLE);
            // On the second page while not roaming, the icon is swapped to the search icon and
            // then hidden; on any other page it reflects whether a filter is selected.
            if (!isRoaming && mViewPager.getCurrentItem() == 1) {
                filterIV.setImageResource(R.drawable.icon_group_search_black);
                filterIV.setVisibility(View.GONE);
            } else {
                setImageSelect();
            }
        }
    }

    @Override
    public void goTop() {
        // Scrolls only the current page back to its top.
        int i = mViewPager.getCurrentItem();
        Fragment fragment = fragments.get(i);
        if (fragment instanceof ChildNearbyFragment) {
            ChildNearbyFragment childNearbyFragment = (ChildNearbyFragment) fragment;
            childNearbyFragment.goTop();
        } else if (fragment instanceof RoamNearbyFragment) {
            RoamNearbyFragment roamNearbyFragment = (RoamNearbyFragment) fragment;
            roamNearbyFragment.goTop();
        }
    }

    @Override
    public void onConfirm(String situationId, boolean openSingle) {
        updateFliter(situationId, openSingle);
    }

    private void updateFliter(String situationId, boolean openSingle) {
        UpdateUserInfoUseCase updateUserInfoUseCase = new UpdateUserInfoUseCase(new UserRepo());
        UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
        updateUserInfoReq.current_situation_id = situationId;
        updateUserInfoReq.current_situation_shield_school = openSingle;
        updateUserInfoUseCase.execute(updateUserInfoReq, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                // On success the returned user replaces the application's current user; on failure
                // the server message is shown as a toast.
                SummerApplication.getInstance().setUser(response);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }
}
