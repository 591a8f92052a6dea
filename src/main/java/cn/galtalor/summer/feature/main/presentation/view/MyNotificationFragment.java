/*
 * Fragment that lists the user's notifications with pull-to-refresh and paging. onRefresh resets
 * offset and asks the presenter for the first page, and the adapter's load-more callback asks for
 * the page at the current offset. onNotificationsGeted merges each result into notificationList
 * and decides whether more pages exist. Tapping an item either navigates to its target or first
 * asks the presenter to mark it read.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.PutAllNotiReadStatusUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.MyNotificationContract;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.MyNotificationAdapter;
import cn.galtalor.summer.third.ease.EaseUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyNotificationFragment extends BaseLoadFragment implements MyNotificationContract.View, SummerSwipeRefreshLayout.OnRefreshListener, MyNotificationAdapter.OnItemClickedListener {


    public static MyNotificationFragment newInstance() {
        return new MyNotificationFragment();
    }

    @BindView(R.id.my_noti_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.my_noti_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;
    MyNotificationAdapter mAdapter;

    MyNotificationContract.Presenter mPresenter;
    /**
     * Backing list handed to the adapter. A first page replaces its contents and later pages are
     * appended.
     */
    List<Notification> notificationList = new ArrayList<>();

    /**
     * Count of notifications loaded so far, sent as the paging offset. Zero means the next result
     * replaces the list.
     */
    private int offset;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyNotificationAdapter(mRecyclerView, notificationList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
        mAdapter.setLoadMoreListener(new BasePageAdapter.LoadMoreListener() {
            @Override
            public void load() {
                mPresenter.getNotifications(offset);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through onRefresh, which dereferences mPresenter, so setPresenter
        // must have been called by now.
        onRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_notification;
    }

    @Override
    public void setPresenter(MyNotificationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String message) {
        showErrorToast(message);
    }

    @Override
    public void showRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        mSummerSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty, null or short page marks the end of the data. For example, with offset 0 and a
     * full page of default_limit items, the list is cleared, paging stays open and offset becomes
     * default_limit. If the next request then returns 3 items, they are appended, paging ends and
     * offset becomes default_limit + 3.
     */
    @Override
    public void onNotificationsGeted(List<Notification> list) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if (offset == 0) {
            notificationList.clear();
        }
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
            notificationList.addAll(list);
        }
        // Recomputed from the list size rather than incremented, so it always matches what is
        // displayed.
        offset = notificationList.size();
        mAdapter.notifyDataSetChanged();

        // With no items, the empty-state layout replaces the refresh layout, so pull-to-refresh is
        // hidden as well.
        if (notificationList != null && !notificationList.isEmpty()) {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the notification's target, just as a tap on an already-read item does.
     */
    @Override
    public void onReadStatusUpdated(Notification noti) {
        gotoTarget(noti.getTarget_type(), noti.getTarget_id());
    }

    private void gotoTarget(String type, String id) {
        startActivity(EaseUtils.getTargetIntent("secretary_chat", true, type, id));
    }

    /**
     * A zero offset makes onNotificationsGeted clear the list before adding the new first page.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getNotifications(offset);
    }

    /**
     * Read items navigate at once. Unread items only request the status change here, and
     * navigation follows in onReadStatusUpdated.
     */
    @Override
    public void onMyNotiLookClicked(String id, String type, String targetId, boolean isRead) {
        if (isRead) {
            gotoTarget(type, targetId);
        } else {
            mPresenter.updateReadStatus(id);
        }
    }

    /**
     * Runs the use case directly instead of going through the presenter, and hides the dialog on
     * both paths. On success only the adapter marks its items read and no reload happens; on
     * failure the response message is shown as a toast.
     */
    public void readAll() {
        showLoading();
        new PutAllNotiReadStatusUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                mAdapter.readAll();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoading();
                showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Opens OtherActivity for the tapped avatar's user id with two fixed label strings.
     */
    @Override
    public void onMyNotiAvatarClicked(String id) {
        OtherActivity.startSelf(getContext(), id, "消息", "其它");
    }
}
