/*
 * Shows a paged list of topics in a RecyclerView with pull-to-refresh, and handles the actions the
 * adapter reports for each row. Fragment arguments decide which of four use cases loads the data:
 * the user's favourites, an achievement's topics, the user's own topics, or another user's topics.
 * onRefresh starts a fresh first page and the adapter's load-more continues from the shared since
 * and offset fields. Every load result, success or failure, goes through onActivitiesGeted, which
 * replaces or appends rows and sets the end, error and empty states. Vote, favourite, report,
 * delete and privacy actions call their use cases and then change the matching row in place.
 * initView must run before setUser or any callback, because they use the adapter and the bound
 * views.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.CanclePrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyFavActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PrivacyActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh, item-click and privacy listener, so every gesture on a row
 * lands in one of the methods below.
 */
public class OtherActFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, CommonTopicAdapter.OnItemClickListener, CommonTopicAdapter.OnItemPrivacyListener {

    /**
     * These view fields are assigned by OtherActFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    RelativeLayout loadEmptyRL;
    ImageView loadEmptyIv;
    TextView loadEmptyTv;
    SummerSwipeRefreshLayout otherActSRL;
    RecyclerView otherActRV;

    public static OtherActFragment newInstance() {
        return new OtherActFragment();
    }
    /**
     * The adapter holds this same list, so each change to it is followed by a notify call on the
     * adapter.
     */
    List<CommonTopic> commonTopicList = new ArrayList<>();
    CommonTopicAdapter commonTopicAdapter;
    /**
     * Count of rows loaded so far, used as the next page's offset; it is reset to the list size
     * after each load and each removal.
     */
    private int offset;
    /**
     * created_at of the last row of the latest non-empty page; null means the next load is a first
     * page.
     */
    private String since;
    private String userId, achievementId;
    /**
     * Read from the arguments. It keeps the own-list branch from being used and is passed on to
     * the other-user request. When the list is empty it also changes the empty view.
     */
    private boolean time_limit;
    /**
     * When true, topics come from the favourites use case, and un-favouriting removes the row
     * instead of just clearing its flag.
     */
    private boolean isMyFav = false;

    private ShareBBSManager shareManager;
    /**
     * The margin is applied only in initView, so this has no effect unless it is called before the
     * view is set up.
     */
    public void setEmptyViewMarginTop(int emptyViewMarginTop) {
        this.emptyViewMarginTop = emptyViewMarginTop;
    }

    private int emptyViewMarginTop;
    /**
     * Reloads only when the id changes and the user is not blocked. For a blocked user the list is
     * emptied and pull-to-refresh is turned off. If the same user later becomes unblocked, the
     * swipe is turned back on but nothing reloads until the next refresh. user.getId() must not be
     * null because equals is called on it.
     */
    public void setUser(User user) {
        if (!user.getId().equals(userId)) {
            userId = user.getId();
            if (!user.isIn_blocks()) {
                onRefresh();
            }
        }
        if (user.isIn_blocks()) {
            commonTopicList.clear();
            commonTopicAdapter.notifyDataSetChanged();
            otherActSRL.setEnabled(false);
        } else {

            otherActSRL.setEnabled(true);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // getArguments() must not be null; a missing boolean key reads as false and a missing
        // string key reads as null.
        isMyFav = getArguments().getBoolean("arg_is_fav");
        time_limit = getArguments().getBoolean("time_limit");
        userId = getArguments().getString(MainUserActFragment.arg_user_id);
        achievementId = getArguments().getString("achievement_id");
        otherActSRL.setOnRefreshListener(this);
        otherActRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's own-user flag is computed once here from the argument id.
        commonTopicAdapter = new CommonTopicAdapter(this, otherActRV, commonTopicList, ToolUtils.isMySelf(userId), true, true);
        commonTopicAdapter.setOnItemClickListener(this);
        commonTopicAdapter.setOnItemPrivacyListener(this);
        otherActRV.setAdapter(commonTopicAdapter);
        // Load-more reuses the current since and offset fields, so it continues after the last row
        // shown.
        commonTopicAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getActivities(userId, since, Const.default_limit, offset);
            }
        });
        // The cast requires the empty view's parent to be a FrameLayout; any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadEmptyRL.getLayoutParams();
        layoutParams.topMargin = emptyViewMarginTop;
        loadEmptyRL.setLayoutParams(layoutParams);

        // Registration lets onEventMainThread receive MediaPlayEvent until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under the greenrobot EventBus naming convention this is delivered on the main thread, and
     * the event is passed to the adapter for its rows.
     */
    public void onEventMainThread(MediaPlayEvent e) {
        commonTopicAdapter.notifyMediaEvent(e);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page once the view is ready.
        onRefresh();
    }

    /**
     * Merges one page into the list. A null topicList means the request failed: the adapter shows
     * its error state and the rows already shown are kept.
     */
    public void onActivitiesGeted(List<CommonTopic> topicList) {
        otherActSRL.setRefreshing(false);
        if (topicList == null) {
            commonTopicAdapter.setLoadError(true);
            commonTopicAdapter.notifyDataSetChanged();
            return;
        } else {
            commonTopicAdapter.setLoadError(false);
        }
        // A first page replaces the list. After onRefresh, since is null and offset is 0, so the
        // old rows are cleared before the new ones are added.
        if (TextUtils.isEmpty(since) || offset == 0) {
            commonTopicList.clear();
        }
        if (topicList != null && !topicList.isEmpty()) {
            int size = topicList.size();
            // A page shorter than Const.default_limit marks the end. For example, 7 rows returned
            // when the limit is larger stops further load-more calls.
            if (size < Const.default_limit) {
                commonTopicAdapter.setEnd(true);
            } else {
                commonTopicAdapter.setEnd(false);
            }
            // The next page continues from the creation time of this page's last row.
            since = topicList.get(size - 1).getCreated_at();
        } else {
            commonTopicAdapter.setEnd(true);
        }
        commonTopicList.addAll(topicList);
        // For example, after two full pages of 20 rows the offset becomes 40.
        offset = commonTopicList.size();
        commonTopicAdapter.notifyDataSetChanged();
        if (commonTopicList == null || commonTopicList.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            // When time_limit is set, the empty view switches to the deleted-diary image and
            // message.
            if (time_limit) {
                loadEmptyIv.setImageResource(R.drawable.image_delated_diary);
                loadEmptyTv.setText("呃，日记被用户删除了～");
            }
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            otherActSRL.setVisibility(View.VISIBLE);
        }
    }

    public void onVoted(int position, int listIndex, CommonTopic act) {
        // The topic id is passed as the payload, so the adapter can rebind just this row.
        commonTopicAdapter.notifyItemChanged(position, act.getId());
    }
    public void onUnvoted(int position, int listIndex, CommonTopic act) {
        commonTopicAdapter.notifyItemChanged(position, act.getId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_act;
    }

    public void showRefresh() {
        otherActSRL.setRefreshing(true);
    }

    public void hideRefresh() {
        otherActSRL.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        since = null;
        offset = 0;
        otherActSRL.setRefreshing(true);

        getActivities(userId, since, Const.default_limit, offset);
    }

    /**
     * Picks the source in this order: favourites, then achievement, then own topics (only when
     * time_limit is false), then another user's topics. For example, your own id with time_limit
     * true goes to the other-user request. Each error callback passes null to onActivitiesGeted.
     */
    private void getActivities(String userId, String since, int limit, int offset) {
        if (isMyFav) {
            GetMyFavActivitiesUseCase getMyFavActivitiesUseCase = new GetMyFavActivitiesUseCase(new UserRepo());
            getMyFavActivitiesUseCase.execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> retVal) {
                    onActivitiesGeted(retVal);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    onActivitiesGeted(null);
                }
            });
        } else {
            // A non-empty achievementId takes priority over the user checks.
            if (!TextUtils.isEmpty(achievementId)) {
                GetActivitiesUseCase getActivitiesUseCase = new GetActivitiesUseCase(new ActivitiesRepo());
                getActivitiesUseCase.execute(new GetActivitiesReq(limit, offset, userId, achievementId), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                    @Override
                    public void onSuccess(List<CommonTopic> retVal) {
                        onActivitiesGeted(retVal);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        onActivitiesGeted(null);
                    }
                });
            } else {
                if (ToolUtils.isMySelf(userId) && !time_limit) {
                    GetMyActivitiesUseCase getMyActivitiesUseCase = new GetMyActivitiesUseCase(new UserRepo());
                    getMyActivitiesUseCase.execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                        @Override
                        public void onSuccess(List<CommonTopic> retVal) {
                            onActivitiesGeted(retVal);
                        }

                        @Override
                        public void onError(CodeMessageResp resp) {
                            onActivitiesGeted(null);
                        }
                    });
                } else {
                    // Of the four requests, only this one carries since and time_limit; the others
                    // page by limit and offset only.
                    GetUserActivitiesUseCase getUserActivitiesUseCase = new GetUserActivitiesUseCase(new UsersRepo());
                    getUserActivitiesUseCase.execute(new GetUserActivitiesReq(userId, since, limit, offset, time_limit), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                        @Override
                        public void onSuccess(List<CommonTopic> retVal) {
                            onActivitiesGeted(retVal);
                        }

                        @Override
                        public void onError(CodeMessageResp resp) {
                            onActivitiesGeted(null);
                        }
                    });
                }
            }

        }
    }

    @Override
    public void onActivityItemClicked(String userId, String actId) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", actId);
        intent.putExtra("user_id", userId);
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemVote(int position, int listIndex, CommonTopic act) {
        vote(position, listIndex, act);
    }

    @Override
    public void onItemUnvote(int position, int listIndex, CommonTopic act) {
        unVote(position, listIndex, act);
    }

    /**
     * On success, the voted flag and vote count from the reply are copied into the row's own
     * object before the row is refreshed. On error, the row is left as it was and a toast is
     * shown.
     */
    private void vote(final int position, final int listIndex, final CommonTopic act) {
        PostActivitiesVotesUseCase postActivitiesVotesUseCase = new PostActivitiesVotesUseCase(new ActivitiesRepo());
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(act.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic retVal) {
                act.voted = retVal.voted;
                act.votes_count = retVal.votes_count;
                onVoted(position, listIndex, act);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showErrorToast(resp.getMessage());
            }
        });

    }

    /**
     * Works the same way as vote, calling the delete-vote use case instead.
     */
    private void unVote(final int position, final int listIndex, final CommonTopic act) {
        DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase = new DeleteActivitiesVotesUseCase(new ActivitiesRepo());
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(act.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic retVal) {
                act.voted = retVal.voted;
                act.votes_count = retVal.votes_count;
                onUnvoted(position, listIndex, act);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showErrorToast(resp.getMessage());
            }
        });
    }


    @Override
    public void onItemReport(String activityId, String content) {
        showLoadingDialog();
        PostActivitiesReportsUseCase postActivitiesVotesUseCase = new PostActivitiesReportsUseCase(new ActivitiesRepo());
        postActivitiesVotesUseCase.execute(new ReportReq(activityId, content), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes retVal) {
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
    public void onItemDelete(final int position, String activityId) {
        showLoadingDialog();
        DelActivityUseCase delActivityUseCase = new DelActivityUseCase(new ActivitiesRepo());
        delActivityUseCase.execute(new IdReq(activityId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object retVal) {
                commonTopicList.remove(position);
                commonTopicAdapter.notifyDataSetChanged();
                if (commonTopicList == null || commonTopicList.isEmpty()) {
                    loadEmptyRL.setVisibility(View.VISIBLE);
                    otherActSRL.setVisibility(View.GONE);
                }
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                offset = commonTopicList.size();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic bean) {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, bean);
    }

    @Override
    public void onItemShield(String userId) {
        FragmentUtils.shieldUser(this, userId);
    }

    @Override
    public void onItemFav(final int position, final int listIndex, final String activityId) {
        showLoadingDialog();
        PostActivitiesFavUseCase postActivitiesFavUseCase = new PostActivitiesFavUseCase(new ActivitiesRepo());
        postActivitiesFavUseCase.execute(new IdReq(activityId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object retVal) {
                hideLoadingDialog();
                commonTopicList.get(listIndex).favorite = true;
                commonTopicAdapter.notifyItemChanged(position, activityId);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(final int position, final int listIndex, final String activityId) {
        showLoadingDialog();
        DelActivitiesFavUseCase delActivitiesFavUseCase = new DelActivitiesFavUseCase(new ActivitiesRepo());
        delActivitiesFavUseCase.execute(new IdReq(activityId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object retVal) {
                hideLoadingDialog();
                if (isMyFav) {
                    commonTopicList.remove(listIndex);
                    commonTopicAdapter.notifyDataSetChanged();
                    if (commonTopicList == null || commonTopicList.isEmpty()) {
                        loadEmptyRL.setVisibility(View.VISIBLE);
                        otherActSRL.setVisibility(View.GONE);
                    }
                    offset = commonTopicList.size();
                } else {
                    commonTopicList.get(listIndex).favorite = false;
                    commonTopicAdapter.notifyItemChanged(position, activityId);
                }
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    @Override
    public String getSTPageName() {
        if (isMyFav) {
            return "我收藏的校内";
        } else if (!TextUtils.isEmpty(achievementId)) {
            return "成就校内";
        } else if (ToolUtils.isMySelf(userId)) {
            return "我发布的校内";
        } else {
            return "他人发布的校内";
        }
    }


    @Override
    public void onPrivacyClicked(int position, CommonTopic topicBean) {
        PrivacyActivitiesUseCase privacyActivitiesUseCase = new PrivacyActivitiesUseCase(new ActivitiesRepo());
        privacyActivitiesUseCase.execute(new ActivitiesVotesReq(topicBean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic retVal) {
                topicBean.status = retVal.status;
                commonTopicAdapter.notifyItemChanged(position, topicBean.getId());
                ToastUtils.show("已设为私密");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void canclePrivacyClicked(int position, CommonTopic topicBean) {
        CanclePrivacyActivitiesUseCase privacyActivitiesUseCase = new CanclePrivacyActivitiesUseCase(new ActivitiesRepo());
        privacyActivitiesUseCase.execute(new ActivitiesVotesReq(topicBean.id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic retVal) {
                topicBean.status = retVal.status;
                commonTopicAdapter.notifyItemChanged(position, topicBean.getId());
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }
}
