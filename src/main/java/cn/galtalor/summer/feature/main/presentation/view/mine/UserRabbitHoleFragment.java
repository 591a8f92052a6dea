/*
 * Shows a paged, pull-to-refresh list of Secret items in a RecyclerView, loaded from one of three
 * sources chosen by the fragment arguments: the favourites list when "arg_is_fav" is set, the
 * current user's own posts when the given user id is theirs, and the general secrets list
 * otherwise. initView wires the adapter and calls onRefresh, which resets the paging cursor and
 * calls getSecrets. Every success and error result goes through onSecretsGeted, which appends the
 * page, advances since and offset for the next load-more, and switches between the list and the
 * empty view. Item actions from the adapter call use cases and then patch mSecretList in place,
 * while EventBus media events are forwarded to the adapter.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretReportsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.DelSecretsFavUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyFavSecretsUseCase;
import cn.galtalor.summer.feature.main.domain.GetMyPostSecretsUseCase;
import cn.galtalor.summer.feature.main.domain.PostSecretsFavUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.MainUserActFragment;
import cn.galtalor.summer.feature.main.presentation.view.adapter.RabbitHoleAdapter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserRabbitHoleFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, RabbitHoleAdapter.OnItemClickListener {
    /**
     * Filled by the generated view binding before initView runs, and set to null again on unbind.
     */
    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RelativeLayout loadEmptyRL;

    RabbitHoleAdapter mRabbitHoleAdapter;
    /**
     * Holds every loaded item in display order; it is handed to the adapter at construction, and
     * each change here is followed by an adapter notify call.
     */
    List<Secret> mSecretList = new ArrayList<>();
    /**
     * The created_at value of the last item received, sent as the paging cursor; null marks a
     * fresh first-page load.
     */
    private String since;
    /**
     * The count of items held, sent as the next page offset; 0 together with since means "start
     * over".
     */
    private int offset;
    /**
     * Selects the favourites source in getSecrets and makes a successful unfavourite remove the
     * row instead of only clearing its flag.
     */
    private boolean isMyFav = false;
    private String userId;
    ShareManager shareManager;

    public static UserRabbitHoleFragment newInstance() {
        return new UserRabbitHoleFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, isMyFav stays false and userId stays null, so getSecrets falls
        // through to the general secrets list.
        if (bundle != null) {
            isMyFav = bundle.getBoolean("arg_is_fav");
            userId = bundle.getString(MainUserActFragment.arg_user_id);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mRabbitHoleAdapter = new RabbitHoleAdapter(this, mSecretList, mRecyclerView, false);
        mRabbitHoleAdapter.setOnItemClickListener(this);
        mRabbitHoleAdapter.setLoadMoreListener(new RabbitHoleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getSecrets(since, Const.default_limit, offset);
            }
        });
        mRecyclerView.setAdapter(mRabbitHoleAdapter);
        // Starts the first load at once, so the spinner shows while the first page is fetched.
        onRefresh();
        // Skips registering when already registered, so a repeated initView does not register this
        // fragment a second time; onDestroy undoes the registration.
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
     * EventBus delivers this handler on the main thread because of its onEventMainThread name, so
     * the adapter can update views directly.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mRabbitHoleAdapter.notifyMediaEvent(event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_rabbit_hole;
    }

    /**
     * A null list means the request failed: the error flag is set and the current items, since and
     * offset stay untouched, so a retry continues from the same place.
     */
    private void onSecretsGeted(List<Secret> items) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (items == null) {
            mRabbitHoleAdapter.setLoadError(true);
            mRabbitHoleAdapter.notifyDataSetChanged();
            return;
        } else {
            mRabbitHoleAdapter.setLoadError(false);
        }
        // On a fresh refresh the old items are dropped before the new page is appended; load-more
        // pages keep them.
        if(since == null || offset == 0) {
            mSecretList.clear();
        }
        if(items != null && !items.isEmpty()) {
            int size = items.size();
            // A page shorter than Const.default_limit means the server has no more items, so the
            // adapter stops offering load-more; an empty page does the same.
            if (size < Const.default_limit) {
                mRabbitHoleAdapter.setEnd(true);
            } else {
                mRabbitHoleAdapter.setEnd(false);
            }
            since = items.get(size - 1).getCreated_at();
        } else {
            mRabbitHoleAdapter.setEnd(true);
        }
        mSecretList.addAll(items);
        // The offset becomes the total count held, so two full pages of 20 give 40 for the next
        // request.
        offset = mSecretList.size();
        mRabbitHoleAdapter.notifyDataSetChanged();
        // The empty view replaces the whole refresh layout, so swipe-to-refresh is not available
        // while it shows.
        if (mSecretList == null || mSecretList.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position indexes mSecretList, while secretPosition is the adapter position to redraw, with
     * secretId as the payload; the vote count is raised by one locally instead of being fetched
     * again.
     */
    private void onVoted(int secretPosition, int position, String secretId) {
        Secret secret = mSecretList.get(position);
        secret.setVoted(true);
        secret.setVotes_count(secret.getVotes_count() + 1);
        mRabbitHoleAdapter.notifyItemChanged(secretPosition, secretId);
    }

    @Override
    public void onItemClicked(String id) {

    }

    @Override
    public void onItemReport(String secretId, String reason) {
        showLoadingDialog();
        // The loading dialog is hidden on both success and error, so it never stays open after the
        // request ends.
        new PostSecretReportsUseCase(new SecretsRepo()).execute(new ReportReq(secretId, reason), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing since and setting offset to 0 makes onSecretsGeted replace the list instead of
        // appending to it.
        since = null;
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getSecrets(since, Const.default_limit, offset);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemVote(int secretPosition, int position, String secretId) {
        vote(secretPosition, position, secretId);
    }

    @Override
    public void onItemUnvote(String id) {

    }

    /**
     * The favourites source takes priority; the own-posts source is used only when userId is
     * non-empty and ToolUtils.isMySelf accepts it.
     */
    public void getSecrets(String since, int limit, int offset) {
        if (isMyFav) {
            new GetMyFavSecretsUseCase(new UserRepo()).execute(new PageReq(since, limit, offset), new UseCase.UseCaseCallback<List<Secret>>() {
                @Override
                public void onSuccess(List<Secret> response) {
                    onSecretsGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    // Passing null stops the spinner and marks the load error before the error
                    // message is shown.
                    onSecretsGeted(null);
                    showErrorToast(error.getMessage());
                }
            });
        } else if (!TextUtils.isEmpty(userId) && ToolUtils.isMySelf(userId)) {
            new GetMyPostSecretsUseCase(new UserRepo()).execute(new PageReq(since, limit, offset), new UseCase.UseCaseCallback<List<Secret>>() {
                @Override
                public void onSuccess(List<Secret> response) {
                    onSecretsGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    onSecretsGeted(null);
                    showErrorToast(error.getMessage());
                }
            });
        } else {
            new GetSecretsUseCase(new SecretsRepo()).execute(new PageReq(since, limit, offset), new UseCase.UseCaseCallback<List<Secret>>() {
                @Override
                public void onSuccess(List<Secret> response) {
                    onSecretsGeted(response);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    onSecretsGeted(null);
                    showErrorToast(error.getMessage());
                }
            });
        }

    }
    /**
     * The local vote state changes only after the server accepts the vote; on error the item is
     * left as it was.
     */
    public void vote(final int secretPosition, final int position, final String secretId) {
        new PostSecretVotesUseCase(new SecretsRepo()).execute(new IdReq(secretId), new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret response) {
                onVoted(secretPosition, position, secretId);
            }

            @Override
            public void onError(final CodeMessageResp error) {
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemShare(String id) {
        // Created on the first share and then reused for later shares.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        //log
        shareManager.setShareLogCountToSummerCustomCallBack("secret", id);
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_RABBIT, id);
    }

    @Override
    public void onItemShield(String userId) {
        FragmentUtils.shieldUser(this, userId);
    }

    @Override
    public void onItemFav(int secretPosition, int position, String secretId) {
        showLoadingDialog();
        new PostSecretsFavUseCase(new SecretsRepo()).execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // The favourite flag is set only after the request succeeds, then just that row is
                // redrawn.
                mSecretList.get(position).favorite = true;
                mRabbitHoleAdapter.notifyItemChanged(secretPosition, secretId);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(int secretPosition, int position, String secretId) {
        showLoadingDialog();
        new DelSecretsFavUseCase(new SecretsRepo()).execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // In the favourites list, unfavouriting removes the row and lowers offset to
                // match, so 20 loaded minus one removed gives 19 for the next page request.
                if (isMyFav) {
                    mSecretList.remove(position);
                    mRabbitHoleAdapter.notifyDataSetChanged();
                    // When the last favourite is removed, the empty view is shown in place of the
                    // list.
                    if (mSecretList == null || mSecretList.isEmpty()) {
                        loadEmptyRL.setVisibility(View.VISIBLE);
                        mSummerSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                    offset = mSecretList.size();
                } else {
                    // Outside the favourites list the row stays and only its favourite flag is
                    // cleared.
                    mSecretList.get(position).favorite = false;
                    mRabbitHoleAdapter.notifyItemChanged(secretPosition, secretId);
                }
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }
}
