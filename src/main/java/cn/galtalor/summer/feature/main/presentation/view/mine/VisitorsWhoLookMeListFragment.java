/*
 * Shows a paged, pull-to-refresh list of users who visited the current user. refreshData resets
 * the offset and starts a new generation. getData fetches one page from that offset, and
 * onDataGeted replaces or appends the results, then moves offset to the list size for the next
 * load-more. Replies tagged with an older generation are dropped, so a slow page request cannot
 * land on a list that was refreshed in the meantime. Non-VIP users see a pay bar and get the pay
 * dialog on item clicks.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.GetVisitorsUseCase;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.presentation.model.VisitorOpenVipEvent;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.VistorsWhoLookMeAdapter;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VisitorsWhoLookMeListFragment extends BaseLoadFragment implements VistorsWhoLookMeAdapter.ItemClickedListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "VisitorsWhoLookMeListFragment";

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout bottom_bar_ll;
    private VistorsWhoLookMeAdapter mAdapter;
    /**
     * Created once in the constructor and shared with the adapter, which renders it. Changes reach
     * the screen through notifyDataSetChanged in onDataGeted.
     */
    private List<User> mList;
    /**
     * Number of users already loaded, used as the start of the next page request.
     */
    private int offset;
    /** Incremented by each refresh so that replies to earlier requests are ignored. */
    private int refreshGeneration;

    public static VisitorsWhoLookMeListFragment newInstance() {
        return new VisitorsWhoLookMeListFragment();
    }

    public VisitorsWhoLookMeListFragment() {
        mList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new VistorsWhoLookMeAdapter(mList, mRecyclerView);
        mAdapter.setItemClickedListener(this);
        // Load-more keeps the current generation, so its reply is kept unless a refresh started
        // after it.
        mAdapter.setLoadMoreListener(new VistorsWhoLookMeAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 1dp below each row, converted to pixels for the screen.
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        // Loads the first page as soon as the view is ready.
        refreshData();
    }

    /**
     * The pay bar is visible only for non-VIP users. This is rechecked on resume and after a
     * payment.
     */
    private void updateBottomShow() {
        boolean isVip = SummerApplication.getInstance().getCurrentUser().isVip();
        if (!isVip) {
            bottom_bar_ll.setVisibility(View.VISIBLE);
        } else {
            bottom_bar_ll.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        updateBottomShow();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * After a successful payment, updates the bar, reloads from the start and posts
     * VisitorOpenVipEvent, which VisitorsHistoryFragment uses to hide its expired banner.
     */
    public void onClickOpenVip() {
        PayDialogFragment.startSelf(getFragmentManager(), 0, "visitor_record", new PayResultListener() {
            @Override
            public void onSuccess() {
                updateBottomShow();
                refreshData();
                EventBus.getDefault().post(new VisitorOpenVipEvent());
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        offset = 0;
        // Bumping the generation invalidates any request still in flight.
        refreshGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offset) {
        GetVisitorsUseCase visitorsUseCase = new GetVisitorsUseCase(new UserRepo());
        PageReq pageReq = new PageReq(offset);
        final int generation = refreshGeneration;
        visitorsUseCase.execute(pageReq, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                // A stale reply from before the last refresh is ignored without touching the
                // spinner or the list.
                if (generation != refreshGeneration) return;
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(users);
            }

            @Override
            public void onError(CodeMessageResp dataResp) {
                if (generation != refreshGeneration) return;
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // An error passes null, which ends load-more without changing the list.
                onDataGeted(null);
            }
        });
    }

    private void onDataGeted(List<User> users) {
        // A page of 20 or more means more may exist, so load-more stays enabled; a shorter page,
        // or an error, marks the list fully loaded. For example, with pages of 20 and then 7,
        // offset goes from 0 to 20 to 27, and the second reply stops further loading.
        if (users != null && users.size() >= 20)
            mAdapter.setLoaded(false);
        else
            mAdapter.setLoaded(true);
        if (users == null) {
            return;
        }
        // Offset 0 means a refresh, so the old rows are replaced rather than appended.
        if (offset == 0) {
            mList.clear();
            mList.addAll(users);
        } else {
            mList.addAll(users);
        }
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(User user) {
        User currentUser = SummerApplication.getInstance().getCurrentUser();
        // Non-VIP users are sent to payment. VIP users open the visitor's profile, unless the
        // visitor has anonymous visit on, in which case only a toast is shown.
        if (!currentUser.isVip()) {
            onClickOpenVip();
        } else {
            if (user.anonymous_visit) {
                ToastUtils.show("对方已开启隐身访问");
            } else {
                OtherActivity.startSelf(getContext(), user.getId(), stFromPage, getActionType());
            }
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_vistors_who_look_me;
    }
}
