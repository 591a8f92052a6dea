/*
 * Shows a paged, pull-to-refresh list of one user's video trends, using the user id taken from the
 * fragment arguments. The first page is requested from initData through onRefresh, and later pages
 * from the adapter's load-more callback. Each request goes through getData into onDataGeted, which
 * sets offset to the number of loaded items. From initView until onDestroy the fragment is
 * registered on the default EventBus, so a delete event posted elsewhere removes the matching item
 * from mList.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetAllVideoTrendsUseCase;
import cn.galtalor.summer.common.event.VideoTrendsEvent;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.main.presentation.view.MainUserActFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.VideoTrendsListAdapter;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoTrendsListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, VideoTrendsListAdapter.OnItemClickListener {

    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;
    @BindView(R.id.other_act_srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.other_act_rv)
    RecyclerView mRV;

    private int offset;
    VideoTrendsListAdapter mAdapter;
    private String userId;
    List<VideoTrendsInfo> mList = new ArrayList<>();

    public static VideoTrendsListFragment newInstance() {
        return new VideoTrendsListFragment();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Requires arguments that carry the user id, supplied before the view is set up.
        userId = bundle.getString(MainUserActFragment.arg_user_id);

        mSRL.setOnRefreshListener(this);
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VideoTrendsListAdapter(this, mRV, mList);
        mAdapter.setOnItemClickListener(this);
        mRV.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new VideoTrendsListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(userId, Const.default_limit, offset);
            }
        });
        // Registered after the adapter exists, so a delete event can update it; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a delete is handled, and it removes the item with the matching id. Other event types
     * are ignored.
     */
    public void onEventMainThread(VideoTrendsEvent event) {
        if (event.type == VideoTrendsEvent.TYPE_DELETE) {
            VideoTrendsInfo info = findItemById(event.data.id);
            // When no id matches, findItemById returns null, and ArrayList.remove(null) changes
            // nothing unless the list holds a null entry.
            mList.remove(info);
            mAdapter.notifyDataSetChanged();
            if (mList == null || mList.isEmpty()) {
                loadEmptyRL.setVisibility(View.VISIBLE);
            } else {
                loadEmptyRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A linear scan that returns the first item whose id equals the given one, or null. id must
     * not be null, since equals is called on it.
     */
    private VideoTrendsInfo findItemById(String id) {
        if (mList != null && mList.size() > 0) {
            for (VideoTrendsInfo info : mList) {
                if (id.equals(info.id)) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through onRefresh, so it starts at offset 0 with the spinner
        // showing.
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_act;
    }

    /**
     * null means a failed request, an offset of 0 replaces the list, and a page shorter than
     * Const.default_limit ends paging.
     */
    public void onDataGeted(List<VideoTrendsInfo> list) {
        mSRL.setRefreshing(false);
        if (list == null) {
            // On failure offset is reset to the current size, so load-more retries the same page.
            offset = mList.size();
            mAdapter.setLoadError(true);
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter.setLoadError(false);
        if (offset == 0) {
            mList.clear();
        }
        if (list.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (list.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        mList.addAll(list);
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        if (mList == null || mList.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSTPageName() {
        return "我发布的动态视频";
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    public void showRefresh() {
        mSRL.setRefreshing(true);
    }

    public void hideRefresh() {
        mSRL.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        offset = 0;
        mSRL.setRefreshing(true);
        getData(userId, Const.default_limit, offset);
    }

    @Override
    public void onItemDelete(int index, String id) {

    }

    private void getData(String userId, final int limit, final int offset) {
        // Hidden before every request, and onDataGeted shows it again if the list ends up empty.
        loadEmptyRL.setVisibility(View.GONE);
        // IdPageReq takes offset before limit, the reverse of this method's parameter order, with
        // the fixed string "all" as its last argument.
        IdPageReq req = new IdPageReq(userId, offset, limit, "all");
        new GetAllVideoTrendsUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<List<VideoTrendsInfo>>() {
            @Override
            public void onSuccess(List<VideoTrendsInfo> response) {
                onDataGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                onDataGeted(null);
            }
        });
    }

}
