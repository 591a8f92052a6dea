/*
 * Shows a paged feed of secrets in a RecyclerView, with pull-to-refresh, load-more, a sort toggle
 * between "time" and "top", and an inline block of recommended users. onRefresh resets the
 * since/offset cursor and asks for the first page. The adapter's load-more callback asks for later
 * pages using the cursor that onSecretsGeted stored, and onSecretsGeted replaces or extends
 * mSecretList, the list the adapter was built with. Adapter item callbacks post votes, favourites
 * and reports through use cases and change the matching Secret in place before notifying the
 * adapter. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.GoTopAndRefreshFragment;
import cn.galtalor.summer.common.RecommendManager;
import cn.galtalor.summer.common.domain.GetRecommendUserReq;
import cn.galtalor.summer.common.domain.GetRecommendUsersUseCase;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretReportsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.DelSecretsFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostSecretsFavUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.RabbitHoleAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RabbitHoleFragment extends LazyLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, RabbitHoleAdapter.OnItemClickListener, GoTopAndRefreshFragment {

    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    FloatingActionButton mFab;
    ImageView mGotTopFab;
    RadioGroup floatingSortRG;

    RabbitHoleAdapter mRabbitHoleAdapter;
    /**
     * Created_at of the last secret in the latest page; null means the next request is for the
     * first page.
     */
    private String since;
    /**
     * Number of secrets held after the last page, sent as the paging offset; 0 marks a fresh first
     * page.
     */
    private int offset;
    /**
     * Sort order sent with every request: "time" for newest or "top" for hot, switched by
     * floatingSortRG and replaced by a "sortKey" argument when arguments exist.
     */
    private String sortKey = "time";

    /**
     * Handed to the adapter by reference, so changes made here show after a notify call.
     */
    List<Secret> mSecretList = new ArrayList<>();

    /**
     * Builds analytics parameters for one secret: creator and school ids only when the secret has
     * a user, plus the secret id and the fixed type "rabbit_hole". When a user is present, its
     * school must not be null.
     */
    public static HashMap<String, String> getCommonStatParams(Secret secret) {
        HashMap<String, String> map = new HashMap<>();
        if (secret.getUser() != null) {
            map.put("create_user_id", secret.getUser().getId());
            map.put("create_school_id", secret.getUser().getSchool().getId());
        }
        map.put("dynamic_id", secret.getId());
        map.put("dynamic_type", "rabbit_hole");
        return map;
    }

    public static RabbitHoleFragment newInstance() {
        return new RabbitHoleFragment();
    }

    /**
     * Created on first need and given to the adapter once; later reloads refill this same list so
     * the adapter sees them.
     */
    private List<User> recommendUsers;

    /**
     * Logs a page-view event each time the tab becomes visible or hidden.
     */
    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_rabbit_hole_visible");
        } else {
            ThrdStatisticsAPI.submitLog("pv_rabbit_hole_disapper");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mFab.setVisibility(View.INVISIBLE);

        mRabbitHoleAdapter = new RabbitHoleAdapter(this, mSecretList, mRecyclerView, false);
        // Ad slot size in dp: the full screen width divided by density, and a height that is a
        // fixed fraction of that width.
        mRabbitHoleAdapter.setAdInfo("364715370392629", "945130648", (int) (ToolUtils.getScreenWidth() / ToolUtils.getDensity())
                , (int) (0.75733334f * ToolUtils.getScreenWidth() / ToolUtils.getDensity()));
        mRabbitHoleAdapter.setOnItemClickListener(this);
        // Each load-more makes sure the recommend block exists without forcing a reload, then asks
        // for the next page from the current since/offset.
        mRabbitHoleAdapter.setLoadMoreListener(new RabbitHoleAdapter.LoadMoreListener() {
            @Override
            public void load() {
                refreshRecommendIfNeeded(false);
                getSecrets(since, Const.default_limit, offset, sortKey);
            }
        });

        mRecyclerView.setAdapter(mRabbitHoleAdapter);

        // The go-top button is shown when scrolling down past two screen heights, and hidden when
        // scrolling up within the first screen.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getScollYDistance also updates scrollDown, so it has to run before the two
                // checks read that flag.
                int scollYHeight = getScollYDistance(mRecyclerView);
                if (scollYHeight >= ToolUtils.getScreenHeight() * 2 && scrollDown) {
                    mGotTopFab.setVisibility(View.VISIBLE);
                }
                if (scollYHeight < ToolUtils.getScreenHeight() && !scrollDown) {
                    mGotTopFab.setVisibility(View.INVISIBLE);
                }
            }
        });

        floatingSortRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.floating_sort_hot:
                        sortKey = "top";
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_hot");
                        break;
                    case R.id.floating_sort_new:
                        sortKey = "time";
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_new");
                        break;
                }
                // refreshData leads to onRefresh, which resets the cursor and fetches page one
                // again with the new sortKey.
                mRecyclerView.scrollToPosition(0);
                refreshData();
            }
        });

        // A "sortKey" argument, when arguments exist, replaces the default "time".
        sortKey = "time";
        if (getArguments() != null)
            sortKey = getArguments().getString("sortKey");

        // Needed for onEventMainThread to receive MediaPlayEvent; undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rabbit_hole;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    /**
     * A negative index from AppConfigCenter turns recommended users off. Otherwise the list is
     * created once and reloaded when forced or still empty. For example, a load-more with an empty
     * list still fetches, while a later load-more with users present does not. The index goes to
     * the adapter in every case, negative included.
     */
    private void refreshRecommendIfNeeded(boolean isForce) {
        int index = AppConfigCenter.getInstance().getRecommendUsersIndexInSecret();
        if (index >= 0) {
            if (recommendUsers == null) {
                recommendUsers = new ArrayList<>();
                mRabbitHoleAdapter.setRecommendUsers(recommendUsers);
            }

            if (isForce || recommendUsers.size() <= 0) {
                refreshRecommendUsers();
            }
        }

        mRabbitHoleAdapter.showRecommendUsersAt(index);
    }

    /**
     * Fetches recommended users and refills the shared list in place; a null response or an error
     * leaves the current users as they are.
     */
    private void refreshRecommendUsers() {
        GetRecommendUsersUseCase getRecommendUsersUseCase = new GetRecommendUsersUseCase(new UserRepo());
        getRecommendUsersUseCase.execute(new GetRecommendUserReq(true, 0), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                if (response != null) {
                    recommendUsers.clear();
                    recommendUsers.addAll(response);
                    mRabbitHoleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(CodeMessageResp response) {

            }
        });

    }

    /**
     * True once the first visible item is past position 0.
     */
    private boolean needShowSortBtn(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        return llm.findFirstVisibleItemPosition() >= 1;
    }

    /**
     * Built on the first share and reused afterwards.
     */
    ShareManager shareManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MediaPlayEvent event) {
        mRabbitHoleAdapter.notifyMediaEvent(event);
    }

    /**
     * When the list is far down, it jumps to position 5 first so the smooth scroll to 0 only
     * animates a few items. From item 40, for example, it jumps to 5 and then animates to 0.
     */
    public void OnGoTopFabClicked() {
        LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstCompletelyVisibleItemPosition = llm.findFirstVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition > 5) {
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void goTop() {
        LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstCompletelyVisibleItemPosition = llm.findFirstVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition > 5) {
            mRecyclerView.scrollToPosition(5);
        }
        mRecyclerView.smoothScrollToPosition(0);
        onRefresh();
    }

    /**
     * First visible position seen on the previous scroll callback, used to infer the direction.
     */
    private int lastPosition = 0;

    /**
     * Direction of the last position change; left unchanged when the first visible position stays
     * the same.
     */
    private boolean scrollDown = true;

    /**
     * Estimates the scroll distance by assuming every item is as tall as the first visible one:
     * position times that height, minus the view's top offset. With pos 4, height 300px and top
     * -120, it returns 4*300+120 = 1320px. It also updates the direction flags as a side effect.
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (lastPosition < pos)
            scrollDown = true;
        else if (lastPosition > pos)
            scrollDown = false;
        lastPosition = pos;
        View firstVisibleChildView = layoutManager.findViewByPosition(pos);
        int itemHeight = firstVisibleChildView.getHeight();
        return (pos) * itemHeight - firstVisibleChildView.getTop();
    }

    /**
     * Serves both success and error. A null list stops the spinner and keeps the current data. A
     * first page (since null or offset 0) clears the list and the adapter's recommends before the
     * new items are appended.
     */
    private void onSecretsGeted(List<Secret> secretList) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (secretList != null) {
            if (since == null || offset == 0) {
                mSecretList.clear();
                mRabbitHoleAdapter.clearRecommend();

            }
            if (secretList == null || secretList.isEmpty()) {
                mRabbitHoleAdapter.setEnd(true);
            } else {
                // A page shorter than Const.default_limit marks the end so load-more stops; a full
                // page leaves room for more.
                int size = secretList.size();
                if (size < Const.default_limit)
                    mRabbitHoleAdapter.setEnd(true);
                else
                    mRabbitHoleAdapter.setEnd(false);
                // The next request pages from the creation time of the last item received.
                since = secretList.get(size - 1).getCreated_at();
            }
            mSecretList.addAll(secretList);
            // The offset tracks the total loaded; with a limit of 20, two full pages leave it at
            // 40.
            offset = mSecretList.size();
            mRabbitHoleAdapter.notifyDataSetChanged();
            if (mSecretList.size() > 0) {
                // Asks for a recommend entry that fits the current page; entries with a negative
                // type are ignored.
                RecommendManager.fetchSecret(Const.default_limit, mSecretList.size(), new RecommendManager.OnFetchedListener() {
                    @Override
                    public void onFetched(CommonRecommend commonRecommend) {
                        if (commonRecommend != null && commonRecommend.type >= 0) {
                            mRabbitHoleAdapter.addRecommend(commonRecommend);
                        }
                    }
                });

                // The adapter decides whether to refresh ads from the page size and the new total.
                mRabbitHoleAdapter.refreshAdIfNeeded(Const.default_limit, offset);
            }
        }
    }

    /**
     * Marks the secret as voted and adds one to its count locally, without reading the server
     * response, then refreshes the item by type and id.
     */
    private void onVoted(int type, int position) {
        Secret sec = mSecretList.get(position);
        sec.setVoted(true);
        sec.setVotes_count(sec.getVotes_count() + 1);
        mRabbitHoleAdapter.notifyItemChanged(type, sec.getId());
    }

    @Override
    public void onItemClicked(String secretId) {

    }

    @Override
    public void onItemReport(String id, String content) {
        showLoadingDialog();
        PostSecretReportsUseCase postSecretReportsUseCase = new PostSecretReportsUseCase(new SecretsRepo());
        postSecretReportsUseCase.execute(new ReportReq(id, content), new UseCase.UseCaseCallback<ReportRes>() {
            @Override
            public void onSuccess(ReportRes response) {
                hideLoadingDialog();
                Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                ToastUtils.show(response.getMessage());
            }
        });

    }

    @Override
    public void onItemUnvote(String secretId) {

    }

    @Override
    public void onRefresh() {
        since = null;
        offset = 0;
        refreshRecommendIfNeeded(true);
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getSecrets(since, Const.default_limit, offset, sortKey);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    @Override
    public void onItemVote(int position, final int index, String id) {
        vote(position, index, id);
    }

    /**
     * Opens PublishActivity in secret-publishing mode and logs the event; the view binding ties
     * this to the publish button.
     */
    public void onGoHoleFabClicked() {
        startActivity(new Intent(getContext(), PublishActivity.class).putExtra("confirm", PublishActivity.publish_secret));
        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_create");
    }

    @Override
    public void onItemShare(String secretId) {
        if (shareManager == null) shareManager = new ShareManager(this);
        shareManager.setShareLogCountToSummerCustomCallBack("secret", secretId);
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_RABBIT, secretId);
    }

    @Override
    public void onItemShield(String userId) {
        FragmentUtils.shieldUser(this, userId);
    }

    /**
     * Marks the item as a favourite only after the server accepts, using the position captured at
     * click time, so the list must not shift while the request is in flight.
     */
    @Override
    public void onItemFav(int type, final int position, final String secretId) {
        showLoadingDialog();
        PostSecretsFavUseCase favUseCase = new PostSecretsFavUseCase(new SecretsRepo());
        favUseCase.execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                mSecretList.get(position).favorite = true;
                mRabbitHoleAdapter.notifyItemChanged(type, secretId);
                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    @Override
    public void onItemUnFav(int type, final int position, final String secretId) {
        showLoadingDialog();
        DelSecretsFavUseCase delSecretsFavUseCase = new DelSecretsFavUseCase(new SecretsRepo());
        delSecretsFavUseCase.execute(new IdReq(secretId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                mSecretList.get(position).favorite = false;
                mRabbitHoleAdapter.notifyItemChanged(type, secretId);
                Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name. Errors reach onSecretsGeted as null so
     * that the spinner still stops.
     */
    private void getSecrets(String since, int limit, int offset, String sortKey) {
        GetSecretsUseCase useCase = new GetSecretsUseCase(new SecretsRepo());
        useCase.execute(new PageReq(since, limit, offset, sortKey), new UseCase.UseCaseCallback<List<Secret>>() {
            @Override
            public void onSuccess(List<Secret> response) {
                onSecretsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                onSecretsGeted(null);
            }
        });
    }

    /**
     * Only a successful vote changes the UI; a failure shows the server message.
     */
    private void vote(final int type, final int position, String secretId) {
        PostSecretVotesUseCase useCase = new PostSecretVotesUseCase(new SecretsRepo());
        useCase.execute(new IdReq(secretId), new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret response) {
                onVoted(type, position);
            }

            @Override
            public void onError(CodeMessageResp response) {
                showErrorToast(response.getMessage());
            }
        });
    }


}
