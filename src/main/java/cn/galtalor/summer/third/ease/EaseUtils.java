/*
 * Connects the Hyphenate chat SDK to the app and collects static chat helpers around it. init
 * registers listeners for messages, command messages, group changes, conversations and the
 * connection, along with a profile provider, a notification provider and an incoming-call
 * receiver. Command messages go through execCMD, which turns them into events, local broadcasts or
 * updates to the cached user. getEMUser and getNullEMUser resolve an IM username to a display
 * profile, and the profile provider, the notification text and addMsg all use them.
 * getTargetIntent maps a server target type to a screen Intent, and the send*CMD methods build the
 * commands that execCMD reads on the receiving device.
 */
package cn.galtalor.summer.third.ease;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SMNotification;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.achievement.AchievementsActivity;
import cn.galtalor.summer.feature.armap.ARMapMainActivity;
import cn.galtalor.summer.feature.dormitory.DormitoryMainActivity;
import cn.galtalor.summer.feature.groupchat.EMUserManager;
import cn.galtalor.summer.feature.groupchat.GroupChatDetailActivity;
import cn.galtalor.summer.feature.groupchat.GroupChatLightningActivity;
import cn.galtalor.summer.feature.groupchat.event.DestroyGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.RefreshGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.invitefriends.InviteFriendsActivity;
import cn.galtalor.summer.feature.invitefriends.MySummerCoinsActivity;
import cn.galtalor.summer.feature.karaoke.KaraokeMainActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.loverzone.LoverZoneMainActivity;
import cn.galtalor.summer.feature.main.domain.FriendConfirmationUseCase;
import cn.galtalor.summer.feature.main.presentation.model.RecallMessageEvent;
import cn.galtalor.summer.feature.main.presentation.model.ShowMatchingTipsEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendConfirmationReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;
import cn.galtalor.summer.feature.main.presentation.view.CouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.DiscoveryActivity;
import cn.galtalor.summer.feature.main.presentation.view.LuckyOrCouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.BBSArticleActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.LoverActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.nearbyactivity.NearbyActDetailActivity;
import cn.galtalor.summer.feature.offlineactivity.OfflineActDetailActivity;
import cn.galtalor.summer.feature.pretendlovers.PretendLoversActivity;
import cn.galtalor.summer.feature.qucikexam.QuickExamActivity;
import cn.galtalor.summer.feature.qucikexam.QuickExamHistoryActivity;
import cn.galtalor.summer.feature.radio.RadioDetailActivity;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchEvent;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomListActivity;
import cn.galtalor.summer.feature.room.domain.JoinRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.feature.studyhall.SelfStudyDetailActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.litepal.ChatInfo;
import cn.galtalor.summer.third.litepal.IMUserInfo;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.NotificationUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.VibratorUtil;

import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EasyUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Has only static members. The one piece of mutable shared state is callReceiver, which lets
 * repeated init calls reuse a single receiver instance.
 */
public class EaseUtils {

    /**
     * Needs the application instance to exist, because every listener, the profile lookups and the
     * call receiver go through SummerApplication.getInstance(). Nothing here records that
     * registration has already happened; callReceiver is the only object reused across calls.
     */
    public static void init(){
        // If EaseUI init reports false, everything below is skipped, so no listeners, providers,
        // call options or call receiver are set up in that case.
        if (!EaseUI.getInstance().init(SummerApplication.getInstance(), null)) {
            return;
        }

        // Turns on SDK debug mode unconditionally, with no check on the build type.
        EMClient.getInstance().setDebugMode(true);

        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {

            // For each ordinary message in the batch, one of three outcomes applies. A message
            // sent to a group with push turned off is skipped. In the background a system
            // notification is posted. In the foreground the phone can only vibrate. The two local
            // broadcasts go out once per batch after the loop, even when every message was
            // skipped.
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                SLog.d(TAG, "onMessageReceived: " + list);
                // Read once per batch and shared by every message in it. A null list counts as no
                // muted groups because of the null check below.
                List<String> ids = EMClient.getInstance().pushManager().getNoPushGroups();
                for (EMMessage message : list){
                    SLog.d("!!!!!!", "disabledIds->"+new Gson().toJson(ids));

                    SLog.d("!!!!!!", "to->" + message.getTo() + ",from->" + message.getFrom());
                    // A message whose recipient id is in the muted list gets no notification and
                    // no vibration, but it still counts toward the broadcasts after the loop.
                    if (ids!=null && ids.contains(message.getTo())){
                        continue;
                    }
                    // While the app is in the background, each non-muted message becomes its own
                    // notification through notify. In the foreground no notification is posted
                    // here.
                    if (!EasyUtils.isAppRunningForeground(SummerApplication.getInstance())) {
                        EaseUtils.notify(message);
                    }else{
                        // getChatNowUser gives the peer of the chat screen that is open, or an
                        // empty value when none is open. With a chat open with user a, a message
                        // from a does not vibrate. A message from b vibrates with argument 100,
                        // but only if the vibrate setting is on.
                        String username = EaseChatFragment.getChatNowUser();
                        if (TextUtils.isEmpty(username) || !username.equals(message.getFrom())){
                            if (SummerKeeper.readSetVibrate()){
                                VibratorUtil.Vibrate(SummerApplication.getInstance(), 100);
                            }
                        }
                    }
                }
                // These broadcasts go through LocalBroadcastManager, so only receivers registered
                // with that manager inside this process get them. Receivers registered on the
                // global context do not.
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_notification"));
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action.unread_cnt"));
            }

            // Command messages have no visible content. Each one is passed in order to execCMD,
            // which dispatches on the body's action string.
            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {//收到命令后执行
                SLog.d(TAG, "onCmdMessageReceived list: " );
                for (EMMessage message : list) {
                    execCMD(message);
                }
            }

            // Read, delivered and recalled callbacks do nothing. Recalls between users are handled
            // as the recall command in execCMD instead.
            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object change) {
                SLog.d("sm", "onMessageChanged: " + emMessage + change);
            }
        });


        // Most group callbacks do nothing. Removal, member join and exit, mute-list changes and
        // accepted join requests post RefreshGroupChatEvent with the group id so subscribers
        // reload that group. A destroyed group posts DestroyGroupChatEvent instead.
        EMGroupChangeListener groupChatListener = new EMGroupChangeListener(){

            @Override
            public void onInvitationReceived(String groupId, String groupName,
                                             String inviter, String reason) {
            }

            @Override
            public void onInvitationAccepted(String groupId, String invitee, String reason) {
            }

            @Override
            public void onInvitationDeclined(String groupId, String invitee, String reason) {
            }

            @Override
            public void onUserRemoved(String groupId, String groupName) {
                // 用户被管理员移除出群组时的通知
                SLog.d(TAG, "onUserRemoved, groupId=" + groupId+",groupName="+groupName);
                // Clears this group's cached members through EMUserManager before posting the
                // event. A subscriber that reloads on the event therefore does not start from the
                // old cached members.
                EMUserManager.getInstance().removeGroupMembers(groupId);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                // 当群被群主解散后的回调
                SLog.d(TAG, "onGroupDestroyed, groupId=" + groupId+",groupName="+groupName);
                // Only the destroy event is posted. Unlike removal, the cached member list is not
                // cleared here.
                EventBus.getDefault().post(new DestroyGroupChatEvent(groupId));
            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            }

            // Mute additions and removals both just ask for a refresh. The muted ids and
            // muteExpire are not read.
            @Override
            public void onMuteListAdded(String groupId, List<String> mutes, final long muteExpire){
                SLog.d(TAG, "onMuteListAdded, groupId=" + groupId);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onMuteListRemoved(String groupId, List<String> mutes){
                SLog.d(TAG, "onMuteListRemoved, groupId=" + groupId);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onAdminAdded(String groupId, String administrator){
            }

            @Override
            public void onAdminRemoved(String groupId, String administrator){

            }

            @Override
            public void onOwnerChanged(String groupId, String newOwner, String oldOwner){

            }

            @Override
            public void onMemberJoined(String groupId, String member){
                SLog.d(TAG, "onMemberJoined, groupId=" + groupId + ",member="+member);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onMemberExited(String groupId, String member){
                SLog.d(TAG, "onMemberExited, groupId=" + groupId + ",member="+member);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onAnnouncementChanged(String groupId, String announcement) {
            }

            @Override
            public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            }

            @Override
            public void onSharedFileDeleted(String groupId, String fileId) {

            }

            @Override
            public void onAllMemberMuteStateChanged(String groupId,
                                                    boolean isMuted) {
            }

            @Override
            public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {

            }

            @Override
            public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
                SLog.d(TAG, "onRequestToJoinAccepted, groupId=" + groupId + ",groupName="+groupName);
                EventBus.getDefault().post(new RefreshGroupChatEvent(groupId));
            }

            @Override
            public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {

            }

            @Override
            public void onWhiteListAdded(String groupId, List<String> whitelist){

            }

            @Override
            public void onWhiteListRemoved(String groupId, List<String> whitelist){
            }

        };

        // The listener keeps no state of its own, so this one instance serves every group.
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChatListener);

        // The conversation callbacks only log and change nothing.
        EMClient.getInstance().chatManager().addConversationListener(new EMConversationListener() {
            @Override
            public void onCoversationUpdate() {
                SLog.d("sm", "onCoversationUpdate...");
            }

            @Override
            public void onConversationRead(String s, String s1) {

            }


        });

        //设置头像和昵称
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Always passes false for the group flag, so an unknown id is shown under its raw
                // username, never the group placeholder. getEMUser never returns null, so EaseUI
                // always gets a profile.
                return getEMUser(false, username);
            }
        });

        //判断登录是否失效
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                SLog.d("!!!!!!!", "onConnected...");
            }

            // Only a disconnect with error code 207, 206 or 216 takes the forced-logout path. Any
            // other code leaves msg null and showDialog false, so nothing happens.
            @Override
            public void onDisconnected(int error) {
                String msg = null;
                boolean showDialog = false;
                switch (error){
                    case 207:
                    case 206:
                    case 216: {
                        msg = "登录失效";
                        showDialog = true;
                        break;
                    }
                }

                // The forced-logout steps run in this order: a toast, closing any floating room
                // with code 1, logging out through EaseUserManger, then the local logout broadcast
                // for the app components that listen for it.
                if (showDialog){
                    ToastUtils.show(msg);

                    // The service check compares class names, so the close event is posted only
                    // while MyFloatRoom runs.
                    if (AppUtils.isServiceRunnig(SummerApplication.getInstance(), MyFloatRoom.class.getName())) {
                        RxBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM, 1));
                    }

                    EaseUserManger.getInstance().logout();

                    LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_logout"));
                }
            }
        });

        //通知栏
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return null;
            }

            // Every chat notification uses the same app icon, whatever the message type or sender.
            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return R.mipmap.summer_icon;
            }

            // Builds "sender: digest". For text messages, any bracketed token of two or three
            // characters is replaced by the emoji label. For example, "hi [ab]" becomes "hi [表情]",
            // while "[abcd]" stays as it is because it has four characters.
            @Override
            public String getDisplayedText(EMMessage message) {
                String digest = EaseCommonUtils.getMessageDigest(message, SummerApplication.getInstance());
                if (message.getType() == EMMessage.Type.TXT){//解析表情图片昵称到文字「[面包]」
                    digest = digest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Passing the group flag means an unresolved sender in a group chat is shown under
                // the group placeholder name, not the raw sender id.
                EaseUser user = EaseUtils.getEMUser(message.getChatType() == EMMessage.ChatType.GroupChat, message.getFrom());
                if (user!=null) {
                    return user.getNickname() + ": " + digest;
                }else{
                    return message.getFrom() + ": " + digest;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int
                    messageNum) {
                //you can set what to show when there is new messages from multiple users
                return null;
            }

            // While a voice or video call is active, the intent goes back with no extras, so a tap
            // opens ChatActivity with no target. Otherwise single chats target the sender, and
            // group and chatroom messages target the recipient id.
            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(SummerApplication.getInstance(), ChatActivity.class);
                if (EaseCommonUtils.isVideoCalling || EaseCommonUtils.isVoiceCalling) {
                    return intent;
                }else {
                    EMMessage.ChatType chatType = message.getChatType();
                    if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
                        intent.putExtra("userId", message.getFrom());
                        intent.putExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
                    }else{ // 群聊或聊天室信息
                        intent.putExtra("userId", message.getTo());
                        // Any chat type that is not single or group is treated here as a chatroom.
                        if(chatType == EMMessage.ChatType.GroupChat) {
                            intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
                        }else{
                            intent.putExtra("chatType", EaseConstant.CHATTYPE_CHATROOM);
                        }
                    }
                    return intent;
                }
            }
        });

        //来电广播注册
        setCallOptions();
        // The action string comes from the SDK's call manager, so the receiver only matches the
        // SDK's incoming-call broadcast.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // Created the first time only. A later init call registers this same instance again.
        if(callReceiver == null){
            callReceiver = new CallReceiver();
        }
        SummerApplication.getInstance().registerReceiver(callReceiver, callFilter);
    }

    /**
     * 设置通话参数
     */
    private static void setCallOptions() {
        // With false, the SDK is told not to send a push for calls to a user who is offline.
        EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(false);
    }


    /**
     * Kept in a static field so every init call reuses one receiver.
     */
    private static CallReceiver callReceiver;
    private static final String TAG = "EaseUtils";

    /**
     * Keeps one SMNotification per sender im id in the application's list. The first matching
     * entry gets its count raised by one, and its content and time are replaced with this
     * message's. A new sender gets a fresh entry whose name and avatar come from getEMUser. The
     * list is always written back through setNotifications.
     */
    @Deprecated
    public static void addMsg(EMMessage message){
        List<SMNotification> notifications = SummerApplication.getInstance().getNotifications();
        boolean isIn = false;
        for (SMNotification notification : notifications) {
            // The loop stops at the first match, so if a sender has more than one entry, only the
            // earliest one is updated.
            if (notification.getIm_id().equals(message.getFrom())){
                isIn = true;
                notification.setCnt(notification.getCnt()+1);
                notification.setContent(message.getBody().toString());
                notification.setTime(message.getMsgTime());
                break;
            }
        }
        if (!isIn){
            EaseUser user = getEMUser(message.getChatType() == EMMessage.ChatType.GroupChat, message.getFrom());
            notifications.add(new SMNotification(user.getNickname(),user.getAvatar(),message.getMsgTime(),message.getBody().toString(),message.getFrom()));
        }
        SummerApplication.getInstance().setNotifications(notifications);
    }

    /**
     * Lowers the unread count of the first entry whose im id equals the sender, never going below
     * zero. A count of 1 becomes 0, and 0 stays 0. A sender with no entry changes nothing, but the
     * list is still written back.
     */
    public static void readMsg(EMMessage message){
        String from = message.getFrom();
        List<SMNotification> notifications = SummerApplication.getInstance().getNotifications();
        for (SMNotification notification : notifications) {
            if (from.equals(notification.getIm_id())){
                int cnt = notification.getCnt() - 1;
                cnt = cnt < 0 ? 0 : cnt;
                notification.setCnt(cnt);
                break;
            }
        }
        SummerApplication.getInstance().setNotifications(notifications);
    }

    /**
     * Hands the whole job to NotificationUtil. The message listener calls it only when the app is
     * not in the foreground.
     */
    public static void notify(EMMessage message) {
        NotificationUtil.notify(message);
    }

    /**
     * Same as the full overload with a null title. Only the Topic branch reads the title, so every
     * other type gives the same result.
     */
    public static Intent getTargetIntent(String actionType, boolean isFriend, String targetType, String targetId){
        return getTargetIntent(actionType, isFriend, targetType, targetId, null);
    }

    /**
     * Returns null when a type that needs an id gets an empty one, and for DirectedCall and
     * GroupApply when isFriend is false. A target type with no case falls out of the switch and
     * returns an Intent with no component or class, so callers must handle that as well as null.
     * The VoiceRoom types may join a room and open it as a side effect, but the Intent they return
     * is always empty.
     */
    public static Intent getTargetIntent(String actionType, boolean isFriend, String targetType, String targetId, String title){
        Intent intent = new Intent();
        // One analytics payload, sent only by the Question, Activity, Hobby, HobbyGroup and Secret
        // branches, each under its own event name. These logs are sent when the Intent is built,
        // whether or not it is ever started.
        HashMap<String, String> map = new HashMap<>();
        map.put("action_type", actionType);
        // targetType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (targetType){
            case "Question": {//黑板
                // TextUtils.isEmpty treats null and "" the same way, so either one produces no
                // Intent.
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), QuestionActivity.class));
                intent.putExtra("question_id", targetId);
                intent.putExtra("extra_default_select_at_tab", true);

                ThrdStatisticsAPI.submitLog("pv_blackboard_details",map);
                break;
            }
            case "Discover": {//发现
                // Types with no id set only the class. Types that carry an id mostly use an
                // explicit ComponentName, which points at an activity in this same app.
                intent.setClass(SummerApplication.getInstance(), DiscoveryActivity.class);
                break;
            }
            case "Activity": {//校内
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), CommonTopicDetailActivity.class));
                intent.putExtra("activity_id", targetId);
                // Activity and Hobby both open CommonTopicDetailActivity. The key_from_page text
                // tells them apart, and Hobby adds a type and the current user's id.
                intent.putExtra("key_from_page", "校内");

                ThrdStatisticsAPI.submitLog("pv_in_school_details",map);
                break;
            }
            case "Topic": {//话题详情
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), TopicDetailActivity.class));
                intent.putExtra("id", targetId);
                intent.putExtra("title", title);
                break;
            }
            case "Reply": {//话题回复
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), TopicReplyActivity.class));
                intent.putExtra("id", targetId);
                break;
            }
            case "Hobby": {//兴趣小组帖子
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), CommonTopicDetailActivity.class));
                intent.putExtra("activity_id", targetId);
                intent.putExtra("key_from_page", "兴趣小组");
                intent.putExtra("type", CommonTopicDetailActivity.TYPE_COMMON);
                // Needs a logged-in current user, because the id is read from getCurrentUser()
                // with no null check.
                intent.putExtra("user_id", SummerApplication.getInstance().getCurrentUser().getId());

                ThrdStatisticsAPI.submitLog("pv_hobby_group_dynamic_details",map);
                break;
            }
            case "Post":{//帖子详情
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), BBSArticleActivity.class));
                intent.putExtra("article_id", targetId);
                break;
            }
            case "HobbyGroup":{//兴趣小组详情
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), InterestGroupDetailActivity.class));
                intent.putExtra("id", targetId);

                ThrdStatisticsAPI.submitLog("pv_hobby_group_details",map);
                break;
            }
            case "ArMap": {//赛博地图
                intent.setClass(SummerApplication.getInstance(), ARMapMainActivity.class);
                break;
            }
            case "MyLike": {//我喜欢的人
                intent.setClass(SummerApplication.getInstance(), LoverActivity.class);
                break;
            }
            case "InviteFriends": {//好友邀请
                intent.setClass(SummerApplication.getInstance(), InviteFriendsActivity.class);
                break;
            }
            case "VisitorsRecords": {//访客记录
                intent.setClass(SummerApplication.getInstance(), VisitorsHistoryActivity.class);
                break;
            }
            case "MySummerBeans": {//我的Summer豆
                intent.setClass(SummerApplication.getInstance(), MySummerCoinsActivity.class);
                break;
            }
            case "AccomplishmentTag": {//成就
                intent.setClass(SummerApplication.getInstance(), AchievementsActivity.class);
                break;
            }
            case "DormCheckIn": {//寝室签到
                intent.setClass(SummerApplication.getInstance(), DormitoryMainActivity.class);
                break;
            }
            // LoveZoneCreate and LoveZone open the same screen. Only LoveZone passes an id, and it
            // passes it even when it is empty or null.
            case "LoveZoneCreate": {//情侣空间
                intent.setClass(SummerApplication.getInstance(), LoverZoneMainActivity.class);
                break;
            }
            case "LoveZone": {//情侣空间
                intent.setClass(SummerApplication.getInstance(), LoverZoneMainActivity.class);
                intent.putExtra("id", targetId);
                break;
            }
            case "Luck": {//运气
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), LuckyOrCouplingsActivity.class));
                intent.putExtra("type", LuckyOrCouplingsActivity.TYPE_LUCKY);
                break;
            }
            case "Couple": {//情侣满足
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), CouplingsActivity.class));
                break;
            }
            case "GoCertificates": {//转认证
                intent.setClass(SummerApplication.getInstance(), SchoolActivity.class);
                break;
            }
            case "LuckyAd": {//幸运儿广告
                intent.setClass(SummerApplication.getInstance(), LuckyUserActivity.class);
                break;
            }
            case "SelfStudy": {//自习
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setClass(SummerApplication.getInstance(), SelfStudyDetailActivity.class);
                intent.putExtra("id", targetId);
                break;
            }
            case "NearbyActivity": {//附近活动
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setClass(SummerApplication.getInstance(), NearbyActDetailActivity.class);
                intent.putExtra("id", targetId);
                break;
            }
            case "ActivityGroup": {//线下活动详情
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setClass(SummerApplication.getInstance(), OfflineActDetailActivity.class);
                intent.putExtra("id", targetId);
                break;
            }
            case "Secret": {//树洞详情
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), RabbitHoleDetailActivity.class));
                intent.putExtra("id", targetId);

                ThrdStatisticsAPI.submitLog("pv_rabbit_hole_details",map);
                break;
            }
            case "LightningChatRoom": {//点燃创建聊天室
                intent.setClass(SummerApplication.getInstance(), GroupChatLightningActivity.class);
                break;
            }
            // Both invite types open a chat. With no id the chat opens with the admin account;
            // otherwise it opens with the given id.
            case "GameInvite":// 邀请狼人杀
            case "CouplingInviteLog":{//邀请情侣满足
                intent.setClass(SummerApplication.getInstance(), ChatActivity.class);
                String chatId;
                if (TextUtils.isEmpty(targetId)){
                    chatId = "admin";
                }else {
                    chatId = targetId;
                }
                intent.putExtra("userId", chatId);
                break;
            }
            // DirectedCall ignores targetId and opens the admin chat, but only for friends. For
            // anyone else the method returns null. GroupApply below behaves the same way.
            case "DirectedCall": {//定向通话
                if (isFriend){
                    intent.setClass(SummerApplication.getInstance(), ChatActivity.class);
                    intent.putExtra("userId", "admin");
                }else {
                    return null;
                }
                break;
            }
            case "GroupApply": {//申请加群
                if (isFriend){
                    intent.setClass(SummerApplication.getInstance(), ChatActivity.class);
                    intent.putExtra("userId", "admin");
                }else {
                    return null;
                }
                break;
            }
            case "PretendLovers": {//cp速配
                intent.setClass(SummerApplication.getInstance(), PretendLoversActivity.class);
                break;
            }

            case "SmallKSong": {//K歌
                intent.setClass(SummerApplication.getInstance(), KaraokeMainActivity.class);
                break;
            }
            case "RadioStation": {//电台
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setClass(SummerApplication.getInstance(), RadioDetailActivity.class);
                intent.putExtra("id", targetId);
                break;
            }
            case "Quiz": {//变形卡
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), QuizzeActivity.class));
                intent.putExtra("id", targetId);
                break;
            }
            case "User": {//他人主页
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), OtherActivity.class));
                intent.putExtra("id", targetId);
                break;
            }
            case "Group": {//群聊
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), GroupChatDetailActivity.class));
                intent.putExtra("type", 1);
                intent.putExtra("id", targetId);
                break;
            }
            case "BrushQuestionTypeOneRecordList": {//刷题列表
                intent.setClass(SummerApplication.getInstance(), QuickExamHistoryActivity.class);
                break;
            }
            case "BrushPaper": {//刷题开始考试
                intent.setClass(SummerApplication.getInstance(), QuickExamActivity.class);
                intent.putExtra("mode", QuickExamActivity.MODE_MULTI);
                break;
            }
            // For WebView the target id is used as the URL itself, with no further checks.
            case "WebView": {//webview
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), CommonWebActivity.class));
                intent.putExtra("url", targetId);
                break;
            }
            // Game ignores targetId. Its URL and title come from AppConfigCenter when the Intent
            // is built.
            case "Game": {//游戏
                intent.setComponent(new ComponentName(SummerApplication.getInstance(), CommonWebActivity.class));
                intent.putExtra("url", AppConfigCenter.getInstance().getGameWebUrl());
                intent.putExtra("title", AppConfigCenter.getInstance().getGameWebTitle());
                break;
            }
            // Random mode with the match selector shown. No id is needed.
            case "RandomCall": {//随机通话
                intent.setClass(SummerApplication.getInstance(), VoiceCallActivity.class);
                intent.putExtra("isRandomCall",true);
                intent.putExtra("show_match_selector",true);
                break;
            }
            case "VoiceRoomList": {//语聊房列表
                intent.setClass(SummerApplication.getInstance(), RoomListActivity.class);
                break;
            }
            // Both types need an id. This branch acts only when actionType is secretary_chat. A
            // floating room on another channel is closed first with code 0, then the room is
            // joined asynchronously and RoomActivity opens on success. With any other actionType
            // nothing happens, and in both cases the Intent returned has no target.
            case "VoiceRoomInvite":
            case "VoiceRoom": {//语聊房
                if (TextUtils.isEmpty(targetId)){
                    return null;
                }
                if (TextUtils.equals(actionType, "secretary_chat")){
                    if (AppUtils.isServiceRunnig(SummerApplication.getInstance(), MyFloatRoom.class.getName()) &&
                            !TextUtils.equals(targetId, RTCManager.ins().getCurrentChannel())) {
                        RxBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM, 0));
                    }

                    // The callback runs later, after getTargetIntent has already returned its
                    // empty Intent. On failure only a toast with the server message is shown.
                    new JoinRoomCase(new RoomModel()).execute(new RoomReq(targetId), new UseCase.UseCaseCallback<RoomBean>() {
                        @Override
                        public void onSuccess(RoomBean response) {
                            RoomActivity.show(SummerApplication.getInstance(), targetId);
                        }

                        @Override
                        public void onError(CodeMessageResp failureResponse) {
                            ToastUtils.show(failureResponse.getMessage());
                        }
                    });
                }
                break;
            }

        }
        return intent;
    }


    /**
     * Never returns null. A name that cannot be resolved gets a placeholder EaseUser with a fixed
     * avatar string. The name is the group label when isGroup is true and the username otherwise.
     * For example, getEMUser(false, "x") with no match gives "x", and getEMUser(true, "x") gives
     * the group label. An empty username also ends up here.
     */
    public static EaseUser getEMUser(boolean isGroup, String username) {
        EaseUser user = getNullEMUser(username);
        if (user == null){
            user = new EaseUser(isGroup ? "群聊" : username);
            // Unlike the profiles that are resolved, this avatar string gets no image query
            // suffix.
            user.setAvatar("2131232246");
        }
        return user;
    }


    /**
     * Returns null for an empty name or a name that cannot be resolved. Otherwise it checks, in
     * order, the admin id, the current user, the friend list and the IM info cache, and the first
     * match wins. The current user's own profile therefore always takes precedence over a friend
     * entry with the same id.
     */
    public static EaseUser getNullEMUser(String username) {
        if (TextUtils.isEmpty(username)){
            return null;
        }

        if ("admin".equals(username)) {//小秘书
            EaseUser user = new EaseUser("Summer小秘书");
            // The admin profile has a fixed name and a fixed avatar string, and nothing is looked
            // up.
            user.setAvatar("2131232153");
            return user;
        }

        // A null current user, for example before login, skips this branch and lookup moves on to
        // friends.
        User me = SummerApplication.getInstance().getCurrentUser();
        if (me != null && username.equals(me.getIm_id())) {//我自己
            EaseUser user = new EaseUser(me.getNickname());
            user.user_alias = me.user_alias;
            // Each resolved avatar URL gets the same fixed query suffix, so the current user,
            // friends and cached IM users all request the same image form.
            user.setAvatar(me.getAvatar() + "?imageView2/1/w/150/h/150");
            return user;
        }

        // A linear scan of the friend list on every lookup. The profile provider and the
        // notification text call it for each message.
        for (SimpleUser friend : UsersManager.getInstance().getFriends()) {//好友信息
            if (username.equals(friend.im_id)) {
                EaseUser user = new EaseUser(friend.nickname);
                user.user_alias = friend.user_alias;
                user.setAvatar(friend.avatar + "?imageView2/1/w/150/h/150");
                return user;
            }
        }

        // The last source tried. If EMUserManager has no info for the name, the result is null,
        // and getEMUser then builds its placeholder.
        IMUserInfo imUserInfo = EMUserManager.getInstance().getEMUserInfo(username);
        if (imUserInfo!=null){
            EaseUser user = new EaseUser(imUserInfo.nickname);
            user.user_alias = imUserInfo.user_alias;
            user.setAvatar(imUserInfo.avatar + "?imageView2/1/w/150/h/150");
            return user;
        }
        return null;
    }


    /**
     * Action strings shared by the send*CMD methods and the execCMD switch. A command pairs up
     * only when sender and receiver use the same constant. new_reply_comment, new_reply_vote,
     * new_activity_comment, new_activity_vote, new_follower, new_quiz and fail_quiz have no case
     * in execCMD, so receiving one of them only produces the log line.
     */
    public interface CMD_ACTION {
        String random_call_audio = "random_call_audio";//语音随机通话
        String random_call_video = "random_call_video";//视频随机通话
        String random_call_text = "random_call_text";
        String random_call_quiz = "random_call_quiz";
        String web_view = "web_view";
        String user = "user";
        String coupling = "coupling";
        String voice_room = "voice_room";
        String paper_match = "paper_match";//刷题匹配
        String text_chat_match = "text_chat_match";
        String pretend_lovers_match = "pretend_lovers_match";//cp速配
        String new_reply_comment = "new_reply_comment";
        String new_reply_vote = "new_reply_vote";
        String new_activity_comment = "new_activity_comment";
        String new_activity_vote = "new_activity_vote";

        String new_suitor = "new_suitor";//新的追求者
        String new_follower = "new_follower";
        String remove_friend = "remove_friend";//删人
        String pass_quiz = "pass_quiz";
        String new_quiz = "new_quiz";
        String fail_quiz = "fail_quiz";

        String cert_fail = "cert_fail";
        String cert__pass = "cert_pass";

        String match = "match";
        String recall = "recall";
        String invite_game = "invite_game";
    }

    /**
     * Returns a bracketed placeholder for image, voice and video messages. For text it returns the
     * text, prefixed by a call label when is_voice_call or is_video_call is true; voice is checked
     * first, so it wins when both are set. Any other type, such as CMD, location or file, gives an
     * empty string.
     */
    public static String getMsgContent(EMMessage message){
        String content = "";
        switch (message.getType()) {
            case IMAGE: {
                content = "[图片]";
                break;
            }
            case TXT: {
                String t = ((EMTextMessageBody)message.getBody()).getMessage();
                // Both attributes default to false, so plain text messages with neither attribute
                // come back unchanged.
                if (message.getBooleanAttribute("is_voice_call", false)){
                    content = "[语音通话] " + t;
                }else if (message.getBooleanAttribute("is_video_call", false)){
                    content = "[视频通话] " + t;
                }else{
                    content = t;
                }
                break;
            }
            case VOICE: {
                content = "[语音]";
                break;
            }
            case VIDEO: {
                content = "[视频]";
                break;
            }
        }
        return content;
    }

    /**
     * Dispatches on the command's action string. An action with no case is only logged. The
     * current user is read first, but only the certification cases use it.
     */
    private static void execCMD(EMMessage message) {
        EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
        String action = body.action();
        SLog.d(TAG, "action: " + action );
        User user = SummerApplication.getInstance().getCurrentUser();
        switch (action) {
            // These display-type actions all become a ShowMatchingTipsEvent that carries the whole
            // message. Subscribers read whatever ext fields they need from it.
            case EaseUtils.CMD_ACTION.random_call_audio:
            case EaseUtils.CMD_ACTION.random_call_video:
            case EaseUtils.CMD_ACTION.voice_room:
            case EaseUtils.CMD_ACTION.web_view:
            case EaseUtils.CMD_ACTION.random_call_quiz:
            case EaseUtils.CMD_ACTION.random_call_text:
            case EaseUtils.CMD_ACTION.coupling:
            case EaseUtils.CMD_ACTION.user:
            {//系统通知
                EventBus.getDefault().post(new ShowMatchingTipsEvent(message));
                break;
            }
            case EaseUtils.CMD_ACTION.invite_game: {//邀请狼人杀
                VoiceCallActivity.receiveGameInvite(message);
                break;
            }
            case EaseUtils.CMD_ACTION.cert_fail: {//认证失败
                // cert_fail stores status 4 and cert_pass stores status 3 on the cached user,
                // which is then saved through setUser so later reads see the new status. Both
                // cases need a non-null current user.
                user.setCertification_status(4);
                SummerApplication.getInstance().setUser(user);
                break;
            }
            case EaseUtils.CMD_ACTION.cert__pass: {//认证通过
                user.setCertification_status(3);
                SummerApplication.getInstance().setUser(user);
                break;
            }
            case EaseUtils.CMD_ACTION.paper_match://刷题
            case EaseUtils.CMD_ACTION.text_chat_match: {
                // paper_match and text_chat_match are passed, along with the action, to
                // VoiceCallActivity's static handler, which tells them apart.
                VoiceCallActivity.receiveEMMessage(action, message);
                break;
            }
            case EaseUtils.CMD_ACTION.pass_quiz: {
                // pass_quiz and remove_friend send the same friend-refresh broadcast.
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_refresh_friend"));
                break;
            }
            case EaseUtils.CMD_ACTION.recall: {//撤回消息
                // The stored conversation is rewritten before the event is posted. Subscribers
                // that reload the conversation when they get the event therefore already see the
                // recall placeholder.
                recallMessage(message);
                EventBus.getDefault().post(new RecallMessageEvent(message));
                break;
            }
            case EaseUtils.CMD_ACTION.pretend_lovers_match: {//cp速配
                EventBus.getDefault().post(new RandomMatchEvent(action, message));
                break;
            }
            case EaseUtils.CMD_ACTION.match: {
                // ext values are cast directly. target_id must be a String, and time must be a
                // Long or absent. A null time picks a different message in match.
                String targetId = (String) message.ext().get("target_id");
                SLog.d(TAG, "targetId: " +targetId );
                Long time = (Long) message.ext().get("time");
                match(targetId, time);
                break;
            }
            case EaseUtils.CMD_ACTION.new_suitor: {//新的追求者
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action.new_suitor"));
                break;
            }
            case EaseUtils.CMD_ACTION.remove_friend: {//删人
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_refresh_friend"));
                break;
            }
        }
    }

    /**
     * Swaps a recalled message in local storage for a text placeholder. The command must carry the
     * msgId attribute, and the conversation must already exist because it is looked up without
     * being created. If the original is still stored but was sent by someone other than the sender
     * of the command, nothing changes. If the original is not stored, a placeholder is still
     * inserted.
     */
    private static void recallMessage(EMMessage message){
        if (message == null) {
            return;
        }

        String msgId = message.getStringAttribute("msgId", null);
        if (msgId == null) {
            return;
        }

        EMConversation conversation = null;
        // Group and chatroom conversations are keyed by the recipient id, and single chats by the
        // sender, which is how the recipient sees the peer.
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            conversation = EMClient.getInstance().chatManager().getConversation(message.getTo(), getConversationType(message.getChatType()), false);
        }else{
            conversation = EMClient.getInstance().chatManager().getConversation(message.getFrom(), getConversationType(message.getChatType()), false);
        }
        if (conversation == null) {
            return;
        }

        EMMessage original = conversation.getMessage(msgId, false);
        if (original != null && !TextUtils.equals(original.getFrom(), message.getFrom())) {
            return;
        }

        String txtRecall = EaseCommonUtils.getRecallMessageContent(message, true);
        String userId = message.getFrom();
        String toChatUsername = message.getChatType() == EMMessage.ChatType.Chat ? userId : message.getTo();
        EMMessage txtMessage = EMMessage.createTxtSendMessage(txtRecall, toChatUsername);

        // The original is removed before the placeholder is inserted. The placeholder takes the
        // command's message id, not the original's, so the original id no longer appears in the
        // conversation.
        conversation.removeMessage(msgId);

        txtMessage.setMsgId(message.getMsgId());
        txtMessage.setStatus(EMMessage.Status.SUCCESS);
        // The placeholder gets the recalled message's send time from the msgTime attribute, and
        // falls back to the command's own time when that attribute is missing.
        txtMessage.setMsgTime(message.getLongAttribute("msgTime", message.getMsgTime()));
        // em_recall flags the placeholder. nickName is copied from the command and is empty when
        // the command has none.
        txtMessage.setAttribute("em_recall", true);
        txtMessage.setAttribute("nickName", message.getStringAttribute("nickName", ""));
        txtMessage.setChatType(message.getChatType());
        conversation.insertMessage(txtMessage);
    }

    /**
     * Maps a message chat type to a conversation type. Anything other than GroupChat or ChatRoom,
     * null included, maps to a single Chat.
     */
    private static EMConversation.EMConversationType getConversationType(EMMessage.ChatType type) {
        EMConversation.EMConversationType conversationType = EMConversation.EMConversationType.Chat;
        if (type == EMMessage.ChatType.GroupChat) {
            conversationType = EMConversation.EMConversationType.GroupChat;
        } else if (type == EMMessage.ChatType.ChatRoom) {
            conversationType = EMConversation.EMConversationType.ChatRoom;
        }
        return conversationType;
    }

    /**
     * cp速配
     */
    public static void sendPretendLoversMatchedCMD(String friendId, GroupChat room){
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setTo(friendId);
        message.setAttribute("room", new Gson().toJson(room));
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(EaseUtils.CMD_ACTION.pretend_lovers_match);
        message.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 悄悄话
     */
    public static void sendTextChatMatchedCMD(String friendId, GroupChat room){
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setTo(friendId);
        message.setAttribute("room", new Gson().toJson(room));
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(EaseUtils.CMD_ACTION.text_chat_match);
        message.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 通知发卷
     */
    public static void sendExamMatchedCMD(String friendId, User user){
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setTo(friendId);
        message.setAttribute("user", new Gson().toJson(user));
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(EaseUtils.CMD_ACTION.paper_match);
        message.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Sends the recall command to the same recipient and chat type as the message being recalled,
     * so a group recall reaches the group and a single-chat recall reaches the peer. msgId,
     * msgTime and nickName are exactly the attributes that recallMessage reads back. The sender's
     * own local copy is not changed here.
     */
    public static void sendRecallCMD(EMMessage toRecallMsg, String nickname) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(toRecallMsg.getChatType());
        cmdMsg.setTo(toRecallMsg.getTo());
        cmdMsg.setAttribute("msgTime", toRecallMsg.getMsgTime());
        cmdMsg.setAttribute("msgId", toRecallMsg.getMsgId());
        cmdMsg.setAttribute("nickName", nickname);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(EaseUtils.CMD_ACTION.recall);
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    /**
     * Sends audio to a wired headset when one is plugged in, and to the speaker otherwise. The
     * setter is called only when the state actually has to change.
     */
    public static void openSpeakerOn(AudioManager audioManager) {
        if (audioManager.isWiredHeadsetOn()) {
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        } else {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    /**
     * Asks the server to confirm friendship with targetId. If it is confirmed, the friend gets a
     * text message and is added to the local friend list. A result that is not a friend, or an
     * error, is only logged and sends nothing.
     */
    public static void match(String targetId, final Long time) {
        new FriendConfirmationUseCase(new UserRepo()).execute(new FriendConfirmationReq(targetId, null), new UseCase.UseCaseCallback<FriendConfirmationRes>() {

            @Override
            public void onSuccess(FriendConfirmationRes res) {
                if (res.is_friend()){
                    String matchMsg;
                    // The message depends on time. null picks the "thanks for waiting" text. 0 or
                    // a negative value picks the "liked you a long time" text. A positive value,
                    // such as a few days' worth, embeds DateUtils' human-readable form of it.
                    if (time != null){
                        if (time.longValue() > 0) {
                            matchMsg = "你知道么，我已经偷偷喜欢你" + DateUtils.getTimeForHumanRead(time.longValue())+"了，缘分真的很奇妙，终于等到你！";
                        }else{
                            matchMsg = "你知道么，我喜欢你很久了，此刻终于等到你的一次回眸！";
                        }
                    }else{
                        matchMsg = "谢谢你的等待，很幸运与你相遇！我也喜欢了你，缘分就是这么奇妙~";
                    }

                    User friend = res.getFriend();
                    // Sent to the im id of the confirmed friend from the response, not to the raw
                    // targetId.
                    EMMessage message = EMMessage.createTxtSendMessage(matchMsg, friend.getIm_id());
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The friend is added locally only after the send call, and only on the
                    // confirmed path.
                    UsersManager.getInstance().addFriend(new SimpleUser(friend));
                }else {
                    SLog.d(TAG, "love match error...is not friend");
                }
            }

            @Override
            public void onError(CodeMessageResp failureResponse) {
                SLog.d(TAG, "FriendConfirmationUseCase..." + failureResponse.getMessage());
            }
        });
    }

    /**
     * 保存聊天背景
     * @param toUserId 对方ID
     * @param background 背景
     */
    public static void saveChatBackground(String toUserId, String background) {
        // Rows are matched by toUserId only, not by the current user. If rows exist, each row's
        // old background file is deleted and all of them get the new path. Otherwise a new row
        // keyed by the current user's id and the peer is saved.
        List<ChatInfo> chatInfos = DataSupport.where("toUserId = ?", toUserId).find(ChatInfo.class);
        if (chatInfos.size() > 0){
            for (ChatInfo chatInfo : chatInfos) {
                FileUtils.del(chatInfo.background);
            }

            ContentValues values = new ContentValues();
            values.put("background", background);
            DataSupport.updateAll(ChatInfo.class, values, "toUserId = ?", toUserId);
            SLog.d("!!!!!!", "update background -->" + background);
        }else{
            // Needs a logged-in current user for the owner id of the new row.
            ChatInfo chatInfo = new ChatInfo(SummerApplication.getInstance().getCurrentUser().getId(), toUserId);
            chatInfo.background = background;
            chatInfo.save();
            SLog.d("!!!!!!", "save background -->" + chatInfo.background);
        }
    }

}
