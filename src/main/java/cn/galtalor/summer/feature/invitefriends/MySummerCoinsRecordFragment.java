/*
 * Owns the coin record screen: it creates the shared list and adapter, wires pull-to-refresh and
 * the adapter's load-more callback to one paging fetch, and starts a refresh at once. offset holds
 * how many records are loaded and is sent as the page start. refresh resets it to 0, so the next
 * result replaces the list instead of extending it. Each result or error ends with setEnd, which
 * re-enables paging.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.invitefriends.domain.GetSummerCoinsRecordUseCase;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRecordItem;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MySummerCoinsRecordFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;

    @BindView(R.id.rv)
    RecyclerView rv;

    private MySummerCoinsRecordAdapter mAdapter;

    private List<SummerCoinRecordItem> mList;

    private int offset = 0;


    public static MySummerCoinsRecordFragment newInstance(){
        return new MySummerCoinsRecordFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        srl.setOnRefreshListener(this);
        mList = new ArrayList<>();
        mAdapter = new MySummerCoinsRecordAdapter(this, rv, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new MySummerCoinsRecordAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        // Runs after the adapter and listeners exist, so the first result has a list and an
        // adapter to fill.
        refresh();
    }

    private void getData(){
        new GetSummerCoinsRecordUseCase(new CommonRepo())
            .execute(new PageReq(offset),new UseCase.UseCaseCallback<List<SummerCoinRecordItem>>(){
                @Override
                public void onSuccess(List<SummerCoinRecordItem> summerCoinRecordItems) {
                    srl.setRefreshing(false);
                    onDataGeted(summerCoinRecordItems);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    srl.setRefreshing(false);
                    // Passing false keeps paging allowed after a failed page, and clearing
                    // isLoading lets the next scroll retry.
                    mAdapter.setEnd(false);
                    ToastUtils.show(resp);
                }
            });
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    private void onDataGeted(List<SummerCoinRecordItem> summerCoinRecordItems){
        // An offset of 0 marks a refresh, so old records are cleared before the first page is
        // added.
        if (offset == 0) {
            mList.clear();
        }
        if (summerCoinRecordItems == null || summerCoinRecordItems.isEmpty()) {
            mAdapter.setEnd(true);

        } else {
            // A page shorter than Const.default_limit is taken as the last one, and a full page
            // leaves paging on.
            if (summerCoinRecordItems.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else{
                mAdapter.setEnd(false);
            }
        }
        if (summerCoinRecordItems != null) {
            mList.addAll(summerCoinRecordItems);
        }
        // Example: after a first page of 20 and a second page of 7, offset becomes 27, which is
        // where the next request starts.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }


    private void refresh() {
        offset = 0;
        srl.setRefreshing(true);
        getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_summer_coins_record;
    }

}
