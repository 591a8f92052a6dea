/*
 * Shows a paged, pull-to-refresh list of topics. When groupId is set, the list holds one interest
 * group's topics; when it is empty, it holds topics from followed groups. initView wires the list,
 * adapter, load-more and refresh handlers, requests the first page, and registers on EventBus.
 * refreshData resets offset and bumps requestSeq. getData picks a use case by groupId, and
 * onDataGeted merges each reply into mList, sets the adapter's end flag and advances offset.
 * CommonTopicAdapter item callbacks open the detail screen, vote, report, shield or share; the
 * fav, unfav, unvote and delete callbacks do nothing.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.domain.GetFollowingInterestTopicsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicReportsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicVotesUseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InterestGroupTopicsItemFragment extends BaseLoadFragment implements CommonTopicAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "InterestGroupTopicsItemFragment";
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_btn)
    FloatingActionButton mFab;
    private CommonTopicAdapter mAdapter;
    /**
     * Passed to the adapter's constructor; onDataGeted clears and appends to this list before
     * calling notifyDataSetChanged.
     */
    private List<CommonTopic> mList = new ArrayList<>();

    private String groupId;
    /**
     * Count of topics already loaded, used as the start of the next page request; refreshData
     * resets it to 0 and each successful reply sets it to mList.size().
     */
    private int offset;
    /**
     * Bumped by refreshData, so replies to requests sent before the latest refresh are ignored.
     */
    private int requestSeq;
    /**
     * Sort order sent with every page request; newInstance can replace this default.
     */
    private String sortKey = "time";

    private ShareBBSManager shareManager;
    MainInterestGroupFragment.OnRefreshListener onRefreshListener;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Sets fields directly; initView later replaces groupId from the "id" argument when arguments
     * exist.
     */
    public static InterestGroupTopicsItemFragment newInstance(String groupId, String sortKey) {
        InterestGroupTopicsItemFragment fragment = new InterestGroupTopicsItemFragment();
        fragment.groupId = groupId;
        fragment.sortKey = sortKey;
        return fragment;
    }

    public void setOnFreshListener(MainInterestGroupFragment.OnRefreshListener onFreshListener) {
        this.onRefreshListener = onFreshListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CommonTopicAdapter(this, mRecyclerView, mList, false, false, false);

        // With arguments present, groupId comes from "id" and the adapter switches to show type 1;
        // with null arguments, the newInstance value stays.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.groupId = arguments.getString("id");
            mAdapter.setShowType(1);
        }
        mAdapter.setOnItemClickListener(this);
        // Load-more asks for the page starting at the current offset without bumping requestSeq,
        // so a refresh sent meanwhile makes this reply stale.
        mAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(Const.default_limit, offset, sortKey);

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Adds a 1dp gap under every item.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });

        // Requests the first page as soon as the view is set up.
        refreshData();
        EventBus.getDefault().register(this);
    }

    private boolean needShowSortBtn(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        return firstVisiblePosition >= 1 && !TextUtils.isEmpty(groupId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread for each posted
     * MediaPlayEvent, and this one forwards the event to the adapter.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_topics_item;
    }


    /**
     * Triggered by the swipe gesture; it reloads from page one and then tells the parent listener,
     * if one was set.
     */
    @Override
    public void onRefresh() {
        refreshData();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        offset = 0;
        // Any success reply still in flight carries the old sequence number and is dropped in
        // getData.
        requestSeq++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset, sortKey);
    }

    private void getData(int limit, int offset, String sortKey) {
        // Captured per request. Example: a refresh sets requestSeq to 3 and a load-more goes out
        // with seq 3; the user refreshes again, so requestSeq becomes 4, and the load-more success
        // sees 3 != 4 and returns without appending.
        final int seq = requestSeq;
        if (!TextUtils.isEmpty(groupId)) {
            // The group branch sends a GetActivitiesReq with hobbyId set to groupId and a null
            // first argument.
            GetActivitiesReq req = new GetActivitiesReq(null, Const.default_limit, offset, sortKey);
            req.hobbyId = groupId;
            GetActivitiesUseCase useCase = new GetActivitiesUseCase(new ActivitiesRepo());
            useCase.execute(req, new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> result) {
                    // A stale success leaves the spinner alone, because the newer request will
                    // stop it.
                    if (seq != requestSeq) {
                        return;
                    }
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(result);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(resp.getMessage());
                }
            });
        } else {
            // With no group, this fetches followed groups' topics through a PageReq built from the
            // given limit, offset and sort key.
            GetFollowingInterestTopicsUseCase useCase = new GetFollowingInterestTopicsUseCase(new InterestGroupRepo());
            useCase.execute(new PageReq(limit, offset, sortKey), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> commonTopics) {
                    if (seq != requestSeq) {
                        return;
                    }
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(commonTopics);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(resp.getMessage());
                }
            });
        }
    }


    private void onDataGeted(List<CommonTopic> result) {
        // Reads the field offset, so 0 means this reply is page one after a refresh and replaces
        // the old items.
        if (offset == 0) {
            mList.clear();
        }
        if (result == null || result.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A short page marks the end. With a limit of 20, a reply of 7 sets end to true, while
            // a reply of 20 keeps load-more enabled.
            if (result.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        if (result != null) {
            mList.addAll(result);
        }
        // Example: 20 items already shown plus a reply of 7 gives an offset of 27 for the next
        // request.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        // The empty view is toggled only in followed-topics mode; group mode leaves its visibility
        // unchanged.
        if (TextUtils.isEmpty(groupId)) {
            if (mList.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean hasEmptyView() {
        if (TextUtils.isEmpty(groupId)) {
            return true;
        }
        return super.hasEmptyView();
    }

    @Override
    public void onActivityItemClicked(String userId, String activityId) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", CommonTopicDetailActivity.TYPE_COMMON);
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemVote(final int position, int type, final CommonTopic bean) {
        PostInterestTopicVotesUseCase useCase = new PostInterestTopicVotesUseCase(new InterestGroupRepo());
        useCase.execute(new IdReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic topic) {
                bean.votes_count = topic.votes_count;
                bean.voted = topic.voted;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemUnvote(int position, int type, CommonTopic bean) {
        //do nothing
    }

    @Override
    public void onItemReport(String id, String text) {
        // The loading dialog is hidden in both callbacks, so it never stays up after the request
        // ends.
        showLoadingDialog();
        PostInterestTopicReportsUseCase useCase = new PostInterestTopicReportsUseCase(new InterestGroupRepo());
        useCase.execute(new PostBBSReportsReq(id, text), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoadingDialog();
                // On success, shows a short fixed confirmation toast.
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(int position, String bbsId) {
        //do nothing
    }

    @Override
    public void onItemShield(String id) {
        FragmentUtils.shieldUser(this, id);
    }

    @Override
    public void onItemFav(int position, int type, String activityId) {
        //do nothing
    }

    @Override
    public void onItemUnFav(int position, int type, String activityId) {
        //do nothing
    }

    @Override
    public void onItemShare(CommonTopic topic) {
        // Created on first share and reused for later shares.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, topic);
    }

    @Override
    public String getSTPageName() {
        return "兴趣小组";
    }

}
