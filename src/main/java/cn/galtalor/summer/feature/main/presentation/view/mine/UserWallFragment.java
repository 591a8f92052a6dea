/*
 * Shows a paged, pull-to-refresh list of wall questions for one user, taken from one of three
 * sources: the signed-in user's favourites when the arg_is_fav argument is set, the signed-in
 * user's own wall, or another user's wall by id. WallAdapter reports taps through the listener
 * methods here, and each of them runs a use case and, on success, patches questionList and
 * notifies the adapter. questionList and offset are shared by every loader and edit: offset is set
 * to zero on refresh and to the list size after each load, failed load and removal. Sharing goes
 * through a lazily built ShareBBSManager, whose callback arms a resume counter that onResume
 * reads.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DelQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyFavWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserWallQuestionUseCase;
import cn.galtalor.summer.feature.main.domain.PostQuestionFavUseCase;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.view.MainUserActFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallAdapter;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the adapter's item listener and the swipe layout's refresh listener, so every
 * user action and every reload arrives through methods of this class.
 */
public class UserWallFragment extends BaseLoadFragment implements WallAdapter.OnItemClickListener, SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.wall_srl)
    SummerSwipeRefreshLayout wallSRL;
    @BindView(R.id.wall_rv)
    RecyclerView wallRV;
    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;
    @BindView(R.id.up_wall_fab)
    View fab;

    /**
     * Index of the next item to request; 0 means the next page replaces the list instead of being
     * appended to it.
     */
    private int offset;
    WallAdapter wallAdapter;
    private String userId;
    /**
     * The list handed to WallAdapter; every change made to it below is followed by a notify call
     * on the adapter.
     */
    List<WallQuestion> questionList = new ArrayList<>();
    /**
     * Read from the arg_is_fav argument; it selects the favourites source and changes what
     * unfavouriting does to the list.
     */
    private boolean isMyFav = false;

    public static UserWallFragment newInstance() {
        return new UserWallFragment();
    }

    /**
     * Number of onResume calls still to wait before the adapter is told a share has finished; -1
     * means no share is pending.
     */
    private int resumeCountAfterShare = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Example: after a share on a chosen platform the counter is 2, the first resume drops it
        // to 1 and the second to 0, which fires onSharedResume and sets the counter back to -1.
        if (resumeCountAfterShare > 0) {
            resumeCountAfterShare--;
            this.resumeCountAfterShare = resumeCountAfterShare;
            if (resumeCountAfterShare == 0) {
                if (wallAdapter != null) {
                    wallAdapter.onSharedResume();
                }
                resumeCountAfterShare = -1;
            }
        }
    }

    ShareBBSManager shareManager;

    /**
     * Built on first use and then reused, so the callback below is installed only once.
     */
    private ShareBBSManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
            shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    // A null platform arms the counter for one resume, and any chosen platform
                    // arms it for two.
                    if (platform == null) {
                        resumeCountAfterShare = 1;
                        return;
                    }
                    resumeCountAfterShare = 2;
                }
            });
        }
        return shareManager;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Without arguments, userId stays null and isMyFav stays false, so the source is chosen by
        // ToolUtils.isMySelf(null).
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userId = bundle.getString(MainUserActFragment.arg_user_id);
            isMyFav = bundle.getBoolean("arg_is_fav");
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        wallRV.setLayoutManager(manager);
        wallSRL.setOnRefreshListener(this);
        // The first page is requested with offset still 0, so its result replaces the list.
        getBoard(Const.default_limit, offset);

        //如果是我的收藏列表，不允许删除
        wallAdapter = new WallAdapter(this, wallRV, questionList, null, !isMyFav && ToolUtils.isMySelf(userId), false);
        // Load-more reads the offset field when it fires, not when this listener is set up.
        wallAdapter.setLoadMoreListener(new WallAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getBoard(Const.default_limit, offset);
            }
        });
        wallRV.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
        // The add button in the shared wall layout is hidden in this screen.
        fab.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall;
    }

    /**
     * Handles every page result, where null stands for a failed request.
     */
    private void onBoardGeted(List<WallQuestion> list) {
        wallSRL.setRefreshing(false);
        // On failure the loaded items are kept, offset is reset to their count so a retry asks for
        // the same page again, and the adapter shows its error state.
        if (list == null) {
            offset = questionList.size();
            wallAdapter.setLoadError(true);
            wallAdapter.notifyDataSetChanged();
            return;
        }
        wallAdapter.setLoadError(false);
        // An offset of 0 means a refresh or a first load, so the old items are dropped before the
        // new page is added.
        if (offset == 0) {
            questionList.clear();
        }

        if (list == null || list.isEmpty()) {
            wallAdapter.setEnd(true);
        } else {
            // A short page ends paging. With a limit of 10, a page of 7 sets the end flag, while a
            // page of 10 keeps load-more active.
            if (list.size() < Const.default_limit) {
                wallAdapter.setEnd(true);
            } else {
                wallAdapter.setEnd(false);
            }
        }
        questionList.addAll(list);
        offset = questionList.size();
        wallAdapter.notifyDataSetChanged();
        // The empty view and the swipe list swap visibility, so only one of them is shown.
        if (questionList == null || questionList.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            wallSRL.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            wallSRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(WallQuestion question) {

    }

    /**
     * The adapter position drives the redraw, dataIndex picks the entry in questionList, and the
     * id is passed as the change payload.
     */
    private void onVoted(int position, int dataIndex, String id) {
        WallQuestion item = questionList.get(dataIndex);
        // The count is changed locally by one instead of being reloaded from the server.
        item.setVotes_count(item.getVotes_count() + 1);
        item.setVoted(true);
        wallAdapter.notifyItemChanged(position, id);
    }

    public void vote(final int position, final int dataIndex, final String id) {
        new PostQuestionVotesUseCase(new QuestionsRepo()).execute(new PostQuestionVotesReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                onVoted(position, dataIndex, id);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onItemVote(int position, int dataIndex, String id) {
        vote(position, dataIndex, id);
    }

    @Override
    public void onItemUnvote(final int position, final int dataIndex, final String id) {
        // Mirror of vote: on success the count drops by one and the voted flag is cleared.
        new DeleteQuestionVotesUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                WallQuestion item = questionList.get(dataIndex);
                item.setVotes_count(item.getVotes_count() - 1);
                item.setVoted(false);
                wallAdapter.notifyItemChanged(position, id);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that onBoardGeted treats the result as a fresh first page.
        offset = 0;
        wallSRL.setRefreshing(true);
        getBoard(Const.default_limit, offset);
    }

    /**
     * The offset parameter shadows the field, and callers pass the field's current value.
     */
    private void getBoard(int limit, final int offset) {
        // Favourites are checked first, so a favourites list is shown even when userId belongs to
        // the signed-in user.
        if (isMyFav) {
            new GetMyFavWallQuestionUseCase(new UserRepo()).execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<WallQuestion>>() {
                @Override
                public void onSuccess(List<WallQuestion> response) {
                    onBoardGeted(response);
                }

                // In the favourites branch an error only switches the adapter to its error state,
                // while the other two sources also show a toast.
                @Override
                public void onError(CodeMessageResp error) {
                    onBoardGeted(null);
                }
            });
        } else if (ToolUtils.isMySelf(userId)) {
            // The own wall is requested with a plain page request that carries no user id.
            new GetMyWallQuestionUseCase(new UserRepo()).execute(new PageReq(limit, offset), new UseCase.UseCaseCallback<List<WallQuestion>>() {
                @Override
                public void onSuccess(List<WallQuestion> response) {
                    onBoardGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    onBoardGeted(null);
                    ToastUtils.show(error);
                }
            });
        } else {
            // Another user's wall sends userId along with the limit and offset.
            GetUserActivitiesReq req = new GetUserActivitiesReq(userId, limit, offset);
            new GetUserWallQuestionUseCase(new UsersRepo()).execute(req, new UseCase.UseCaseCallback<List<WallQuestion>>() {
                @Override
                public void onSuccess(List<WallQuestion> response) {
                    onBoardGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    onBoardGeted(null);
                    ToastUtils.show(error);
                }
            });
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemReport(String id, String content) {
        // The loading dialog is closed in both the success callback and the error callback.
        showLoadingDialog();
        PostQuestionReportsReq req = new PostQuestionReportsReq(id, content);
        new PostQuestionReportsUseCase(new QuestionsRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onItemShare(WallQuestion item) {
        // The manager fetches the share content for this item, and its callback arms the resume
        // counter.
        getShareManager().getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, item);
    }

    @Override
    public void onItemDelete(final int index, String id) {
        showLoadingDialog();
        new DelWallQuestionUseCase(new QuestionsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                questionList.remove(index);
                // A full notify is used because the removal shifts every later item.
                wallAdapter.notifyDataSetChanged();
                if (questionList == null || questionList.isEmpty()) {
                    loadEmptyRL.setVisibility(View.VISIBLE);
                    wallSRL.setVisibility(View.GONE);
                }
                Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                // Keeps the next load-more in line with the shortened list: with 20 loaded and one
                // deleted, the next page starts at 19.
                offset = questionList.size();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onItemShield(WallQuestion item) {
        // Passes the poster's user id to the shared helper, and nothing in this list is changed
        // here.
        FragmentUtils.shieldUser(this, item.getUser().getId());
    }

    @Override
    public void onItemFav(final int postion, final int dataIndex, final String id) {
        showLoadingDialog();
        PostQuestionFavUseCase favUseCase = new PostQuestionFavUseCase(new QuestionsRepo());
        favUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // Only the flag is set, and the item keeps its place in the list.
                questionList.get(dataIndex).favorite = true;
                wallAdapter.notifyItemChanged(postion, id);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onItemUnFav(final int position, final int dataIndex, final String id) {
        showLoadingDialog();
        DelQuestionFavUseCase favUseCase = new DelQuestionFavUseCase(new QuestionsRepo());
        favUseCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // In the favourites list an unfavourited item no longer belongs there, so it is
                // removed and offset shrinks. Elsewhere only its flag is cleared.
                if (isMyFav) {
                    questionList.remove(dataIndex);
                    wallAdapter.notifyDataSetChanged();
                    if (questionList == null || questionList.isEmpty()) {
                        loadEmptyRL.setVisibility(View.VISIBLE);
                        wallSRL.setVisibility(View.GONE);
                    }
                    offset = questionList.size();
                } else {
                    questionList.get(dataIndex).favorite = false;
                    wallAdapter.notifyItemChanged(position, id);
                }
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error);
            }
        });
    }
}
