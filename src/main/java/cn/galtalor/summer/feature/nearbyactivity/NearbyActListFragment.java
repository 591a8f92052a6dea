/*
 * Loads and shows a paged list of nearby activities for the scope passed in the fragment
 * arguments. Setup first fetches the category labels for the adapter, and the first page is
 * requested only when that call returns, whether it succeeds or fails. The offset field and the
 * list shared with the adapter are the state that getData, onDataGeted and onRefresh pass between
 * them. EventBus events edit items in place, and a scroll listener toggles the go-top button from
 * an estimated scroll distance.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetAllNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetNearbyActCategoriesUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActEvent;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActUpdateStatusEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.GetNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the nearby-activity list for one scope. Pages are loaded by offset and reloaded from zero
 * on swipe, label click, category load or a TYPE_ADD event.
 */
public class NearbyActListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener{
    /**
     * Argument key for the scope; the value is sent with every page request, and only "all" or
     * "recommend" shows the publish button.
     */
    public static final String KEY_SCOPE = "scope";
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView mRV;
    @BindView(R.id.go_top_fab)
    ImageView mGoTopFab;
    @BindView(R.id.publish_fab)
    ImageView publishFab;
    @BindView(R.id.load_empty_rl)
    View emptyView;

    /**
     * The adapter gets this same list instance, so edits here appear after notifyDataSetChanged.
     */
    List<NearbyAct> mList = new ArrayList<>();
    /**
     * Start index of the next page to request; onRefresh resets it to 0, and each accepted page
     * sets it to the new list size.
     */
    private int offset;
    NearbyActListAdapter mAdapter;
    private String scope;
    /**
     * Category filter sent with every request; it stays null until a label is clicked.
     */
    private String nearby_activity_category_id;

    /**
     * Direction from the last scroll, taken by comparing first visible positions in
     * getScollYDistance; it stays unchanged when the position does not move.
     */
    private boolean scrollDown = true;
    private int lastPosition = 0;

    public static NearbyActListFragment newInstance() {
        return new NearbyActListFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // newInstance sets no arguments, so the caller must set them before this runs, or
        // getArguments() returns null and this line throws.
        scope = getArguments().getString(KEY_SCOPE);
        if("all".equals(scope) || "recommend".equals(scope)) {
            publishFab.setVisibility(View.VISIBLE);
        } else {
            publishFab.setVisibility(View.GONE);
        }
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(lm);
        mSRL.setOnRefreshListener(this);
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(parent.getContext(), 10);
            }
        });

        mAdapter = new NearbyActListAdapter(this, mList, mRV, scope);
        // A label click changes the filter and reloads from offset 0, so pages from the old
        // category are cleared.
        mAdapter.setOnLabelClickListener(new NearbyActItemAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(String id) {
                nearby_activity_category_id = id;
                NearbyActListFragment.this.onRefresh();
            }
        });
        // Load-more keeps the current offset, so it appends the next page rather than reloading.
        mAdapter.setLoadMoreListener(new NearbyActListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);

        // The button appears only when moving down past two screen heights and hides only when
        // moving up under one. Between those heights it keeps its state, e.g. on a 1920px screen
        // it shows at 4000 going down and hides at 1500 going up.
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int y = getScollYDistance(mRV);
                if(y >= ToolUtils.getScreenHeight() * 2) {
                    if(scrollDown) {
                        mGoTopFab.setVisibility(View.VISIBLE);
                    }
                }
                if(y < ToolUtils.getScreenHeight()) {
                    if(!scrollDown)
                        mGoTopFab.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Registered before the first load, so events that arrive while the categories load are
        // still handled.
        EventBus.getDefault().register(this);
        getTopData();
    }

    private void getTopData() {
        GetNearbyActCategoriesUseCase useCase = new GetNearbyActCategoriesUseCase(new CommonRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<IdName>>() {
            @Override
            public void onSuccess(List<IdName> response) {
                mAdapter.setmTopList(response);
                NearbyActListFragment.this.onRefresh();
            }

            @Override
            public void onError(CodeMessageResp error) {
                // The list still loads when categories fail; the adapter just gets no top list.
                NearbyActListFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus keeps delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * TYPE_ADD reloads the list and TYPE_DELETE removes one item. Other types are ignored.
     */
    public void onEventMainThread(NearbyActEvent event){
        if(event.type == NearbyActEvent.TYPE_ADD){
            onRefresh();
        }
        if(event.type == NearbyActEvent.TYPE_DELETE) {
            deleteItemById(event.nearbyAct.id);
        }
    }

    /**
     * If no id matches, deletedAct stays null and the remove finds nothing to take out.
     */
    private void deleteItemById(String id) {
        NearbyAct deletedAct = null;
        if(mList == null || mList.size() <= 0) {
            return;
        }
        for (NearbyAct act : this.mList) {
            if(act.id.equals(id)) {
                deletedAct = act;
                break;
            }
        }
        if(mList != null) {
            mList.remove(deletedAct);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Register sets registration_status to 1; agree sets it to 2 and also sets status to 1. Other
     * types change nothing.
     */
    public void onEventMainThread(NearbyActUpdateStatusEvent event) {
        if(event.type == NearbyActUpdateStatusEvent.TYPE_REGISTER) {
            setRegistered(event.actId);
            return;
        }
        if(event.type == NearbyActUpdateStatusEvent.TYPE_AGREE) {
            setAgreed(event.actId);
        }
    }

    private void setRegistered(String actId) {
        // Every item with the id is updated, and the adapter is notified once per match.
        for (NearbyAct act : mList) {
            if(act.id.equals(actId)) {
                act.registration_status = 1;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setAgreed(String actId) {
        for (NearbyAct act : mList) {
            if(act.id.equals(actId)) {
                act.registration_status = 2;
                act.status = 1;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.publish_fab})
    public void gotoPublish(){
        CreateNearbyActActivity.startCreate(getContext());
    }

    @OnClick({R.id.go_top_fab})
    public void OnGoTopFabClicked() {
        LinearLayoutManager lm = (LinearLayoutManager) mRV.getLayoutManager();
        int firstVisiblePosition = lm.findFirstVisibleItemPosition();
        // From far down it first jumps to item 5, so the smooth scroll animates only a few rows;
        // e.g. at item 40 it jumps to 5, then glides to 0.
        if(firstVisiblePosition > 5) {
            mRV.scrollToPosition(5);
        }
        mRV.smoothScrollToPosition(0);
    }

    /**
     * Estimates scroll distance as if each row were as tall as the first visible one: position 3,
     * height 300 and top -120 give 900 + 120 = 1020. It also updates scrollDown and lastPosition
     * on each call.
     */
    private int getScollYDistance(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if(lastPosition < position) {
            scrollDown = true;
        } else if(lastPosition > position) {
            scrollDown = false;
        }
        lastPosition = position;
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void getData() {
        GetNearbyActReq req = new GetNearbyActReq();
        req.user_id = SummerApplication.getInstance().getCurrentUser().getId();
        req.limit = Const.default_limit;
        req.offset = offset;
        req.scope = scope;
        req.nearby_activity_category_id = nearby_activity_category_id;
        GetAllNearbyActUseCase useCase = new GetAllNearbyActUseCase(new CommonRepo());
        // Offset at send time; a reply is dropped if a refresh has changed offset since. For
        // example, a load-more sent at 20 is ignored once a refresh has set it to 0.
        final int requestOffset = offset;
        useCase.execute(req, new UseCase.UseCaseCallback<List<NearbyAct>>() {
            @Override
            public void onSuccess(List<NearbyAct> response) {
                if (requestOffset != offset) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // On error only the spinner stops; offset and list stay as they were, so the next
                // load asks for the same page.
                mSRL.setRefreshing(false);
            }
        });
    }

    /**
     * A page for offset 0 replaces the list, and later pages are appended. A reply shorter than
     * the limit, or empty, marks the end; with limit 10, replies of 10 then 4 leave offset at 14
     * with the end set.
     */
    private void onDataGeted(List<NearbyAct> response) {
        if(offset == 0) {
            mList.clear();
        }
        if(response == null || response.isEmpty()) {
            mAdapter.setEnd(true);
        } else if(response.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        if(response != null) {
            mList.addAll(response);
        }
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when no items remain after the merge.
        if (mList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting before getData makes the request ask for the first page and makes any reply to
        // an older offset be discarded.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby_act_list;
    }
}
