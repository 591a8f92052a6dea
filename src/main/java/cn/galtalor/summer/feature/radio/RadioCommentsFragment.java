/*
 * Shows and manages the comment thread of one radio station. The station comes from the "data"
 * argument, and pages are fetched through GetRadioCommentsUseCase into mCommentList, which the
 * adapter renders. The offset field tracks how far the list has loaded. Refresh and sort changes
 * reset the offset to zero and bump loadGeneration so late responses from an earlier query are
 * dropped. Sending, deleting and reporting each run their own use case and then update the shared
 * list, the station's comment count and other listeners through EventBus.
 */
package cn.galtalor.summer.feature.radio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicSuspensionBarHelper;
import cn.galtalor.summer.feature.radio.domain.CommentRadioStationUseCase;
import cn.galtalor.summer.feature.radio.domain.DelRadioCommentUseCase;
import cn.galtalor.summer.feature.radio.domain.GetRadioCommentsUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.event.RadioEvent;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RadioCommentsFragment extends BaseTakePhotoFragment implements SummerSwipeRefreshLayout.OnRefreshListener, RadioCommentsAdapter.OnItemClickListener {
    CommentBottomBar mBottomBar;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    SummerKeyboardRelativeLayout mRootLayout;
    RadioCommentsAdapter mAdapter;
    private List<Comment> mCommentList = new ArrayList<>();
    private RadioStation radioStation;
    public static final String extra_id = "id";
    private int offset;

    public static RadioCommentsFragment newInstance() {
        return new RadioCommentsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_radio_comments;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Needs the host to have put a serializable RadioStation under "data". Every request,
        // title update and event below reads this object, so a missing argument fails at the first
        // use of radioStation.id.
        radioStation = (RadioStation) getArguments().getSerializable("data");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        CommonTopicSuspensionBarHelper commonTopicSuspensionBarHelper = new CommonTopicSuspensionBarHelper(view, layoutManager, new CommonTopicSuspensionBarHelper.OnSortChangedListener() {
            @Override
            public void onSort(String sortKey) {
                // The adapter's sort key is set before the reload, so the rows it draws for the
                // new query already match that order.
                mAdapter.setSortKey(sortKey);
                onSortChanged(sortKey);
            }
        });
        mRecyclerView.addOnScrollListener(commonTopicSuspensionBarHelper.getScrollListener());
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new RadioCommentsAdapter(this, mRecyclerView, radioStation, mCommentList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                // Load-more keeps the current generation and continues from offset. With pages of
                // Const.default_limit items, the second page therefore starts at
                // Const.default_limit.
                getComments(radioStation.id, offset, Const.default_limit);
            }
        });
        // Registration is paired with unregister in onDestroy. Media events reach
        // onEventMainThread on the main thread only while the fragment is registered.
        EventBus.getDefault().register(this);
        mBottomBar.setup(this, mRootLayout, new CommentBottomBar.OnActionListener() {
            @Override
            public void onSendClicked(CommentReq req) {
                sendComment(req);
            }
        });
        // The first load runs last because its callbacks touch mAdapter and the refresh layout,
        // which are only ready once set up above.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBottomBar.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBottomBar.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomBar.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 calls this by its method name, on the main thread, for each posted
     * MediaPlayEvent, and the adapter updates its rows from it.
     */
    public void onEventMainThread(MediaPlayEvent mediaPlayEvent) {
        mAdapter.notifyMediaEvent(mediaPlayEvent);
    }

    /**
     * Sent with every page request. onSortChanged replaces it, so later load-more pages keep the
     * newly chosen order.
     */
    private String sortKey = "time";

    /**
     * A counter of query resets. getComments captures it, and a callback whose captured value no
     * longer matches does nothing. For example, a page requested under generation 1 that returns
     * after a sort change to generation 2 is ignored rather than mixed into the new list.
     */
    private int loadGeneration;

    private void getComments(String radioId, int offset, int limit) {
        final int generation = loadGeneration;
        GetRadioCommentsUseCase getRadioCommentsUseCase = new GetRadioCommentsUseCase(new RadioRepo());
        getRadioCommentsUseCase.execute(new GetCommonCommentsReq(radioId, offset, limit, sortKey), new UseCase.UseCaseCallback<List<Comment>>() {
            @Override
            public void onSuccess(List<Comment> result) {
                if (generation != loadGeneration)
                    return;
                onCommentsGeted(result);
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                if (generation != loadGeneration)
                    return;
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // On failure the end flag is cleared, so the list is not marked finished and
                // loading can be tried again.
                mAdapter.setEnd(false);
                showErrorToast(errorBundle.getMessage());
            }
        });
    }

    public boolean onBackPressed() {
        return mBottomBar.onBackPressed();
    }

    private void onCommentsGeted(List<Comment> list) {
        // The check reads offset at response time, not at request time. Only a reset, which sets
        // offset to 0, clears the list; a load-more response appends.
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // a fresh load (offset 0) replaces the current list
        if (offset == 0)
            mCommentList.clear();
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            // A page shorter than the limit means nothing is left. For example, 7 items against a
            // larger limit ends the list, while a full page keeps load-more on.
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (list != null)
            mCommentList.addAll(list);
        // The next page starts after everything now held. For example, a first page of 20 and then
        // 5 more gives an offset of 25.
        offset = mCommentList.size();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The new comment is appended at the end whatever the sort key. The host must be a
     * RadioCommentsActivity, or the cast below throws; a detached fragment skips the title.
     */
    private void onCommented(Comment comment) {
        mBottomBar.onCommented();
        mCommentList.add(comment);
        // The count is raised locally, without a refetch. The same station object then feeds the
        // host title and the RadioEvent broadcast.
        radioStation.comments_count++;
        mAdapter.notifyDataSetChanged();
        if (getActivity() != null) {
            ((RadioCommentsActivity) getActivity()).updateTitle(radioStation);
        }
        EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_UPDATE, radioStation));
    }

    @Override
    public void onRefresh() {
        offset = 0;
        // Invalidates any page still in flight, so only this request's response can change the
        // list.
        loadGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getComments(radioStation.id, offset, Const.default_limit);
    }

    private void sendComment(CommentReq req) {
        // The comment is tied to this station by its id. When the bar gave no reply target, it is
        // addressed to the station's owner.
        req.setActivity_id(radioStation.id);
        if (TextUtils.isEmpty(req.getTo_user_id())) {
            req.setTo_user_id(radioStation.user.getId());
        }
        CommentRadioStationUseCase commentUseCase = new CommentRadioStationUseCase(new RadioRepo());
        commentUseCase.execute(req, new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment result) {
                onCommented(result);
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                showErrorToast(errorBundle.getMessage());
            }
        });
    }

    @Override
    public void onItemAt(Comment comment) {
        if (comment != null) {
            // Hands the tapped comment author's nickname and id to the bottom bar.
            mBottomBar.onItemAt(comment.getUser().getNickname(), comment.getUser().getId());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        mBottomBar.takeSuccess(result);
    }

    @Override
    public void onItemDelete(final Comment comment) {
        // The loading dialog is closed on both the success and the error path.
        showLoadingDialog();
        DelRadioCommentUseCase commentUseCase = new DelRadioCommentUseCase(new RadioRepo());
        commentUseCase.execute(new DelCommentReq(radioStation.id, comment.getId()), new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment result) {
                hideLoadingDialog();
                // The comment stays in the list. It is hidden, its content is replaced by the text
                // the server returns, and its images are cleared, so positions and offset stay
                // unchanged.
                comment.show = false;
                comment.setContent(result.getContent());
                comment.images = null;
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoadingDialog();
                showErrorToast(errorBundle.getMessage());
            }
        });
    }

    @Override
    public void onSortChanged(String sortKey) {
        offset = 0;
        // Same reset as onRefresh, but the new key is stored before the request is built, so the
        // first page already uses it.
        loadGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        this.sortKey = sortKey;
        getComments(radioStation.id, offset, Const.default_limit);
    }

    @Override
    public void onCommentReport(String id, String cause) {
        ReportUtil.reportComment(this, new ReportReq(id, cause));
    }

    @Override
    public String getSTPageName() {
        return "电台评论";
    }
}
