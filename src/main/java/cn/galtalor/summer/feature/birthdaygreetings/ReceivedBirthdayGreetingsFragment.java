package cn.galtalor.summer.feature.birthdaygreetings;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.birthdaygreetings.domain.GetReceivedBirthdayGreetingsUseCase;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayGreeting;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists greetings the user has received. It pages with a generation check like the birthday list,
 * shows an empty view when nothing loaded, and shows or hides a back-to-top button by estimated
 * scroll distance and direction.
 */
public class ReceivedBirthdayGreetingsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView mRV;
    ReceivedBirthdayGreetingsListAdapter mAdapter;
    /**
     * Shared with the adapter, which is built on this same object, so it is only changed in place.
     */
    List<BirthdayGreeting> mList = new ArrayList<>();
    @BindView(R.id.go_top_fab)
    ImageView mGoTopFab;
    @BindView(R.id.load_empty_rl)
    View emptyView;
    /**
     * Start index of the next page. It is reset to 0 by onRefresh and set to mList.size() after
     * each successful load.
     */
    private int offset;
    /**
     * Bumped on each refresh, and each getData captures it. Callbacks from an older value are
     * ignored.
     */
    private int requestGeneration;

    public static ReceivedBirthdayGreetingsFragment newInstance(){
        return new ReceivedBirthdayGreetingsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_received_birthday_greetings_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(llm);
        mSRL.setOnRefreshListener(this);
        // Adds a 10 dp gap below every item.
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(parent.getContext(), 10.0F);
            }
        });
        mAdapter = new ReceivedBirthdayGreetingsListAdapter(this, mList, mRV);
        mAdapter.setLoadMoreListener(new ReceivedBirthdayGreetingsListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);
        // Between two screen heights and one, the button keeps its last state. It appears only
        // while scrolling down past two screens and hides only while scrolling up within the first
        // screen.
        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scollYDistance = getScollYDistance(mRV);
                //当向下滚动且滚动位置距离顶部大于两屏幕的高度时，“返回顶部”按钮出现。
                if (scollYDistance >= ToolUtils.getScreenHeight() * 2 && scrollDown) {
                    mGoTopFab.setVisibility(View.VISIBLE);
                }
                //当向上滚动且滚动位置处于第一屏幕以内时，“返回顶部”按钮消失。
                if (scollYDistance < ToolUtils.getScreenHeight() && !scrollDown) {
                    //top button invisible
                    mGoTopFab.setVisibility(View.INVISIBLE);
                }
            }
        });
        onRefresh();
    }

    /**
     * Marks every greeting with a matching id as replied, without stopping at the first match, and
     * redraws the list once per match. Each greeting must have a non-null id.
     */
    private void setReplied(String greetingId) {
        for (BirthdayGreeting greeting : mList) {
            if (greeting.id.equals(greetingId)) {
                greeting.replied = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.go_top_fab)
    public void OnGoTopFabClicked() {
        //当list的位置在5之后，先返回到5，再执行平滑返回到顶部方法，否则直接执行平滑返回到顶部
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRV.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Jumping to position 5 first keeps the smooth scroll short, whatever the distance to the
        // top.
        if (firstVisibleItem > 5) {
            mRV.scrollToPosition(5);
        }
        mRV.smoothScrollToPosition(0);
    }

    /**
     * Both fields are updated only by getScollYDistance. Direction changes only when the first
     * visible position changes, so scrolling within one item keeps the last direction.
     */
    private boolean scrollDown = true;
    private int lastPosition = 0;

    /**
     * Estimates the scroll offset as if all items were as tall as the first visible one. For
     * example, position 3 with a height of 200 px and a top of -50 gives 3 × 200 + 50 = 650 px.
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取到第一个的可见条目
        int position = layoutManager.findFirstVisibleItemPosition();

        if (lastPosition < position) {
            //down
            scrollDown = true;
        } else if (lastPosition > position) {
            //up
            scrollDown = false;
        }
        lastPosition = position;

        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void getData() {
        GetReceivedBirthdayGreetingsUseCase getGreetingsUseCase = new GetReceivedBirthdayGreetingsUseCase(new UserRepo());
        PageReq pageReq = new PageReq(offset);
        // Captured so a response that arrives after a newer refresh is discarded.
        final int generation = requestGeneration;
        getGreetingsUseCase.execute(pageReq, new UseCase.UseCaseCallback<List<BirthdayGreeting>>() {
            @Override
            public void onSuccess(List<BirthdayGreeting> o) {
                if (generation != requestGeneration) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(o);

            }

            @Override
            public void onError(CodeMessageResp error) {
                // On error, the spinner stops and paging opens again. The list and offset stay as
                // they were, so a retry asks for the same page.
                if (generation != requestGeneration) {
                    return;
                }
                mSRL.setRefreshing(false);
                mAdapter.setEnd(false);

            }
        });
    }

    /**
     * Unlike the birthday list, the spinner is stopped by the caller. This method only merges the
     * page, sets the end flag and updates the empty view.
     */
    private void onDataGeted(List<BirthdayGreeting> list) {

        if (offset == 0) {
            mList.clear();
        }

        // A short, empty or null page ends paging. A page of exactly Const.default_limit leaves it
        // open.
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        if (list != null) {
            mList.addAll(list);
        }
        offset = mList.size();

        mAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list, not on the last page, so an empty later page
        // keeps the earlier items showing.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {
        // The generation is bumped before offset is reset, so an older load-more finishing now
        // cannot append to the refreshed list.
        requestGeneration++;
        offset = 0;
        mSRL.setRefreshing(true);

        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        onRefresh();
    }

}
