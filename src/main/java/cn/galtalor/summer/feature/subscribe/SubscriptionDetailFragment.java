/*
 * Loads and pages one subscription's header and articles into SubscriptionDetailAdapter. initView
 * resolves the id from the arguments, wires the adapter to the fragment-owned items list and calls
 * refresh. refresh resets the offset and fetches the header and the first page, while
 * scroll-triggered loads advance the offset by 20 per page. Responses replace or extend items and
 * then notify the adapter, and a RefreshSubscriptionEvent reruns refresh.
 */
package cn.galtalor.summer.feature.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionArticelsUseCase;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionUseCase;
import cn.galtalor.summer.feature.subscribe.event.RefreshSubscriptionEvent;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionDetailFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    SummerSwipeRefreshLayout srl;
    /**
     * Offset of the newest article request, a multiple of 20; callbacks compare against it to drop
     * stale replies.
     */
    int offset =0;
    @BindView(R.id.rv)
    RecyclerView rv;

    SubscriptionItem subscription;
    List<SubscriptionArticle> items;
    SubscriptionDetailAdapter mAdapter;
    String subscriptionId;
    public static SubscriptionDetailFragment newInstance() {
        return  new SubscriptionDetailFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subscription_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState)
    {
        super.initView(contentView, savedInstanceState);
        EventBus.getDefault().register(this);
        // A passed item wins over a passed id, because the item's own id replaces the string read
        // next.
        subscription =(SubscriptionItem)getArguments().getSerializable("data");
        subscriptionId  =getArguments().getString("id");
        if(subscription!=null) subscriptionId  =subscription.id;
        items=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(this);
        // The adapter keeps this same list, so onDataGeted changes it in place and then notifies
        // the adapter.
        mAdapter=new SubscriptionDetailAdapter(this, subscription, items, rv);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener(){

            @Override
            public void load() {
                // Advances one page of 20 before fetching, for example from 0 to 20 for the second
                // page.
                offset+=20;
                getData();
            }
        });
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so refresh updates the views
     * there.
     */
    public void onEventMainThread(RefreshSubscriptionEvent event){
        refresh();
    }
    private void getData(){
        // Records which offset this request was for; if a refresh or another page changes offset
        // before the reply arrives, the reply is dropped.
        final int reqOffset =offset;
        new GetSubscriptionArticelsUseCase(new CommonRepo()).execute(new IdPageReq(subscriptionId, offset), new UseCase.UseCaseCallback<List<SubscriptionArticle>>(){
            @Override
            public void onSuccess(final List<SubscriptionArticle> datas) {
                if(reqOffset!=offset) return;
                srl.setRefreshing(false);
                onDataGeted(datas);
            }

            @Override
            public void onError(final CodeMessageResp error) {
                if(reqOffset!=offset) return;
                srl.setRefreshing(false);
                // A failed later page rolls offset back, for example from 40 to 20, and clears the
                // loading state so the next scroll asks for 40 again; a failed first page only
                // stops the spinner.
                if(offset>0){
                    offset-=20;
                    mAdapter.setLoaded(false);
                }
                // Passing null changes nothing, so the current list stays as it is.
                onDataGeted(null);
                showErrorToast(error.getMessage());
            }

        });
    }
    @Override
    public void onRefresh() {
        refresh();
    }
    private void onDataGeted(final List<SubscriptionArticle> datas){
        if(datas!=null){
            // Fewer than 20 results marks the last page, while a full page keeps loading enabled.
            if(datas.size()<20) {
                mAdapter.setLoaded(true);
            }else{
                mAdapter.setLoaded(false);
            }
            // Offset 0 means a refresh, so the old articles are replaced instead of extended.
            if(offset==0){
                items.clear();
                items.addAll(datas);
            }else{
                items.addAll(datas);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    private void refresh(){
        srl.setRefreshing(true);
        offset =0;
        // The header and the first page are separate requests and may return in either order.
        getSubscription(subscriptionId);
        getData();

    }
    private void getSubscription(String id){
        new GetSubscriptionUseCase(new CommonRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<SubscriptionItem>(){
            @Override
            public void onSuccess(SubscriptionItem data) {
                // A null result or an error leaves the current header unchanged.
                if(data!=null){
                    mAdapter.refreshSubscription(data);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }
}
