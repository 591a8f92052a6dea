package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.feature.groupchat.EMUserManager;
import cn.galtalor.summer.feature.groupchat.GroupChatMainActivity;
import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;
import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.subscribe.SubscriptionMainActivity;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.NotificationUtil;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int item_type_item = 0;
    public static final int item_type_head = 1;
    private int recvUnreadCnt;
    private Context mContext;
    private SubscriptionArticle lastSubscriptionArticle;
    private int notiUnreadCnt;
    private List<EMConversation> conversations = new ArrayList<>();
    private LinkedHashMap<String, Boolean> mRuntimeGroups = new LinkedHashMap<>();
    private List<EMConversation> unProceedConversations = new ArrayList<>();

    public void refreshNotificationSwitch() {
        notifyDataSetChanged();
    }

    static class NotificationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_item_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.msg_item_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.msg_item_msg_tv)
        TextView msgTV;
        @BindView(R.id.msg_item_time_tv)
        TextView timeTV;
        @BindView(R.id.msg_item_unread_cnt)
        TextView cntTV;

        public NotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private boolean hasGroupInfo(EMConversation conversation) {
        if (conversation == null) {
            return false;
        }
        if (EMUserManager.getInstance().getGroup(conversation.conversationId()) != null) {
            return true;
        }
        return EMUserManager.getInstance().getEMUserInfo(conversation.conversationId()) != null;

    }

    private boolean isConversationExpired(EMConversation conversation) {
        if (conversation.getLastMessage() == null) {
            SLog.d("!!!!!!", "conversation-->" + conversation.conversationId() + " no message");
            return true;
        }
        if ((conversation.getLastMessage().getMsgTime() + 7 * 24 * 60 * 60 * 1000)
                < System.currentTimeMillis()) {
            SLog.d("!!!!!!", "conversation-->" + conversation.conversationId() + " expired");
            return true;
        }
        return false;
    }

    private synchronized boolean isExistConversation(EMConversation cs, List<EMConversation> conversations) {
        if (conversations == null || conversations.size() <= 0) {
            return false;
        }
        for (EMConversation c : conversations) {
            if (c != null) {
                if (c.getType() == cs.getType() && c.conversationId().equals(cs.conversationId())) {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean isFriendConversation(String imId) {
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser friend : friends) {
            if (friend != null) {
                if (imId.equals(friend.im_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void refreshUnProceedConversation() {
        SLog.d("!!!!!!!", "refreshUnProceedConversaition!!!");
        List<EMConversation> toAddConversations = new ArrayList<>();
        List<EMConversation> alreadyExistConversations = new ArrayList<>();
        for (EMConversation conversation : unProceedConversations) {
            if (isExistConversation(conversation, conversations)) {
                alreadyExistConversations.add(conversation);
                SLog.d("!!!!!!", "already exist conversation[" + conversation.conversationId() + "]!!!");
            } else {
                toAddConversations.add(conversation);
                SLog.d("!!!!!!", "add conversation[" + conversation.conversationId() + "]!!!");
            }
        }

        if (toAddConversations.size() > 0) {
            addConversation(toAddConversations);
            unProceedConversations.removeAll(toAddConversations);
        }

        if (alreadyExistConversations.size() > 0) {
            unProceedConversations.removeAll(alreadyExistConversations);
        }
    }

    public boolean hasUserInfo(String conversationId) {
        return EaseUtils.getNullEMUser(conversationId) != null;
    }

    public void refresh() {
        boolean needRefreshFriends = false;
        List<EMConversation> availableConversations = new ArrayList<>();
        Map<String, EMConversation> mapConversations = EMClient.getInstance().chatManager().getAllConversations();
        Iterator<String> conversationIds = mapConversations.keySet().iterator();
        List<String> invalidGroupMemberConversationIds = new ArrayList<>();
        while (conversationIds.hasNext()) {
            String conversationId = conversationIds.next();
            EMConversation conversation = mapConversations.get(conversationId);
            SLog.d("!!!!!!", "key=" + conversationId + ",value=" + conversation.conversationId() + ",type=" + conversation.getType());

            try {
                if (conversation.conversationId().equals(SummerApplication.getInstance().getCurrentUser().getIm_id())) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (conversation.getType() != EMConversation.EMConversationType.Chat) {
                invalidGroupMemberConversationIds.add(conversation.conversationId());
            }
            if (conversation.getType() == EMConversation.EMConversationType.Chat && !this.hasUserInfo(conversationId)) {
                if (!EaseCommonUtils.isSummerGroupChat(conversation.conversationId())
                        && !isExistConversation(conversation, unProceedConversations)) {
                    unProceedConversations.add(conversation);
                    needRefreshFriends = true;
                }
            } else if (conversation.getType() == EMConversation.EMConversationType.GroupChat && !this.hasGroupInfo(conversation)) {
                if (EaseCommonUtils.isSummerGroupChat(conversation.conversationId())) {
                    SLog.d("!!!!!!", "fetch group -->" + conversationId);
                    synchronized (mRuntimeGroups) {
                        if (!mRuntimeGroups.containsKey(conversationId) || !mRuntimeGroups.get(conversationId)) {
                            mRuntimeGroups.put(conversationId, true);
                            EMUserManager.getInstance().fetchGroupInfoFromServer(conversationId, new EMUserManager.OnFetchGroupListener() {
                                @Override
                                public void onFetched(int code, BaseGroupChat emGroupInfo) {
                                    //防止添加过多重复数据
                                    ThreadUtils.postOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isExistConversation(conversation, conversations)) {
                                                mRuntimeGroups.put(conversationId, false);
                                                addConversation(conversation);
                                            }
                                        }
                                    }, 100);
                                }
                            });
                        }
                    }
                }
            } else {
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    if (EaseCommonUtils.isSummerGroupChat(conversation.conversationId())) {
                        availableConversations.add(conversation);
                    }
                } else {
                    if (!EaseCommonUtils.isSummerGroupChat(conversation.conversationId())) {
                        availableConversations.add(conversation);
                    }
                }
            }
        }
        if (invalidGroupMemberConversationIds.size() > 0) {
            EMUserManager.getInstance().removeInvalidGroupMembers(invalidGroupMemberConversationIds);
        }
        if (unProceedConversations.size() > 0 && needRefreshFriends) {
            LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_refresh_friend"));
        }
        conversations.clear();
        addConversation(availableConversations);
    }

    private void addConversation(EMConversation conversation) {
        if (isExistConversation(conversation, conversations)) {
            return;
        }
        conversations.add(conversation);
        sortConversations();
    }

    private void addConversation(List<EMConversation> tmpConversations) {
        conversations.addAll(tmpConversations);
        sortConversations();
    }

    private void sortConversations() {
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                int ret = 0;
                long t1 = o1.getLastMessage() != null ? o1.getLastMessage().getMsgTime() : Long.MIN_VALUE;
                long t2 = o2.getLastMessage() != null ? o2.getLastMessage().getMsgTime() : Long.MIN_VALUE;
                ret = t1 > t2 ? -1 : t1 < t2 ? 1 : 0;
                return ret;
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case item_type_item: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_msg_view, parent, false);
                viewHolder = new NotificationHolder(itemView);
            }
            break;
            case item_type_head: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_msg_head, parent, false);
                viewHolder = new HeadHolder(itemView);
            }
            break;
        }
        return viewHolder;
    }

    private void showDeleteConversationMenu(final int index, final String imUserId, View view) {
        PopupMenu popupWindow = new PopupMenu(mContext, view, Gravity.END);
        MenuInflater inflater = popupWindow.getMenuInflater();
        inflater.inflate(R.menu.popup_del_conversation_menu, popupWindow.getMenu());

        popupWindow.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_item_delete) {
                    deleteConversation(index, imUserId);
                }
                return true;
            }
        });
        popupWindow.show();
    }

    private void deleteConversation(int position, String imUserId) {
        if (!TextUtils.isEmpty(imUserId)) {
            EMClient.getInstance().chatManager().deleteConversation(imUserId, true);
        }
        int removeIndex = position;
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).conversationId().equals(imUserId)) {
                removeIndex = i;
                break;
            }
        }
        conversations.remove(removeIndex);
        notifyDataSetChanged();
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_item_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.msg_item_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.msg_item_msg_tv)
        TextView msgTV;
        @BindView(R.id.msg_item_unread_cnt)
        TextView cntTV;
        @BindView(R.id.answer_rl)
        View answerRL;

        @BindView(R.id.subscription_item_avatar_iv)
        ImageView subscriptionAvatarIV;
        @BindView(R.id.subscription_item_nickname_tv)
        TextView subscriptionNicknameTV;
        @BindView(R.id.subscription_item_msg_tv)
        TextView subscriptionMsgTV;
        @BindView(R.id.subscription_item_red_point)
        View subscriptionRedPoint;
        @BindView(R.id.subscription_rl)
        View subscriptionRL;

        @BindView(R.id.group_avatar_iv)
        ImageView groupAvatarIV;
        @BindView(R.id.group_nickname_tv)
        TextView groupNicknameTV;
        @BindView(R.id.group_msg_tv)
        TextView groupMsgTV;
        @BindView(R.id.group_unread_cnt)
        TextView groupCntTV;
        @BindView(R.id.group_rl)
        View groupRL;

        @BindView(R.id.visitors_avatar_iv)
        ImageView visitorsAvatarIV;
        @BindView(R.id.visitors_nickname_tv)
        TextView visitorsNicknameTV;
        @BindView(R.id.visitors_msg_tv)
        TextView visitorsMsgTV;
        @BindView(R.id.visitors_unread_cnt)
        TextView visitorsCntTV;
        @BindView(R.id.visitors_rl)
        View visitorsRL;

        @BindView(R.id.notification_switch_ll)
        LinearLayout switchLL;
        @BindView(R.id.turn_on_tv)
        TextView switchTV;


        public HeadHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            avatarIV.setImageResource(R.drawable.icon_message_center_exam_answer);
            nicknameTV.setText("收到答卷/答题记录");
            answerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(itemView.getContext(), AnswerMeActivity.class);
                }
            });

            subscriptionAvatarIV.setImageResource(R.drawable.icon_subscribe_account);
            subscriptionNicknameTV.setText("订阅号");
            groupAvatarIV.setImageResource(R.drawable.icon_message_center_chat_group);
            groupMsgTV.setText("有你的加入，群组才更有趣~");
            groupNicknameTV.setText("群组");
            groupCntTV.setVisibility(View.GONE);
            groupRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupChatMainActivity.startSelf(itemView.getContext());
                }
            });

            visitorsAvatarIV.setImageResource(R.drawable.icon_vip_rights_3);
            visitorsMsgTV.setText("查看哪些同学曾与你相遇过");
            visitorsNicknameTV.setText("访客");
            visitorsRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SummerKeeper.setLastReadTodayVistorsRedPointTime(System.currentTimeMillis());
                    VisitorsHistoryActivity.startSelf(itemView.getContext());
                }
            });
            switchTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotificationUtil.gotoSettingNotification(view.getContext());
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof NotificationHolder) {
            final int index = pos - 1;
            final EMConversation conversation = conversations.get(index);
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            final String imId;
            User me = SummerApplication.getInstance().getCurrentUser();
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                if (me == null) {
                    imId = lastMessage.getTo();
                } else {
                    if (lastMessage.getFrom().equals(me.getIm_id())) {
                        imId = lastMessage.getTo();
                    } else {
                        imId = lastMessage.getFrom();
                    }
                }
            } else {
                imId = lastMessage.getTo();
            }

            NotificationHolder notificationHolder = (NotificationHolder) holder;

            EaseUserUtils.setUserInfo(context, imId, notificationHolder.avatarIV, notificationHolder.nicknameTV);
            SimpleUser user = getUserByImId(imId);
            if (user != null) {
                if (!TextUtils.isEmpty(user.user_alias)) {
                    notificationHolder.nicknameTV.setText(user.user_alias);
                }
            }
            notificationHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("admin".equals(imId)) {
                        holder.itemView.performClick();
                    } else {
                        String userId = getUserIdByImId(imId);
                        if (TextUtils.isEmpty(userId)) {
                            holder.itemView.performClick();
                        } else {
                            OtherActivity.startSelf(mContext, userId, "消息列表", "conversations_list");
                        }
                    }
                }
            });
            if ("admin".equals(imId)) {
                holder.itemView.setOnLongClickListener(null);
            } else {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDeleteConversationMenu(index, imId, holder.itemView);
                        return true;
                    }
                });
            }
            String msg = EaseUtils.getMsgContent(lastMessage);
            try {
                Spannable span = EaseSmileUtils.getSmiledText(context, msg);
                ((NotificationHolder) holder).msgTV.setText(span, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                notificationHolder.msgTV.setText(msg);
            }
            if (lastMessage.getMsgTime() < 10000) {
                notificationHolder.timeTV.setVisibility(View.GONE);
            } else {
                notificationHolder.timeTV.setVisibility(View.VISIBLE);
                notificationHolder.timeTV.setText(DateUtils.getDisplayTime(lastMessage.getMsgTime()));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> attrs = new HashMap<>();
                    attrs.put("action_type", "conversations");
                    if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                        ChatActivity.startGroupChat(context, imId);
                        attrs.put("chat_type", "group");
                    } else {
                        ChatActivity.startSingleChat(context, imId);
                        attrs.put("chat_type", "single");
                    }
                    ThrdStatisticsAPI.submitLog("pv_chat_visible", attrs);
                }
            });
            int cnt = conversation.getUnreadMsgCount();
            if (cnt == 0) {
                notificationHolder.cntTV.setVisibility(View.GONE);
            } else {
                cnt = cnt > 99 ? 99 : cnt;
                notificationHolder.cntTV.setText(cnt + "");
                notificationHolder.cntTV.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeadHolder) {
            if (recvUnreadCnt > 0) {
                ((HeadHolder) holder).cntTV.setVisibility(View.VISIBLE);
                ((HeadHolder) holder).cntTV.setText(recvUnreadCnt + "");
                ((HeadHolder) holder).msgTV.setText("报告，有人向你提交了答卷【点击查看】");
            } else {
                ((HeadHolder) holder).msgTV.setText("用心出题，走心答题，真诚交友！");
                ((HeadHolder) holder).cntTV.setVisibility(View.GONE);
            }
            ((HeadHolder) holder).subscriptionRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubscriptionMainActivity.startSelf(view.getContext());
                    if (lastSubscriptionArticle != null) {
                        SummerKeeper.writeLastSubscriptionId(lastSubscriptionArticle.id);
                    }
                }
            });

            if (lastSubscriptionArticle != null) {
                if (needShowSubscriptionRedPoint()) {
                    ((HeadHolder) holder).subscriptionRedPoint.setVisibility(View.VISIBLE);
                } else {
                    ((HeadHolder) holder).subscriptionRedPoint.setVisibility(View.GONE);
                }
                ((HeadHolder) holder).subscriptionMsgTV.setText(lastSubscriptionArticle.subscription_name + "：" + lastSubscriptionArticle.title);
            } else {
                ((HeadHolder) holder).subscriptionRedPoint.setVisibility(View.GONE);
                ((HeadHolder) holder).subscriptionMsgTV.setText("在这里浏览你关注的订阅号文章");
            }
            if (NotificationUtil.isNotificationEnabled(context)) {
                ((HeadHolder) holder).switchLL.setVisibility(View.GONE);
            } else {
                ((HeadHolder) holder).switchLL.setVisibility(View.VISIBLE);
            }
            User currentUser = SummerApplication.getInstance().getCurrentUser();
            int visitorsCnt = currentUser == null ? 0 : currentUser.getToday_visitors_count();
            if (visitorsCnt > 0) {
                ((HeadHolder) holder).visitorsCntTV.setVisibility(View.VISIBLE);
                ((HeadHolder) holder).visitorsCntTV.setText("+" + (visitorsCnt > 999 ? 999 : visitorsCnt));

                long lastTS = SummerKeeper.getLastReadTodayVistorsRedPointTime();
                if (DateUtils.isSameDate(new Date(lastTS), new Date(System.currentTimeMillis()))) {
                    ((HeadHolder) holder).visitorsCntTV.setTextColor(Color.parseColor("#666666"));
                } else {
                    ((HeadHolder) holder).visitorsCntTV.setTextColor(Color.parseColor("#ff7c24"));
                }
            } else {
                ((HeadHolder) holder).visitorsCntTV.setVisibility(View.GONE);
            }
        }

    }

    private SimpleUser getUserByImId(String imId) {
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser friend : friends) {
            if (imId.equals(friend.im_id)) {
                return friend;
            }
        }
        return null;
    }

    private String getUserIdByImId(String imId) {
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser friend : friends) {
            if (imId.equals(friend.im_id)) {
                return friend.id;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return (conversations == null) ? 1 : conversations.size() + 1;
    }

    public int getRecvUnreadCnt() {
        return recvUnreadCnt;
    }

    public void setRecvUnreadCnt(int recvUnreadCnt) {
        this.recvUnreadCnt = recvUnreadCnt;
        notifyDataSetChanged();
    }

    public void updateSubscriptionInfo(SubscriptionArticle subscriptionArticle) {
        this.lastSubscriptionArticle = subscriptionArticle;
        notifyDataSetChanged();
    }

    private boolean needShowSubscriptionRedPoint() {
        String key = SummerKeeper.readLastSubscriptionId();
        return lastSubscriptionArticle != null && !lastSubscriptionArticle.id.equals(key);
    }

    public int getNotiUnreadCnt() {
        return notiUnreadCnt;
    }

    public void setNotiUnreadCnt(int notiUnreadCnt) {
        this.notiUnreadCnt = notiUnreadCnt;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return item_type_head;
        }
        return item_type_item;
    }
}
