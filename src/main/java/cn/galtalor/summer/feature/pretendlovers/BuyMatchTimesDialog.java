/*
 * Bottom-sheet flow for buying extra matches, shown over a DelegatePage host. show() adds two
 * fixed options, selects the first and opens the sheet. The pay button runs buyMatchTimes: the
 * first option opens PayDialogFragment, and the second calls PlusMatchTimesUseCase. If that call
 * fails with code 500, BuySummerCoinDialog opens, and its paySuccess calls buyMatchTimes again. A
 * successful purchase refreshes the user through GetUserUseCase and then runs buySuccess, which
 * notifies the host and dismisses the sheet. The isBuying flag blocks overlapping purchases while
 * a request is in flight.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.view.SummerBottomSheet;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.pretendlovers.domain.PlusMatchTimesUseCase;
import cn.galtalor.summer.feature.pretendlovers.model.PlusMatchTimesResp;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyMatchTimesDialog {

    private  DelegatePage page;
    private View rootView;
    private RecyclerView rv;
    private BuyMatchTimesAdapter adapter;
    private List<VIPProductInfo> productInfos = new ArrayList<>();
    private ProgressBar loadingPB;
    /**
     * Set while a purchase request is pending. Every completion path resets it: the immediate
     * return for option 0, onError, and buySuccess.
     */
    private boolean isBuying = false;
    private SummerBottomSheet bottomSheet;

    public BuyMatchTimesDialog(DelegatePage page) {
        this.page = page;
        bottomSheet = new SummerBottomSheet();
        rootView = LayoutInflater.from(page.getContext()).inflate(R.layout.buy_match_times_view, null, false);
        bottomSheet.setView(rootView);
        rv = (RecyclerView) rootView.findViewById(R.id.rv);
        loadingPB = (ProgressBar) rootView.findViewById(R.id.loading_pb);
        rootView.findViewById(R.id.pay_btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyMatchTimes();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(page.getContext());
        manager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(manager);
        // The adapter holds the same list object as productInfos, so items added in show() appear
        // after notifyDataSetChanged.
        adapter = new BuyMatchTimesAdapter(productInfos, rv);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 3dp above and below, so adjacent rows end up 6dp apart.
                outRect.top = UnitUtils.dip2px(3);
                outRect.bottom = UnitUtils.dip2px(3);
            }
        });

    }

    /**
     * Each call appends both options to the shared list, so the list grows by two every time
     * show() runs.
     */
    public  void show() {
        VIPProductInfo info = new VIPProductInfo();
        info.titleUnit = "成为夏星人无限次匹配";
        info.price = "90%的用户选择此方案";
        info.description = "推荐";
        VIPProductInfo info1 = new VIPProductInfo();
        info1.titleUnit = "花费夏豆购买1次匹配";
        info1.price = "8夏豆/1次，当日有效";
        productInfos.add(info);
        productInfos.add(info1);
        adapter.notifyDataSetChanged();
        // This runs after notifyDataSetChanged, so row 0 starts highlighted and the pay button
        // acts on option 0 until the user taps another row.
        adapter.setSelectedIndex(0);

        bottomSheet.show(page.getFragmentManager(), "buy_match_times_dialog");
    }

    private void buyCoins() {
        // Loading state here goes to the host page's indicator, not this sheet's own progress bar.
        BuySummerCoinDialog buyCoinDialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                page.showLoading();
            }

            @Override
            public void hideLoading() {
                page.hideLoading();
            }

            @Override
            public void paySuccess() {
                // Once coins are bought, the match purchase is retried with the same selected
                // option.
                buyMatchTimes();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return page.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return page.getContext();
            }
        });
        buyCoinDialog.show("pretend_lovers");
    }

    private void buyMatchTimes() {
        if (isBuying) {
            return;
        }
        isBuying = true;
        // Index 0 is the first option added in show(). Its result arrives through the pay dialog's
        // listener, so isBuying is cleared right away instead of waiting for a callback.
        if (adapter.getSelectedIndex() == 0) {
            PayDialogFragment.startSelf(page.getFragmentManager(), 0, "pretend_lovers", new PayResultListener() {
                @Override
                public void onSuccess() {
                    bottomSheet.dismiss();
                }
            });
            isBuying = false;
            return;
        }
        showLoading();
        PlusMatchTimesUseCase useCase = new PlusMatchTimesUseCase(new CommonRepo());
        useCase.execute(new StringReq("random_call_anonymous", null), new UseCase.UseCaseCallback<PlusMatchTimesResp>() {
                    @Override
                    public void onSuccess(PlusMatchTimesResp useCase) {
                        syncUserInfo();
                    }

                    @Override
                    public void onError(CodeMessageResp err) {
                        isBuying = false;
                        hideLoading();
                        // Code 500 is the one error that opens the coin purchase dialog. Any other
                        // error shows the server message, or a generic fallback when that message
                        // is empty.
                        if(err.getCode() == 500) {
                            buyCoins();
                        } else {
                            if(!TextUtils.isEmpty(err.getMessage())) {
                                ToastUtils.show(err.getMessage());
                            } else {
                                ToastUtils.show("出错了，请稍后再试");
                            }
                        }
                    }
                }

        );
    }

    /**
     * Both callbacks end in buySuccess, so a failed user refresh does not block the success flow;
     * only the cached user may stay stale.
     */
    private void syncUserInfo(){
        GetUserUseCase getUserUseCase_ = new GetUserUseCase(new UserRepo());
        getUserUseCase_.execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User useCase) {
                SummerApplication.getInstance().setUser(useCase);
                buySuccess();
            }

            @Override
            public void onError(CodeMessageResp err) {
                buySuccess();
            }
        });
    }

    private void buySuccess() {
        hideLoading();
        page.buySuccess();
        isBuying = false;
        bottomSheet.dismiss();
        ToastUtils.show("匹配次数+1次");
    }

    /**
     * Toggles only this sheet's progress bar, unlike the host's showLoading on DelegatePage.
     */
    public void showLoading() {
        loadingPB.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingPB.setVisibility(View.GONE);
    }

    /**
     * Host contract: it supplies the context and FragmentManager used to show the dialogs, shows
     * loading while a coin purchase runs, and receives buySuccess after a match purchase succeeds.
     */
    public interface DelegatePage {

        void showLoading();

        void hideLoading();

        FragmentManager getFragmentManager();

        Context getContext();

        void buySuccess();
    }

}
