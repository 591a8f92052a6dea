/*
 * Shows a paged, pull-to-refresh list of self-study sessions. The "tab" argument picks which list:
 * every session for TAB_ALL, or the user's own for TAB_MINE. initView wires the RecyclerView, then
 * onRefresh resets offset to 0 and getData fetches a page through a use case. The use case's
 * callback hands the page to onDataGeted, which appends rows and advances offset, and the
 * adapter's load-more hook calls getData again for the next page. EventBus events, a changed
 * school filter and refreshData also reload the list, while vote, sign-in and sign-off actions
 * patch single rows of mList.
 */
package cn.galtalor.summer.feature.studyhall;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.studyhall.adapter.SelfStudyListAdapter;
import cn.galtalor.summer.feature.studyhall.domain.GetAllSelfStudyUseCase;
import cn.galtalor.summer.feature.studyhall.domain.GetMySelfStudyUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PostSelfStudyVotesUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PutSelfStudySignInUseCase;
import cn.galtalor.summer.feature.studyhall.domain.PutSelfStudySignOffUseCase;
import cn.galtalor.summer.feature.studyhall.domain.StudyHallRepo;
import cn.galtalor.summer.feature.studyhall.event.SelfStudyEvent;
import cn.galtalor.summer.feature.studyhall.model.GetAllStudyHallsReq;
import cn.galtalor.summer.feature.studyhall.model.PutSelfStudySignOffReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelfStudyListFragment extends BaseLoadFragment implements SelfStudyListAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {
    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    ImageView mGotTopFab;
    View emptyView;

    SelfStudyListAdapter mAdapter;
    List<SelfStudy> mList = new ArrayList<>();
    /**
     * Number of rows loaded so far and the start index of the next page request; 0 means the next
     * response replaces the list.
     */
    private int offset;
    ShareManager shareManager;
    /**
     * Scroll direction and first visible position from the previous scroll event, both updated by
     * getScollYDistance.
     */
    private boolean scrollDown = true;
    private int lastPosition = 0;
    private int type;
    /**
     * School filter seen at the last onResume; null until the first resume, so that first resume
     * never triggers a reload.
     */
    private String lastFilter;

    public static SelfStudyListFragment newInstance() {
        SelfStudyListFragment fragment = new SelfStudyListFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The key matches SelfStudyMainFragment.KEY_TAB; without it the list falls back to
        // TAB_ALL.
        this.type = getArguments().getInt("tab", SelfStudyMainFragment.TAB_ALL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(layoutManager);
        mSRL.setOnRefreshListener(this);
        // The last argument tells the adapter whether this is the TAB_ALL list.
        mAdapter = new SelfStudyListAdapter(this, mList, mRV, type == SelfStudyMainFragment.TAB_ALL);
        mAdapter.setLoadMoreListener(new SelfStudyListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap above every item, including the first.
                outRect.top = UnitUtils.dip2px(parent.getContext(), 10);
            }
        });
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int i = getScollYDistance(mRV);
                // The go-top button appears only once the estimated scroll passes two screen
                // heights while moving down. It hides only below one screen height while moving
                // up, and between the two it keeps its current state. With a 1920px screen it
                // shows at 3840px and hides below 1920px.
                if (i >= ToolUtils.getScreenHeight() * 2 && scrollDown)
                    mGotTopFab.setVisibility(View.VISIBLE);
                if (i < ToolUtils.getScreenHeight() && !scrollDown)
                    mGotTopFab.setVisibility(View.INVISIBLE);
            }
        });
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Loads the first page as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        String filter = SummerKeeper.readSchoolFilter();
        // Only the TAB_ALL list depends on the school filter, so a filter changed in the settings
        // screen reloads it on return.
        if(lastFilter != null && !filter.equals(lastFilter) && type == SelfStudyMainFragment.TAB_ALL){
            onRefresh();
        }
        lastFilter = filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. TYPE_ADD reloads the whole list; TYPE_UPDATE replaces one matching
     * entry. Any other type is ignored.
     */
    public void onEventMainThread(SelfStudyEvent event) {
        if (event.type == SelfStudyEvent.TYPE_ADD) {
            onRefresh();
        } else if (event.type == SelfStudyEvent.TYPE_UPDATE) {
            updateIfNeeded(event.selfStudy);
        }
    }

    /**
     * Replaces the first row whose id equals the given session's id, keeping its position; does
     * nothing when the list is empty or no id matches.
     */
    private void updateIfNeeded(SelfStudy selfStudy) {
        if (mList == null || mList.size() <= 0 || selfStudy == null) return;
        int i = -1;
        for (int j = 0; j < mList.size(); j++) {
            SelfStudy _course = mList.get(j);
            if (selfStudy.id.equals(_course.id)) {
                i = j;
                break;
            }
        }
        if (i >= 0) {
            mList.remove(i);
            mList.add(i, selfStudy);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * From far down the list, jumps to row 5 first so the smooth scroll back to the top only
     * animates a few rows.
     */
    public void OnGoTopFabClicked() {
        if (((LinearLayoutManager) mRV.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            mRV.scrollToPosition(5);
        }
        mRV.smoothScrollToPosition(0);
    }

    /**
     * Estimates the vertical scroll offset by assuming every row has the height of the first
     * visible one. A row 300px high, first visible position 4 and its top at -50px give 300*4 -
     * (-50) = 1250px. It also records the scroll direction, leaving scrollDown unchanged when the
     * first visible position has not moved.
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = SelfStudyListFragment.this.lastPosition;
        if (lastPosition < position) {
            scrollDown = true;
        } else if (lastPosition > position) {
            scrollDown = false;
        }
        SelfStudyListFragment.this.lastPosition = position;
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return itemHeight * position - firstVisiableChildView.getTop();
    }

    /**
     * Fetches one page starting at offset, from the all-sessions use case for TAB_ALL and from the
     * user's-sessions use case otherwise.
     */
    private void getData() {
        // Captured so a response can be matched to the offset it asked for. If a refresh resets
        // offset to 0 while a load-more at offset 20 is pending, the late page for 20 is dropped
        // instead of being appended to the fresh list.
        final int requestOffset = offset;
        if(type == SelfStudyMainFragment.TAB_ALL) {
            new GetAllSelfStudyUseCase(new StudyHallRepo()).execute(new GetAllStudyHallsReq(offset), new UseCase.UseCaseCallback<List<SelfStudy>>() {
                @Override
                public void onSuccess(List<SelfStudy> entity) {
                    if (requestOffset != offset) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    onDataGeted(entity);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    // On failure the list and offset stay as they were; only the refresh spinner
                    // stops.
                    mSRL.setRefreshing(false);
                }
            });
        }else{
            new GetMySelfStudyUseCase(new StudyHallRepo()).execute(new PageReq(offset), new UseCase.UseCaseCallback<List<SelfStudy>>() {
                @Override
                public void onSuccess(List<SelfStudy> entity) {
                    if (requestOffset != offset) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    onDataGeted(entity);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSRL.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Clears only for the first page, so a refresh swaps the contents when the data arrives rather
     * than blanking the list while waiting.
     */
    private void onDataGeted(List<SelfStudy> entity) {
        if (offset == 0) mList.clear();
        // A null, empty or short page, with fewer rows than Const.default_limit, turns off
        // load-more; a full page keeps it on.
        if (entity == null || entity.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (entity.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        if (entity != null) mList.addAll(entity);
        // The next request starts right after the last loaded row: after two full pages of 20
        // rows, offset becomes 40.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when nothing at all is loaded.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemVote(final SelfStudy selfStudy) {
        // Copies the server's vote count and voted flag into the existing row object instead of
        // replacing it.
        new PostSelfStudyVotesUseCase(new StudyHallRepo()).execute(new IdReq(selfStudy.id), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy entity) {
                selfStudy.votes_count = entity.votes_count;
                selfStudy.voted = entity.voted;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp error) {
                showErrorToast(error.getMessage());
            }
        });
    }

    public void onItemUnvote(String id) {

    }

    @Override
    public void onRefresh() {
        // Resetting offset makes the next response replace the list and makes a page still in
        // flight be ignored.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // A base-class refresh also restarts from the first page.
        onRefresh();
    }

    @Override
    public void onItemShare(String id/* course id */) {
        // Created on the first share and reused afterwards.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_STUDY_HALL, id);
    }

    @Override
    public void onSignIn(final int position/* position in list */, final SelfStudy selfStudy) {
        // Asks for confirmation first; cancel does nothing, and confirm calls signIn with the row
        // position captured now.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, "确定要打卡开始自习吗？", "取消", "确定");
        dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                signIn(position, selfStudy);
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "start_confirm");
    }

    @Override
    public void onSignOff(final int position/* position in list */, final SelfStudy selfStudy) {
        FinishSelfStudyDialogFragment dialogFragment = FinishSelfStudyDialogFragment.newInstance();
        dialogFragment.setListener(new FinishSelfStudyDialogFragment.FinishSelfStudyDialogListener() {
            @Override
            public void onConfirm(String review, int rate, String summary) {
                // Passes the dialog's review, rating and summary through with the session id.
                signOff(position, selfStudy.id, review, rate, summary);
            }
        });
        dialogFragment.show(getFragmentManager(), "finish_confirm");
    }

    /**
     * Starts the session on the server and replaces the row at position with the returned session;
     * a null result leaves the list unchanged.
     */
    private void signIn(final int position, SelfStudy study) {
        showLoadingDialog();
        new PutSelfStudySignInUseCase(new StudyHallRepo()).execute(new IdReq(study.id), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy entity) {
                hideLoadingDialog();
                if (entity != null) {
                    mList.remove(position);
                    mList.add(position, entity);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    /**
     * Same flow as signIn, ending the session and sending the summary, rating and review with the
     * session id.
     */
    private void signOff(final int position/* position in list */, String id/* course id */, String review, int rate, String summery) {
        showLoadingDialog();
        new PutSelfStudySignOffUseCase(new StudyHallRepo()).execute(new PutSelfStudySignOffReq(id, summery, rate, review), new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy entity) {
                hideLoadingDialog();
                if (entity != null) {
                    mList.remove(position);
                    mList.add(position, entity);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_study_hall_list;
    }
}
