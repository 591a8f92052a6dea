/*
 * Shows the user's gift points with a two-tab pager of received and presented gift lists, and runs
 * the points-to-coins exchange. initData builds the two MyGiftsFragment pages with a scope
 * argument and wires the tab bar, and MyAdapter serves those exact instances. The exchange runs as
 * a config fetch, a confirm dialog, the redeem call, and then a user reload that updates the
 * cached current user and refreshes the points label. A loading dialog spans each network step and
 * is hidden by every callback that ends the chain.
 */
package cn.galtalor.summer.feature.gift;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.domain.GetPointsRedeemSummerCoinsConfigUseCase;
import cn.galtalor.summer.feature.invitefriends.domain.PointsRedeemSummerCoinsUseCase;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.util.DisplayUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMyGiftsFragment extends BaseLoadFragment {

    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    private MyAdapter fmAapter;
    /**
     * Page instances in tab order: index 0 is the received scope, index 1 the presented scope,
     * matching the titles in names.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; MyAdapter.getCount uses its length, so it must be set before the adapter is
     * queried.
     */
    private String[] names;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_exchange)
    TextView tvExchange;


    @BindView(R.id.tv_gift_tips)
    TextView tvGiftTips;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_gift;
    }

    public static MainMyGiftsFragment newInstance() {
        return new MainMyGiftsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        names = new String[]{"收到的", "送出的"};
        fmAapter = new MyAdapter(getChildFragmentManager());
        refreshGiftsCount();
        mViewPager.setAdapter(fmAapter);
        tvExchange.setOnClickListener(v -> {
            exchangeSummerCoins();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshGiftsCount();
    }

    /**
     * Points come from the cached current user, so the label shows whatever setUser last stored.
     * Notifying the adapter makes the pager rebuild its pages, because getItemPosition returns
     * POSITION_NONE.
     */
    private void refreshGiftsCount() {
        User me = SummerApplication.getInstance().getCurrentUser();
        tvNum.setText(me.gift_points);
        fmAapter.notifyDataSetChanged();
        // The indicator may have no navigator until the tab bar is set up, so calls before that
        // only skip this step.
        if (mMagicIndicator != null && mMagicIndicator.getNavigator() != null) {
            mMagicIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each page gets its own Bundle carrying its scope; the order of adds here must match the
        // order of names.
        Bundle b = new Bundle();
        b.putString("scope", "received");
        MyGiftsFragment f = MyGiftsFragment.newInstance();
        f.setArguments(b);
        fragments.add(f);


        Bundle b2 = new Bundle();
        b2.putString("scope", "presented");
        MyGiftsFragment f2 = MyGiftsFragment.newInstance();
        f2.setArguments(b2);
        fragments.add(f2);
        // getInt returns 0 when "tab_index" is absent, so a Bundle without that key opens the
        // first tab.
        if (getArguments() != null) {
            mViewPager.setCurrentItem(getArguments().getInt("tab_index"));
        }
        // Tab count comes from fragments and titles from names, so the two arrays must stay the
        // same length.
        DisplayUtils.initCommonTabBar(getContext(), mMagicIndicator, mViewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int index) {
                return names[index];
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", true);
        refreshGiftsCount();
        tvGiftTips.setOnClickListener(v -> showTipsDialog());
    }

    private void showTipsDialog() {
        CustomDialog dialog = new CustomDialog(getActivity());
        // Single-button dialog; its confirm button only dismisses it.
        dialog.showSingleDialog(R.string.content_gift_tips, R.string.confirm, v -> {
            dialog.dismiss();
        });
    }

    /**
     * Step one of the exchange: fetch how many coins the current points can buy before asking the
     * user.
     */
    public void exchangeSummerCoins() {
        showLoadingDialog();
        new GetPointsRedeemSummerCoinsConfigUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<SummerCoinRedeemConfig>() {
            @Override
            public void onSuccess(SummerCoinRedeemConfig response) {
                hideLoadingDialog();
                // A null config ends the flow silently, since the loading dialog is already
                // hidden.
                if (response == null) {
                    return;
                }
                // Zero redeemable coins shows a toast instead of the dialog; negative counts pass
                // here but are stopped by the guard in exchangeReal.
                if (response.summer_coins_count == 0) {
                    ToastUtils.show("积分不足，无法兑换");
                    return;
                }
                //弹框让用户确认
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2("当前可兑换的夏豆数是" + response.summer_coins_count, "兑换比例：1夏豆=" + response.exchange_rate + "积分", "取消", "确认兑换");
                fragment.setContentTextColor(Color.parseColor("#999999"));
                fragment.setContentTextSize(11);
                fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Confirm passes the fetched config on, while cancel does nothing and
                        // leaves the points untouched.
                        exchangeReal(response);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                fragment.show(getFragmentManager(), "confirm_exchange_summer_coin");

            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void exchangeReal(SummerCoinRedeemConfig config) {
        // Guard repeated for counts of zero or below, which covers negative values as well.
        if (config.summer_coins_count <= 0) {
            ToastUtils.show("没有足够的积分了");
            return;
        }
        showLoadingDialog();

        // DefaultReq carries no amount, so the config is used only for the guard above.
        new PointsRedeemSummerCoinsUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<RedeemSummerCoinsResult>() {
            @Override
            public void onSuccess(RedeemSummerCoinsResult response) {
                //同步用户信息
                syncUserInfo();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void syncUserInfo() {
        // Reloads the user so gift_points reflects the deduction before the label is refreshed.
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(response);
                ToastUtils.show("兑换成功");
                refreshGiftsCount();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                // The redeem already succeeded, so the success toast is still shown; the label
                // then keeps the stale cached points.
                ToastUtils.show("兑换成功");
                refreshGiftsCount();
            }
        });
    }

    /**
     * Serves the instances held in fragments rather than creating new ones, and reports every page
     * as changed so notifyDataSetChanged rebuilds the pager.
     */
    class MyAdapter extends BaseFragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;


        public MyAdapter(FragmentManager fm) {
            super(fm);
            // Kept so instantiateItem can add a held fragment to the container directly.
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

        @Nullable
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // If the base adapter returns a fragment other than the held instance, the held one is
            // added to the container immediately and returned instead. Both branches therefore
            // return fragments.get(position).
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment newInstanceFragment = fragments.get(position);
            if (fragment == newInstanceFragment) {
                return fragment;
            } else {
                mFragmentManager.beginTransaction().add(container.getId(), newInstanceFragment).commitNowAllowingStateLoss();
                return newInstanceFragment;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is cast to Fragment before it is handed to the base adapter.
            super.destroyItem(container, position, (Fragment) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged treat every page as removed, so the
            // pager calls instantiateItem again.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
