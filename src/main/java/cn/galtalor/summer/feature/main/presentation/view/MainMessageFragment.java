package cn.galtalor.summer.feature.main.presentation.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.UnreadInfo;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CacheUserInfoUpdateEvent;
import cn.galtalor.summer.common.MainTabFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUnreadInfoUseCase;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.presentation.model.RecallMessageEvent;
import cn.galtalor.summer.feature.main.presentation.view.adapter.NotificationAdapter;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingSubRoamActivity;
import cn.galtalor.summer.feature.subscribe.domain.GetLastSubscriptionFollowingUseCase;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.hyphenate.easeui.event.RefreshMessageListEvent;

import de.greenrobot.event.EventBus;

public class MainMessageFragment extends BaseLoadFragment implements MainTabFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_message;
    }

    RecyclerView notificationRV;
    TextView titleTV;

    int recvUnreadCnt = 0;

    int notiUnreadCnt = 0;

    NotificationAdapter mAdapter;

    public static MainMessageFragment newInstance() {
        MainMessageFragment fragment = new MainMessageFragment();
        return fragment;
    }

    public void onEventMainThread(RecallMessageEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
        if (isVisibleToUser) {
            ThrdStatisticsAPI.submitLog("pv_conversations");
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getSubscriptionsInfo() {
        new GetLastSubscriptionFollowingUseCase(new CommonRepo())
                .execute(new DefaultReq(), new UseCase.UseCaseCallback<SubscriptionArticle>() {
                    @Override
                    public void onSuccess(SubscriptionArticle data) {
                        mAdapter.updateSubscriptionInfo(data);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {

                    }
                });
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        titleTV.getPaint().setFakeBoldText(true);
        mAdapter = new NotificationAdapter();
        notificationRV.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationRV.setAdapter(mAdapter);

        IntentFilter filter = new IntentFilter("cn.summer.action_notification");
        filter.addAction("cn.summer.action_update_quizze_recv_unread_cnt");
        filter.addAction("cn.summer.action_update_noti_unread_cnt");
        filter.addAction("cn.summer.action_refresh_friend_completed");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getUnreadInfo();
    }

    @Override
    public void goTop() {

    }

    @Override
    public void onResume() {
        super.onResume();
        syncUserInfo();
    }

    private void syncUserInfo() {
        new GetUserUseCase(new UserRepo())
                .execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
                    @Override
                    public void onSuccess(User data) {
                        SummerApplication.getInstance().setUser(data);

                        if (mAdapter != null) {
                            mAdapter.refresh();
                            mAdapter.refreshNotificationSwitch();
                        }


                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        if (mAdapter != null) {
                            mAdapter.refresh();
                            mAdapter.refreshNotificationSwitch();
                        }

                    }
                });
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.summer.action_notification".equals(intent.getAction())) {
                mAdapter.refresh();
                return;
            }

            if ("cn.summer.action_update_quizze_recv_unread_cnt".equals(intent.getAction())) {
                int cnt = intent.getIntExtra("update_cnt", 0);
                recvUnreadCnt = recvUnreadCnt + cnt;
                updateRecvUnreadCntTV();
                return;
            }

            if ("cn.summer.action_update_noti_unread_cnt".equals(intent.getAction())) {
                int cnt = intent.getIntExtra("update_cnt", 0);
                notiUnreadCnt = notiUnreadCnt + cnt;
                updateNotiUnreadCntTV();
                return;
            }

            if ("cn.summer.action_refresh_friend_completed".equals(intent.getAction())) {
                mAdapter.refreshUnProceedConversation();
                return;
            }
        }
    };


    void onClickMsgRoam(View view) {
        OthersSettingSubRoamActivity.startSelf(getContext());
    }

    public void onEventMainThread(DestroyGroupChatEvent event) {
        mAdapter.refresh();
        mAdapter.refreshNotificationSwitch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    private void getUnreadInfo() {
        new GetUnreadInfoUseCase(new UserRepo())
                .execute(new DefaultReq(), new UseCase.UseCaseCallback<UnreadInfo>() {
                    @Override
                    public void onSuccess(UnreadInfo data) {
                        onDataGeted(data);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {

                    }
                });
    }

    private void onDataGeted(UnreadInfo result) {
        if (result == null) {
            return;
        }

        recvUnreadCnt = result.unread_quizzes;
        notiUnreadCnt = result.unread_notifications;
        updateRecvUnreadCntTV();
        updateNotiUnreadCntTV();
    }

    private void updateRecvUnreadCntTV() {
        mAdapter.setRecvUnreadCnt(recvUnreadCnt);
    }

    private void updateNotiUnreadCntTV() {
        mAdapter.setNotiUnreadCnt(notiUnreadCnt);
    }

    public void onEventMainThread(RefreshMessageListEvent event) {
        mAdapter.refresh();
    }

    public void onEventMainThread(CacheUserInfoUpdateEvent event) {
        mAdapter.refresh();
    }
}
