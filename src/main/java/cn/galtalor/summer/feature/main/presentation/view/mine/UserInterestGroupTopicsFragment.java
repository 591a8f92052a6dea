/*
 * Shows a pageable, pull-to-refresh list of one user's interest-group topics, taking that user's
 * id from the fragment arguments. A refresh sets offset to zero and bumps a generation counter.
 * getData then picks the own-topics or other-user use case through ToolUtils.isMySelf. Each
 * accepted page goes to onDataGeted, which replaces or extends the shared list, sets the adapter's
 * end flag and moves offset to the list size, and load-more continues from there. Row callbacks
 * from the adapter run vote, report, delete, share and shield actions, and delete also shrinks the
 * list and offset.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.interestgroup.MainInterestGroupFragment;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicReportsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicVotesUseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.domain.DelInterestGroupTopicUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyInterestGroupTopicsUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserInterestGroupTopicsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReportsReq;
import cn.galtalor.summer.feature.main.presentation.view.MainUserActFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the adapter's row listener and the swipe layout's refresh listener, so every row
 * action and every pull gesture lands in a method of this class.
 */
public class UserInterestGroupTopicsFragment extends BaseLoadFragment
        implements CommonTopicAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "UserInterestGroupTopicsFragment";
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_btn)
    FloatingActionButton mFab;
    @BindView(R.id.empty_view)
    View emptyView;
    private String userId;
    /**
     * Handed to the adapter at construction and only changed in place here, never reassigned; each
     * change is followed by an adapter notification.
     */
    private List<CommonTopic> mList = new ArrayList<>();
    private CommonTopicAdapter mAdapter;
    /**
     * Number of topics loaded so far and the start of the next page; 0 means the next accepted
     * response replaces the list instead of appending. With a limit of 20, two full pages leave it
     * at 40.
     */
    private int offset;
    /**
     * Incremented on every refresh so that responses to requests issued before it are ignored.
     */
    private int loadGeneration;
    private ShareBBSManager shareManager;
    /**
     * Called only after a pull-to-refresh by the user, not after the refresh that initView starts.
     */
    MainInterestGroupFragment.OnRefreshListener onRefreshListener;

    public static UserInterestGroupTopicsFragment newInstance() {
        return new UserInterestGroupTopicsFragment();
    }

    public void setOnFreshListener(MainInterestGroupFragment.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments may be absent; userId then stays null and goes unchanged into isMySelf and the
        // requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(MainUserActFragment.arg_user_id);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The isMySelf result is fixed here at construction, so userId has to be read from the
        // arguments before this line.
        mAdapter = new CommonTopicAdapter(this, mRecyclerView, mList
                , ToolUtils.isMySelf(userId), false, true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Reads the offset field, which onDataGeted and the delete callback keep equal to
                // the list size; load-more leaves loadGeneration alone, so its page is accepted
                // unless a refresh starts meanwhile.
                getData(Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 1dp gap under every row, converted to pixels for the screen density.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        refreshData();
        // The isRegistered check keeps the same instance from being registered twice if initView
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted MediaPlayEvent, matched by the
     * onEventMainThread naming convention, and the event goes unchanged to the adapter.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        refreshData();
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Offset 0 makes onDataGeted clear the list before adding the page; the generation bump
        // makes success callbacks of any earlier request, including a pending load-more, return
        // early.
        offset = 0;
        loadGeneration++;
        // Only a request callback turns the spinner off again.
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    @OnClick(R.id.fab_btn)
    public void onFabClicked() {
        Intent intent = new Intent(getContext(), PublishActivity.class);
        intent.putExtra("confirm", PublishActivity.publish_interest);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_following_interest_topics;
    }

    /**
     * Captures the generation at call time, and each success callback drops the page if a refresh
     * has happened since. Example: a load-more starts at generation 3, the user pulls (generation
     * 4), the load-more answers first: 3 != 4, so it is dropped. The offset parameter shadows the
     * field and is used only for the request.
     */
    private void getData(final int limit, final int offset) {
        final int generation = loadGeneration;
        // Own topics come from UserRepo with a plain page request; another user's topics come from
        // UsersRepo with that user's id in the request.
        if (ToolUtils.isMySelf(userId)) {
            GetMyInterestGroupTopicsUseCase getMyInterestGroupTopicsUseCase = new GetMyInterestGroupTopicsUseCase(new UserRepo());
            getMyInterestGroupTopicsUseCase.execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> response) {
                    if (generation != loadGeneration) return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(response);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    // Error callbacks do not check the generation; they stop the spinner and show
                    // the server message.
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(resp.getMessage());
                }
            });
        } else {
            GetUserInterestGroupTopicsUseCase getUserInterestGroupTopicsUseCase =
                    new GetUserInterestGroupTopicsUseCase(new UsersRepo());
            getUserInterestGroupTopicsUseCase.execute(new GetUserActivitiesReq(userId, limit, offset),
                    new UseCase.UseCaseCallback<List<CommonTopic>>() {
                        @Override
                        public void onSuccess(List<CommonTopic> response) {
                            if (generation != loadGeneration) return;
                            mSummerSwipeRefreshLayout.setRefreshing(false);
                            onDataGeted(response);
                        }

                        @Override
                        public void onError(CodeMessageResp resp) {
                            mSummerSwipeRefreshLayout.setRefreshing(false);
                            showErrorToast(resp.getMessage());
                        }
                    });
        }
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    private void onDataGeted(List<CommonTopic> response) {
        // The field decides: 0 means the first page after a refresh, or after every row was
        // deleted.
        if (UserInterestGroupTopicsFragment.this.offset == 0) {
            mList.clear();
        }
        // A short or empty page means nothing more to fetch, so load-more stops. With a limit of
        // 20, a page of 20 keeps it on; 7 or none turns it off.
        if (response == null || response.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (response.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        // A null response counts as empty: the list is still cleared on offset 0 and the empty
        // view appears.
        if (response != null) {
            mList.addAll(response);
        }
        // Counts every row on screen, so after pages of 20 and 7 the next request starts at 27.
        UserInterestGroupTopicsFragment.this.offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // Shows the list container again, which the delete callback hides when the last row goes.
        mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityItemClicked(String userId, String topicId) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", topicId);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", CommonTopicDetailActivity.TYPE_COMMON);
        // Passes this page's statistics name so the detail screen receives the page it was opened
        // from.
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);

        ThrdStatisticsAPI.submitActionLog("pv_hobby_group_dynamic_details",
                "hobby_group_details");
    }

    @Override
    public void onItemVote(final int position, int type, final CommonTopic bean) {
        PostInterestTopicVotesUseCase useCase = new PostInterestTopicVotesUseCase(new InterestGroupRepo());
        useCase.execute(new IdReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                bean.votes_count = response.votes_count;
                bean.voted = response.voted;
                mAdapter.notifyItemChanged(position, bean.id);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemUnvote(int position, int type, CommonTopic id) {

    }

    @Override
    public void onItemFav(int position, int type, String id) {

    }

    @Override
    public void onItemUnFav(int position, int type, String id) {

    }

    @Override
    public void onItemReport(String id, String reportId) {
        // The loading dialog stays until the report request ends either way; a success leaves the
        // list unchanged.
        showLoadingDialog();
        PostInterestTopicReportsUseCase postBBSReportsUseCase = new PostInterestTopicReportsUseCase(new InterestGroupRepo());
        postBBSReportsUseCase.execute(new PostBBSReportsReq(id, reportId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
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
    public void onItemDelete(final int index, final String activityId) {
        showLoadingDialog();
        DelInterestGroupTopicUseCase delActivityUseCase = new DelInterestGroupTopicUseCase(new InterestGroupRepo());
        delActivityUseCase.execute(new IdReq(activityId), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                hideLoadingDialog();
                // Removal happens only after the server confirms. The topic is looked up by id
                // because the list may have changed since the click.
                for (int i = 0; i < mList.size(); i++) {
                    if (activityId.equals(mList.get(i).id)) {
                        mList.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                // When the last row is gone the list container is hidden and the empty view shown;
                // the next onDataGeted makes the container visible again.
                if (mList != null && !mList.isEmpty()) {
                } else {
                    // show empty view
                    emptyView.setVisibility(View.VISIBLE);
                    mSummerSwipeRefreshLayout.setVisibility(View.GONE);
                }
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Keeps load-more in step with what remains: 27 rows minus one deleted gives
                // offset 26.
                offset = mList.size();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        // Created on the first share and reused after that.
        if (shareManager == null) shareManager = new ShareBBSManager(this);
        shareManager.getInfoToShare(6, commonTopic);
    }

    @Override
    public void onItemShield(String targetUserId) {
        // Blocking the target user is left to a shared helper.
        FragmentUtils.shieldUser(this, targetUserId);
    }

    @Override
    public String getSTPageName() {
        // Returns one of two fixed page names, chosen by whether the list belongs to the current
        // user.
        if (ToolUtils.isMySelf(userId)) {
            return "我收藏的兴趣小组";
        } else {
            return "他人的兴趣小组";
        }
    }
}
