/*
 * Hosts a two-page visitor screen built on a ViewPager: the first page lists the people who
 * visited the current user, and the second is a shared users list. initView wires the adapter, the
 * VIP-expired banner, the anonymous-visit settings dialog and today's visitor count, and registers
 * this fragment with EventBus. initData then fills the page list once and builds the tab bar from
 * it. The adapter and the tab bar read the same fragments list and names array, so both must keep
 * equal length and matching order. A successful payment hides the banner, whether it comes from
 * the banner here or arrives as a VisitorOpenVipEvent posted by the visitor list page.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.CommonUsersListFragment;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.presentation.model.VisitorOpenVipEvent;
import cn.galtalor.summer.feature.main.presentation.view.TodayVisitorsDialogFragment;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VisitorsHistoryFragment extends BaseLoadFragment {

    /**
     * Tab titles, indexed like fragments. MyAdapter.getCount takes its size from this array while
     * the tab bar takes its size from fragments, so both must stay at length two.
     */
    private String[] names;
    private MyAdapter fmAapter;
    /**
     * Kept so that refreshVipInfo can reach the page the pager shows. It is created lazily by
     * getWhoVisitMeFragment.
     */
    VisitorsWhoLookMeListFragment whoVisitMeFragment;

    public static VisitorsHistoryFragment newInstance() {
        return new VisitorsHistoryFragment();
    }
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    TextView toolbar_menu_title;
    VisitorHistorySettingDialogFragment dialogFragment;
    TextView tv_visitors_count;
    LinearLayout ll_vip_expired_tip;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        names = new String[2];
        names[0] = "谁看过我";
        names[1] = "我看过谁";
        // The child fragment manager is used because the pages are nested inside this fragment.
        // MyAdapter also uses it for its own add transactions.
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);
        // Any failure while reading the current user, such as a null user, leaves the banner's
        // visibility unchanged.
        try {
            User user = SummerApplication.getInstance().getCurrentUser();
            if (user.isVipExpired()) {
                ll_vip_expired_tip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each click builds a new settings dialog and keeps it in dialogFragment.
        // saveAnonymousSetting later dismisses it once the server accepts the choice.
        toolbar_menu_title.setOnClickListener(v -> {
            dialogFragment = VisitorHistorySettingDialogFragment.newInstance(new VisitorHistorySettingDialogFragment.ConfirmListener() {
                @Override
                public void confirm(boolean anonymous) {
                    saveAnonymousSetting(anonymous);
                }
            });
            dialogFragment.show(getFragmentManager(), "settings");
        });
        // For example, a count of 5 shows "+5". If the user cannot be read, the counter falls back
        // to "+0".
        try {
            User user = SummerApplication.getInstance().getCurrentUser();
            tv_visitors_count.setText(String.format(Locale.getDefault(), "+%d", user.getToday_visitors_count()));
        } catch (Exception e) {
            tv_visitors_count.setText(String.format(Locale.getDefault(), "+%d", 0));
        }

        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each VisitorOpenVipEvent, such as the one
     * VisitorsWhoLookMeListFragment posts after a payment, so the banner view can be changed
     * directly.
     */
    public void onEventMainThread(VisitorOpenVipEvent event) {
        setVipExpiredTipHidden();
    }

    void onClickBack(View view) {
        getActivity().finish();
    }

    /**
     * The same dialog instance is reused across clicks, and each click also records a statistics
     * event.
     */
    void onClickVistorsDayNote(View view) {
        if (todayVisitorDialog == null) {
            todayVisitorDialog = TodayVisitorsDialogFragment.newInstance();
        }
        todayVisitorDialog.show(getFragmentManager(), "today_visitors_dialog");
        ThrdStatisticsAPI.submitLog("ev_mine_click_visitor");
    }
    TodayVisitorsDialogFragment todayVisitorDialog;

    /**
     * After a successful payment started from the banner, the banner is hidden here directly,
     * without waiting for an event.
     */
    void onClickVipExpiredTip(View view) {
        PayDialogFragment.startSelf(getFragmentManager(), 0, "anonymous_visit", new PayResultListener() {
            @Override
            public void onSuccess() {
                setVipExpiredTipHidden();
            }
        });
    }

    private void setVipExpiredTipHidden() {
        ll_vip_expired_tip.setVisibility(View.GONE);
    }

    /**
     * Sends the anonymous-visit flag chosen in the settings dialog to the server. The loading
     * dialog is shown, and later hidden, only while a settings dialog exists, so the two calls
     * stay paired.
     */
    private void saveAnonymousSetting(boolean anonymous) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.anonymous_visit = anonymous;
        if (dialogFragment != null) {
            showLoadingDialog();

        }
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                if (dialogFragment != null) {
                    hideLoadingDialog();

                }
                // Caching the returned user keeps later getCurrentUser reads in step with the new
                // setting.
                SummerApplication.getInstance().setUser(data);
                // Dismissal allows state loss because the reply can arrive after the host has
                // saved its state.
                dialogFragment.dismissAllowingStateLoss();
            }

            @Override
            public void onError(CodeMessageResp dataResp) {
                if (dialogFragment != null) {
                    hideLoadingDialog();

                }
                // On failure the settings dialog stays open and the server's message is shown.
                ToastUtils.show(dataResp);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the visitor page only when the cached user is now a VIP and the page has already
     * been created; otherwise nothing happens.
     */
    public void refreshVipInfo() {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user.isVip()) {
            if (whoVisitMeFragment != null) {
                whoVisitMeFragment.refreshData();
            }
        }

    }

    /**
     * Creates the visitor page once and returns the same instance afterwards, so the pager and
     * refreshVipInfo act on one object. Its arguments carry type 7 and the source page label.
     */
    private VisitorsWhoLookMeListFragment getWhoVisitMeFragment() {
        if (whoVisitMeFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putString("key_from_page", "访客记录");
            whoVisitMeFragment = VisitorsWhoLookMeListFragment.newInstance();
            whoVisitMeFragment.setArguments(bundle);
        }
        return whoVisitMeFragment;
    }
    VisitorsHistoryWelcomeFragment welcomeFragment;
    private VisitorsHistoryWelcomeFragment getWelcomeFragment() {
        if (welcomeFragment == null) {
            welcomeFragment = VisitorsHistoryWelcomeFragment.newInstance();
        }
        return welcomeFragment;
    }

    List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();
        // The list is filled only on the first initData, so a rerun keeps the existing page
        // instances instead of adding a second pair. Index 0 is the visitor page and index 1 is
        // the shared users list, matching the order of names.
        if (fragments.isEmpty()) {
            fragments.add(getWhoVisitMeFragment());
            Bundle bundle = new Bundle();
            bundle.putInt("type", CommonUsersListActivity.TYPE_INTERVIEWEES);
            bundle.putString("key_from_page", "访客记录");
            CommonUsersListFragment fragment = CommonUsersListFragment.newInstance();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The tab bar takes its size from fragments and its titles from names, so both must cover
        // the same positions.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int position) {
                return names[position];
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_visitors_history;
    }

    /**
     * Pager adapter over the outer fragments list and names array.
     */
    class MyAdapter extends BaseFragmentStatePagerAdapter {

        private FragmentManager mFragmentManager;
        MyAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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
        public Object instantiateItem(ViewGroup ctn, int position) {
            // The base adapter may hand back a different fragment, for example one restored from
            // saved state. In that case the instance held in fragments is added to the container
            // at once with commitNowAllowingStateLoss and returned, so the pager shows the object
            // this class keeps references to.
            Fragment fragment = (Fragment) super.instantiateItem(ctn, position);
            Fragment needFragment = getItem(position);
            if (fragment == needFragment) {
                return fragment;
            }
            FragmentTransaction trans = mFragmentManager.beginTransaction();
            trans.add(ctn.getId(), needFragment);
            trans.commitNowAllowingStateLoss();
            return needFragment;
        }

        @Override
        public void destroyItem(ViewGroup ctn, int position, Object object) {
            super.destroyItem(ctn, position, (Fragment) object);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
         * so all pages are destroyed and instantiated again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
