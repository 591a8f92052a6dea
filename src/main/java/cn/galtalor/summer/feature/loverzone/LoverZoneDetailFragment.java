/*
 * Shows one lover zone as a header with the members' avatars and days together, followed by a
 * paged list of the zone's posts in a RecyclerView. initView reads the zone id from the arguments,
 * puts the header holder into the adapter, requests the zone info and loads the first page. Later
 * pages come from the adapter's load-more callback, which starts at offset; each load or delete
 * sets offset to the number of posts held. Scrolling drives the go-top button and fades the title
 * bar. Votes, favourites, reports and deletes each run a use case and update commonTopicList and
 * the adapter in its callback, while EventBus events update the zone info, reload the list or pass
 * media events on.
 */
package cn.galtalor.summer.feature.loverzone;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.event.PublishEvent;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.loverzone.domain.GetLoverZoneActivitiesUseCase;
import cn.galtalor.summer.feature.loverzone.domain.GetLoverZoneUseCase;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelActivityUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the pull-to-refresh listener, the adapter's item callbacks, and
 * GoTopAndRefreshFragment so that goTop can be called from outside this fragment.
 */
public class LoverZoneDetailFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener,
        CommonTopicAdapter.OnItemClickListener, GoTopAndRefreshFragment {
    @BindView(R.id.swipe_refresh_layout)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_iv)
    ImageView loadEmptyIV;
    @BindView(R.id.load_empty_tv)
    TextView loadEmptyTV;
    @BindView(R.id.load_empty_rl)
    View loadEmptyRL;
    @BindView(R.id.fab)
    ImageView mGotTopFab;
    @BindView(R.id.back_iv)
    ImageView backIV;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.menu_tv)
    TextView menuTV;
    @BindView(R.id.publish_fab)
    View publishFab;
    /**
     * mShareLoverZoneView and mShareManager are created lazily by showShare and then reused for
     * every later invite share.
     */
    private ShareLoverZoneView mShareLoverZoneView;
    private ShareManager mShareManager;
    @BindView(R.id.title_bar_ll)
    View titleBarLL;
    /**
     * The list header. Its headerBgHeight sets how far the user must scroll before the title bar
     * is fully opaque.
     */
    private HeaderHolder headerHolder;

    @OnClick(R.id.back_iv)
    public void goback() {
        getActivity().finish();
    }

    @OnClick(R.id.menu_tv)
    public void onMenuClicked() {
        // Until the zone info has loaded, tapping the menu does nothing.
        if (loverZoneInfo != null) {
            LoverZoneSettingActivity.startSelf(getContext(), loverZoneInfo);
        }
    }

    /**
     * Number of posts already held, sent as the start of the next page; refreshReal resets it to
     * 0.
     */
    private int offset;
    CommonTopicAdapter commonTopicAdapter;
    List<CommonTopic> commonTopicList = new ArrayList<>();
    /**
     * Shares single posts. It is separate from mShareManager, which shares the zone invite image.
     */
    private ShareBBSManager shareManager;
    /**
     * Comes from the "id" argument. When it is empty no zone info is requested, but the posts
     * request is still sent with it.
     */
    private String loverZoneId;
    /**
     * Stays null until getLoverZoneInfo succeeds or a LoverZoneInfo event arrives; the menu, the
     * avatar clicks and HeaderHolder.refresh all read it.
     */
    private LoverZoneInfo loverZoneInfo;

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        HashMap<String, String> params = new HashMap<>();
        params.put("scroll_page_num", String.valueOf(offset));
    }

    public static LoverZoneDetailFragment newInstance() {
        return new LoverZoneDetailFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        ThrdStatisticsAPI.submitLog("pv_love_zone_activity");
        if (getArguments() != null) {
            loverZoneId = getArguments().getString("id");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // commonTopicList is shared with the adapter, so code here changes the list and then
        // notifies the adapter.
        commonTopicAdapter = new CommonTopicAdapter(this, mRecyclerView, commonTopicList, true, true, true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        headerHolder = new HeaderHolder(inflater.inflate(R.layout.fragment_lover_zone_detail_header, mRecyclerView, false));
        // The header is set before the adapter is attached. Zone updates later notify item 0 with
        // the zone info as payload.
        commonTopicAdapter.setHeaderView(headerHolder);
        commonTopicAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(commonTopicAdapter);
        commonTopicAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Passes the current offset, so the next page starts after the posts already
                // shown.
                getActivities(offset);
            }
        });


        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getScollYDistance also updates scrollDown, so it must run before the checks
                // below read that flag.
                int scrollYDistance = getScollYDistance(mRecyclerView);
                // The fab is shown after scrolling down past two screen heights, and hidden when
                // scrolling back up within the first screen height.
                if (scrollYDistance >= ToolUtils.getScreenHeight() * 2 && scrollDown) {
                    mGotTopFab.setVisibility(View.VISIBLE);
                }
                if (scrollYDistance < ToolUtils.getScreenHeight() && !scrollDown) {
                    mGotTopFab.setVisibility(View.INVISIBLE);
                }
                updateTitleBar(scrollYDistance);
            }
        });
        // The empty view stays hidden until the first page arrives; onActivitiesGeted then decides
        // whether to show it.
        loadEmptyRL.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy; the three onEventMainThread methods
        // receive the events.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(loverZoneId)) {
            // Zone info and the first page are requested at the same time, so the posts do not
            // wait for the header data.
            getLoverZoneInfo();
        }
        refreshReal();
    }

    private void updateTitleBar(int scrollYDistance) {
        if (headerHolder != null && headerHolder.headerBgHeight > 0) {

            // Ratio of the scroll distance to the distance the header travels before it sits under
            // the title bar, capped at 1. For a 435 px header and a 135 px bar, the span is 300
            // px: a 150 px scroll gives 0.5, a half-white bar, and text halfway from white to
            // dark, while 600 px gives 2, which is capped to a white bar with dark text.
            float ratio = Math.abs((float) scrollYDistance / (headerHolder.headerBgHeight - titleBarLL.getHeight()));
            ratio = ratio > 1 ? 1 : ratio;
            int color = (int) new ArgbEvaluator().evaluate(ratio, Color.parseColor("#00ffffff"), Color.parseColor("#ffffffff"));
            titleBarLL.setBackgroundColor(color);
            int color1 = (int) new ArgbEvaluator().evaluate(ratio, Color.parseColor("#ffffff"), Color.parseColor("#1a1b1e"));
            titleTV.setTextColor(color1);
            menuTV.setTextColor(color1);
            // The back icon is re-tinted with the same colour on each scroll so it fades along
            // with the title text.
            backIV.setImageDrawable(new TintedBitmapDrawable(getResources(), R.drawable.toolbar_back_icon_white, color1));
        }
    }

    /**
     * Returns true when the current user's id matches any member's id. It returns false for null
     * info or a null member list.
     */
    private boolean isMyZone(LoverZoneInfo loverZoneInfo) {
        if (loverZoneInfo != null && loverZoneInfo.love_zone_members != null) {
            User me = SummerApplication.getInstance().getCurrentUser();
            for (LoverZoneInfo.LoverZoneMember member : loverZoneInfo.love_zone_members) {
                if (me.getId().equals(member.user.getId())) {
                    return true;
                }
            }
        }
        return false;
    }


    private void showLoverZoneInfo() {
        boolean myZone = isMyZone(loverZoneInfo);
        // Non-members get no menu and no publish button, and see a different empty-list message.
        menuTV.setVisibility(myZone ? View.VISIBLE : View.INVISIBLE);
        publishFab.setVisibility(myZone ? View.VISIBLE : View.INVISIBLE);
        loadEmptyTV.setText(myZone ? "快去发布一条情侣动态吧" : "他们选择了不公开情侣动态");
        commonTopicAdapter.notifyItemChanged(0, loverZoneInfo);
        // Only called after a non-null result, and an inactive zone opens the invite dialog each
        // time this runs.
        if (!loverZoneInfo.isActive()) {
            showInviteDialog(loverZoneInfo);
        }
    }

    public void showInviteDialog(final LoverZoneInfo loverZoneInfo) {
        InviteLoverZoneMemberDialogFragment fragment = InviteLoverZoneMemberDialogFragment.newInstance();
        // The dialog cannot be dismissed without a choice: confirm shares the invite image, and
        // cancel does nothing.
        fragment.setCancelable(false);
        fragment.setConfirmListener(new InviteLoverZoneMemberDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showShare(loverZoneInfo, "love_zone");
            }

            @Override
            public void onCancel() {

            }
        });
        fragment.show(getFragmentManager(), "invite_lover_zone_member_dialog");
    }

    private void showShare(LoverZoneInfo loverZoneInfo, final String actionType) {
        if (mShareLoverZoneView == null) {
            mShareLoverZoneView = new ShareLoverZoneView(getContext());
        }
        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
            // The callback is installed only when the manager is first created, so it logs the
            // actionType from the first showShare call.
            mShareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    ThrdStatisticsAPI.submitActionLog("ev_dorm_checkin_invited_confirm", actionType);
                }
            });
        }


        // The share runs from the Runnable passed to setData, not directly after setData returns.
        mShareLoverZoneView.setData(loverZoneInfo.code, new Runnable() {
            @Override
            public void run() {
                // Renders the share view as an image of 284 by 505 dp converted to pixels.
                mShareManager.shareViewAsImage(mShareLoverZoneView, UnitUtils.dip2px(284), UnitUtils.dip2px(505), "情侣空间", true);
            }
        });

    }

    private void getLoverZoneInfo() {
        GetLoverZoneUseCase useCase = new GetLoverZoneUseCase(new CommonRepo());
        useCase.execute(new IdReq(loverZoneId), new UseCase.UseCaseCallback<LoverZoneInfo>() {
            @Override
            public void onSuccess(LoverZoneInfo loverZoneInfo) {
                // A null result is treated like an error: a toast appears and the screen closes.
                if (loverZoneInfo != null) {
                    LoverZoneDetailFragment.this.loverZoneInfo = loverZoneInfo;
                    showLoverZoneInfo();
                } else {
                    ToastUtils.show("获取详情失败");
                    getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                // Uses the generic failure text when the server message is empty.
                ToastUtils.show(TextUtils.isEmpty(errorBundle.getMessage()) ? "获取详情失败" : errorBundle.getMessage());
                getActivity().finish();
            }
        });
    }

    @OnClick(R.id.fab)
    public void OnGoTopFabClicked() {
        // When more than 5 items are above, it first jumps to item 5 so the smooth scroll covers
        // at most 5 items. For example, with item 40 first visible, it jumps to 5 and then
        // animates to 0.
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void goTop() {
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
        // Unlike the fab click, goTop also reloads the first page.
        onRefresh();
    }

    /**
     * lastPosition and scrollDown change only in getScollYDistance. Direction comes from changes
     * in the first visible position, not from dy, so it holds while scrolling inside one item.
     */
    private int lastPosition = 0;
    private boolean scrollDown = true;

    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (lastPosition < position) {
            scrollDown = true;
        } else if (lastPosition > position) {
            scrollDown = false;
        }
        lastPosition = position;

        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        // Assumes each item above has the height of the first visible one. For example, position 3
        // with height 400 and top -100 gives 3*400+100 = 1300 px.
        return position * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A closed zone closes the screen. Otherwise only the stored info and the header are updated;
     * menu visibility and the invite dialog are not rechecked, unlike showLoverZoneInfo.
     */
    public void onEventMainThread(LoverZoneInfo loverZoneInfo) {
        if (loverZoneInfo != null) {
            if ("closed".equals(loverZoneInfo.status)) {
                getActivity().finish();
                return;
            }
            this.loverZoneInfo = loverZoneInfo;
            commonTopicAdapter.notifyItemChanged(0, loverZoneInfo);
        }
    }

    public void onEventMainThread(PublishEvent publishEvent) {

        // Only publish events of type publish_lover_zone reload the list from the first page.
        if (publishEvent.type == PublishActivity.publish_lover_zone) {
            onRefresh();
        }
    }

    public void onEventMainThread(MediaPlayEvent mediaPlayEvent) {
        // Media playback events go straight to the adapter.
        commonTopicAdapter.notifyMediaEvent(mediaPlayEvent);
    }

    private void showLoading(String message) {

    }

    private void showLoading() {
        showLoadingDialog();
    }

    private void hideLoading() {
        hideLoadingDialog();
    }

    private void showError(String message) {
        showErrorToast(message);
    }

    /**
     * offset 0 means this is the response to a refresh, so old posts and recommendations are
     * dropped before the new ones are appended.
     */
    private void onActivitiesGeted(List<CommonTopic> topics) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (offset == 0) {
            commonTopicList.clear();
            commonTopicAdapter.clearRecommend();
        }
        if (topics == null || topics.isEmpty()) {
            commonTopicAdapter.setEnd(true);
        } else {
            // A short page ends paging. If the limit is 20, a page of 20 leaves more to load and a
            // page of 7 ends paging; null or empty also ends it.
            if (topics.size() < Const.default_limit) {
                commonTopicAdapter.setEnd(true);
            } else {
                commonTopicAdapter.setEnd(false);
            }
        }
        if (topics != null) {
            commonTopicList.addAll(topics);
        }
        // After the append, the next load-more starts after the last post held.
        offset = commonTopicList.size();
        commonTopicAdapter.notifyDataSetChanged();
        if (commonTopicList.size() > 0) {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setEnableRefresh(true);
        } else {
            loadEmptyRL.setVisibility(View.VISIBLE);
            // With no posts, the empty view appears and pull-to-refresh is turned off; goTop and
            // publish events can still call onRefresh.
            mSummerSwipeRefreshLayout.setEnableRefresh(false);
        }
    }

    private void onVoted(int position, int dataIndex, CommonTopic bean) {
        // The payload is the post id; the vote state was already copied into bean by vote().
        commonTopicAdapter.notifyItemChanged(position, bean.getId());
    }

    private void onUnvoted(int position, int dataIndex, CommonTopic bean) {
        commonTopicAdapter.notifyItemChanged(position, bean.getId());
    }

    private void showRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and then reloads. The first load in initView calls refreshReal
        // directly, without the spinner.
        mSummerSwipeRefreshLayout.setRefreshing(true);
        refreshReal();
    }

    private void refreshReal() {
        // Resetting offset also makes onActivitiesGeted clear the old list when the response
        // arrives.
        offset = 0;
        getActivities(offset);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lover_zone_detail;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onActivityItemClicked(String userId, String activityID) {
        Intent intent = new Intent(getContext(), CommonTopicDetailActivity.class);
        intent.putExtra("activity_id", activityID);
        intent.putExtra("user_id", userId);
        // Sends this page's name so the detail screen knows where it was opened from.
        intent.putExtra("key_from_page", getSTPageName());
        startActivity(intent);
    }

    @Override
    public void onItemVote(int position, int dataIndex, CommonTopic bean) {
        vote(position, dataIndex, bean);
    }

    @Override
    public void onItemUnvote(int position, int dataIndex, CommonTopic bean) {
        unVote(position, dataIndex, bean);
    }

    @OnClick(R.id.publish_fab)
    public void onPublishFabClicked() {
        // The PublishEvent handler reloads the list when a lover-zone publish event arrives.
        PublishActivity.startLoverZone(getContext(), loverZoneId);
    }

    @Override
    public void onItemReport(String id, String userID) {
        showLoading();
        PostActivitiesReportsUseCase useCase = new PostActivitiesReportsUseCase(new ActivitiesRepo());
        useCase.execute(new ReportReq(id, userID), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes reportRes) {
                hideLoading();
                Toast.makeText(LoverZoneDetailFragment.this.getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoading();
                showError(errorBundle.getMessage());
            }
        });
    }

    @Override
    public void onItemDelete(final int index, final String id) {
        showLoadingDialog();
        DelActivityUseCase useCase = new DelActivityUseCase(new ActivitiesRepo());
        useCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // index points into commonTopicList, and the post is removed only after the server
                // confirms.
                commonTopicList.remove(index);
                commonTopicAdapter.notifyDataSetChanged();
                if (commonTopicList == null || commonTopicList.isEmpty()) {
                    loadEmptyRL.setVisibility(View.VISIBLE);
                }
                hideLoadingDialog();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Keeps the next page from skipping a post: with 20 held, one delete sets offset
                // to 19.
                offset = commonTopicList.size();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoadingDialog();
                showErrorToast(errorBundle.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(CommonTopic commonTopic) {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
        }
        shareManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, commonTopic);
    }

    @Override
    public void onItemShield(String targetUserId) {
        FragmentUtils.shieldUser(LoverZoneDetailFragment.this, targetUserId);
    }

    @Override
    public void onItemFav(final int position, final int dataIndex, final String activityId) {
        showLoading();
        PostActivitiesFavUseCase useCase = new PostActivitiesFavUseCase(new ActivitiesRepo());
        IdReq favReq = new IdReq(activityId);
        useCase.execute(favReq, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object favRes) {
                hideLoading();
                // dataIndex points into commonTopicList, while position is the adapter item to
                // redraw.
                commonTopicList.get(dataIndex).favorite = true;
                commonTopicAdapter.notifyItemChanged(position, activityId);
                Toast.makeText(LoverZoneDetailFragment.this.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoading();
                showError(errorBundle.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(final int position, final int dataIndex, final String activityId) {
        showLoading();
        DelActivitiesFavUseCase useCase = new DelActivitiesFavUseCase(new ActivitiesRepo());
        IdReq favReq = new IdReq(activityId);
        useCase.execute(favReq, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object favRes) {
                hideLoading();
                // Mirrors onItemFav but clears the flag.
                commonTopicList.get(dataIndex).favorite = false;
                commonTopicAdapter.notifyItemChanged(position, activityId);
                Toast.makeText(LoverZoneDetailFragment.this.getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoading();
                showError(errorBundle.getMessage());
            }

        });
    }

    @Override
    public String getSTPageName() {
        return "情侣空间";
    }

    private void getActivities(int offset) {
        GetLoverZoneActivitiesUseCase useCase = new GetLoverZoneActivitiesUseCase(new CommonRepo());
        // The request carries the zone id and the start offset. Success and error both stop the
        // spinner, and an error leaves the list unchanged.
        useCase.execute(new IdPageReq(loverZoneId, offset), new UseCase.UseCaseCallback<List<CommonTopic>>() {
            @Override
            public void onSuccess(List<CommonTopic> topics) {
                hideRefresh();
                onActivitiesGeted(topics);
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideRefresh();
                ToastUtils.show(errorBundle);
            }
        });
    }


    private void vote(final int position, final int dataIndex, final CommonTopic bean) {
        PostActivitiesVotesUseCase useCase = new PostActivitiesVotesUseCase(new ActivitiesRepo());
        ActivitiesVotesReq activitiesVotesReq = new ActivitiesVotesReq(bean.id);
        useCase.execute(activitiesVotesReq, new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                // Copies the server's voted flag and count into the existing bean, so the list
                // keeps the same object and only that row redraws.
                bean.voted = commonTopic.voted;
                bean.votes_count = commonTopic.votes_count;
                LoverZoneDetailFragment.this.onVoted(position, dataIndex, bean);
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                ToastUtils.show(errorBundle);
            }
        });
    }

    private void unVote(final int position, final int dataIndex, final CommonTopic bean) {
        DeleteActivitiesVotesUseCase useCase = new DeleteActivitiesVotesUseCase(new ActivitiesRepo());
        ActivitiesVotesReq activitiesVotesReq = new ActivitiesVotesReq(bean.id);
        useCase.execute(activitiesVotesReq, new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                // Same copy as vote(), applied after the vote is removed.
                bean.voted = commonTopic.voted;
                bean.votes_count = commonTopic.votes_count;
                LoverZoneDetailFragment.this.onUnvoted(position, dataIndex, bean);
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                ToastUtils.show(errorBundle);
            }
        });
    }


    /**
     * Not static, so it reads the fragment's loverZoneInfo and context directly.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avatar_iv)
        CircleImageView userAvatarIV;
        @BindView(R.id.lover_avatar_iv)
        CircleImageView loverAvatarIV;
        @BindView(R.id.love_days_tv)
        TextView loveDaysTV;
        @BindView(R.id.header_rl)
        View headerRL;
        int headerBgHeight;

        @OnClick(R.id.user_avatar_iv)
        public void onUserAvatarClicked() {
            // The first member backs the user avatar and the second backs the lover avatar; clicks
            // do nothing until those members exist.
            if (loverZoneInfo != null && loverZoneInfo.love_zone_members != null && loverZoneInfo.love_zone_members.size() > 0) {
                OtherActivity.startSelf(getContext(), loverZoneInfo.love_zone_members.get(0).user.getId(), "情侣空间", "love_zone");
            }
        }

        @OnClick(R.id.lover_avatar_iv)
        public void onLoverAvatarClicked() {
            if (loverZoneInfo != null && loverZoneInfo.love_zone_members != null && loverZoneInfo.love_zone_members.size() > 1) {
                OtherActivity.startSelf(getContext(), loverZoneInfo.love_zone_members.get(1).user.getId(), "情侣空间", "love_zone");
            }
        }

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The header height is the screen width times 0.58, so a 1080 px screen gives 626 px.
            // headerBgHeight records this once for updateTitleBar.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerRL.getLayoutParams();
            //根据比例设置头部
            lp.width = ToolUtils.getScreenWidth();
            // 图片高宽比
            final float imageH = 0.58f;
            lp.height = (int) (lp.width * imageH);
            if (headerBgHeight <= 0) {
                headerBgHeight = lp.height;
            }
            headerRL.setLayoutParams(lp);
        }

        public void refresh() {
            if (loverZoneInfo == null) {
                return;
            }

            // Both avatars are hidden first, so a missing member or empty avatar leaves no stale
            // image behind.
            userAvatarIV.setVisibility(View.INVISIBLE);
            loverAvatarIV.setVisibility(View.INVISIBLE);

            if (loverZoneInfo.love_zone_members != null) {
                if (loverZoneInfo.love_zone_members.size() > 0 && !TextUtils.isEmpty(loverZoneInfo.love_zone_members.get(0).user.getAvatar())) {
                    userAvatarIV.setVisibility(View.VISIBLE);
                    // Appends a resize query asking for a 150 by 150 image.
                    ImageUtils.load(itemView.getContext(), userAvatarIV, Uri.parse(loverZoneInfo.love_zone_members.get(0).user.getAvatar() + "?imageView2/1/w/150/h/150"));
                }
                if (loverZoneInfo.love_zone_members.size() > 1 && !TextUtils.isEmpty(loverZoneInfo.love_zone_members.get(1).user.getAvatar())) {
                    loverAvatarIV.setVisibility(View.VISIBLE);
                    ImageUtils.load(itemView.getContext(), loverAvatarIV, Uri.parse(loverZoneInfo.love_zone_members.get(1).user.getAvatar() + "?imageView2/1/w/150/h/150"));
                }
            }
            if (!TextUtils.isEmpty(loverZoneInfo.love_days)) {
                loveDaysTV.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString("我们在一起 " + loverZoneInfo.love_days + " 天");
                // The span starts at 6, the length of the prefix "我们在一起 " (five characters and a
                // space), and covers only the digits. For love_days "520", characters 6 to 9 are
                // set to 21 dp.
                spannableString.setSpan(new AbsoluteSizeSpan(21, true), 6, 6 + loverZoneInfo.love_days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loveDaysTV.setText(spannableString);
            } else {
                loveDaysTV.setVisibility(View.INVISIBLE);
            }
        }
    }
}
