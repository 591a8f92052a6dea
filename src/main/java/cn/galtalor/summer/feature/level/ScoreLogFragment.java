/*
 * Shows the current user's score log as a paged pull-to-refresh list and runs the summer-coin
 * exchange flow. Pages come from GetAllScoreLogsUseCase starting at offset. onDataGeted appends
 * each page, moves offset to the list size and tells the adapter whether more pages remain, and
 * the adapter's load-more callback fetches the next page. refresh goes back to the first page and
 * bumps requestSeq, so a late successful response to an older request is ignored. The exchange
 * runs as a chain: fetch the redeem config, confirm in a dialog, redeem, reload the user, then
 * refresh the log.
 */
package cn.galtalor.summer.feature.level;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.invitefriends.domain.GetRedeemSummerCoinsConfigUseCase;
import cn.galtalor.summer.feature.invitefriends.domain.RedeemSummerCoinsUseCase;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;
import cn.galtalor.summer.feature.level.adapter.ScoreLogAdapter;
import cn.galtalor.summer.feature.level.domain.GetAllScoreLogsUseCase;
import cn.galtalor.summer.feature.level.model.ScoreLog;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ScoreLogFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;

    /**
     * Number of log entries already loaded, sent as the paging offset; refresh sets it to 0 and
     * onDataGeted sets it to the list size.
     */
    private int offset;

    /**
     * Bumped by every refresh, so that responses to requests sent before it are dropped.
     */
    private int requestSeq;

    private List<ScoreLog> mList;
    private ScoreLogAdapter mAdapter;

    public static ScoreLogFragment newInstance() {
        return new ScoreLogFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        srl.setOnRefreshListener(this);
        mList = new ArrayList<>();
        // The adapter shares mList, so onDataGeted changes that list in place and then notifies,
        // rather than handing over a new list.
        mAdapter = new ScoreLogAdapter(this, rv, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new ScoreLogAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });

        // Loads the first page as soon as the views exist, with the refresh spinner shown
        // meanwhile.
        refresh();
    }

    private void getData() {
        // Records the sequence at send time; comparing it with the field in the callback shows
        // whether a refresh happened in between.
        final int seq = requestSeq;
        new GetAllScoreLogsUseCase(new UserRepo()).execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<ScoreLog>>() {
            @Override
            public void onSuccess(List<ScoreLog> response) {
                // A stale page is dropped before it touches the spinner or the list, so it cannot
                // stop the newer request's spinner or be appended after the offset was reset.
                if (seq != requestSeq) return;
                srl.setRefreshing(false);
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                srl.setRefreshing(false);
                ToastUtils.show(response);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_level;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<ScoreLog> data) {
        // The list is cleared only when the first page's response arrives, not in refresh, so old
        // rows stay visible while the list reloads.
        if (offset == 0) {
            mList.clear();
        }
        // An empty page or one shorter than the limit marks the end; with a limit of 20, for
        // example, a full page of 20 keeps loading enabled and a page of 7 stops it.
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        // Taking the list size instead of adding the page size keeps offset right after a clear:
        // pages of 20 then 7 leave offset at 27, and a refresh's first page of 20 brings it back
        // to 20.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        // The sequence and offset change before getData reads them, so the new request carries
        // offset 0 and the new sequence.
        requestSeq++;
        offset = 0;
        srl.setRefreshing(true);
        getData();
    }

    /**
     * The loading dialog is shown here and hidden by whichever callback ends this step; on
     * confirm, exchangeReal shows it again for the rest of the chain.
     */
    public void exchangeSummerCoins() {
        showLoadingDialog();
        new GetRedeemSummerCoinsConfigUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<SummerCoinRedeemConfig>() {
            @Override
            public void onSuccess(SummerCoinRedeemConfig response) {
                hideLoadingDialog();
                // A null config closes the loading dialog without showing any prompt.
                if (response == null) return;
                final ConfirmDialogFragment fragment = ConfirmDialogFragment
                        .newInstanceV2("当前可兑换的夏豆数是" + response.summer_coins_count, "兑换比例：1夏豆=" + response.exchange_rate + "小红心", "取消", "确认兑换");
                fragment.setContentTextColor(Color.parseColor("#999999"));
                fragment.setContentTextSize(11);
                fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Passes the config that was already fetched, so exchangeReal checks the
                        // same count the dialog showed, not a fresh value.
                        exchangeReal(response);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                fragment.show(getFragmentManager(), "confirm_exchange_summer_coin");
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response.getMessage());
            }
        });
    }

    private void exchangeReal(SummerCoinRedeemConfig summerCoinRedeemConfig) {
        // Stops before any network call when the config reports no coins to redeem.
        if (summerCoinRedeemConfig.summer_coins_count <= 0) {
            ToastUtils.show("没有足够的小红心了");
            return;
        }
        showLoadingDialog();
        new RedeemSummerCoinsUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<RedeemSummerCoinsResult>() {
            @Override
            public void onSuccess(RedeemSummerCoinsResult response) {
                // The loading dialog stays open here; syncUserInfo closes it once the user reload
                // ends.
                syncUserInfo();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response.getMessage());
            }
        });
    }

    /**
     * Runs only after a successful redemption, so both branches report success and refresh the
     * log. A successful reload also replaces the application's cached user, while a failed one
     * leaves the old user in place.
     */
    private void syncUserInfo() {
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                hideLoadingDialog();
                SummerApplication.getInstance().setUser(response);
                ToastUtils.show("兑换成功");
                refresh();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show("兑换成功");
                refresh();
            }
        });
    }

}
