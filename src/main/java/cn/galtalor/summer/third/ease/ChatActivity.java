/*
 * Runs one chat screen for either a single conversation or a group, room or offline-activity chat.
 * It hosts a ChatFragment and feeds it through the callback and helper objects created in
 * onCreate. The intent extras fix the conversation IM id, the chat type and, for groups, the group
 * object and group type. Group chats then load the group, its members and the current user's room
 * record from the server, and a room with an expiry drives a countdown Runnable that re-posts
 * itself every second. Per-conversation state for the anonymous flow is kept as a JSON map in the
 * conversation's ext field and read back by several methods. Greenrobot EventBus events,
 * registered in onCreate and unregistered in onDestroy, carry invite, application, recall and
 * refresh actions back to this page, which answers them with server use cases and fragment
 * updates.
 */
package cn.galtalor.summer.third.ease;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.TruthOrDare;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.CacheUserInfoUpdateEvent;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ImgsPreviewActivity;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PutInviteCouplingUseCase;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PutInviteCouplingReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.gift.SendGiftActivity;
import cn.galtalor.summer.feature.groupchat.EMUserManager;
import cn.galtalor.summer.feature.groupchat.GroupChatDetailActivity;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupOrRoomSimpleInfoUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.domain.OpenRoomMemberInfoUseCase;
import cn.galtalor.summer.feature.groupchat.domain.PassApplyUseCase;
import cn.galtalor.summer.feature.groupchat.domain.RejectApplyUseCase;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.event.RefreshGroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.groupchat.model.PassApplyGroupReq;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;
import cn.galtalor.summer.feature.invitefriends.BuySummerCoinDialog;
import cn.galtalor.summer.feature.invitefriends.InviteFriendsActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.GetTruthOrDareUseCase;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.GetTruthOrDareReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.domain.DelBlackUseCase;
import cn.galtalor.summer.feature.main.domain.DelFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.GetInviteGamesUseCase;
import cn.galtalor.summer.feature.main.domain.PostBlocksUseCase;
import cn.galtalor.summer.feature.main.domain.SendInviteGameUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.presentation.model.RecallMessageEvent;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.model.req.DelFriendsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteParams;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteReq;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;
import cn.galtalor.summer.feature.main.presentation.view.NeedUseSummerBeansOrVipDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.OpenInfoDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.InviteGameDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingMainActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SubSettingActivity;
import cn.galtalor.summer.feature.offlineactivity.OfflineActDetailActivity;
import cn.galtalor.summer.feature.offlineactivity.event.OfflineActEvent;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.feature.vip.PaymentPage;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomChatRowProvider;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomMessageProvider;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomMessageTypeUtil;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLibraryActivity;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsMyCollectedActivity;
import cn.galtalor.summer.third.ease.emojicon.adapter.SummerEmojiconGridAdapter;
import cn.galtalor.summer.third.ease.emojicon.keeper.SummerEmojiconsKeeper;
import cn.galtalor.summer.third.ease.emojicon.model.RefreshChatSummerEmojiconsCollectedEvent;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.third.ease.emojicon.net.PostCollectSummerEmojiconUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconCollectReq;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsCollectRepo;
import cn.galtalor.summer.third.litepal.ChatInfo;
import cn.galtalor.summer.third.litepal.HarmoniousWord;
import cn.galtalor.summer.third.litepal.IMGroupMemberInfo;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.AppMarketUtils;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.event.ChatPretendLoverEvent;
import com.hyphenate.easeui.event.CommonInviteEvent;
import com.hyphenate.easeui.event.GroupApplyEvent;
import com.hyphenate.easeui.event.InviteCouplingEvent;
import com.hyphenate.easeui.event.JoinRoomEvent;
import com.hyphenate.easeui.event.RefreshMessageListEvent;
import com.hyphenate.easeui.event.ShiedStateEvent;
import com.hyphenate.easeui.ui.EaseBaseChatActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconRomoteToSummerInterface;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.qiniu.android.utils.StringUtils;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import de.greenrobot.event.EventBus;
import de.mrapp.android.bottomsheet.BottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 聊天页面
 */
public class ChatActivity extends EaseBaseChatActivity implements InviteGameDialogFragment.InviteGameListener, EaseChatFragment.FriendCheckListener {

    /**
     * Static handle to the live page: set in onCreate and cleared to null in onDestroy, so it is
     * null whenever no chat page is alive.
     */
    public static ChatActivity activityInstance;
    /**
     * IM id of the other party or of the group, read from the "userId" extra. It is the
     * conversation target for sent messages, the group key for member-cache lookups and the value
     * onNewIntent compares to decide whether a new intent is the same chat.
     */
    private String toChatUsername;
    private ChatFragment chatFragment;
    /**
     * Fills avatar and nickname for each message row. Any chat type other than single first uses
     * the su_nickname and su_avatar attributes that senders stamp in onSetMessageAttributes. If
     * those are absent, it uses the cached group member, and if there is no member it shows
     * blanks. Single chats resolve both from the sender id through EaseUserUtils.
     */
    EaseChatRow.UserInfoProvider userInfoProvider = new EaseChatRow.UserInfoProvider() {
        @Override
        public void setUserInfo(EMMessage message, ImageView avatarView, TextView nickView) {
            SLog.d("!!!!!!!!", "setUserInfo--> chatType = " + chatType);
            // Every chat type but a single chat is handled as a group or room.
            if (chatType != EaseConstant.CHATTYPE_SINGLE) {
                // 群聊中优先使用消息扩展里带的昵称和头像
                if (message.ext() != null && message.ext().containsKey("su_nickname")) {
                    try {
                        String nickname = (String) message.ext().get("su_nickname");
                        String avatar = (String) message.ext().get("su_avatar");
                        // Only received messages get a nickname. Rows for messages this user sent
                        // leave the nick view untouched.
                        if (message.direct() == EMMessage.Direct.RECEIVE && nickView != null && !TextUtils.isEmpty(nickname)) {
                            nickView.setText(nickname);
                        }
                        EaseUserUtils.setAvatar(ChatActivity.this, avatar, avatarView);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The lookup is keyed by the group IM id plus the sender's IM id. When it misses,
                // a member fetch through checkGroupMember eventually fills the cache, and
                // onFetchMemberListener refreshes the list so this provider runs again.
                IMGroupMemberInfo memberInfo = EMUserManager.getInstance().getGroupMember(toChatUsername, message.getFrom());
                if (memberInfo != null) {
                    EaseUserUtils.setAvatar(ChatActivity.this, memberInfo.avatar, avatarView);
                    if (message.direct() == EMMessage.Direct.RECEIVE && nickView != null
                            && !TextUtils.isEmpty(memberInfo.nickname)) {
                        nickView.setText(memberInfo.nickname);
                    }
                } else {
                    // With no cached member the avatar is reset to the default and the nickname is
                    // cleared, so a reused row does not keep another sender's values.
                    EaseUserUtils.setAvatar(ChatActivity.this, null, avatarView);
                    if (message.direct() == EMMessage.Direct.RECEIVE && nickView != null) {
                        nickView.setText("");
                    }
                }
            } else {
                EaseUserUtils.setUserAvatar(ChatActivity.this, message.getFrom(), avatarView);
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    EaseUserUtils.setUserNick(message.getFrom(), nickView);
                }
            }
        }
    };
    /**
     * Top-bar call buttons. Voice and video calls require VIP. Non-VIP users get the pay dialog
     * tagged "chat_audio_call" for both kinds, and its success listener does nothing, so after
     * paying the user has to tap the call button again.
     */
    private EaseChatFragment.ChatFragmentCallback mChatFragmentCallback = new EaseChatFragment.ChatFragmentCallback() {

        @Override
        public void sendVoiceCall(String toUserName) {
            // getCurrentUser() is dereferenced directly here, so a logged-in user is assumed
            // whenever the call buttons are reachable.
            if (SummerApplication.getInstance().getCurrentUser().isVip()) {
                checkPremissionVoice(toUserName);
            } else {
                PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "chat_audio_call", new PayResultListener() {
                    @Override
                    public void onSuccess() {
                    }
                });
            }

        }

        @Override
        public void sendVideoCall(String toUserName) {
            if (SummerApplication.getInstance().getCurrentUser().isVip()) {
                checkPremissionVideo(toUserName);
            } else {
                PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "chat_audio_call", new PayResultListener() {
                    @Override
                    public void onSuccess() {
                    }
                });
            }

        }

        @Override
        public void sendBlurVideoCall(String imId) {
            // The blur video call has no VIP check. It only goes through the permission flow and a
            // confirm dialog.
            checkPremissionBlurVideo(imId);
        }
    };
    /**
     * Re-entry guards for the two asynchronous fetches. Each is set before the request starts and
     * cleared in its listener, so repeated triggers such as checkGroupMember for every unknown
     * sender start only one request at a time.
     */
    private boolean isFetchingMembers = false;
    private boolean isFetchingGroupOrRoom = false;
    /**
     * Called when a group's member list arrives. For a list of at least two members it picks the
     * first member if that is not the current user, otherwise the second, and stores that IM id in
     * the conversation ext under PRETEND_LOVERS_OPPOSITE_IM_ID. Example: members [me, B] gives B,
     * and [B, me] also gives B. timeNowWillFinish reads the stored id later.
     */
    private EMUserManager.OnFetchMemberListener onFetchMemberListener = new EMUserManager.OnFetchMemberListener() {
        @Override
        public void onFetched(List<SimpleGroupMember> members) {
            if (members != null && members.size() > 1) {
                // 保存对方的imId
                String myImId = SummerApplication.getInstance().getCurrentUser().getIm_id();
                String oppositeImId = null;
                try {
                    SimpleGroupMember opposite = members.get(0);
                    // A null im_id on the first member throws here. The catch leaves oppositeImId
                    // null, so nothing is stored.
                    if (opposite != null && !opposite.im_id.equals(myImId)) {
                        oppositeImId = opposite.im_id;
                    } else if (members.size() > 1) {
                        oppositeImId = members.get(1).im_id;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (oppositeImId != null) {
                    setConversationExt(PRETEND_LOVERS_OPPOSITE_IM_ID, oppositeImId);
                }
            }
            // The refresh runs even for a null or short list, so rows redraw against the member
            // cache that the fetch just filled. Clearing the guard afterwards lets later fetches
            // run.
            chatFragment.refreshMessageList();
            isFetchingMembers = false;
        }
    };
    /**
     * Conversation type from the "chatType" extra. It defaults to single, and every non-single
     * value is handled as a group.
     */
    private int chatType;
    /**
     * Server-side id of the chat partner or of the group, not the IM id. It is filled from the
     * extra, the friends cache or the cached group, and refreshGroupData overwrites it with the
     * group id. It keys chat backgrounds and settings lookups.
     */
    private String summerUid;
    private BaseGroupChat groupChat;
    /**
     * Type from the "type" extra, -1 when absent, and replaced by the type returned in
     * fetchGroupOrRoom. fetchMembers and onEnterToChatDetails treat 3 as an offline activity, 1 as
     * a group and everything else as a room.
     */
    private int groupType; // 群聊类型
    /**
     * True while a countDownRunnable tick is scheduled. refreshCountDownTime uses it so an initial
     * refresh does not start a second chain that would double the countdown speed.
     */
    boolean counting = false; // 是否计时中
    /**
     * Each tick subtracts one second from remainTime and calls refreshCountDownTime(false). That
     * call shows the new value and posts this Runnable again, until remainTime reaches zero or
     * onDestroy removes the callback.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            ChatActivity.this.remainTime -= 1000;
            refreshCountDownTime(false);
        }
    };
    /**
     * Milliseconds left until the room expires, computed in checkRoomInfo from two server
     * timestamps and decreased by 1000 on each tick.
     */
    long remainTime;
    /**
     * Makes the emojicon setup in onStart run only on the first start of this page.
     */
    private boolean isFirstStart = true;
    /**
     * The collected-emojicon grid is built lazily in getSummerEmojiconCollectedGridView. These
     * four fields stay null until the emoji menu first asks for that view.
     */
    private View summerEmojiconView;
    private GridView summerEmojiconGridView;
    private SummerEmojiconGridAdapter summerEmojiconGridAdapter;
    private List<SummerEmojiconEntity> summerEmojiconEntities;
    /**
     * Set when another screen changes the collected emojicons. onResume then rebuilds the grid
     * data once and clears the flag.
     */
    private boolean needRefreshSummerEmojiconEntitiesView = false;
    /**
     * Messages whose attachments are being downloaded, so repeated taps on an unfinished video
     * start only one download. It is created lazily and changed only on the main thread, in
     * downloadAttachment and in onPostExecute.
     */
    private List<EMMessage> downloadAttachmentMessages; // 正在后台线程下载的消息
    /**
     * The three keys below name entries in the JSON map that setConversationExt stores in the
     * conversation's ext field, so their values persist with the conversation.
     */
    private static final String PRETEND_LOVERS_OPPOSITE_IM_ID = "pretend_lovers_opposite_im_id";

    private static final String PRETEND_LOVERS_ALREADY_OPEN_INFO = "pretend_lovers_already_open_info";
    private static final String PRETEND_LOVERS_END_TIP_ID = "pretend_lovers_end_tip_msg_id";
    /**
     * Request codes passed to the app-settings screen after a permanent permission denial.
     * onActivityResult does not branch on any of them.
     */
    private static final int REQUEST_CODE_SETTING1 = 3001;
    private static final int REQUEST_CODE_SETTING2 = 3002;
    private static final int REQUEST_CODE_SETTING3 = 3002;

    /**
     * The rest of the page branches on the chatType extra.
     */
    public static void startSingleChat(Context context, String username) {
        // This entry passes no summerUid, so onCreate resolves it from the friends cache in
        // initSingleChat. For a non-friend it stays empty.
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra("chatType", EaseConstant.CHATTYPE_SINGLE)
                .putExtra("userId", username);
        context.startActivity(intent);
    }

    public static void startGroupChat(Context context, String groupId) {
        // Without a group object, groupChat is null and groupType is -1 until fetchGroupOrRoom
        // returns, and group details show a "loading" toast until then.
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra("chatType", EaseConstant.CHATTYPE_GROUP)
                .putExtra("userId", groupId);
        context.startActivity(intent);
    }

    public static void startGroupChat(Context context, int type, BaseGroupChat groupChat) {
        // Passes the group object along, so its title and background can appear before the server
        // fetch. summerUid is the group's server id, while userId is its IM id.
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra("summerUid", groupChat.id)
                .putExtra("chatType", EaseConstant.CHATTYPE_GROUP)
                .putExtra("groupChat", groupChat)
                .putExtra("type", type)
                .putExtra("userId", groupChat.im_id);
        context.startActivity(intent);
    }

    /**
     * Returns {title, body} for the confirmation shown before sending a top-bar prompt. Types 5 to
     * 7 are handled before this is reached, so only 0 to 4 get text. Any other type leaves both
     * entries null. Example: type 3 yields the movie title and its request text.
     */
    private String[] getDialogMessages(int type) {
        String[] messages = new String[2];
        switch (type) {
            case 1: // 大冒险
                messages[0] = "大冒险";
                messages[1] = "系统随机发送大冒险小任务，两个人轮流完成，确认发送？";
                break;
            case 0: // 真心话
                messages[0] = "真心话";
                messages[1] = "系统随机发送真心话问题，两个人轮流作答，确认发送？";
                break;
            case 3:
                messages[0] = "约电影";
                messages[1] = "向对方发起一起看一场电影的请求。";
                break;
            case 4:
                messages[0] = "约吃饭";
                messages[1] = "向对方发起请吃饭的请求。";
                break;
            case 2:
                messages[0] = "发相片";
                messages[1] = "双方轮流发送一张生活照图片。男士优先。";
                break;
        }
        return messages;
    }

    private void pretendLoversOpenInfo(String roomId, String imId, String uid) {
        showOpenInfoDialog(roomId, imId, uid);
    }

    /**
     * The bottom button box and its top line are shown only in the "admin" conversation. onResume
     * sizes the box to the fragment's input bar height.
     */
    private View bottomBox;
    private View bottomBoxTopLine;

    /**
     * Wires the share, feedback and rating rows. The rating row and its divider appear only when
     * AppMarketUtils finds an installed app market package, and a tap opens this app's page in
     * that market.
     */
    private void initBottomBtnBox() {
        bottomBox = findViewById(R.id.bottom_btn_box);
        bottomBoxTopLine = findViewById(R.id.bottom_btn_box_top_line);

        findViewById(R.id.share_to_friends_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendsActivity.startSelf(ChatActivity.this);
            }
        });

        findViewById(R.id.feedback_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubSettingActivity.startSelf(ChatActivity.this, SubSettingActivity.TYPE_FEEDBACK);
            }
        });
        View scoreRl = findViewById(R.id.score_rl);
        View marketSpliter = findViewById(R.id.market_spliter);
        final String pkg = AppMarketUtils.getInstallAppMarkets(this);
        if (!TextUtils.isEmpty(pkg)) {
            scoreRl.setVisibility(View.VISIBLE);
            marketSpliter.setVisibility(View.VISIBLE);
            scoreRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMarketUtils.launchAppDetail(ChatActivity.this, getApplicationContext().getPackageName(), pkg);
                }
            });
        } else {
            scoreRl.setVisibility(View.GONE);
            marketSpliter.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initBottomBtnBox();
        EventBus.getDefault().register(this);
        activityInstance = this;
        //get user id or group id
        toChatUsername = getIntent().getStringExtra("userId");
        groupChat = (BaseGroupChat) getIntent().getSerializableExtra("groupChat");
        groupType = getIntent().getIntExtra("type", -1);
        chatType = getIntent().getIntExtra("chatType", EaseConstant.CHATTYPE_SINGLE);
        summerUid = getIntent().getStringExtra("summerUid"); // toChatUsername是imId
        // 单聊判断是否是好友:
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            initSingleChat(toChatUsername);
        } else {
            initGroupChat(toChatUsername);
        }
        EMLog.d("ChatActivity_toChatUsername===", toChatUsername);

        // The literal "admin" conversation is treated as a system account. It gets the bottom box,
        // no roaming, no settings menu and no custom message attributes.
        if ("admin".equals(toChatUsername)) {

            bottomBox.setVisibility(View.VISIBLE);
            bottomBoxTopLine.setVisibility(View.VISIBLE);
        } else {
            bottomBox.setVisibility(View.GONE);
            bottomBoxTopLine.setVisibility(View.GONE);
        }
        // The fragment is fully configured, with callbacks, arguments and helper, before it is
        // added to the container at the end of onCreate.
        chatFragment = new ChatFragment();
        chatFragment.setChatFragmentCallback(mChatFragmentCallback);
        chatFragment.setOnTopBarClickedListener(new EaseChatFragment.OnTopBarClickedListener() {
            @Override
            public void onClicked(final int type) {
                // Every top-bar tap is logged first. Types 5, 6 and 7 then open games, gifts and
                // the help page. All other types show a confirm dialog whose OK button fetches a
                // truth-or-dare style prompt and sends it.
                statisticsClick(type);
                if (type == 5) {
                    fetchInviteGames();
                } else if (type == 6) {
                    // Gifts can only be sent to a cached friend. For a non-friend getUserByImId
                    // returns null and the tap does nothing.
                    final SimpleUser fans = getUserByImId(toChatUsername);
                    if (fans != null) {
                        SendGiftActivity.startSelf(ChatActivity.this, new User(fans));
                    }

                } else if (type == 7) {
                    // The help page opens only when the config center supplies a non-empty manual
                    // path, which Router turns into a web URL.
                    String help = AppConfigCenter.getInstance().getChatManual();
                    if (!TextUtils.isEmpty(help)) {
                        CommonWebActivity.startSpecial(ChatActivity.this, Router.getWebUrl(help), "chatTips");
                    }
                } else {
                    final String[] messages = getDialogMessages(type);
                    AlertDialog dialog = new AlertDialog.Builder(ChatActivity.this)
                            .setMessage(messages[1])
                            .setTitle(messages[0])
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    obtainTruthOrDareMessage(type);
                                }
                            })
                            .create();
                    dialog.show();
                }
            }
        });
        //pass parameters to chat fragment
        Bundle bundle = getIntent().getExtras();
        // chatType is written back so the fragment receives the resolved value, which defaults to
        // CHATTYPE_SINGLE when the intent had none.
        bundle.putInt("chatType", chatType);
        chatFragment.setArguments(bundle);
        chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onPlusCountdownTime(final boolean isFirst) {
                new PlusGroupChatTimeDialog(new PlusGroupChatTimeDialog.DelegatePage() {
                    @Override
                    public void showLoading() {
                        showLoadingDialog();
                    }

                    @Override
                    public void hideLoading() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void buySuccess(GroupOrRoomSimpleInfo chatRoom) {
                        if (chatRoom != null) {
                            checkRoomInfo(chatRoom);
                        } else {
                            syncGroupOrRoomSimpleInfo();
                        }
                        try {
                            // The end-tip id was stored by showTimeFinishOpenInfoDialog. The cast
                            // sits in the try because the ext value is untyped.
                            String id = (String) getConversationExtWithKey(PRETEND_LOVERS_END_TIP_ID);
                            if (id != null) {
                                chatFragment.removeMessage(id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chatFragment.refreshMessageList();
                        ToastUtils.show("加时成功~");
                    }

                    @Override
                    public FragmentManager getFragmentManager() {
                        return ChatActivity.this.getSupportFragmentManager();
                    }

                    @Override
                    public Context getContext() {
                        return ChatActivity.this;
                    }
                }, toChatUsername, isFirst).show();
            }

            @Override
            public EaseChatRow.UserInfoProvider onSetCustomUserInfoProvider() {
                return userInfoProvider;
            }

            @Override
            public boolean isRoaming() {
                if ("admin".equals(toChatUsername)) {
                    return false;
                }
                if (SummerApplication.getInstance().getCurrentUser() == null) {
                    // With no current user this reduces to chatType != CHATTYPE_SINGLE, so only
                    // group chats roam.
                    return true && chatType != EaseConstant.CHATTYPE_SINGLE;
                } else {
                    return SummerApplication.getInstance().getCurrentUser().isMessageRoaming()
                            || chatType != EaseConstant.CHATTYPE_SINGLE;
                }
            }

            /**
             * 检查消息是否包含不和谐词
             */
            @Override
            public boolean canSendThisMessage(String message) {
                // Both sides are lowercased, so the match is a case-insensitive substring test
                // against every HarmoniousWord row in the LitePal database, read again on each
                // send. Example: a stored word "abc" blocks "xABCy". An empty table allows every
                // message.
                message = message.toLowerCase();
                List<HarmoniousWord> list = DataSupport.findAll(HarmoniousWord.class);
                if (list != null && list.size() > 0) {
                    for (HarmoniousWord harmoniousWord : list) {
                        if (message.contains(harmoniousWord.content.toLowerCase())) {
                            // 如果包含不和谐词
                            ToastUtils.show("发送失败，请修改或者稍后再试");
                            return false;
                        }
                    }
                }
                return true;
            }

            @Override
            public String getSummerUid() {
                return summerUid;
            }

            @Override
            public boolean isFriend() {
                // Friendship is judged by the cached friends list keyed by IM id, not by the
                // isFriend field filled in initSingleChat.
                return ChatActivity.this.isFriend(toChatUsername);
            }

            @Override
            public String getFriendsDays() {
                // friend_days of 0 or a non-friend gives null instead of a label. Example: 12 days
                // gives the label with 12 in it.
                int friendDays = getFriendDays(toChatUsername);
                if (friendDays > 0) return "好友" + friendDays + "天";
                return null;
            }

            @Override
            public void onShowMenu() {
                if ("admin".equals(toChatUsername)) {
                    return;
                }
                // The settings page needs the partner's server id. goMoreSetting does nothing when
                // summerUid is empty.
                goMoreSetting();
            }

            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // A login is started here when the IM client has never logged in, before the
                // message is stamped and sent.
                if (!EaseUserManger.getInstance().isLoggedInBefore()) {
                    EaseUserManger.getInstance().login();
                }
                if ("admin".equals(toChatUsername)) {
                    return;
                }
                // The current user is dereferenced without a null check, so a logged-in user is
                // assumed when sending.
                User user = SummerApplication.getInstance().getCurrentUser();
                if (!TextUtils.isEmpty(user.chat_bubble)) {
                    message.setAttribute("msg_bubble_color", user.chat_bubble);
                }
                if (currentUserInfoInGroup != null && currentUserInfoInGroup.user_id != null) {
                    message.setAttribute("su_user_id", currentUserInfoInGroup.user_id);
                    if (currentUserInfoInGroup.avatar != null) {
                        message.setAttribute("su_avatar", currentUserInfoInGroup.avatar);
                    }
                    if (currentUserInfoInGroup.nickname != null) {
                        message.setAttribute("su_nickname", currentUserInfoInGroup.nickname);
                    }
                }
            }

            @Override
            public void onEnterToChatDetails() {
                // Details depend on groupType: 3 casts groupChat to OfflineAct and every other
                // value to GroupChat. The cast must match the object fetchGroupOrRoom stored.
                // Before the group has loaded, only a toast appears.
                if (groupChat != null) {
                    if (groupType == 3) {
                        OfflineActDetailActivity.startSelf(chatFragment, (OfflineAct) groupChat, true);
                    } else {
                        GroupChatDetailActivity.startSelf(chatFragment, groupType, (GroupChat) groupChat, true);
                    }
                } else {
                    Toast.makeText(ChatActivity.this, "正在获取群信息", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAvatarClick(String imId, EMMessage msg) {
                String summerUid = null;
                boolean isSelf = false; // 点击的是否是我自己的头像
                // imId is dereferenced, so the fragment is expected to pass a non-null id.
                if (SummerApplication.getInstance().getCurrentUser() != null && imId.equals(SummerApplication.getInstance().getCurrentUser().getIm_id())) {
                    isSelf = true;
                    summerUid = SummerApplication.getInstance().getCurrentUser().getId();
                } else {
                    summerUid = getUserIdByImId(imId);
                }
                if (chatType == EaseConstant.CHATTYPE_SINGLE) {
                    // 如果暂时没获取到uid则在会话扩展中取之前存下的uid
                    if (TextUtils.isEmpty(summerUid)) {
                        // The cast assumes the ext value was stored as a String. A missing key or
                        // a blank ext gives null, and then no page opens.
                        summerUid = (String) getConversationExtWithKey("summer_uid");
                    }
                    if (!TextUtils.isEmpty(summerUid)) {
                        OtherActivity.startSelf(ChatActivity.this, summerUid, "单人聊天", "chat_single");
                    }
                } else {
                    if (groupChat != null) {
                        String suUserId = null;
                        if (msg.ext() != null && msg.ext().containsKey("su_user_id")) {
                            try {
                                suUserId = (String) msg.ext().get("su_user_id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (TextUtil.isEmpty(suUserId)) {
                            IMGroupMemberInfo memberInfo = EMUserManager.getInstance().getGroupMember(toChatUsername, imId);
                            if (memberInfo != null) {
                                suUserId = memberInfo.user_id;
                            }
                        }
                        if (suUserId != null) {
                            if (groupChat.anonymous) { // 匿名群不直接打开个人页
                                if (!isSelf) {
                                    pretendLoversOpenInfo(groupChat.id, imId, suUserId);
                                }
                            } else {
                                OtherActivity.startSelf(ChatActivity.this, null,
                                        suUserId, toChatUsername, imId,
                                        "群组聊天", "chat_group");
                            }
                        }
                    }
                }
            }

            @Override
            public void onWebClick(String url) {
                CommonWebActivity.startSelf(ChatActivity.this, url);
            }

            @Override
            public void onAvatarLongClick(String username) {
            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                // 点击消息了
                if (EMMessage.Type.TXT == message.getType()) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();

                    String targetType = null;
                    String targetId = null;
                    try {
                        // Both attributes are read inside one try, so when target_type is missing
                        // the exception skips target_id too and leaves both null. target_sub_type
                        // has its own try so its absence does not disturb the other two.
                        targetType = message.getStringAttribute("target_type");
                        targetId = message.getStringAttribute("target_id");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    String typeTemp = null;
                    try {
                        typeTemp = message.getStringAttribute("target_sub_type");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    //判断扩展属性，处理点击事件
                    SLog.d("!!!!!!!", "targetType=" + targetType + ",targetId=" + targetId);
                    if (!TextUtils.isEmpty(targetType)) {
                        // For "Share" messages the sub type picks the destination instead of the
                        // target type. EaseUtils builds the intent from that type and target_id,
                        // and a null intent means nothing opens.
                        Intent targetIntent = EaseUtils.getTargetIntent("secretary_chat", false, "Share".equals(targetType) ? typeTemp : targetType, targetId);
                        if (targetIntent != null) {
                            try {
                                startActivity(targetIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (EMMessage.Type.IMAGE == message.getType()) {
                    getImagesAndShow(message);
                } else if (EMMessage.Type.VIDEO == message.getType()) {
                    EMVideoMessageBody videoMessageBody = ((EMVideoMessageBody) message.getBody());
                    // A video that has not finished downloading starts a background download,
                    // which downloadAttachment deduplicates, and the tap is consumed. A later tap
                    // finds SUCCESSED and plays the local file, but only if a local path exists.
                    if (videoMessageBody.downloadStatus() != EMFileMessageBody.EMDownloadStatus.SUCCESSED) {
                        downloadAttachment(message);
                        ToastUtils.show("还在下载，请稍候...");
                        return true;
                    }
                    if (!TextUtils.isEmpty(videoMessageBody.getLocalUrl())) {
                        PLVideoViewActivity.startSelf(ChatActivity.this, videoMessageBody.getLocalUrl());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(View anchor, EMMessage emMessage) {
                // 显示消息菜单
                showMessageMenu(anchor, emMessage);
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return new SummerCustomChatRowProvider();
            }
        });
        // commitAllowingStateLoss allows the add to go through even if state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
        // Started after the fragment is attached, because the fetch callbacks call into
        // chatFragment for the title, background and countdown.
        refreshGroupChatInfo();
    }


    /**
     * Tracks each message in downloadAttachmentMessages using List.contains. A second tap while
     * that message is still listed returns early. The download runs in doInBackground, and
     * onPostExecute, which runs on the main thread, removes the message so a later tap may try
     * again.
     */
    private void downloadAttachment(final EMMessage message) {
        if (downloadAttachmentMessages != null && downloadAttachmentMessages.contains(message)) {
            return;
        }
        if (downloadAttachmentMessages == null) {
            downloadAttachmentMessages = new ArrayList<>();
        }
        downloadAttachmentMessages.add(message);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The download call blocks this worker thread. Its outcome is not inspected here,
                // so the next tap decides by re-reading the body's download status.
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                downloadAttachmentMessages.remove(message);
            }
        }.execute();
    }

    /**
     * Offers two ways to reveal the other member's identity. The VIP path closes the dialog and
     * opens the VIP purchase. The beans path needs at least 5 coins and then calls openMemberInfo
     * with isUseSummerBeans set. A report action is added only when uid is not blank.
     */
    private void pretendLoversOpenInfoWithVipOrSummerBeans(String content, final String roomId, final String imId, final String uid) {
        NeedUseSummerBeansOrVipDialogFragment fragment = NeedUseSummerBeansOrVipDialogFragment.newInstance(new NeedUseSummerBeansOrVipDialogFragment.NeedUseSummerBeansOrVipDialogClickListener() {
            @Override
            public void onClickVip(NeedUseSummerBeansOrVipDialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                openVip(roomId, imId);
            }

            @Override
            public void onClickSummerBeans(NeedUseSummerBeansOrVipDialogFragment dialog) {
                // Example: a balance of 4 shows a toast and the coin purchase dialog while this
                // dialog stays open, and a balance of 5 proceeds. A null current user is treated
                // as having too few coins.
                if (SummerApplication.getInstance().getCurrentUser() == null || SummerApplication.getInstance().getCurrentUser().summer_coins_count < 5) {
                    ToastUtils.show("夏豆余额不足");
                    buyCoins();
                    return;
                }
                dialog.dismissAllowingStateLoss();
                openMemberInfo(true, roomId, imId);
            }
        }, content, null, null, null, null);
        if (!StringUtils.isBlank(uid)) {
            fragment.setShowReport(new Runnable() {
                @Override
                public void run() {
                    showReportSheet(uid);
                }
            });
        }
        fragment.show(getSupportFragmentManager(), "NeedUseSummerBeansOrVip");
    }

    private void buyCoins() {
        // Coin purchase dialog tagged "pretend_lovers_disclosure_identity". It routes loading and
        // the fragment manager through this activity, and only a toast follows a successful
        // payment.
        BuySummerCoinDialog dialog = new BuySummerCoinDialog(new PaymentPage() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                hideLoadingDialog();
            }

            @Override
            public void paySuccess() {
                ToastUtils.show("夏豆购买成功");
            }

            @Override
            public FragmentManager getFragmentManager() {
                return ChatActivity.this.getSupportFragmentManager();
            }

            @Override
            public Context getContext() {
                return ChatActivity.this;
            }
        });
        dialog.show("pretend_lovers_disclosure_identity");
    }

    private void openVip(final String roomId, final String imId) {
        // After a successful VIP payment the open-info dialog is shown again with a null uid, so
        // that dialog has no report action.
        PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "pretend_lovers_disclosure_identity", new PayResultListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("开始守护夏星球");
                showOpenInfoDialog(roomId, imId, null);
            }
        });
    }

    protected boolean isVip() {
        User user = SummerApplication.getInstance().getCurrentUser();
        return user != null && user.isVip();
    }

    /**
     * Inserts a local end-of-time tip message instead of showing a dialog. It needs the other
     * member's server id from the member cache and does nothing if that is not cached. Its id is
     * saved under PRETEND_LOVERS_END_TIP_ID so a later time purchase can remove the tip.
     */
    private void showTimeFinishOpenInfoDialog(final String roomId, final String imId) {
        try {
            IMGroupMemberInfo info = EMUserManager.getInstance().getGroupMember(toChatUsername, imId);
            String suUserId = null;
            if (info != null) {
                suUserId = info.user_id;
            }
            if (suUserId != null) {
                EMMessage lastMsg = chatFragment.getConversation().getLastMessage();
                // If the newest message is already an end tip, no second one is inserted, so
                // repeated calls do not stack tips.
                if (lastMsg == null || !SummerCustomMessageTypeUtil.isSummerPretendLoversEndTipType(lastMsg)) {
                    EMMessage msg = SummerCustomMessageProvider.getSendPretendLoversEndTipMsg(getBaseContext(), roomId, imId, toChatUsername, suUserId);
                    chatFragment.getConversation().insertMessage(msg);
                    chatFragment.refreshMessageList();
                    if (msg.getMsgId() != null) {
                        setConversationExt(PRETEND_LOVERS_END_TIP_ID, msg.getMsgId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOpenInfoDialog(final String roomId, final String imId, final String uid) {
        // Confirming calls openMemberInfo without using beans. A report action is added only when
        // uid is not blank, as with the beans dialog.
        OpenInfoDialogFragment fragment = OpenInfoDialogFragment.newInstance(new Runnable() {
            @Override
            public void run() {
                openMemberInfo(false, roomId, imId);
            }
        });
        if (!StringUtils.isBlank(uid)) {
            fragment.setShowReport(new Runnable() {
                @Override
                public void run() {
                    showReportSheet(uid);
                }
            });
        }
        fragment.show(getSupportFragmentManager(), "open_info_confirm");
    }

    private void openMemberInfo(final boolean isUseSummerBeans, String roomId, String imId) {
        showLoadingDialog();
        // Sends a reveal request for this IM id in the room. The loading dialog is hidden on both
        // outcomes, and a failure shows the server message.
        new OpenRoomMemberInfoUseCase(new GroupChatRepo()).execute(new StringReq(roomId, imId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ChatActivity.this.hideLoadingDialog();
                // The conversation is marked as "info opened" once the request succeeds. This
                // suppresses the end-of-time tip from then on.
                setConversationExt(PRETEND_LOVERS_ALREADY_OPEN_INFO, true);
                ToastUtils.show("发送成功");
                if (isUseSummerBeans) {
                    // Spending beans changes the balance, so the current user is fetched again and
                    // the next coin check sees the new count.
                    syncMyUserInfo();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                ChatActivity.this.hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    private void syncMyUserInfo() {
        // Replaces the application's current user with a fresh copy from the server. Errors are
        // ignored and the old copy stays.
        new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    /**
     * Read-modify-write of the conversation ext, which holds a JSON object. Example: ext {"a":1}
     * plus key "b" with value "x" is saved as {"a":1,"b":"x"}. A blank key changes nothing in the
     * map, and an empty map is never written.
     */
    private void setConversationExt(String key, Object value) {
        String ext = chatFragment.getConversation().getExtField();
        Map<String, Object> map;
        if (!StringUtils.isBlank(ext)) {
            // fastjson's JSONObject implements Map<String, Object>, so the parsed object is edited
            // in place and serialised back with toJSONString.
            map = JSONObject.parseObject(ext);
        } else {
            map = new HashMap<>();
        }
        if (!StringUtils.isBlank(key)) {
            map.put(key, value);
        }
        if (map != null && map.size() > 0) {
            chatFragment.getConversation().setExtField(JSONObject.toJSONString(map));
        }
    }

    /**
     * Returns the raw value fastjson parsed for the key, or null when the ext is blank or lacks
     * the key. Strings come back as String and the boolean flag as Boolean, so callers that cast
     * wrap the cast in a try.
     */
    private Object getConversationExtWithKey(String key) {
        String ext = chatFragment.getConversation().getExtField();
        Map<String, Object> map = null;
        if (!StringUtils.isBlank(ext)) {
            map = JSONObject.parseObject(ext);
        }
        if (map == null) {
            return null;
        }
        return map.get(key);
    }

    /**
     * Builds the gallery list from up to 10 image messages before the tapped one, then the tapped
     * one, then up to 10 after it, all searched in the local database by timestamp. That gives at
     * most 21 entries, in the order the two searches return them.
     */
    private void getImagesAndShow(EMMessage emMessage) {
        EMConversation conversation = chatFragment.getConversation();
        List<EMMessage> imgMsgs = new ArrayList<>();

        // 1. 往上找
        List<EMMessage> up = conversation.searchMsgFromDB(EMMessage.Type.IMAGE, emMessage.getMsgTime(), 10, null, EMConversation.EMSearchDirection.UP);
        if (up != null && !up.isEmpty()) {
            imgMsgs.addAll(up);
        }
        // 把自己加上
        imgMsgs.add(emMessage);
        // 2. 往下加
        List<EMMessage> down = conversation.searchMsgFromDB(EMMessage.Type.IMAGE, emMessage.getMsgTime(), 10, null, EMConversation.EMSearchDirection.DOWN);
        if (down != null && !down.isEmpty()) {
            imgMsgs.addAll(down);
        }

        parseAllImages(emMessage, imgMsgs);
    }

    /**
     * Keeps only image bodies and uses their remote URLs, with width and height 0. initIndex is
     * the position of the tapped message among the images. Example: [imgA, imgB (tapped), imgC]
     * gives 1. If the id never matches, the gallery opens at 0.
     */
    private void parseAllImages(EMMessage emMessage, List<EMMessage> imgMessages) {
        List<ImageExt> imgs = new ArrayList<>();
        int initIndex = 0;
        for (EMMessage message : imgMessages) {
            if (message.getBody() instanceof EMImageMessageBody) {
                imgs.add(new ImageExt(((EMImageMessageBody) message.getBody()).getRemoteUrl(), 0, 0));
                if (emMessage.getMsgId().equals(message.getMsgId())) {
                    initIndex = imgs.size() - 1;
                }
            }
        }
        startActivity(new Intent(this, ImgsPreviewActivity.class).putExtra("imgs", (ArrayList) imgs).putExtra("init_img", initIndex));
    }

    /**
     * Shows an explanation first, then asks for microphone and storage through AndPermission. On
     * grant the voice call starts. On a permanent denial a dialog on the application's top
     * activity offers the settings page. An ordinary denial does nothing.
     */
    protected void checkPremissionVoice(String toUserName) {
        AppUtils.showRequestPermissionTip(this, "接下来，我们会请求麦克风和存储权限，用于保存和发送录音", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE),
                () -> AndPermission.with(this).runtime().permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))
                        .onGranted((List<String> permissions) -> VoiceCallActivity.sendNewCall(ChatActivity.this, toUserName))
                        .onDenied((List<String> permissions) -> {
                            if (AndPermission.hasAlwaysDeniedPermission(ChatActivity.this, permissions)) {
                                new android.app.AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                        .setMessage("需要麦克和存储权限，才能正常使用该功能")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(ChatActivity.this).runtime().setting().start(REQUEST_CODE_SETTING2);
                                            }
                                        })
                                        .setNegativeButton("不要", null)
                                        .create().show();
                            }
                        }).start());
    }

    /**
     * Same flow as the voice call, with the camera added. The grant starts VideoCallActivity as an
     * outgoing call to this IM id.
     */
    protected void checkPremissionVideo(String toUserName) {
        AppUtils.showRequestPermissionTip(this, "接下来，我们会请求麦克风，相机和存储权限，用于保存和录制视频", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.CAMERA, Permission.Group.STORAGE),
                () -> AndPermission.with(this).runtime().permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.CAMERA, Permission.Group.STORAGE))
                        .onGranted((List<String> permissions) -> startActivity(new Intent(this, VideoCallActivity.class)
                                .putExtra("username", toUserName)
                                .putExtra("isComingCall", false)))
                        .onDenied((List<String> permissions) -> {
                            if (AndPermission.hasAlwaysDeniedPermission(ChatActivity.this, permissions)) {
                                new android.app.AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                        .setMessage("需要麦克、相机和存储权限，才能正常使用该功能")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(ChatActivity.this).runtime().setting().start(REQUEST_CODE_SETTING1);
                                            }
                                        })
                                        .setNegativeButton("不要", null)
                                        .create().show();
                            }
                        }).start());
    }

    /**
     * Same permissions as the video call. The grant shows a confirm dialog first instead of
     * calling straight away.
     */
    protected void checkPremissionBlurVideo(String toUserName) {
        AppUtils.showRequestPermissionTip(this, "接下来，我们会请求麦克风，相机和存储权限，用于保存和录制视频", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.CAMERA, Permission.Group.STORAGE),
                () -> AndPermission.with(this).runtime().permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.CAMERA, Permission.Group.STORAGE))
                        .onGranted((List<String> permissions) -> showSendBlurVideoCallDialog(toUserName))
                        .onDenied((List<String> permissions) -> {
                            if (AndPermission.hasAlwaysDeniedPermission(ChatActivity.this, permissions)) {
                                new android.app.AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                        .setMessage("需要麦克、相机和存储权限，才能正常使用该功能")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(ChatActivity.this).runtime().setting().start(REQUEST_CODE_SETTING3);
                                            }
                                        })
                                        .setNegativeButton("不要", null)
                                        .create().show();
                            }
                        }).start());
    }

    private void showSendBlurVideoCallDialog(String toUserName) {
        // The confirmed call passes the partner's server id from the friends cache, which is null
        // for a non-friend, and the video type tag for a mosaic call.
        BlurVideoConfirmDialogFragment.newInstance(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ChatActivity.this, VideoCallActivity.class)
                        .putExtra("username", toUserName)
                        .putExtra("summerUID", getUserIdByImId(toUserName))
                        .putExtra("videoType", "msg_mosaic_call_video")
                        .putExtra("isComingCall", false));
            }
        }).show(getSupportFragmentManager(), "send_blur_video_call_confirm");
    }

    /**
     * Maps top-bar types to statistics event names. Type 4, type 7 and unknown types leave the
     * name null, and nothing is sent.
     */
    private void statisticsClick(int type) {
        String eventName = null;
        switch (type) {
            case 1: // 大冒险
                eventName = "msg_great_adventure";
                break;
            case 0: // 真心话
                eventName = "msg_true_words";
                break;
            case 4:
                break;
            case 3: // 约电影
                eventName = "msg_watch_movie";
                break;
            case 2: // 相片
                eventName = "msg_send_photo";
                break;
            case 5: // 游戏邀请
                eventName = "msg_play_game";
                break;
            case 6:
                eventName = "msg_give_gift";
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            ThrdStatisticsAPI.onEvent(this, eventName);
        }
    }

    /**
     * 根据imId在本地缓存好友信息中查询出对应的summerUid
     */
    private String getUserIdByImId(String imId) {
        // Linear scan of the cached friends list comparing IM ids with TextUtils.equals. A null
        // entry ends the scan with null, and so does having no match.
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser user : friends) {
            if (user == null) {
                return null;
            }
            if (TextUtils.equals(imId, user.im_id)) {
                return user.id;
            }
        }
        return null;
    }

    /**
     * 根据imId在本地缓存好友信息中查询出对应的SummerUser
     */
    private SimpleUser getUserByImId(String imId) {
        // imId is dereferenced on every entry, so callers must pass a non-null id.
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser user : friends) {
            if (imId.equals(user.im_id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Last game list fetched. The invite dialog reads it back through getGames(), because the
     * dialog is created with this activity as its InviteGameListener.
     */
    private List<SummerGame> games;

    /**
     * Fetches the list again on every tap. The result is stored before showInviteGameDialog runs,
     * because the dialog pulls the list through getGames(). A null list or an error only shows a
     * toast.
     */
    private void fetchInviteGames() {
        new GetInviteGamesUseCase(new ConfigRepo()).
                execute(new DefaultReq(), new UseCase.UseCaseCallback<List<SummerGame>>() {
                    @Override
                    public void onSuccess(List<SummerGame> game) {
                        if (game != null) {
                            games = game;
                            showInviteGameDialog();
                        } else {
                            Toast.makeText(ChatActivity.this, "未获取到游戏数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        Toast.makeText(ChatActivity.this, "未获取到游戏数据", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public List<SummerGame> getGames() {
        return games;
    }

    private void showInviteGameDialog() {
        InviteGameDialogFragment fragment = InviteGameDialogFragment.newInstance(ChatActivity.this);
        fragment.setListener(new InviteGameDialogFragment.OnSelectedListener() {
            @Override
            public void onSelected(SummerGame game) {
                // The invite is sent first, then a statistics log with action_type "chat_invite"
                // is submitted.
                sendGameInvite(game);
                HashMap<String, String> params = new HashMap<>();
                params.put("action_type", "chat_invite");
                ThrdStatisticsAPI.submitLog("pv_game_details", params);
            }
        });
        fragment.show(getSupportFragmentManager(), "invite_game");
    }

    private void sendGameInvite(SummerGame game) {
        // Only friends can be invited, because the server id comes from the friends cache. For
        // anyone else the method returns silently. On success the web page from result.url opens
        // when one is returned.
        String userId = getUserIdByImId(toChatUsername);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        new SendInviteGameUseCase(new ConfigRepo())
                .execute(new SendGameInviteReq(game.id, new SendGameInviteParams(userId, 0)),
                        new UseCase.UseCaseCallback<InviteGameRes>() {
                            @Override
                            public void onSuccess(InviteGameRes result) {
                                Toast.makeText(ChatActivity.this, "邀请已发送", Toast.LENGTH_SHORT).show();
                                if (result != null && !TextUtils.isEmpty(result.url)) {
                                    CommonWebActivity.startSelf(ChatActivity.this, result.url);
                                }
                            }

                            @Override
                            public void onError(CodeMessageResp error) {
                                Toast.makeText(ChatActivity.this, "邀请发送失败，稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Only group chats load group info and the countdown room data.
     */
    private void refreshGroupChatInfo() {
        // Also called from the RefreshGroupChatEvent handler, so a group refresh reloads both the
        // group object with its members and the room record with the countdown.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            fetchGroupOrRoom();
            syncGroupOrRoomSimpleInfo();
        }
    }

    private void fetchMembers(String groupId) {
        // groupType decides which member endpoint is used: 3 for offline activities, 1 for groups
        // and all other values, including the default -1, for rooms. Each result goes to
        // onFetchMemberListener, which clears the guard.
        if (isFetchingMembers) {
            return;
        }
        isFetchingMembers = true;
        if (groupType == 3) {
            EMUserManager.getInstance().fetchOfflineActMembers(toChatUsername, groupId, onFetchMemberListener);
        } else if (groupType == 1) {
            EMUserManager.getInstance().fetchGroupMembers(toChatUsername, groupId, onFetchMemberListener);
        } else {
            EMUserManager.getInstance().fetchRoomMembers(toChatUsername, groupId, onFetchMemberListener);
        }
    }

    private void syncGroupOrRoomSimpleInfo() {
        // Keyed by the IM id. Errors are ignored and leave the countdown and the room record as
        // they were.
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        new GetGroupOrRoomSimpleInfoUseCase(new GroupChatRepo())
                .execute(new IdReq(toChatUsername), new UseCase.UseCaseCallback<GroupOrRoomSimpleInfo>() {
                    @Override
                    public void onSuccess(GroupOrRoomSimpleInfo info) {
                        checkRoomInfo(info);
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                    }
                });
    }

    /**
     * This user's member record in the current group or room. onSetMessageAttributes stamps
     * outgoing messages with it.
     */
    private GroupOrRoomSimpleInfo.GroupOrRoomSimpleMember currentUserInfoInGroup;

    private void checkRoomInfo(GroupOrRoomSimpleInfo info) {
        // The member record is taken even when the room has no expiry, so message stamping works
        // in rooms without a countdown.
        if (info != null) {
            currentUserInfoInGroup = info.member;
        }
        if (info == null || TextUtils.isEmpty(info.expired_at) || TextUtils.isEmpty(info.system_time)) {
            chatFragment.hideCountDown();
            return;
        }
        long now = 0;
        long remain = 0;
        try { // 计算剩余时间
            // The regex trims the fraction of a second to its first three digits, so the
            // millisecond field gets at most three digits. Example: .1234567 becomes .123.
            now = DateUtils.getDate(info.system_time.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ").getTime();
            remain = DateUtils.getDate(info.expired_at.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ").getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Both times come from the server, so the device clock does not affect the result.
        // Example: expired_at 90 s after system_time gives 90000. If either parse throws, the
        // method returns without touching remainTime or the countdown view.
        remainTime = remain - now;
        refreshCountDownTime(true);
    }

    private void refreshCountDownTime(boolean init) {
        // At zero or below, the countdown shows 00:00:00 and no tick is posted, which ends the
        // chain. A later checkRoomInfo with new values starts a fresh chain because counting is
        // false.
        if (remainTime <= 0) {
            counting = false;
            chatFragment.refreshCountDownText(true, "00:00:00");
            return;
        }
        chatFragment.refreshCountDownText(true, DateUtils.getTimeRemain(remainTime));
        // Integer division fires this on exactly one tick. Example: starting from 62500 ms the
        // ticks give 61500 (61 s), 60500 (60 s, fires) and 59500 (59 s).
        if (groupChat != null && groupChat.anonymous && remainTime / 1000 == 60) {
            // 剩一分钟时提示
            timeNowWillFinish();
        }
        if (groupChat != null && groupChat.anonymous) {
            chatFragment.showForever(true);
        } else {
            chatFragment.showForever(false);
        }

        // A tick (init false) always re-posts. An initial call posts only when no chain is
        // running. So after a time purchase the new remainTime is taken up by the running chain
        // instead of a second Runnable.
        if (!init || !counting) {
            counting = true;
            TextView tv = chatFragment.getCountDownTV();
            if (tv != null) {
                tv.postDelayed(countDownRunnable, 1000);
            }
        }
    }

    /**
     * Both inputs must exist: the other member's IM id saved by onFetchMemberListener and
     * groupChat, whose id is used as the room id. The PRETEND_LOVERS_ALREADY_OPEN_INFO flag is set
     * once a reveal succeeds.
     */
    private void timeNowWillFinish() {
        // 如果还没公开过用户信息，则插入结束提示消息
        if (getConversationExtWithKey(PRETEND_LOVERS_ALREADY_OPEN_INFO) == null) {
            String oppositeImId = null;
            try {
                oppositeImId = (String) getConversationExtWithKey(PRETEND_LOVERS_OPPOSITE_IM_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (groupChat != null && oppositeImId != null) {
                showTimeFinishOpenInfoDialog(groupChat.id, oppositeImId);
            }
        }
    }

    private void passApply(final String msgId, String groupId, String applyId) {
        // Accepts a join application. On success the fragment marks the application message with
        // msgId as passed. On failure the server message is shown.
        new PassApplyUseCase(new GroupChatRepo()).execute(new PassApplyGroupReq(groupId, applyId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object resp) {
                Toast.makeText(ChatActivity.this, "已同意", Toast.LENGTH_SHORT).show();
                chatFragment.setApplyPass(msgId);
            }

            @Override
            public void onError(CodeMessageResp error) {
                Toast.makeText(ChatActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void rejectApply(final String msgId, String groupId, String applyId) {
        // Rejects an application, using the same request type as passApply. On success the message
        // is marked as rejected.
        new RejectApplyUseCase(new GroupChatRepo()).execute(new PassApplyGroupReq(groupId, applyId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object resp) {
                Toast.makeText(ChatActivity.this, "已拒绝", Toast.LENGTH_SHORT).show();
                chatFragment.setApplyReject(msgId);
            }

            @Override
            public void onError(CodeMessageResp error) {
                Toast.makeText(ChatActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the group by its IM id under the isFetchingGroupOrRoom guard. A returned group
     * replaces groupType and groupChat, then members are fetched and the title, summerUid and
     * background are refreshed.
     */
    private void fetchGroupOrRoom() {
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        if (isFetchingGroupOrRoom) {
            return;
        }
        isFetchingGroupOrRoom = true;
        EMUserManager.getInstance().fetchGroupInfoFromServer(toChatUsername, new EMUserManager.OnFetchGroupListener() {
            @Override
            public void onFetched(int type, BaseGroupChat group) {
                isFetchingGroupOrRoom = false;
                if (group != null) {
                    groupType = type;
                    groupChat = group;
                    fetchMembers(groupChat.id);
                    refreshGroupData();
                }
                // For anonymous groups the client's group-message block is lifted. This also runs
                // when the fetch returned nothing but an earlier anonymous group is still held.
                if (groupChat != null && groupChat.anonymous) {
                    try {
                        EMClient.getInstance().groupManager().unblockGroupMessage(groupChat.im_id);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFirstStart) {

            // Resolves a received emojicon by identity code. It searches the GIF3, GIF4, GIF1,
            // GIF2, Face and Whale groups in that order and returns the first match, or null. The
            // provider is set on the EaseUI singleton, so it stays in place after this page is
            // gone.
            EaseUI.getInstance().setEmojiconInfoProvider(new EaseUI.EaseEmojiconInfoProvider() {

                @Override
                public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
                    EaseEmojiconGroupEntity data = EmojiSummerGIF3GroupData.getData();
                    EaseEmojicon emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    data = EmojiSummerGIF4GroupData.getData();
                    emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    data = EmojiSummerGIF1GroupData.getData();
                    emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    data = EmojiSummerGIF2GroupData.getData();
                    emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    data = EmojiSummerFaceGroupData.getData();
                    emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    data = EmojiSummerWhaleGroupData.getData();
                    emojicon = findEmojiconInfo(data, emojiconIdentityCode);
                    if (emojicon != null) {
                        return emojicon;
                    }
                    return null;
                }

                @Override
                public Map<String, Object> getTextEmojiconMapping() {
                    // No text-to-emojicon mapping is supplied.
                    return null;
                }
            });
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu()
                    .getEmojiconMenu()).setEmojiconRomoteToSummerInterface(
                    new EaseEmojiconRomoteToSummerInterface() {

                        @Override
                        public View getSummerEmojiconCollectedGridView() {
                            // The collected tab gets its grid from this activity, built lazily on
                            // first request.
                            return ChatActivity.this.getSummerEmojiconCollectedGridView();
                        }
                    }
            );
            // set emojicon group data
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerLibraryGroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerGIF3GroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerGIF4GroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerGIF1GroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerGIF2GroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerFaceGroupData.getData());
            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu().getEmojiconMenu()).addEmojiconGroup(EmojiSummerWhaleGroupData.getData());


            ((EaseEmojiconMenu) chatFragment.getEaseChatInputMenu()
                    .getEmojiconMenu()).setTabBarAddSummerEmojiconClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The add button on the tab bar opens the emojicon library for a
                            // result. onActivityResult sends the chosen emojicon.
                            SummerEmojiconsLibraryActivity.startSelfForResult(ChatActivity.this);
                        }
                    }
            );
        }
        // Cleared after the first start, so returning from another activity does not add the
        // emojicon groups to the menu a second time.
        isFirstStart = false;
    }

    private View getSummerEmojiconCollectedGridView() {
        if (summerEmojiconView == null) {
            // Inflated once with the application context. The delete row is hidden and the grid
            // has 5 columns. Its list starts with an "add" placeholder followed by the collected
            // entries from SummerEmojiconsKeeper.
            summerEmojiconView = View.inflate(getApplicationContext(), R.layout.ease_expression_gridview, null);
            summerEmojiconGridView = (GridView) summerEmojiconView.findViewById(R.id.gridview);
            summerEmojiconView.findViewById(R.id.rl_delete).setVisibility(View.GONE);
            summerEmojiconGridView.setNumColumns(5);
            summerEmojiconEntities = new ArrayList<>();
            refreshSummerEmojiconEntities();
            summerEmojiconGridAdapter = new SummerEmojiconGridAdapter(getApplicationContext(),
                    1, summerEmojiconEntities);
            summerEmojiconGridView.setAdapter(summerEmojiconGridAdapter);
            summerEmojiconGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SummerEmojiconEntity item = summerEmojiconGridAdapter.getItem(position);
                    // The placeholder opens the collection manager. Any other cell sends that
                    // emojicon right away.
                    if (item.isAdd) {
                        manageMyCollectedSummerEmojicons();
                    } else {
                        sendSummerEmojicon(item);
                    }
                }
            });
        }
        return summerEmojiconView;
    }

    private void refreshSummerEmojiconEntities() {
        // Refills the same list instance the adapter holds, so callers only need
        // notifyDataSetChanged. Before the grid exists the list is null and this does nothing.
        // Index 0 is always the "add" placeholder.
        if (summerEmojiconEntities != null) {
            summerEmojiconEntities.clear();
            SummerEmojiconEntity addEntity = new SummerEmojiconEntity();
            addEntity.isAdd = true;
            summerEmojiconEntities.add(addEntity);
            List<SummerEmojiconEntity> entities = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
            if (entities != null) {
                summerEmojiconEntities.addAll(entities);
            }
        }
    }

    private EaseEmojicon findEmojiconInfo(EaseEmojiconGroupEntity groupEntity, String emojiconIdentityCode) {
        // Linear search by identity code. Every emojicon in the group must have a non-null
        // identity code, because equals is called on it.
        List<EaseEmojicon> emojicons = groupEntity.getEmojiconList();
        for (EaseEmojicon emojicon : emojicons) {
            if (emojicon.getIdentityCode().equals(emojiconIdentityCode)) {
                return emojicon;
            }
        }
        return null;
    }

    /**
     * 获取真心话或者大冒险
     */
    private void obtainTruthOrDareMessage(int type) {
        // type is the top-bar type 0 to 4. A reply missing a title or content sends nothing, and
        // errors are ignored. Example: title "Q" and content "A" send the text "#Q#A" with
        // target_type "Truth" and both fields as separate attributes.
        new GetTruthOrDareUseCase(new UserRepo()).execute(new GetTruthOrDareReq(type), new UseCase.UseCaseCallback<TruthOrDare>() {
            @Override
            public void onSuccess(TruthOrDare truthOrDare) {
                if (truthOrDare != null && !TextUtils.isEmpty(truthOrDare.content) && !TextUtils.isEmpty(truthOrDare.title)) {
                    EMMessage msg = EMMessage.createTxtSendMessage("#" + truthOrDare.title + "#" + truthOrDare.content, toChatUsername);
                    msg.setAttribute("target_type", "Truth");
                    msg.setAttribute("title", truthOrDare.title);
                    msg.setAttribute("content", truthOrDare.content);
                    chatFragment.sendMessage(msg);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // The pending tick is removed from the fragment's countdown view before super.onDestroy,
        // so no tick runs against a destroyed page. The EventBus registration is dropped as well.
        TextView countDownTV = chatFragment.getCountDownTV();
        if (countDownTV != null) {
            countDownTV.removeCallbacks(countDownRunnable);
        }
        counting = false;
        super.onDestroy();
        activityInstance = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // a different conversation restarts the page, so only one chat activity exists
        String username = intent.getStringExtra("userId");
        // toChatUsername is dereferenced, so it must not be null. Example: a notification for
        // another user finishes this page and starts a new one with that intent.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every time the page stops, a local broadcast with the unread-count action is sent, so
        // local receivers can update their unread counts.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("cn.summer.action.unread_cnt"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The fragment alone decides what Back does.
        chatFragment.onBackPressed();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    public int getFriendDays(String imId) {
        // Returns 0 when the IM id is not a friend. Every cached friend must have a non-null
        // im_id.
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser simpleUser : friends) {
            if (simpleUser.im_id.equals(imId)) {
                return simpleUser.friend_days;
            }
        }
        return 0;
    }

    @Override
    public boolean isFriend(String imId) {
        List<SimpleUser> friends = UsersManager.getInstance().getFriends();
        for (SimpleUser simpleUser : friends) {
            if (simpleUser.im_id.equals(imId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean currentUserIsMuted() {
        try {
            return "muted".equals(SummerApplication.getInstance().getCurrentUser().status);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 刷新消息视图
    public void onEventMainThread(RefreshMessageListEvent event) {
        chatFragment.refreshMessageList();
    }

    public void onEventMainThread(RefreshChatSummerEmojiconsCollectedEvent event) {
        // isAddFromChat is set by addSummerEmojicon on this page, so the grid refreshes right
        // away. Changes made on other screens only set the flag, and onResume applies them.
        if (event.isAddFromChat) {
            needRefreshSummerEmojiconEntitiesView = false;
            if (summerEmojiconGridAdapter == null) {
                return;
            }
            refreshSummerEmojiconEntities();
            summerEmojiconGridAdapter.notifyDataSetChanged();
        } else {
            needRefreshSummerEmojiconEntitiesView = true;
        }
    }

    public void onEventMainThread(CommonInviteEvent event) {
        // Only game and voice-call invites are handled. Other invite types are ignored.
        if (event.inviteType == CommonInviteEvent.INVITE_TYPE_GAME) {
            processGameInvite(event);
        } else if (event.inviteType == CommonInviteEvent.INVITE_TYPE_VOICE_CALL) {
            processVoiceCallInvite(event);
        }
    }

    /**
     * 假装情侣相关消息通知
     */
    public void onEventMainThread(ChatPretendLoverEvent event) {
        // A report needs a non-blank user id.
        if (event.actionType == ChatPretendLoverEvent.TYPE_DELETE) { // 删除消息
            if (!TextUtils.isEmpty(event.msgId)) {
                chatFragment.removeMessage(event.msgId);
            }
        } else if (event.actionType == ChatPretendLoverEvent.TYPE_OPEN_PRIVATE) {  // 弹开启信息弹窗
            // The event's suUserId, when not blank, gives the open-info dialog a report action.
            showOpenInfoDialog(event.roomId, event.imId, event.suUserId);
        } else if (event.actionType == ChatPretendLoverEvent.TYPE_REPORT) { // 举报
            if (!StringUtils.isBlank(event.suUserId)) {
                showReportSheet(event.suUserId);
            }
        }

    }

    private void processVoiceCallInvite(CommonInviteEvent event) {
        // Accepting marks the invite message and starts a directed voice call to the inviter.
        // Rejecting only marks it, and the user-info type opens the inviter's profile.
        if (event.type == CommonInviteEvent.TYPE_OK) { // 同意
            chatFragment.setInviteState(event.msgId, event.type);
            VoiceCallActivity.startDirectedCall(this, event.imId, event.userId);
        } else if (event.type == CommonInviteEvent.TYPE_INVALID) { // 拒绝
            chatFragment.setInviteState(event.msgId, event.type);
        } else if (event.type == CommonInviteEvent.TYPE_USER_INFO) {
            OtherActivity.startSelf(ChatActivity.this, event.userId, "兔子洞语音聊天邀请", "fate_voice");
        }
    }

    private void processGameInvite(CommonInviteEvent event) {
        // Accepting marks the invite message and opens the game's web URL from the event.
        if (event.type == CommonInviteEvent.TYPE_OK) {
            chatFragment.setInviteState(event.msgId, event.type);
            CommonWebActivity.startSelf(ChatActivity.this, event.url);
        } else if (event.type == CommonInviteEvent.TYPE_INVALID) {
            chatFragment.setInviteState(event.msgId, event.type);
        } else if (event.type == CommonInviteEvent.TYPE_USER_INFO) {
            OtherActivity.startSelf(ChatActivity.this, event.userId, "游戏邀请", "play_game");
        }
    }

    public void onEventMainThread(RefreshGroupChatEvent event) {
        // Only this page's group reacts. event.groupId is dereferenced, so events must carry it.
        if (chatType == EaseConstant.CHATTYPE_GROUP && event.groupId.equals(toChatUsername)) {
            refreshGroupChatInfo();
        }
    }

    public void onEventMainThread(InviteCouplingEvent event) {
        // The event type is also passed as the request type to PutInviteCouplingReq, so the server
        // receives 1 for accept and 2 for reject. Type 3 opens the inviter's profile.
        if (event.type == 1) { // 通过
            passCouplingInviteApply(event.msgId, event.type, event.couplingId);
        } else if (event.type == 2) { // 拒绝
            rejectCouplingInviteApply(event.msgId, event.type, event.couplingId);
        } else if (event.type == 3) {
            OtherActivity.startSelf(ChatActivity.this, event.userId, "周末CP邀请", "week_end_CP");
        }

    }

    public void onEventMainThread(GroupApplyEvent event) {
        // Pass and reject call the server with the application id. The user-info type opens the
        // applicant's profile.
        if (event.type == GroupApplyEvent.TYPE_PASS) { // 通过申请
            passApply(event.msgId, event.groupId, event.applyId);
        } else if (event.type == GroupApplyEvent.TYPE_REJECT) { // 拒绝申请
            rejectApply(event.msgId, event.groupId, event.applyId);
        } else if (event.type == GroupApplyEvent.TYPE_USER_INFO) {
            OtherActivity.startSelf(ChatActivity.this, event.userId, "群聊邀请", "chat_group");
        }
    }

    public void onEventMainThread(JoinRoomEvent event) {
        // Every JoinRoomEvent opens the user's profile, whatever conversation this page shows.
        OtherActivity.startSelf(ChatActivity.this, event.userId, "语音房", "其他");
    }

    public void onEventMainThread(OfflineActEvent event) {
        // A delete closes the page. An update takes the updated activity only when its id matches
        // the current group.
        if (event.type == OfflineActEvent.TYPE_DELETE) {
            finish();
        } else if (event.type == OfflineActEvent.TYPE_UPDATE) {
            // event.offlineAct is dereferenced, so update events must carry an activity object.
            if (groupChat != null && groupChat.id.equals(event.offlineAct.id)) {
                groupChat = event.offlineAct;
                refreshGroupData();
            }
        }
    }

    public void onEventMainThread(GroupChatEvent event) {
        // A delete closes the page. An update replaces the group data when the ids match.
        if (event.eventType == GroupChatEvent.EVENT_DELETE) {
            finish();
        } else if (event.eventType == GroupChatEvent.EVENT_UPDATE) {
            if (groupChat != null && groupChat.id.equals(event.groupChat.id)) {
                groupChat = event.groupChat;
                refreshGroupData();
            }
        }
    }

    private void refreshGroupData() {
        // Applies the current group to the page. It sets the title, switches summerUid to the
        // group's server id and reloads the background, which is looked up by that id.
        if (groupChat != null) {
            chatFragment.setTitle(groupChat.name);
            summerUid = groupChat.id;
            initChatBackground();
        }
    }

    @Override
    public String getGroupName() {
        SLog.d("!!!!!!!", "getGroupName");
        // A single space is returned until the group has loaded.
        if (groupChat != null) {
            SLog.d("!!!!!!!", "getGroupName = " + groupChat.name);
            return groupChat.name;
        } else {
            return " ";
        }
    }

    @Override
    public void checkGroupMember(String groupchatId, String imId) {
        super.checkGroupMember(groupchatId, imId);
        IMGroupMemberInfo memberInfo = EMUserManager.getInstance().getGroupMember(groupchatId, imId);
        if (memberInfo == null) {
            if (groupChat == null) {
                fetchGroupOrRoom();
            } else {
                fetchMembers(groupChat.id);
            }
        }
    }


    /**
     * 取得我的imId
     */
    @Override
    public String getMyImId() {
        // An empty string means no logged-in user. showMessageMenu compares senders with it to
        // decide whether recall is offered.
        String imId = "";
        try {
            imId = SummerApplication.getInstance().getCurrentUser().getIm_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imId;
    }

    private void passCouplingInviteApply(final String msgId, int type, String couplingId) {
        // Uses the same use case as the reject path, and the type in the request tells the server
        // which choice was made. Errors show a toast only when the server sent a message.
        new PutInviteCouplingUseCase(new CommonRepo())
                .execute(new PutInviteCouplingReq(type, couplingId),
                        new UseCase.UseCaseCallback<Object>() {
                            @Override
                            public void onSuccess(Object resp) {
                                Toast.makeText(ChatActivity.this, "已同意", Toast.LENGTH_SHORT).show();
                                chatFragment.setApplyPass(msgId);
                            }

                            @Override
                            public void onError(CodeMessageResp error) {
                                if (!TextUtils.isEmpty(error.getMessage())) {
                                    Toast.makeText(ChatActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

    }

    private void rejectCouplingInviteApply(final String msgId, int type, String couplingId) {
        new PutInviteCouplingUseCase(new CommonRepo())
                .execute(new PutInviteCouplingReq(type, couplingId),
                        new UseCase.UseCaseCallback<Object>() {
                            @Override
                            public void onSuccess(Object resp) {
                                Toast.makeText(ChatActivity.this, "已拒绝", Toast.LENGTH_SHORT).show();
                                chatFragment.setApplyReject(msgId);
                            }

                            @Override
                            public void onError(CodeMessageResp error) {
                                if (!TextUtils.isEmpty(error.getMessage())) {
                                    Toast.makeText(ChatActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

    }


    /**
     * Relationship flags for a single chat, read from UsersManager in initSingleChat. The follow,
     * block and delete actions below update them, and onMoreClicked uses them to choose labels.
     */
    boolean isFollowing = false;
    boolean isLover = false;
    boolean isFriend = false;
    boolean isInBlackList = false;

    /**
     * Partner profile fetched lazily by goMoreSetting and kept for later taps. ShiedStateEvent
     * keeps its in_shields value current.
     */
    private User userInSummer;

    private void initGroupChat(String chatUsername) {
        // When no summerUid was passed, the cached group for this IM id supplies it. Otherwise it
        // stays empty until fetchGroupOrRoom sets it.
        if (TextUtils.isEmpty(summerUid)) {
            BaseGroupChat group = EMUserManager.getInstance().getGroup(chatUsername);
            if (group != null) {
                summerUid = group.id;
            }
        }
    }

    private void initSingleChat(String chatUsername) {
        // Without a server id from the extras or the friends cache, all four flags keep their
        // false defaults.
        if (TextUtils.isEmpty(summerUid)) {
            summerUid = getUserIdByImId(chatUsername);
        }
        if (TextUtils.isEmpty(summerUid)) { // 如果实在没取到summerUid不执行以下逻辑
            return;
        }
        isFollowing = UsersManager.getInstance().isFollowing(summerUid);
        isFriend = UsersManager.getInstance().isFriend(summerUid);
        isLover = UsersManager.getInstance().isLover(summerUid);
        isInBlackList = UsersManager.getInstance().isBlocker(summerUid);
    }

    private void initChatBackground() {
        // Reads the first ChatInfo row whose toUserId equals summerUid. The value is either a
        // drawable resource id or a file path. A positive number is used as a resource, the "none"
        // drawable clears the background with 0, and a value that does not parse leaves id at 0
        // and is loaded as a file URI. No row or an empty value leaves the background unchanged.
        if (!TextUtils.isEmpty(summerUid)) {
            List<ChatInfo> chatInfoList = DataSupport.where("toUserId = ?", summerUid).find(ChatInfo.class);
            String backgroundColor = null;
            if (chatInfoList.size() > 0) {
                ChatInfo chatInfo = chatInfoList.get(0);
                backgroundColor = chatInfo.background;
            }
            SLog.d("!!!!!!", "get background -->" + backgroundColor);
            if (!TextUtils.isEmpty(backgroundColor)) {
                int id = 0;
                try {
                    id = Integer.parseInt(backgroundColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (id > 0) {
                    if (id == R.drawable.choose_chat_background_none) {
                        chatFragment.setChatBackgroundResource(0);
                    } else {
                        chatFragment.setChatBackgroundResource(id);
                    }
                } else {
                    chatFragment.setChatBackgroundUri(Uri.fromFile(new File(backgroundColor)));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bottomBox.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBox.getLayoutParams();
            params.height = chatFragment.getBottomInputBarHeight();
            bottomBox.setLayoutParams(params);
        }

        initChatBackground();
        if (needRefreshSummerEmojiconEntitiesView) {
            needRefreshSummerEmojiconEntitiesView = false;
            if (summerEmojiconGridAdapter != null) {
                refreshSummerEmojiconEntities();
                summerEmojiconGridAdapter.notifyDataSetChanged();
            }
        }
    }

    private void goMoreSetting() {
        // The cached profile opens settings at once. Otherwise the profile is fetched by server id
        // with the GetUserUseCase from the main feature package, not the login one imported above,
        // cached, and then used to open settings. A blank id does nothing.
        if (userInSummer != null) {
            OthersSettingMainActivity.startSelf(ChatActivity.this, summerUid, userInSummer.in_shields, userInSummer.user_alias);
            return;
        }
        if (TextUtils.isEmpty(summerUid)) {
            return;
        }
        showLoadingDialog();
        new cn.galtalor.summer.feature.main.domain.GetUserUseCase(new UsersRepo())
                .execute(new GetUserReq(summerUid), new UseCase.UseCaseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        userInSummer = user;
                        hideLoadingDialog();
                        if (userInSummer != null) {
                            OthersSettingMainActivity.startSelf(ChatActivity.this, summerUid, userInSummer.in_shields, userInSummer.user_alias);
                        }
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 监听用户信息更新事件，如果是当前聊天对象则刷新消息列表中的用户信息
     */
    public void onEventMainThread(CacheUserInfoUpdateEvent event) {
        // The single-chat id is compared with the updated user's IM id. A match refreshes the user
        // info the fragment shows.
        if (event.user.im_id.equals(toChatUsername)) {
            chatFragment.refreshUserInfo();
        }
    }

    public void onEventMainThread(ShiedStateEvent event) {
        // Keeps the cached shield state equal to the latest change, so the next settings page
        // opened from the cache shows the current value.
        if (userInSummer != null && event.userId.equals(userInSummer.getId())) {
            userInSummer.in_shields = event.isShield;
        }
    }

    private void onMoreClicked() {
        // Bottom sheet of relationship actions for a single chat. Delete and follow are made
        // visible only for friends, and the follow label reflects isFollowing. Blocking asks for
        // confirmation first, while unblocking runs at once. Shield, report and cancel are always
        // wired.
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.sheet_other, null, false);
        builder.setView(rootView);
        final BottomSheet bottomSheet = builder.create();
        View friendLL = rootView.findViewById(R.id.common_ll);
        View groupLL = rootView.findViewById(R.id.group_ll);

        friendLL.setVisibility(View.VISIBLE);
        groupLL.setVisibility(View.GONE);
        if (isFriend) {
            rootView.findViewById(R.id.sheet_del_friend_tv).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.del_friend_line).setVisibility(View.VISIBLE);
            TextView followFriendTV = (TextView) rootView.findViewById(R.id.sheet_follow_friend_tv);
            followFriendTV.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.follow_friend_line).setVisibility(View.VISIBLE);
            if (isFollowing) {
                followFriendTV.setText("已关注");
            } else {
                followFriendTV.setText("关注");
            }
        }
        rootView.findViewById(R.id.sheet_del_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                delFriend(summerUid);
            }
        });
        rootView.findViewById(R.id.sheet_follow_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                onFollowClicked();
            }
        });
        TextView blackTV = (TextView) rootView.findViewById(R.id.sheet_black_tv);
        if (isInBlackList) {
            blackTV.setText("移除黑名单");
        } else {
            blackTV.setText("加入黑名单");
        }
        blackTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                if (isInBlackList) {
                    unblack(summerUid);
                } else {
                    ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "拉黑后，你们将解除好友或者关注关系，对方无法再次关注或者参加你的考试，同时互相之间无法看到对方发布的内容。", "取消", "确定拉黑");
                    fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            black(summerUid);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    fragment.show(getSupportFragmentManager(), "shield_message");
                }
            }
        });
        rootView.findViewById(R.id.sheet_shield_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "屏蔽后，互相之间无法看到对方发布的任何内容。", "取消", "确定屏蔽");
                fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        bottomSheet.dismiss();
                        FragmentUtils.shieldUser(null, summerUid);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                fragment.show(getSupportFragmentManager(), "shield");
            }
        });
        rootView.findViewById(R.id.sheet_report_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                showReportSheet(summerUid);

            }
        });
        rootView.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    LoadingDialogFragment mLoadingDialogFragment;

    public void showLoadingDialog() {
        // One loading fragment is created and reused for every show.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        // dismissAllowingStateLoss lets server callbacks that arrive after state is saved hide the
        // dialog without the state-loss exception a plain dismiss can throw.
        if (mLoadingDialogFragment != null)
            mLoadingDialogFragment.dismissAllowingStateLoss();
    }

    private void delLocalFriendInfo(String friendId) {
        // Only the local cache changes. Friend lookups on this page, such as isFriend and
        // getUserIdByImId, stop matching this user afterwards.
        UsersManager.getInstance().removeFriend(friendId);
    }

    private void delFriend(final String friendId) {
        // After the server deletes the friend, the local friend entry is removed and the page
        // closes.
        showLoadingDialog();
        new DelFriendsUseCase(new UserRepo()).execute(new DelFriendsReq(friendId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                delLocalFriendInfo(friendId);
                ToastUtils.show("已删除好友");
                isFriend = false;
                finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }


    private void onFollowClicked() {
        if (!isFollowing) { // 之前没关注则关注
            follow(summerUid);
            return;
        }

        unfollow(summerUid);
    }

    /**
     * On success the flag is toggled, not set to true, so it stays the reverse of its value when
     * the request started. The returned list is not used.
     */
    private void follow(String userId) {
        showLoadingDialog();
        new FollowUseCase(new FollowRepo()).execute(new FollowReq(userId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> res) {
                hideLoadingDialog();
                ToastUtils.show("已关注");
                isFollowing = !isFollowing;
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    private void unfollow(String userId) {
        showLoadingDialog();
        new UnfollowUseCase(new FollowRepo()).execute(new FollowReq(userId), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> res) {
                hideLoadingDialog();
                ToastUtils.show("已取消关注");
                isFollowing = !isFollowing;
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }


    private void black(final String userId) {
        // The server returns the new block list, which replaces the cached one. The user is also
        // removed from the local friends, and the page closes. Errors only hide the loading
        // dialog.
        showLoadingDialog();
        new PostBlocksUseCase(new UserRepo()).execute(new PostBlocksReq(userId), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> blocks) {
                hideLoadingDialog();
                ToastUtils.show("已加入黑名单");
                isInBlackList = true;
                if (blocks != null) {
                    UsersManager.getInstance().setBlocks(blocks);
                }
                delLocalFriendInfo(userId);
                finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
            }
        });
    }

    private void unblack(final String userId) {
        // The cached block list is replaced by the server's reply, and the page stays open.
        showLoadingDialog();
        new DelBlackUseCase(new UserRepo()).execute(new PostBlocksReq(userId), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> blocks) {
                hideLoadingDialog();
                ToastUtils.show("已从黑名单中移除");
                isInBlackList = false;
                if (blocks != null) {
                    UsersManager.getInstance().setBlocks(blocks);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
            }
        });
    }


    public void showReportSheet(String systemId) {
        // Choosing a reason opens the report editor for that type and id. The shield option in
        // this sheet does nothing here.
        ReportUtil.showReportSheet(this, systemId, new ReportUtil.OnReportReasonSelectListener() {
            @Override
            public void onSelected(String type, String id) {
                PublishActivity.startReport(ChatActivity.this, type, id);
            }

            @Override
            public void onShield() {

            }
        });

    }

    private void showMessageMenu(View groupBubble, EMMessage emMessage) {
        // The menu is controlled by item index. Index 0 appears only for text bodies that are not
        // big expressions, not recalled and not empty. Index 2 appears only for the user's own
        // unrecalled messages at most 120000 ms old. Index 3 appears only for collected-emojicon
        // messages. Example: a message sent 90 s ago is 90000 ms old and can still be recalled.
        PopupMenu popup = new PopupMenu(this, groupBubble, Gravity.TOP);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_copy_menu, popup.getMenu());
        popup.getMenu().getItem(0).setVisible(false); // 不显示
        if (emMessage.getBody() != null && emMessage.getBody() instanceof EMTextMessageBody) {
            if (!emMessage.getBooleanAttribute("em_is_big_expression", false) && !emMessage.getBooleanAttribute("em_recall", false)
                    && !TextUtils.isEmpty(((EMTextMessageBody) emMessage.getBody()).getMessage())) {
                popup.getMenu().getItem(0).setVisible(true);
            }
        }

        // 本人发送的消息，并且2分钟内可以撤回
        if (!emMessage.getBooleanAttribute("em_recall", false) && emMessage.getFrom().equals(getMyImId())) {
            long t = System.currentTimeMillis() - emMessage.getMsgTime();
            if (t <= 120000L && !emMessage.getBooleanAttribute("em_recall", false)) {
                popup.getMenu().getItem(2).setVisible(true);
            } else {
                popup.getMenu().getItem(2).setVisible(false);
            }
        } else {
            popup.getMenu().getItem(2).setVisible(false);
        }

        if (SummerCustomMessageTypeUtil.isSummerEmojiconType(emMessage)) {
            popup.getMenu().getItem(3).setVisible(true);
        } else {
            popup.getMenu().getItem(3).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_item_copy) {
                    // 复制消息体内容
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The body is cast to a text body. The visibility rule for index 0 only shows
                    // it for text bodies.
                    ClipData clipData = ClipData.newPlainText("message",
                            ((EMTextMessageBody) emMessage.getBody()).getMessage());
                    clipboardManager.setPrimaryClip(clipData);
                } else if (item.getItemId() == R.id.menu_item_recall) {
                    // The local copy is recalled first, then a recall command carrying the
                    // sender's nickname is sent. In anonymous groups the nickname comes from the
                    // member cache, with a fixed fallback when the member is not cached, instead
                    // of the account nickname.
                    chatFragment.recallLocalMessage(emMessage);
                    // 发送撤回消息的透传
                    String nickname = SummerApplication.getInstance().getCurrentUser().getNickname();
                    if (chatType != EaseConstant.CHATTYPE_SINGLE) {
                        if (groupChat != null && groupChat.anonymous) {
                            IMGroupMemberInfo member = EMUserManager.getInstance().getGroupMember(toChatUsername, emMessage.getFrom());
                            nickname = member != null ? member.nickname : "对方";
                        }
                    }
                    EaseUtils.sendRecallCMD(emMessage, nickname);
                } else if (item.getItemId() == R.id.menu_item_delete) {
                    chatFragment.removeMessage(emMessage.getMsgId());
                } else if (item.getItemId() == R.id.menu_add_summer_emojicon) {
                    addSummerEmojicon(emMessage);
                }
                return true;
            }
        });
        popup.show();
    }

    private void addSummerEmojicon(EMMessage message) {
        // Without a SummerEmojiconId attribute the emojicon cannot be collected, and only a toast
        // is shown.
        String id = message.getStringAttribute("SummerEmojiconId", null);
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("表情已失效");
            return;
        }
        showLoadingDialog();
        final String emojiconId = id;
        SummerEmojiconCollectReq req = new SummerEmojiconCollectReq(emojiconId, null, null);
        new PostCollectSummerEmojiconUseCase(new SummerEmojiconsCollectRepo()).execute(req, new UseCase.UseCaseCallback<SummerEmojiconEntity>() {
            @Override
            public void onSuccess(SummerEmojiconEntity entity) {
                hideLoadingDialog();
                ToastUtils.show(getString(R.string.collected_success));
                // After the server accepts the emojicon, it is placed at the front of the keeper's
                // list unless its id is already there. The event posted with isAddFromChat true
                // makes this page's grid refresh at once.
                List<SummerEmojiconEntity> entities = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
                if (entities != null) {
                    for (SummerEmojiconEntity emojiconEntity : entities) {
                        if (emojiconId.equals(emojiconEntity.getId())) {
                            // Already collected: the success toast has shown, but neither the list
                            // nor the grid changes.
                            return;
                        }
                    }
                }
                List<SummerEmojiconEntity> entities1 = new ArrayList<>();
                entities1.add(entity);
                if (entities != null) {
                    entities1.addAll(entities);
                }
                SummerEmojiconsKeeper.getInstance().setEmojiconEntities(entities1);
                EventBus.getDefault().post(new RefreshChatSummerEmojiconsCollectedEvent(true));
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    public void onEventMainThread(RecallMessageEvent event) {
        // A recall arriving from anywhere redraws the list so the recalled row shows its new
        // state.
        chatFragment.refreshMessageList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent extra) {
        super.onActivityResult(requestCode, resultCode, extra);
        // Only RESULT_OK results are handled: a recorded video or an emojicon from the library.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A recorded video returns its path, first-frame cover and duration, which defaults to 0.
        // An empty path sends nothing.
        if (requestCode == ChatFragment.REQUEST_GET_VIDEO) {
            String localVideoPath = extra.getStringExtra("local_video_path");
            String firstCoverPath = extra.getStringExtra("local_video_first_cover");
            long duration = extra.getLongExtra("local_video_duration", 0);
            if (!TextUtil.isEmpty(localVideoPath)) {
                chatFragment.getVideoSuccessWithPath(localVideoPath, firstCoverPath, duration);
                return;
            }
        } else if (requestCode == SummerEmojiconsLibraryActivity.SUMMER_EMOJICONS_LIBRARY_REQUEST_CODE) {
            try {
                // The cast is in a try, so a wrong extra type is logged instead of crashing. A
                // null entity sends nothing.
                SummerEmojiconEntity summerEmojiconEntity = (SummerEmojiconEntity) extra.getSerializableExtra("SummerEmojiconEntity");
                if (summerEmojiconEntity != null) {
                    sendSummerEmojicon(summerEmojiconEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendSummerEmojicon(SummerEmojiconEntity entity) {
        // The provider builds the message for this conversation. A null result means nothing is
        // sent.
        EMMessage summerEmojiconMsg = SummerCustomMessageProvider.getSendSummerEmojicon(getBaseContext(), entity, toChatUsername);
        if (summerEmojiconMsg == null) {
            return;
        }
        chatFragment.sendMessage(summerEmojiconMsg);
    }

    private void manageMyCollectedSummerEmojicons() {
        SummerEmojiconsMyCollectedActivity.startSelf(ChatActivity.this);
    }
}
