/*
 * Shows the board of questions limited to the user's school as a paged, pull-to-refresh list with
 * a notice header on top. Every load goes through getBoard, which at offset 0 also fetches the
 * school notice for HeaderHolder. Its result lands in onBoardGeted, which replaces or extends
 * questionList and moves the since and offset cursors that the next page request reads. Item
 * callbacks from WallAdapter call a use case and, on success, change the matching questionList
 * entry and notify the adapter. The fragment stays registered on the EventBus from onCreate to
 * onDestroy and receives notice updates and media events on the main thread.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.RecommendManager;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DelQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetBoardUseCase;
import cn.galtalor.summer.feature.main.domain.GetMySchoolNoticesUseCase;
import cn.galtalor.summer.feature.main.domain.PostQuestionFavUseCase;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesUpdateEvent;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WallMyShoolListFragment extends LazyLoadFragment implements WallAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener, GoTopAndRefreshFragment {
    @BindView(R.id.wall_list_rv)
    RecyclerView wallRV;
    @BindView(R.id.wall_list_srl)
    SummerSwipeRefreshLayout wallSRL;
    WallAdapter wallAdapter;
    /**
     * Holds all loaded questions in display order. offset is kept equal to its size after each
     * load or delete, and the index arguments of item callbacks point into this list.
     */
    List<WallQuestion> questionList = new ArrayList<>();
    /**
     * Publish time of the last question on the latest non-empty page, sent as the cursor for the
     * next page. Null means start from the top.
     */
    private String since;
    /**
     * Count of questions loaded so far. A value of 0 marks a first-page load, which clears the
     * list and requests the notice, and the count is also logged as scroll_page_num when the page
     * goes out of view.
     */
    private int offset;
    /**
     * School details handed to the notices screen when the header is tapped. It stays null until
     * setMyShoolDetailsInfo is called.
     */
    private WallMyShoolDetailsInfo myShoolDetailsInfo;

    public static WallMyShoolListFragment newInstance() {
        WallMyShoolListFragment fragment = new WallMyShoolListFragment();
        return fragment;
    }

    public void setMyShoolDetailsInfo(WallMyShoolDetailsInfo myShoolDetailsInfo) {
        this.myShoolDetailsInfo = myShoolDetailsInfo;
    }

    /**
     * Sort order sent with each board request. initView and getBoard check it for
     * "recommendation", which hides dates and changes the page size.
     */
    private String sortKey = "time";
    /**
     * Counts the onResume calls still to pass after a share, with -1 meaning no share is pending.
     * Example: a share with a platform sets it to 2, the first onResume drops it to 1, and the
     * second drops it to 0, which calls onSharedResume and resets it to -1.
     */
    private int resumeCountAfterShare = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the onEventMainThread handlers below. The matching unregister is in
        // onDestroy, so the registration spans the whole fragment life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeCountAfterShare > 0) {
            resumeCountAfterShare--;
            if (resumeCountAfterShare == 0) {
                if (wallAdapter != null) {
                    wallAdapter.onSharedResume();
                }
                resumeCountAfterShare = -1;
            }
        }
    }

    /**
     * Creates the share manager on first use and reuses it afterwards. Its callback is what sets
     * resumeCountAfterShare when a share starts.
     */
    private ShareBBSManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(WallMyShoolListFragment.this);
            shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform plat, Platform.ShareParams paramsToShare) {
                    // 分享返回后需要跳过的 onResume 次数
                    if (plat == null) {
                        resumeCountAfterShare = 1;
                    } else {
                        resumeCountAfterShare = 2;
                    }
                }
            });
        }
        return shareManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the header only when the event carries notice data. Events without data leave the
     * header as it is, unlike updateHeader(null), which hides it.
     */
    public void onEventMainThread(WallMySchoolNoticesUpdateEvent event) {
        //有通知更新
        if (event.mySchoolNoticesInfo != null) {
            if (headerHolder != null) {
                headerHolder.updateHeader(event.mySchoolNoticesInfo);
            }
        }
    }

    public void onEventMainThread(MediaPlayEvent event) {
        // Passes playback events to the adapter so list items can react to them.
        wallAdapter.notifyMediaEvent(event);
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        // The page-count parameter is built on every change but sent only with the disappear log.
        HashMap<String, String> params = new HashMap<>();
        params.put("scroll_page_num", String.valueOf(offset));
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_blackboard_my_school_visible");
        } else {
            ThrdStatisticsAPI.submitLog("pv_blackboard_my_school_disapper", params);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        if (TextUtils.isEmpty(sortKey)) {
            sortKey = "time";
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        wallRV.setLayoutManager(layoutManager);
        wallSRL.setOnRefreshListener(this);
        wallRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        wallAdapter = new WallAdapter(this, wallRV, questionList, null, true, true);
        // The header is inflated against the list without being attached and then handed to the
        // adapter. It starts hidden until updateHeader receives a notice.
        headerHolder = new HeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_my_school_notices_header, wallRV, false));
        wallAdapter.setHeaderView(headerHolder);
        wallAdapter.setShowMySchoolTag(true);
        // The ad size is given in dp, derived from the pixel width. Example: a 1080 px wide screen
        // at density 3 gives width 360 and height (int)(1080 × 0.75733334 / 3) = 272.
        wallAdapter.setAdInfo("YOUR_AD_APP_ID", "YOUR_AD_SLOT_ID", (int) (ToolUtils.getScreenWidth() / ToolUtils.getDensity()),
                (int) (ToolUtils.getScreenWidth() * 0.75733334f / ToolUtils.getDensity()));
        if ("recommendation".equals(sortKey)) {
            wallAdapter.setShowDate(false);
        }
        wallRV.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
        // Load-more reuses the since and offset cursors left by the previous onBoardGeted, then
        // lets the adapter decide whether to refresh ads for the new page.
        wallAdapter.setLoadMoreListener(new WallAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getBoard(since, offset, sortKey);
                wallAdapter.refreshAdIfNeeded(pageSize, offset);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall_my_school_list;
    }

    @Override
    protected void lazyLoad() {
        // First visible load: shows the spinner, requests from the current cursors, and clears old
        // recommendations before the new page arrives.
        wallSRL.setRefreshing(true);
        getBoard(since, offset, sortKey);
        wallAdapter.clearRecommend();
        wallAdapter.refreshAdIfNeeded(pageSize, offset);
    }

    /**
     * Created lazily by getShareManager. Read it through that method so the share callback is
     * installed.
     */
    ShareBBSManager shareManager;

    @Override
    public void onItemClicked(WallQuestion item) {
    }

    /**
     * Built in initView. The notice event handler checks it for null because the fragment is
     * registered on the EventBus from onCreate on.
     */
    HeaderHolder headerHolder;

    /**
     * Header row with the latest school notice. Taps on the notice open the notices screen, taps
     * on the empty area start a new school-scoped post, and URLs in the content open in the in-app
     * web page.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_notice_title)
        TextView tv_notice_title;
        @BindView(R.id.tv_notice_content)
        AutoLinkTextView tv_notice_content;
        @BindView(R.id.load_empty_rl)
        RelativeLayout loadEmptyRL;
        @BindView(R.id.ll_school_notice_content)
        LinearLayout ll_school_notice_content;
        /**
         * Last notice shown. onClickNotice does nothing while it is null, so taps before the first
         * successful updateHeader are ignored.
         */
        private WallMySchoolNoticesInfo noticeInfo;

        public HeaderHolder(View headerView) {
            super(headerView);
            ButterKnife.bind(this, headerView);
            itemView.setVisibility(View.GONE);
            loadEmptyRL.setOnClickListener(v -> onClickNewQuestion());
            ll_school_notice_content.setOnClickListener(v -> onClickNotice());
            // Only URL links are acted on; link clicks of any other mode do nothing here.
            tv_notice_content.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(tv_notice_content.getContext(), s);
                    }
                }
            });
            // Taps on the content outside a link go to the notices screen, like taps on the rest
            // of the card.
            tv_notice_content.setOnClickListener(v -> onClickNotice());
        }

        private void onClickNotice() {
            // Returns early if the fragment has no activity or no notice has arrived yet.
            if (getActivity() == null || noticeInfo == null) {
                return;
            }
            WallMySchooNoticesActivity.startSelf(getActivity(), noticeInfo, myShoolDetailsInfo);

        }

        public void onClickNewQuestion() {
            PublishActivity.startWallQuestionWithScope(getContext(), "school");
        }

        public void updateHeader(WallMySchoolNoticesInfo noticeInfo) {
            // A null notice, as passed after a failed request, hides the whole header. That
            // includes the empty-list area, which lives inside the header.
            if (noticeInfo == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            this.noticeInfo = noticeInfo;
            itemView.setVisibility(View.VISIBLE);

            tv_date.setText(DateUtils.getDisplayTime(noticeInfo.getCreated_at()));
            tv_notice_title.setText(noticeInfo.getTitle());
            tv_notice_content.addAutoLinkMode(AutoLinkMode.MODE_URL);
            tv_notice_content.setUrlModeColor(ContextCompat.getColor(tv_notice_content.getContext(), R.color.summerYellow));
            tv_notice_content.setAutoLinkText(noticeInfo.getContent());
        }
    }

    private void requestMyShcoolNotices() {
        // Reads the school id from the current user. Any failure in that chain, such as a missing
        // user or school, is caught and leaves the id null, which skips the request.
        String school_id = null;
        try {
            school_id = SummerApplication.getInstance().getCurrentUser().getSchool().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (school_id == null) {
            return;
        }
        // On success the header shows the notice; on error the header is hidden.
        new GetMySchoolNoticesUseCase(new QuestionsRepo()).execute(new IdReq(school_id), new UseCase.UseCaseCallback<WallMySchoolNoticesInfo>() {
            @Override
            public void onSuccess(WallMySchoolNoticesInfo response) {
                headerHolder.updateHeader(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                headerHolder.updateHeader(null);
            }
        });
    }

    public void getBoard(String since, int offset, String sort_key) {
        // Recommendation sort uses Const.default_limit_10 as the page size. Because pageSize is a
        // field, the new value stays for later pages and for the end check in onBoardGeted.
        if ("recommendation".equals(sort_key)) {
            pageSize = Const.default_limit_10;
        }
        // Only a first-page load refreshes the notice header, so paging does not request it again.
        if (offset == 0) {
            requestMyShcoolNotices();
        }
        GetBoardReq req = new GetBoardReq(since, pageSize, offset, sort_key, null, null, show_scope, null);
        new GetBoardUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<List<WallQuestion>>() {
            @Override
            public void onSuccess(List<WallQuestion> response) {
                onBoardGeted(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                // An error is passed on as null, which onBoardGeted treats as no change apart from
                // stopping the spinner.
                onBoardGeted(null);
            }
        });
    }

    private void onBoardGeted(List<WallQuestion> response) {
        wallSRL.setRefreshing(false);
        if (response != null) {
            // A load with no since cursor or with offset 0 is a first page, so the old list is
            // replaced rather than extended.
            if (TextUtils.isEmpty(since) || offset == 0) {
                questionList.clear();
                if ("school".equals(show_scope)) {
                    //记录最新一条记录的发布时间
                    String published_at = null;
                    // An empty page makes get(0) throw. The catch leaves published_at null, and
                    // null is what gets written.
                    try {
                        published_at = response.get(0).getPublished_at();
                    } catch (Exception e) {

                    }
                    SummerKeeper.writeLastMySchoolQuestionPublishAt(published_at);
                }
            }
            // An empty page shows the empty area only if nothing is listed after the reset. An
            // empty later page keeps the list and leaves the end flag unchanged.
            if (response.isEmpty()) {
                headerHolder.loadEmptyRL.setVisibility(questionList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                headerHolder.loadEmptyRL.setVisibility(View.GONE);
                int size = response.size();
                // A short page marks the end. Example: with a page size of 20, a page of 12 sets
                // the end flag, while a full page of 20 clears it.
                if (size < pageSize) {
                    wallAdapter.setEnd(true);
                } else {
                    wallAdapter.setEnd(false);
                }
                since = response.get(size - 1).getPublished_at();
            }
            questionList.addAll(response);
            // offset follows the list length. After a first page of 20, the next request asks from
            // offset 20.
            offset = questionList.size();
            wallAdapter.notifyDataSetChanged();
            if (questionList.size() > 0) {
                // After each successful load that leaves items in the list, one recommendation is
                // fetched for the current length. A result with a negative type is ignored.
                RecommendManager.fetchWall(Const.default_limit, questionList.size(), new RecommendManager.OnFetchedListener() {
                    @Override
                    public void onFetched(CommonRecommend rcmd) {
                        if (rcmd != null && rcmd.type >= 0) {
                            wallAdapter.addRecommend(rcmd);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemVote(int position, int index, String questionId) {
        vote(position, index, questionId);
    }

    /**
     * Updates the cached item only after the server accepted the change. index selects the entry
     * in questionList and position selects the adapter row; the two are passed separately.
     */
    private void onUnVoted(int position, int index, String questionId) {
        WallQuestion question = questionList.get(index);
        question.setVotes_count(question.getVotes_count() - 1);
        question.setVoted(false);
        wallAdapter.notifyItemChanged(position, questionId);
    }

    /**
     * Counterpart of onUnVoted that also logs the vote with the question's stat parameters.
     */
    private void onVoted(int position, int index, String questionId) {
        WallQuestion question = questionList.get(index);
        question.setVotes_count(question.getVotes_count() + 1);
        question.setVoted(true);
        wallAdapter.notifyItemChanged(position, questionId);
        ThrdStatisticsAPI.submitLog("ev_blackboard_vote", getCommonStatParams(question));
    }

    /**
     * The local count and flag change only after the call succeeds. On error the item is left as
     * it is and the error is shown.
     */
    public void vote(int position, int index, String questionId) {
        new PostQuestionVotesUseCase(new QuestionsRepo()).execute(new PostQuestionVotesReq(questionId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                onVoted(position, index, questionId);
            }

            @Override
            public void onError(CodeMessageResp response) {
                ToastUtils.show(response);
            }
        });
    }

    @Override
    public void onItemUnvote(int position, int index, String questionId) {
        new DeleteQuestionVotesUseCase(new QuestionsRepo()).execute(new IdReq(questionId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                onUnVoted(position, index, questionId);
            }

            @Override
            public void onError(CodeMessageResp response) {
                ToastUtils.show(response);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resets both cursors so the next result is treated as a first page. That replaces the
        // list and requests the notice again.
        since = null;
        offset = 0;

        wallSRL.setRefreshing(true);
        getBoard(since, offset, sortKey);
        wallAdapter.clearRecommend();
        wallAdapter.refreshAdIfNeeded(pageSize, offset);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemReport(String questionId, String report) {
        // The loading dialog is closed in both callbacks.
        showLoadingDialog();
        new PostQuestionReportsUseCase(new QuestionsRepo()).execute(new PostQuestionReportsReq(questionId, report), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                // Stat parameters are looked up by id in questionList.
                ThrdStatisticsAPI.submitLog("ev_blackboard_report_success", getCommonStatParams(questionId));
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response);
            }
        });
    }

    @Override
    public void onItemShare(WallQuestion question) {
        // getShareManager makes sure the callback that sets resumeCountAfterShare is installed
        // before sharing starts. The log records whether the question is limited to a school.
        getShareManager().getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, question);
        HashMap<String, String> params = getCommonStatParams(question);
        if (question.school_limit) {
            params.put("action_type", "my_school");
        } else {
            params.put("action_type", "all");
        }
        ThrdStatisticsAPI.submitLog("ev_blackboard_share_click", params);
    }

    /**
     * Linear search by id where the first match wins. Returns null when no loaded question has
     * that id.
     */
    public HashMap<String, String> getCommonStatParams(String questionId) {
        for (WallQuestion item : questionList) {
            if (item.getId().equals(questionId)) {
                return getCommonStatParams(item);
            }
        }
        return null;
    }

    /**
     * The user and school ids are added only when the question has a user. The question id and the
     * fixed type are always set.
     */
    public static HashMap<String, String> getCommonStatParams(WallQuestion question) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (question.getUser() != null) {
            hashMap.put("create_user_id", question.getUser().getId());
            hashMap.put("create_school_id", question.getUser().getSchool().getId());
        }
        hashMap.put("dynamic_id", question.getId());
        hashMap.put("dynamic_type", "blackboard");
        return hashMap;
    }

    @Override
    public void onItemDelete(int position, String id) {
        showLoadingDialog();
        new DelWallQuestionUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // Removes the entry at the given position, then re-syncs offset so the next
                // request's offset matches the shortened list.
                questionList.remove(position);
                wallAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                offset = questionList.size();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response);
            }
        });
    }


    @Override
    public void onItemShield(WallQuestion question) {
        FragmentUtils.shieldUser(this, question.getUser().getId());
        ThrdStatisticsAPI.submitLog("ev_blackboard_shield_success", getCommonStatParams(question));
    }

    @Override
    public void onItemFav(int position, int index, String id) {
        showLoadingDialog();
        new PostQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // The cached item is marked as a favorite only after the call succeeds.
                WallQuestion questionItem = questionList.get(index);
                questionItem.favorite = true;
                wallAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response);
            }
        });
        // Logged right after the request starts, whatever its outcome.
        ThrdStatisticsAPI.submitLog("ev_blackboard_collect", getCommonStatParams(id));
    }

    @Override
    public void onItemUnFav(int position, int index, String id) {
        showLoadingDialog();
        new DelQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                WallQuestion questionItem = questionList.get(index);
                questionItem.favorite = false;
                wallAdapter.notifyItemChanged(position, id);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response);
            }
        });
    }

    /**
     * Page size sent with each request and used for the end check. getBoard overwrites it for the
     * recommendation sort.
     */
    int pageSize = Const.default_limit;
    /**
     * Scope sent with board requests. The value "school" also makes a first page store its newest
     * publish time.
     */
    private String show_scope = "school";

    @Override
    public void goTop() {
        if (wallRV == null) {
            return;
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) wallRV.getLayoutManager());
        int first = layoutManager.findFirstVisibleItemPosition();
        // From far down, the list first jumps to row 5 so the smooth scroll to the top stays
        // short. Example: with row 40 first visible, it jumps to 5 and then scrolls five rows. A
        // refresh from the first page follows.
        if (first > 5) {
            wallRV.scrollToPosition(5);
        }
        wallRV.smoothScrollToPosition(0);
        onRefresh();
    }
}
