/*
 * Shows a paged wall of questions in a RecyclerView with pull-to-refresh and load-more, and
 * handles per-item voting, favoriting, reporting, deleting, sharing and user shielding. A factory
 * method stores the mode in the arguments. initView reads the arguments and configures the
 * adapter, and lazyLoad or any refresh resets the since/offset cursor before getBoard requests the
 * first page. onBoardGeted clears or appends questionList, which the adapter shares, and advances
 * the cursor and end flag. Inside MainActivity with the time sort, a HeaderHolder at the top
 * summarizes the user's school area.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.RecommendManager;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DelQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetBoardUseCase;
import cn.galtalor.summer.feature.main.domain.GetHomeMySchoolUseCase;
import cn.galtalor.summer.feature.main.domain.PostQuestionFavUseCase;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.QuestionScoreEvent;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.WallHomeMyShoolInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.hyphenate.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WallFragment extends LazyLoadFragment implements WallAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener, GoTopAndRefreshFragment {
    RecyclerView wallRV;
    /**
     * Both lists are handed to WallAdapter by reference, so the adapter draws whatever is cleared,
     * added or removed here once it is notified; neither list is ever reassigned.
     */
    List<Topic> topicList = new ArrayList<>();
    List<WallQuestion> questionList = new ArrayList<>();
    WallAdapter wallAdapter;
    View mWallFab;
    SummerSwipeRefreshLayout wallSRL;
    ShareBBSManager shareManager;
    ImageView mGotTopFab;
    /**
     * Count of questions loaded so far, sent as the paging offset and reset to 0 on refresh; after
     * two full pages of 20 it is 40.
     */
    private int offset;
    /**
     * published_at of the last loaded question, used as the cursor for the next page; null means
     * the next response replaces the list.
     */
    private String since;
    private boolean hasRecommend;
    private boolean isCategoryDetail;
    private String sortKey = "time";
    private boolean hasTopPadding;
    private boolean isQuestionScore = false;
    private String schoolFilter;
    private String school_id;
    private String show_scope;
    /**
     * -1 means no share is pending; the share callback sets 1 or 2, and onResume counts it down.
     */
    private int resumeCountAfterShare = -1;
    private HeaderHolder headerHolder;


    RadioGroup floatingSortRG;

    /**
     * With a null show_scope no arguments are attached, so initView keeps its defaults; with a
     * scope, sortKey is absent and initView falls back to "time".
     */
    public static WallFragment newCategoryDetailInstance(String show_scope) {
        WallFragment wallFragment = new WallFragment();
        if (show_scope != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCategoryDetail", true);
            bundle.putString("show_scope", show_scope);
            wallFragment.setArguments(bundle);
        }
        return wallFragment;
    }


    public static WallFragment newInstance(String sortKey, boolean hasRecommend, boolean isQuestionScore) {
        WallFragment wallFragment = new WallFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isQuestionScore", isQuestionScore);
        bundle.putString("sortKey", sortKey);
        bundle.putBoolean("hasRecommend", hasRecommend);
        wallFragment.setArguments(bundle);
        return wallFragment;
    }

    /**
     * school_id hides the publish button and is sent with every board request for this instance.
     */
    public static WallFragment newSchoolWallInstance(String school_id) {
        WallFragment wallFragment = new WallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortKey", "time");
        bundle.putBoolean("hasRecommend", false);
        bundle.putBoolean("hasTopPadding", false);
        bundle.putString("school_id", school_id);
        wallFragment.setArguments(bundle);
        return wallFragment;
    }

    /**
     * Also sets hasTopPadding to false and stores a school filter for initView to read.
     */
    public static WallFragment newInstance(boolean hasRecommend, String sortKey, String schoolFilter) {
        WallFragment wallFragment = new WallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortKey", sortKey);
        bundle.putBoolean("hasRecommend", hasRecommend);
        bundle.putBoolean("hasTopPadding", false);
        bundle.putString("schoolFilter", schoolFilter);
        wallFragment.setArguments(bundle);
        return wallFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // media and score events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts resumes after a share. For example, a share to a platform sets 2: the first
        // resume leaves 1, the second reaches 0, calls onSharedResume and resets to -1. A share
        // with a null platform sets 1, so the next resume triggers.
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
     * Created on first use and then reused, so the customize callback is attached only once.
     */
    private ShareBBSManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
            shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if (platform == null) {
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

    public void onEventMainThread(MediaPlayEvent event) {
        wallAdapter.notifyMediaEvent(event);
    }

    public void onEventMainThread(QuestionScoreEvent event) {
        // Only score-mode lists react; the event's voting value is copied onto the loaded question
        // with the same id, and unknown ids are ignored.
        if (isQuestionScore && questionList != null && questionList.size() > 0) {
            WallQuestion wallQuestion = findQuestion(event.question);
            if (wallQuestion != null) {
                wallQuestion.voting = event.question.voting;
                wallAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear search by id that returns the first match, or null when the list is empty or has no
     * match.
     */
    private WallQuestion findQuestion(WallQuestion question) {
        WallQuestion found = null;
        if (questionList != null && questionList.size() > 0) {
            for (WallQuestion wallQuestion : questionList) {
                if (wallQuestion.getId().equals(question.getId())) {
                    found = wallQuestion;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Only stores the value. The next load-more request uses it, but onRefresh replaces it with
     * the saved filter.
     */
    public void updateSchoolFilter(String schoolFilter) {
        this.schoolFilter = schoolFilter;
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);

        // Score mode logs nothing. The key follows sortKey: "recommendation" gives
        // pv_blackboard_recommend, "top" gives pv_blackboard_hot, and anything else gives
        // pv_blackboard_new. Only the disappear event carries offset; hiding the hot list with 40
        // loaded logs pv_blackboard_hot_disapper with scroll_page_num "40".
        if (isQuestionScore) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("scroll_page_num", String.valueOf(offset));
        String key;
        if ("recommendation".equals(sortKey)) {
            key = "pv_blackboard_recommend";
        } else if ("top".equals(sortKey)) {
            key = "pv_blackboard_hot";
        } else {
            key = "pv_blackboard_new";
        }
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog(key + "_visible");

        } else {
            ThrdStatisticsAPI.submitLog(key + "_disapper", params);
        }

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Arguments must be read before the adapter is built, because its constructor and flags
        // depend on them; absent keys read as false or null.
        if (getArguments() != null) {
            isCategoryDetail = getArguments().getBoolean("isCategoryDetail");
            show_scope = getArguments().getString("show_scope");
            school_id = getArguments().getString("school_id");
            hasRecommend = getArguments().getBoolean("hasRecommend");
            sortKey = getArguments().getString("sortKey");
            hasTopPadding = getArguments().getBoolean("hasTopPadding");
            isQuestionScore = getArguments().getBoolean("isQuestionScore");

            // The publish button is hidden for school walls, category details, score lists and any
            // instance inside MainActivity.
            if (school_id != null || isCategoryDetail || isQuestionScore || getActivity() instanceof MainActivity) {
                mWallFab.setVisibility(View.GONE);
            }
            schoolFilter = getArguments().getString("schoolFilter");
        }
        // An empty filter from the arguments falls back to the saved one; the same applies when
        // there are no arguments.
        if (TextUtils.isEmpty(schoolFilter)) {
            schoolFilter = SummerKeeper.readSchoolFilter();
        }
        // Factories that do not store sortKey yield null here, which becomes "time".
        if (TextUtils.isEmpty(sortKey)) {
            sortKey = "time";
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        wallRV.setLayoutManager(layoutManager);
        wallSRL.setOnRefreshListener(this);
        wallRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only adapter position 0 gets the 5dp top gap, and only when hasTopPadding is
                // set.
                if (parent.getChildAdapterPosition(view) == 0 && hasTopPadding) {
                    outRect.top = UnitUtils.dip2px(getContext(), 5);
                }
            }
        });
        wallAdapter = new WallAdapter(this, wallRV, questionList, topicList, true, hasRecommend);
        if ("top".equals(sortKey)) {
            wallAdapter.setCanShowHotTag(false);
        }
        if(isQuestionScore){
            wallAdapter.setShowScoreDetail(true);
        }
        if("recommendation".equals(sortKey)){
            wallAdapter.setShowDate(false);
        }
        // The header exists only in MainActivity with the time sort. If inflating fails, the
        // exception is printed and headerHolder stays null, which makes onRefresh skip the header
        // request.
        if (getActivity() instanceof MainActivity) {
            try {
                if ("time".equals(sortKey)) {
                    headerHolder = new HeaderHolder(LayoutInflater.from(getContext()).inflate(R.layout.header_fragment_wall_my_school, wallRV, false));
                    wallAdapter.setHeaderView(headerHolder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            wallAdapter.setShowMySchoolTag(true);
        }
        // The ad size is given in dp: width is screen pixels divided by density, and height is
        // 0.75733333 of that. For 1080px at density 3 this gives 360 by 272 after truncation.
        wallAdapter.setAdInfo("YOUR_AD_APP_ID", "YOUR_AD_SLOT_ID", (int) (ToolUtils.getScreenWidth() / ToolUtils.getDensity()), (int) (0.75733333f * ToolUtils.getScreenWidth() / ToolUtils.getDensity()));
        wallRV.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
        // Load-more continues from the current cursor. Because getBoard is asynchronous,
        // refreshAdIfNeeded still sees the offset from before the new page arrives.
        wallAdapter.setLoadMoreListener(new WallAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getBoard(since, offset, sortKey);
                wallAdapter.refreshAdIfNeeded(pageSize, offset);
            }
        });

        // Only the new and hot buttons change sortKey, but any check change scrolls to the top and
        // reloads from the first page.
        floatingSortRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.floating_sort_new:
                        sortKey = "time";
                        ThrdStatisticsAPI.submitLog("ev_blackboard_new");
                        break;
                    case R.id.floating_sort_hot:
                        sortKey = "top";
                        ThrdStatisticsAPI.submitLog("ev_blackboard_hot");
                        break;
                }
                wallRV.scrollToPosition(0);
                refreshData();
            }
        });
    }

    /**
     * Fetches the header summary, using the school publish time that onBoardGeted last saved as
     * since. Errors are ignored, so the header keeps its previous content.
     */
    private void requestMyShcoolWallQuestions() {
        GetBoardReq req = new GetBoardReq(2, 0, "school");
        req.setSince(SummerKeeper.readLastMySchoolQuestionPublishAt());
        new GetHomeMySchoolUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<WallHomeMyShoolInfo>() {
            @Override
            public void onSuccess(WallHomeMyShoolInfo result) {
                headerHolder.updateHeader(result);
            }

            @Override
            public void onError(CodeMessageResp codeMsg) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first time the fragment becomes visible, it does a full refresh rather than a plain
        // page load.
        onRefresh();
    }


    private boolean needShowSortBtn(RecyclerView recyclerView) {
        if (isCategoryDetail) return false;
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() >= 1;
    }

    public void OnGoTopFabClicked() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) wallRV.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // When far down the list, it jumps straight to position 5 so the smooth scroll animates
        // only a few rows; with the first visible item at 30 it jumps to 5 and then glides to 0.
        if (first > 5) {
            wallRV.scrollToPosition(5);
        }
        wallRV.smoothScrollToPosition(0);
    }

    @Override
    public void goTop() {
        // Returns early when called before the views exist. Otherwise it scrolls like
        // OnGoTopFabClicked and then reloads.
        if (wallRV == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) wallRV.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first > 5) {
            wallRV.scrollToPosition(5);
        }
        wallRV.smoothScrollToPosition(0);
        onRefresh();
    }

    private int lastPosition = 0;
    private boolean scrollDown = true;

    /**
     * 计算滚动距离
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiableChildPosition = layoutManager.findFirstVisibleItemPosition();
        if (lastPosition < firstVisiableChildPosition) {
            scrollDown = true;
        } else if (lastPosition > firstVisiableChildPosition) {
            scrollDown = false;
        }
        lastPosition = firstVisiableChildPosition;
        View firstVisiableChildView = layoutManager.findViewByPosition(firstVisiableChildPosition);
        int itemHeight = firstVisiableChildView.getHeight();
        return (firstVisiableChildPosition) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Page size is used both for the request limit and by onBoardGeted to decide whether more
     * pages remain.
     */
    int pageSize = Const.default_limit;

    public void getBoard(String since, int offset, String sortKey) {
        if ("recommendation".equals(sortKey)) {
            pageSize = Const.default_limit_10;
        }
        // An empty filter is sent as "global" and also kept in the field.
        if (TextUtils.isEmpty(schoolFilter)) {
            schoolFilter = "global";
        }
        GetBoardReq req = new GetBoardReq(since, pageSize, offset, sortKey, null, schoolFilter, show_scope, school_id);
        // Score lists add question_type 6 to the request.
        if (isQuestionScore) {
            req.question_type = 6;
        }
        // Both outcomes go to onBoardGeted. An error passes null, which only stops the spinner and
        // leaves the list as it was.
        new GetBoardUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<List<WallQuestion>>() {
            @Override
            public void onSuccess(List<WallQuestion> boards) {
                onBoardGeted(boards);
            }


            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                onBoardGeted(null);
            }
        });
    }

    private void onTopicsGeted(List<Topic> topics) {
        topicList.clear();
        topicList.addAll(topics);
        wallAdapter.notifyDataSetChanged();

    }

    /**
     * The spinner stops for every result, including failures.
     */
    private void onBoardGeted(List<WallQuestion> boards) {
        wallSRL.setRefreshing(false);
        if (boards != null) {
            // A first-page result, meaning since is empty or offset is 0, replaces the list. For
            // the "school" scope it saves the first item's published_at, or null when the page is
            // empty because get(0) throws and is swallowed.
            if (TextUtils.isEmpty(since) || offset == 0) {
                questionList.clear();
                if ("school".equals(show_scope)) {
                    String published_at = null;
                    try {
                        published_at = boards.get(0).getPublished_at();
                    } catch (Exception ignored) {
                    }
                    SummerKeeper.writeLastMySchoolQuestionPublishAt(published_at);
                }
            }
            if (boards == null || boards.isEmpty()) {
                wallAdapter.setEnd(true);
            } else {
                // A short page ends paging: with a page size of 20, 13 results set the end flag,
                // while exactly 20 leave load-more enabled.
                if (boards.size() < pageSize) {
                    wallAdapter.setEnd(true);
                } else {
                    wallAdapter.setEnd(false);
                }
                // The last item's published_at becomes the cursor for the next request.
                since = boards.get(boards.size() - 1).getPublished_at();
            }
            questionList.addAll(boards);
            // offset follows the total number loaded, so it is 20 after the first full page and 40
            // after the second.
            offset = questionList.size();
            wallAdapter.notifyDataSetChanged();

            if (questionList.size() > 0) {
                // After each non-empty load, a recommendation is fetched with the current list
                // size. It is added only when it is non-null with a type of 0 or more.
                RecommendManager.fetchWall(Const.default_limit, questionList.size(), new RecommendManager.OnFetchedListener() {
                    @Override
                    public void onFetched(CommonRecommend recommend) {
                        if (recommend != null && recommend.type >= 0) {
                            wallAdapter.addRecommend(recommend);
                        }
                    }
                });
            }
        }

    }

    /**
     * position is the adapter row used for the notify; dataPosition indexes questionList. Passing
     * boardId as the payload allows a partial rebind of that row.
     */
    private void onUnVoted(int position, int dataPosition, String boardId) {
        final WallQuestion wallQuestion = questionList.get(dataPosition);
        wallQuestion.setVotes_count(wallQuestion.getVotes_count() - 1);
        wallQuestion.setVoted(false);
        wallAdapter.notifyItemChanged(position, boardId);
    }

    private void onVoted(int position, int dataPosition, String boardId) {
        WallQuestion wallQuestion = questionList.get(dataPosition);
        wallQuestion.setVotes_count(wallQuestion.getVotes_count() + 1);
        wallQuestion.setVoted(true);
        wallAdapter.notifyItemChanged(position, boardId);
        ThrdStatisticsAPI.submitLog("ev_blackboard_vote", getCommonStatParams(wallQuestion));
    }


    /**
     * Score mode opens the publish screen with "score"; other modes use the default entry.
     */
    public void onUpWallFabClicked() {
        if (isQuestionScore) {
            PublishActivity.startWallQuestion(getContext(), "score");
        } else {
            PublishActivity.startWallQuestion(getContext());
        }
        ThrdStatisticsAPI.submitLog("ev_blackboard_create");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall;
    }


    @Override
    public void onItemClicked(WallQuestion question) {
    }

    @Override
    public void onItemVote(final int position, final int dataPosition, final String boardId) {
        vote(position, dataPosition, boardId);
    }

    /**
     * The vote count and flag change only after the server accepts the vote; a failure shows the
     * error message and leaves the item unchanged.
     */
    public void vote(final int position, final int dataPosition, final String boardId) {
        new PostQuestionVotesUseCase(new QuestionsRepo()).execute(new PostQuestionVotesReq(boardId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                onVoted(position, dataPosition, boardId);
            }


            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public void onItemUnvote(final int position, final int dataPosition, final String boardId) {

        new DeleteQuestionVotesUseCase(new QuestionsRepo()).execute(new IdReq(boardId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                onUnVoted(position, dataPosition, boardId);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The cursor is reset before getBoard so the response replaces the list. The saved filter
        // is re-read, recommendations are cleared, and ads are refreshed with offset 0. The header
        // request runs only when a header was created.
        since = null;
        offset = 0;
        schoolFilter = SummerKeeper.readSchoolFilter();
        wallSRL.setRefreshing(true);
        getBoard(since, offset, sortKey);
        wallAdapter.clearRecommend();
        wallAdapter.refreshAdIfNeeded(pageSize, offset);
        if (headerHolder != null) {
            requestMyShcoolWallQuestions();
        }
    }

    @Override
    public void refreshData() {
        // Runs the base refresh, then reloads from the first page.
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemReport(String id, final String reason) {
        // A loading dialog covers the request and is hidden on both success and error.
        showLoadingDialog();
        new PostQuestionReportsUseCase(new QuestionsRepo()).execute(new PostQuestionReportsReq(id, reason), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                ThrdStatisticsAPI.submitLog("ev_blackboard_report_success", getCommonStatParams(id));
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public void onItemShare(WallQuestion question) {
        // Starts the share; the customize callback set in getShareManager arms the resume
        // countdown.
        getShareManager().getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, question);
        HashMap<String, String> map = getCommonStatParams(question);
        // action_type records whether the question is limited to the poster's school.
        if (question.school_limit) {
            map.put("action_type", "my_school");
        } else{
            map.put("action_type", "all");
        }
        ThrdStatisticsAPI.submitLog("ev_blackboard_share_click", map);
    }

    /**
     * Finds the loaded question by id and returns null when it is not in questionList.
     */
    public HashMap<String, String> getCommonStatParams(String id) {
        WallQuestion wallQuestion = null;
        for (WallQuestion question : questionList) {
            if (question.getId().equals(id)) {
                wallQuestion = question;
                break;
            }
        }
        if (wallQuestion == null) {
            return null;
        } else {
            return getCommonStatParams(wallQuestion);
        }
    }

    /**
     * Creator user and school ids are included only when the question has a user; dynamic_id and
     * dynamic_type are always set.
     */
    public static HashMap<String, String> getCommonStatParams(WallQuestion question) {
        HashMap<String, String> params = new HashMap<>();
        if (question.getUser() != null) {
            params.put("create_user_id", question.getUser().getId());
            params.put("create_school_id", question.getUser().getSchool().getId());
        }
        params.put("dynamic_id", question.getId());
        params.put("dynamic_type", "blackboard");
        return params;
    }

    @Override
    public void onItemDelete(final int dataPosition, String id) {
        showLoadingDialog();
        new DelWallQuestionUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The item is removed only after the server confirms. offset is recomputed so the
                // next load-more is not shifted; with 40 loaded, one delete leaves offset 39.
                questionList.remove(dataPosition);
                wallAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                offset = questionList.size();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @Override
    public void onItemShield(WallQuestion question) {
        // Shields the question's author and logs the event straight away, without waiting for any
        // server result.
        FragmentUtils.shieldUser(this, question.getUser().getId());
        ThrdStatisticsAPI.submitLog("ev_blackboard_shield_success", getCommonStatParams(question));
    }

    @Override
    public void onItemFav(final int position, final int dataPosition, final String boardId) {
        showLoadingDialog();
        new PostQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(boardId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The favorite flag is set only after success, but the collect statistic below is
                // logged at click time, whatever the outcome.
                questionList.get(dataPosition).favorite = true;
                wallAdapter.notifyItemChanged(position, boardId);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
        ThrdStatisticsAPI.submitLog("ev_blackboard_collect", getCommonStatParams(boardId));
    }

    @Override
    public void onItemUnFav(final int position, final int dataPosition, final String boardId) {
        showLoadingDialog();
        new DelQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(boardId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The favorite flag is cleared only after the server confirms the removal.
                questionList.get(dataPosition).favorite = false;
                wallAdapter.notifyItemChanged(position, boardId);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    private void goMySchoolScope() {
        WallMySchoolActivity.startSelfAsMySchoolScope(getActivity());
    }

    /**
     * Header row summarizing the user's school area. updateHeader fills it from the server
     * summary, and tapping it clears the local unread state and opens the school-scope screen.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView iv_school_logo;
        TextView tv_school_name;
        TextView tv_quesion_1;
        TextView tv_quesion_2;

        TextView tv_boost_count;
        View v_dot_2;
        TextView tv_see_more;

        View v_new_content;

        private WallHomeMyShoolInfo info;
        private WallQuestion firstQuestion;

        /**
         * The name and logo start from the current user's school. Any exception is printed, and
         * the header keeps its layout defaults until updateHeader runs.
         */
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            try {
                SimpleSchool school = SummerApplication.getInstance().getCurrentUser().getSchool();
                tv_school_name.setText(String.format(Locale.getDefault(), "%s·专区", school.getName()));
                ImageUtils.loadRoundedCorners(getContext(), iv_school_logo, Uri.parse(school.getLogo()), DensityUtil.dip2px(getContext(), 20));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (firstQuestion != null && v_new_content.getVisibility() != View.GONE) {
                        v_new_content.setVisibility(View.GONE);
                        tv_see_more.setText("查看更多");
                    }
                    // Setting unread to 0 and redrawing hides the badge locally before the
                    // school-scope screen opens.
                    if (info != null && info.getUnread_count() > 0) {
                        info.setUnread_count(0);
                        updateHeader(info);
                    }
                    goMySchoolScope();
                }
            });
        }

        public void updateHeader(WallHomeMyShoolInfo info) {
            this.info = info;
            // With unread items, the badge is shown and the count is formatted into the see-more
            // text; otherwise the badge is hidden and the default text is restored.
            if (info.getUnread_count() > 0) {
                v_new_content.setVisibility(View.VISIBLE);
                tv_see_more.setText(String.format(Locale.getDefault(), "%d条新内容", info.getUnread_count()));
            } else {
                v_new_content.setVisibility(View.GONE);
                tv_see_more.setText("查看更多");
            }
            try {
                tv_school_name.setText(String.format(Locale.getDefault(), "%s·专区", info.getSchool_name()));
                ImageUtils.loadRoundedCorners(getContext(), iv_school_logo, Uri.parse(info.getSchool_logo()), DensityUtil.dip2px(getContext(), 20));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside a school zone, only the first line and the boost count are shown.
            if (!info.isSchool_zone()) {
                v_dot_2.setVisibility(View.GONE);
                tv_quesion_2.setVisibility(View.GONE);
                tv_boost_count.setVisibility(View.VISIBLE);
                tv_boost_count.setText(String.format(Locale.getDefault(), "%d", info.getBoosts_count()));
                tv_quesion_1.setText("本校专属交流区即将开通，当前助力值");
            } else {
                tv_boost_count.setVisibility(View.GONE);
                List<String> record = info.getRecord();
                // With no records, the first line shows the school notice and the second line and
                // its dot are hidden.
                if (record == null || record.size() == 0) {
                    v_dot_2.setVisibility(View.GONE);
                    tv_quesion_2.setVisibility(View.GONE);
                    tv_quesion_1.setText(info.getSchool_notice());
                } else {
                    String firstQ = record.get(0);
                    // A null first record leaves the first line's previous text in place.
                    if (firstQ != null) tv_quesion_1.setText(firstQ);
                    // With a single record, the second line and dot are hidden.
                    if (record.size() > 1) {
                        v_dot_2.setVisibility(View.VISIBLE);
                        tv_quesion_2.setVisibility(View.VISIBLE);
                        tv_quesion_2.setText(record.get(1));
                    } else {
                        v_dot_2.setVisibility(View.GONE);
                        tv_quesion_2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
