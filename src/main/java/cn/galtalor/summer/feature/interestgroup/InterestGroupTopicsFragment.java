/*
 * Lists interest-group topics in a RecyclerView with pull-to-refresh, paging, voting, reporting,
 * sharing and blocking. The mode depends on whether the arguments carry a group id. With an id, it
 * shows that group's header and its activities, plus a floating publish button and a sort toggle.
 * Without one, it shows topics from followed groups and manages an empty view. initView builds the
 * adapter, reads the arguments and calls refreshData; getData then sends requests whose callbacks
 * feed onGroupInfoGeted and onDataGeted, and from initView until onDestroy the fragment receives
 * media-playback events through EventBus.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.domain.GetFollowingInterestTopicsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupDetailUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicReportsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicVotesUseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InterestGroupTopicsFragment extends BaseLoadFragment implements CommonTopicAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = InterestGroupTopicsFragment.class.getSimpleName();
    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    FloatingActionButton mFab;
    View mSortFloatingBtn;
    TextView mSortFloatingTV;
    private CommonTopicAdapter mAdapter;
    private List<CommonTopic> mList = new ArrayList<>();
    /**
     * Start position of the next page. It is set to mList.size() after each page and reset to 0 by
     * refreshData.
     */
    private int offset;
    private String groupId;
    private ShareBBSManager shareManager;
    /**
     * Notified only on pull-to-refresh, not when a sort change reloads the list.
     */
    MainInterestGroupFragment.OnRefreshListener onRefreshListener;
    /**
     * Either "time" or "top". It is sent with every page request and flipped by
     * onSortFloatingBtnClicked.
     */
    private String sortKey = "time";
    View emptyView;

    public InterestGroupTopicsFragment() {
    }

    public static InterestGroupTopicsFragment newInstance() {
        InterestGroupTopicsFragment fragment = new InterestGroupTopicsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_topics;
    }

    /**
     * Starts as the group described by the arguments and is replaced by the server's copy, which
     * may be null, when the header request returns.
     */
    InterestGroup groupInfo = null;

    public InterestGroup getGroup(){
        return groupInfo;
    }

    public void setOnFreshListener(MainInterestGroupFragment.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is created before the arguments are read because group mode configures it
        // with show type 1 and the header info.
        mAdapter = new CommonTopicAdapter(this, mRecyclerView, mList,false,false,false);
        Bundle bundle = getArguments();
        // Without arguments groupId stays null, which puts every later step in the followed-groups
        // mode.
        if (bundle != null) {
            groupId = bundle.getString("id");
            groupInfo = new InterestGroup();
            groupInfo.id = bundle.getString("id");
            groupInfo.title = bundle.getString("title");
            groupInfo.banner = bundle.getString("banner");
            groupInfo.content = bundle.getString("content");
            groupInfo.followers_count = bundle.getInt("followers_count");
            groupInfo.followed = bundle.getBoolean("followed");
            mAdapter.setShowType(1);
            mAdapter.setInterestGroupInfo(groupInfo);
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(Const.default_limit, offset, sortKey);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        if (!TextUtils.isEmpty(groupId)) {
            mFab.setVisibility(View.VISIBLE);
        }
        // Example: in group mode, once the first visible row is position 1 or later the sort
        // button appears. Scrolling back so row 0 is first hides it again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needShowSortBtn(mRecyclerView)) {
                    mSortFloatingBtn.setVisibility(View.VISIBLE);
                } else {
                    mSortFloatingBtn.setVisibility(View.GONE);
                }
            }
        });
        // Label and key are reset together so the button text matches the order of the first load.
        mSortFloatingTV.setText("最新");
        sortKey = "time";
        refreshData();
        // The check keeps a repeated initView on the same instance from registering with EventBus
        // a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean needShowSortBtn(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition() >= 1 && !TextUtils.isEmpty(groupId);
    }

    public void onSortFloatingBtnClicked() {
        // Any key other than "top" switches to "top", so the toggle alternates between the two
        // orders.
        if ("top".equals(sortKey)) {
            mSortFloatingTV.setText("最新");
            sortKey = "time";
        } else {
            mSortFloatingTV.setText("热门");
            sortKey = "top";
        }
        // Jumps to the top before reloading, because the list is about to be replaced starting
        // from offset 0.
        mRecyclerView.scrollToPosition(0);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted MediaPlayEvent, and the adapter
     * updates the playing item.
     */
    public void onEventMainThread(MediaPlayEvent mediaPlayEvent) {
        mAdapter.notifyMediaEvent(mediaPlayEvent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // Reloads first and then tells the listener, so a host can refresh its own content
        // alongside this list.
        refreshData();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resetting offset to 0 makes getData also fetch the group header and makes onDataGeted
        // clear the list.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset, sortKey);
    }

    public void onFabClicked() {
        Intent intent = new Intent(getContext(), PublishActivity.class);
        // The group id and name are passed only when both are present; otherwise the publish
        // screen opens without a preset group.
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.id) && !TextUtils.isEmpty(groupInfo.title)) {
            intent.putExtra("group_id", groupInfo.id);
            intent.putExtra("group_name", groupInfo.title);
        }
        intent.putExtra("confirm", PublishActivity.publish_activity);
        startActivity(intent);
    }

    private void getData(int limit, int offset, String sortKey) {
        if (!TextUtils.isEmpty(groupId)) {
            // The header is fetched only for the first page, so load-more requests reload topics
            // alone. Both requests stop the refresh spinner, so whichever returns first hides it.
            if (offset == 0) {
                //load header
                new GetInterestGroupDetailUseCase(new InterestGroupRepo())
                        .execute(new IdReq(groupId), new UseCase.UseCaseCallback<InterestGroup>() {
                            @Override
                            public void onSuccess(InterestGroup data) {
                                mSummerSwipeRefreshLayout.setRefreshing(false);
                                onGroupInfoGeted(data);
                            }

                            @Override
                            public void onError(CodeMessageResp errorBundle) {
                                mSummerSwipeRefreshLayout.setRefreshing(false);
                                showErrorToast(errorBundle.getMessage());
                            }
                        });
            }
            // In group mode the page size always comes from Const.default_limit, and the group id
            // goes in the request's hobbyId field.
            GetActivitiesReq getActivitiesReq = new GetActivitiesReq(null, Const.default_limit, offset, sortKey);
            getActivitiesReq.hobbyId = groupId;
            new GetActivitiesUseCase(new ActivitiesRepo()).execute(getActivitiesReq, new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorBundle) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorBundle.getMessage());
                }
            });
        } else {
            // Without a group id, the limit, offset and sort key go in a PageReq for the
            // followed-groups topics.
            new GetFollowingInterestTopicsUseCase(new InterestGroupRepo())
                    .execute(new PageReq(limit, offset, sortKey), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                        @Override
                        public void onSuccess(List<CommonTopic> data) {
                            mSummerSwipeRefreshLayout.setRefreshing(false);
                            onDataGeted(data);
                        }

                        @Override
                        public void onError(CodeMessageResp errorBundle) {
                            mSummerSwipeRefreshLayout.setRefreshing(false);
                            showErrorToast(errorBundle.getMessage());
                        }
                    });
        }
    }

    private void onGroupInfoGeted(InterestGroup data) {
        groupInfo = data;
        mAdapter.setInterestGroupInfo(data);
        mAdapter.notifyDataSetChanged();
        // The title is pushed to the host only when the host is an InterestGroupDetailActivity and
        // the title is non-empty, so other hosts keep their own titles.
        if (data != null && !TextUtils.isEmpty(data.title) && getContext() instanceof InterestGroupDetailActivity) {
            ((InterestGroupDetailActivity) getContext()).setTitle(data.title);
        }
    }

    private void onDataGeted(List<CommonTopic> data) {
        // A first page replaces what is held; later pages append to it.
        if (offset == 0) {
            mList.clear();
        }
        // A null, empty or short page marks the end of the list. Example: if a page returns fewer
        // than Const.default_limit topics, setEnd(true) stops further loading and offset becomes
        // the number of topics held.
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (data.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        if (data != null) {
            mList.addAll(data);
        }
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // Only the followed-groups mode uses the empty view, matching hasEmptyView, which reports
        // one unconditionally in that mode.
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
    public void onActivityItemClicked(String userId, String id) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", id);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", CommonTopicDetailActivity.TYPE_COMMON);
        // The page name is passed on so the detail screen knows which list it was opened from.
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemFav(int position, int type, String id) {

    }

    @Override
    public void onItemUnFav(int position, int type, String id) {

    }

    @Override
    public void onItemVote(int position, int type, final CommonTopic bean) {
        new PostInterestTopicVotesUseCase(new InterestGroupRepo())
                .execute(new IdReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
                    @Override
                    public void onSuccess(CommonTopic data) {
                        // The server's vote count and voted flag are copied onto the bean the
                        // adapter passed in, so the row updates in place without a reload.
                        bean.votes_count = data.votes_count;
                        bean.voted = data.voted;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(CodeMessageResp errorBundle) {
                        showErrorToast(errorBundle.getMessage());
                    }
                });
    }

    @Override
    public void onItemUnvote(int position, int type, CommonTopic bean) {

    }

    @Override
    public void onItemDelete(int position, String id) {

    }

    @Override
    public void onItemReport(String id, String title) {
        // The loading dialog stays up until the report request finishes; both the success and the
        // error path hide it.
        showLoadingDialog();
        new PostInterestTopicReportsUseCase(new InterestGroupRepo())
                .execute(new PostBBSReportsReq(id, title), new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoadingDialog();
                        Toast.makeText(getContext(),"举报成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(CodeMessageResp errorBundle) {
                        hideLoadingDialog();
                        showErrorToast(errorBundle.getMessage());
                    }
                });
    }

    @Override
    public void onItemShield(String userId) {
        FragmentUtils.shieldUser(this, userId);
    }

    @Override
    public void onItemShare(CommonTopic bean) {
        // The share manager is created on first use and reused for later shares.
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, bean);
    }

    @Override
    public String getSTPageName() {
        return "兴趣小组";
    }
}
