/*
 * Bottom-sheet purchase flow for coin products. show stores the action type and fetches the
 * products; only a non-empty result fills the shared list, selects the first product, then shows
 * the sheet and logs the display event. The pay button reads the adapter's selection and starts a
 * PaymentHelper with this object as its PaymentDialog, so the loading, fragment-manager and
 * paySuccess methods at the end act on this sheet. A fetch error shows a toast and leaves the
 * sheet hidden.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.view.SummerBottomSheet;
import cn.galtalor.summer.feature.vip.PaymentDialog;
import cn.galtalor.summer.feature.vip.PaymentHelper;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.feature.vip.domain.GetVIPProductsUseCase;
import cn.galtalor.summer.feature.vip.model.PayInfoReq;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class BuySummerCoinDialog implements PaymentDialog {

    private PaymentPage page;
    private View rootView;
    private SummerBottomSheet bottomSheet;
    private RecyclerView rv;
    private ProgressBar loadingPB;
    private BuySummerCoinAdapter adapter;
    private String actionType;
    /**
     * The same list instance is handed to the adapter, so whatever is added to it here is what the
     * grid displays.
     */
    private List<VIPProductInfo> productInfos = new ArrayList<>();

    /**
     * Building the view here means the sheet content exists before show is called.
     */
    public BuySummerCoinDialog(PaymentPage page) {
        this.page = page;
        bottomSheet = new SummerBottomSheet();
        rootView = LayoutInflater.from(page.getContext()).inflate(R.layout.buy_summer_coin_view, null, false);
        bottomSheet.setView(rootView);
        initView(rootView);
    }

    /**
     * Requires a current user; the coin balance shown is read once, when the dialog is built.
     */
    private void initView(View view) {
        final User user = SummerApplication.getInstance().getCurrentUser();
        ((TextView) view.findViewById(R.id.coins_num_tv)).setText("" + user.summer_coins_count);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        loadingPB = (ProgressBar) view.findViewById(R.id.loading_pb);

        view.findViewById(R.id.pay_btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        view.findViewById(R.id.pay_protocol_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转协议
                Router.route(v.getContext(), "https://app-site.example/coinRules/index.html");
            }
        });

        // Three columns, matching the row width the adapter's holder computes.
        GridLayoutManager glm = new GridLayoutManager(page.getContext(), 3);
        glm.setAutoMeasureEnabled(true);
        rv.setLayoutManager(glm);
        adapter = new BuySummerCoinAdapter(productInfos, rv);
        rv.setAdapter(adapter);
        // Only the offsets matter: each item gets 3dp on every side, so neighbouring items end up
        // 6dp apart; the draw overrides just call the defaults.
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
                outRect.left = UnitUtils.dip2px(3);
                outRect.top = UnitUtils.dip2px(3);
                outRect.right = UnitUtils.dip2px(3);
                outRect.bottom = UnitUtils.dip2px(3);
            }
        });

    }

    /**
     * Uses the page's loading indicator rather than the sheet's, because the sheet is not shown
     * yet at this point.
     */
    private void getProductsInfo() {
        page.showLoading();
        GetVIPProductsUseCase useCase = new GetVIPProductsUseCase(new CommonRepo());
        PayInfoReq req = new PayInfoReq(1);
        useCase.execute(req, new UseCase.UseCaseCallback<List<VIPProductInfo>>() {
            @Override
            public void onSuccess(List<VIPProductInfo> vipProductInfos) {
                page.hideLoading();
                fillData(vipProductInfos);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                page.hideLoading();
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }


    /**
     * A null or empty result returns before realShow, so the sheet never appears for it. Selecting
     * index 0 after notifyDataSetChanged makes the first product the default purchase.
     */
    private void fillData(List<VIPProductInfo> vipProductInfos) {
        if (vipProductInfos == null || vipProductInfos.size() <= 0) {
            return;
        }
        productInfos.addAll(vipProductInfos);
        adapter.notifyDataSetChanged();
        adapter.setSelectedIndex(0);
        realShow();
    }

    /**
     * The action type is only used as the extra value of the display log event.
     */
    public void show(String actionType) {
        this.actionType = actionType;
        getProductsInfo();
    }

    private void realShow() {
        bottomSheet.show(page.getFragmentManager(), "buy_summer_coin_dialog");
        ThrdStatisticsAPI.submitActionLog("ev_summer_beans_show_pay_alert_dialog", actionType);
    }

    /**
     * Does nothing when no product is selected or the list is empty; otherwise the selected index
     * picks the product id to pay for.
     */
    private void pay() {
        int index = adapter.getSelectedIndex();
        if (index >= 0 && productInfos != null && productInfos.size() > 0) {
            PaymentHelper helper = new PaymentHelper(page.getContext(), this, 1);
            helper.startPay(productInfos.get(index).id);
        }
    }

    @Override
    public void showLoading() {
        loadingPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingPB.setVisibility(View.GONE);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return bottomSheet.getFragmentManager();
    }

    /**
     * Tells the page first, then dismisses the sheet.
     */
    @Override
    public void paySuccess() {
        page.paySuccess();
        bottomSheet.dismiss();
    }
}
