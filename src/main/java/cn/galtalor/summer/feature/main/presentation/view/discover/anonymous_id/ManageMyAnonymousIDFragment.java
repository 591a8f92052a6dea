/*
 * Shows a paged grid of anonymous-identity suffixes from the store and lets the user exchange
 * coins for one. initView builds the adapter over the identities list and calls refreshFirst. The
 * adapter's load-more callback calls refresh, which appends the next page of 20 at the current
 * offset. Tapping an item opens ShowSuffixDetailsView, whose get-now action runs getSuffixNow.
 * That method checks the cached coin balance, posts the exchange, and on success marks the item
 * owned in place. When coins are short, either locally or per the server's message,
 * showGetSummerConins opens a coin purchase dialog.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.adapter.AnonymousIDStoreAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian.GetStoreIdentitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian.PostExchangeAnonymousSuffixUseCase;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget.ShowSuffixDetailsView;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageMyAnonymousIDFragment extends BaseLoadFragment implements AnonymousIDStoreAdapter.OnItemClickListener {
    private static final String TAG = "ManageMyAnonymousIDFragment";

    /**
     * Handed to the adapter by reference; refresh clears and fills it in place and then notifies
     * the adapter, so it must not be reassigned.
     */
    private List<AnonymousIdentity> identities = new ArrayList<>();

    private AnonymousIDStoreAdapter mAdapter;
    /**
     * Count of store items loaded so far, used as the next page's start. refreshFirst resets it to
     * 0, which also makes the next success clear the list.
     */
    private int offset = 0;
    /**
     * The user's current identity from newInstance; the details view shows it together with the
     * tapped suffix.
     */
    private SelectAnonymousIdentity idModel;

    public static ManageMyAnonymousIDFragment newInstance(SelectAnonymousIdentity idModel) {
        ManageMyAnonymousIDFragment fragment = new ManageMyAnonymousIDFragment();
        fragment.idModel = idModel;
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_my_anonymous_ids;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // This grid manager replaces the linear one set just above, so items are laid out four per
        // row.
        GridLayoutManager gridLayoutManager = new  GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new AnonymousIDStoreAdapter(mRecyclerView, identities,true, true);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Load-more continues from the current offset instead of resetting it, so pages are
        // appended.
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                refresh();
            }
        });
        refreshFirst();
        // Get-now is ignored when no suffix is shown or the shown one is already owned; otherwise
        // it starts the exchange.
        v_suffix_details.setOnClickNowGetListener(view1 -> {
            AnonymousIdentity identity = v_suffix_details.getIdentitySuffix();
            if (identity == null) {
                return;
            }
            if (identity.isOwned()) {
                return;
            }
            getSuffixNow(identity);
        });
    }


    @BindView(R.id.v_suffix_details)
    ShowSuffixDetailsView v_suffix_details;
    private void showSuffixDetails(AnonymousIdentity idModel) {
        // The parameter shadows the field, so this.idModel is the user's identity and idModel is
        // the tapped suffix.
        v_suffix_details.setIdentitySuffix(this.idModel, idModel);
        v_suffix_details.show();
    }

    private void hideSuffixDetails() {
        v_suffix_details.hide();
    }

    private void refreshFirst() {
        showLoadingDialog();
        offset = 0;
        refresh();
    }

    /**
     * Loads one page of up to 20 store identities from offset. If offset is 0 on success, the list
     * is cleared first, so refreshFirst replaces the contents rather than appending. offset then
     * grows by the number returned: 20, then 40, then for example 53 after a page of 13.
     */
    private void refresh() {
        GetStoreIdentitiesUseCase get = new GetStoreIdentitiesUseCase(new AnonymousIdentityRepo());
        get.execute(new PageReq(20, offset), new UseCase.UseCaseCallback<List<AnonymousIdentity>>() {
            @Override
            public void onSuccess(List<AnonymousIdentity> anonymousIdentities) {
                hideLoadingDialog();
                if (offset == 0) {
                    identities.clear();
                }
                offset += anonymousIdentities.size();
                identities.addAll(anonymousIdentities);
                mAdapter.notifyDataSetChanged();
                // A page shorter than 20 marks the end, so load-more stops. For example, 13 items
                // ends paging. A full page of exactly 20 keeps it open, and the next call may
                // return 0 items, which then ends it.
                mAdapter.setEnd(anonymousIdentities.size() < 20);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                // Errors also mark the end, so load-more does not keep retrying a failing request.
                mAdapter.setEnd(true);
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    private void getSuffixNow(AnonymousIdentity identity) {
        // Compares the cached current user's balance with the suffix price before any request. If
        // the price is higher, the purchase dialog opens without contacting the server.
        if (SummerApplication.getInstance().getCurrentUser().summer_coins_count < identity.getSummer_coins_count()) {
            showGetSummerConins();
            return;
        }
        showLoadingDialog();
        PostExchangeAnonymousSuffixUseCase anonymousSuffixes = new PostExchangeAnonymousSuffixUseCase(new AnonymousIdentityRepo());
        anonymousSuffixes.execute(new IdReq(identity.getId()), new UseCase.UseCaseCallback<Object>() {

            @Override
            public void onSuccess(Object baseResultStatus) {
                hideLoadingDialog();
                ToastUtils.show("兑换成功");
                // Updates the tapped object in place, so the grid and the details view show it as
                // owned without reloading the list.
                identity.setOwned(true);
                mAdapter.notifyDataSetChanged();
                v_suffix_details.setIdentitySuffix(idModel, identity);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                // The server's insufficient-coins reply is recognised by exact message text. It
                // leads to the same purchase flow as the local balance check.
                if ("夏豆不足".equals(codeMessageResp.getMessage())) {
                    showGetSummerConins();
                    return;
                }
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Shows a toast, then opens BuySummerCoinDialog through a PaymentPage adapter. Loading calls
     * map to this fragment's loading dialog, fragments go through the child fragment manager, and
     * the context is the host activity, which is null once the fragment is detached.
     */
    private void showGetSummerConins() {
        ToastUtils.show("夏豆不足");
        BuySummerCoinDialog buySummerCoinDialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void paySuccess() {
                // Only a toast is shown here; this screen reloads nothing after a purchase.
                ToastUtils.show("夏豆购买成功");
            }

            @Override
            public FragmentManager getFragmentManager() {
                return ManageMyAnonymousIDFragment.this.getChildFragmentManager();
            }

            @Override
            public Context getContext() {
                return ManageMyAnonymousIDFragment.this.getActivity();
            }
        });
        buySummerCoinDialog.show("anonymous_nick_suffix");
    }


    @Override
    public void onClickItem(AnonymousIdentity position) {
        if (position == null) {
            hideSuffixDetails();
            return;
        }
        showSuffixDetails(position);
    }
}
