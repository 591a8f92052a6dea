/*
 * Shows and drives one chat conversation. onCreateView reads the arguments, opens the conversation
 * (creating it if needed), marks it read and builds the whole layout in code; onActivityCreated
 * then wires the title, the extend menu, the input listener and the first page of messages. One
 * messages list backs MessageAdapter, and refreshMessageList reloads it from the conversation
 * after sends and SDK events; listener callbacks post that reload to the UI thread. chatNowUser is
 * set in onResume and cleared in onPause. Every send goes through sendMessage, which lets the
 * helper add attributes, stamps the chat type and reloads the list.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.DensityUtil;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of one user, group or room: the messages of its conversation, newest at the
 * bottom (pull down for older ones), and the input that sends text, stickers, voice, pictures and
 * videos. Arguments: "userId" (the user's or group's chat id) and "chatType" (1 one-to-one, 2 group,
 * 3 room). The app fills in the rest through the helper (EaseChatFragmentHelper), the call callback
 * and the top bar listener; an activity that is a FriendCheckListener is asked about the sender.
 */
public class EaseChatFragment extends Fragment {

    /**
     * Request codes matched in onActivityResult. A result under the preview code is expected to
     * carry the picked file as the "image_path" extra.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_PREVIEW = 4;

    /**
     * Ids registered with the input menu's extend panel and switched on in onExtendMenuItem.
     * One-to-one chats register all five; groups and rooms register only the first two.
     */
    private static final int ITEM_PICTURE = 1;
    private static final int ITEM_TAKE_PICTURE = 2;
    private static final int ITEM_VOICE_CALL = 3;
    private static final int ITEM_VIDEO_CALL = 4;
    private static final int ITEM_BLUR_VIDEO_CALL = 5;

    /**
     * Messages per page, both for the first load and for each pull-down; refreshMessageList also
     * reloads at least this many.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * A click reports the label's index in this array, so reordering it changes the type numbers
     * that OnTopBarClickedListener receives.
     */
    private static final String[] TOP_BAR_ITEMS = {"真心话", "大冒险", "发相片", "约电影", "约吃饭", "游戏", "送礼物", "聊天手册"};

    /**
     * The user or group whose chat is open on the screen, null when none is.
     */
    private static String chatNowUser;

    /**
     * Set in onCreateView from the arguments. toChatUsername is also the conversation id that the
     * message listener compares incoming messages against.
     */
    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;

    /**
     * All four collaborators are optional. Each use checks for null first and then does nothing or
     * falls back to the built-in behaviour.
     */
    private EaseChatFragmentHelper chatFragmentHelper;
    private ChatFragmentCallback chatFragmentCallback;
    private OnTopBarClickedListener onTopBarClickedListener;
    private FriendCheckListener friendCheckListener;

    private TextView titleView;
    private TextView friendsDaysView;
    private View topBar;
    private View countDownBar;
    private TextView countDownTV;
    private View foreverTV;
    private View messagesContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private EaseChatInputMenu inputMenu;
    private EaseVoiceRecorderView voiceRecorderView;

    /**
     * The one list MessageAdapter reads, oldest first. The refresh paths clear and refill it, and
     * SDK callbacks post to the UI thread before changing it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * Target of the last camera capture, checked in onActivityResult. It is not kept across
     * recreation, so a result reaching a rebuilt fragment finds it null and sends nothing.
     */
    private File cameraFile;

    /**
     * Static, so it holds the id from the last chat screen to resume, whichever instance that was;
     * it is null once that screen pauses.
     */
    public static String getChatNowUser() {
        return chatNowUser;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setChatFragmentCallback(ChatFragmentCallback chatFragmentCallback) {
        this.chatFragmentCallback = chatFragmentCallback;
    }

    public void setOnTopBarClickedListener(OnTopBarClickedListener onTopBarClickedListener) {
        this.onTopBarClickedListener = onTopBarClickedListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements FriendCheckListener is picked up. Otherwise the
        // field stays null, so the top bar stays hidden and muting is never checked.
        if (context instanceof FriendCheckListener) {
            friendCheckListener = (FriendCheckListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, which gives a null user id and the
        // one-to-one chat type.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        // The true flag asks the SDK to create the conversation if it does not exist yet, so
        // conversation is treated as non-null everywhere below.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        conversation.markAllMessagesAsRead();
        return createView(inflater.getContext());
    }

    /**
     * Any chatType other than group or room, including unknown values, maps to a one-to-one
     * conversation; messageChatType below follows the same rule.
     */
    private EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }

    private EMMessage.ChatType messageChatType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMMessage.ChatType.GroupChat;
        }
        return chatType == EaseConstant.CHATTYPE_CHATROOM ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat;
    }

    /**
     * Builds the screen top to bottom: the title bar, the scrollable top items, the countdown bar
     * (hidden at first), the message area taking the remaining height, and the input menu. Views
     * needed later are kept in fields, so setUpView and the public setters rely on this having
     * run.
     */
    private View createView(Context context) {
        // 10dp converted to pixels, used as the padding of the bars; the top items and countdown
        // bar use half of it vertically.
        int pad = DensityUtil.dip2px(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(context);
        back.setText("返回");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        friendsDaysView = new TextView(context);
        TextView menu = new TextView(context);
        menu.setText("···");
        titleBar.addView(back);
        // Zero width with weight 1 lets the title take all the space that back, days and menu
        // leave.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(friendsDaysView);
        titleBar.addView(menu);
        root.addView(titleBar);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a helper the menu does nothing. One-to-one chats open the helper's menu;
                // groups and rooms open the chat details.
                if (chatFragmentHelper == null) {
                    return;
                }
                if (chatType == EaseConstant.CHATTYPE_SINGLE) {
                    chatFragmentHelper.onShowMenu();
                } else {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });

        LinearLayout topItems = new LinearLayout(context);
        for (int i = 0; i < TOP_BAR_ITEMS.length; i++) {
            // Copied into a final local so that each click listener reports its own index.
            final int type = i;
            TextView item = new TextView(context);
            item.setText(TOP_BAR_ITEMS[i]);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTopBarClickedListener != null) {
                        onTopBarClickedListener.onClicked(type);
                    }
                }
            });
            topItems.addView(item);
        }
        // The items sit in a horizontal scroll view so that all eight fit on narrow screens.
        android.widget.HorizontalScrollView topScroll = new android.widget.HorizontalScrollView(context);
        topScroll.addView(topItems);
        topBar = topScroll;
        root.addView(topBar);

        LinearLayout countDown = new LinearLayout(context);
        countDown.setGravity(Gravity.CENTER_VERTICAL);
        countDown.setPadding(pad, pad / 2, pad, pad / 2);
        countDownTV = new TextView(context);
        TextView plusTV = new TextView(context);
        plusTV.setText("加时");
        plusTV.setPadding(pad, 0, pad, 0);
        TextView forever = new TextView(context);
        forever.setText("永久");
        foreverTV = forever;
        countDown.addView(countDownTV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        countDown.addView(plusTV);
        countDown.addView(forever);
        // Stays hidden until refreshCountDownText shows it.
        countDown.setVisibility(View.GONE);
        countDownBar = countDown;
        root.addView(countDownBar);
        // Both buttons call onPlusCountdownTime: the plain one with false, the forever one with
        // true.
        plusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onPlusCountdownTime(false);
                }
            }
        });
        forever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onPlusCountdownTime(true);
                }
            }
        });

        // The frame holds the list and, centred above it, the voice recorder view. It is also the
        // view whose background the two background setters change.
        FrameLayout messagesFrame = new FrameLayout(context);
        messagesContainer = messagesFrame;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        // Normal transcript mode scrolls to newly added rows only when the list is already showing
        // its end.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView);
        messagesFrame.addView(swipeRefreshLayout);
        voiceRecorderView = new EaseVoiceRecorderView(context);
        messagesFrame.addView(voiceRecorderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Zero height with weight 1 makes the message area fill whatever the bars and the input
        // menu leave.
        root.addView(messagesFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        inputMenu = new EaseChatInputMenu(context);
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpView needs both the views from onCreateView and the host activity, so it runs here
        // rather than in onCreateView.
        setUpView();
    }

    protected void setUpView() {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            // The title is the peer's nickname, the friend-days text comes from the helper (empty
            // without one), and the top bar shows only when the host activity reports the peer as
            // a friend.
            EaseUserUtils.setUserNick(toChatUsername, titleView);
            String days = chatFragmentHelper != null ? chatFragmentHelper.getFriendsDays() : null;
            friendsDaysView.setText(days == null ? "" : days);
            boolean friend = friendCheckListener != null && friendCheckListener.isFriend(toChatUsername);
            topBar.setVisibility(friend ? View.VISIBLE : View.GONE);
        } else {
            // For groups and rooms the title is the group name when the host is an
            // EaseBaseChatActivity; otherwise it stays empty.
            if (getActivity() instanceof EaseBaseChatActivity) {
                titleView.setText(((EaseBaseChatActivity) getActivity()).getGroupName());
            }
            topBar.setVisibility(View.GONE);
        }

        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            inputMenu.registerExtendMenuItem("图片", ITEM_PICTURE);
            inputMenu.registerExtendMenuItem("拍摄", ITEM_TAKE_PICTURE);
            inputMenu.registerExtendMenuItem("语音通话", ITEM_VOICE_CALL);
            inputMenu.registerExtendMenuItem("视频通话", ITEM_VIDEO_CALL);
            inputMenu.registerExtendMenuItem("模糊视频", ITEM_BLUR_VIDEO_CALL);
        } else {
            inputMenu.registerExtendMenuItem("图片", ITEM_PICTURE);
            inputMenu.registerExtendMenuItem("拍摄", ITEM_TAKE_PICTURE);
        }
        // Input events go to the send methods. The recorder callback sends only when a file path
        // came back; it ignores the recognized text and the countdown.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                // A sticker is sent under its name and identity code; MediaRow later uses that
                // code to find its big picture.
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength, String text) {
                        if (voiceFilePath != null) {
                            sendVoiceMessage(voiceFilePath, voiceTimeLength);
                        }
                    }

                    @Override
                    public void onVoiceRecordCountDown(int secondsLeft) {
                    }
                });
            }

            @Override
            public void onExtendMenuItemClick(int itemId, View view) {
                // The helper may take an extend item by returning true; otherwise the built-in
                // handling in onExtendMenuItem runs.
                if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
                onExtendMenuItem(itemId);
            }
        });

        // The adapter reads the helper's row and user-info providers when it is constructed, so a
        // helper set after this point does not reach the rows.
        messageAdapter = new MessageAdapter();
        listView.setAdapter(messageAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadOlderMessages runs synchronously, so the spinner can be stopped straight
                // after it.
                loadOlderMessages();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A null start id loads the newest page; the list then jumps to its last row.
        messages.addAll(conversation.loadMoreMsgFromDB(null, PAGE_SIZE));
        messageAdapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /**
     * Pictures and the camera are handled inside the fragment. Calls are handed to
     * chatFragmentCallback with the peer's id, and are dropped when there is none.
     */
    private void onExtendMenuItem(int itemId) {
        switch (itemId) {
            case ITEM_PICTURE:
                selectPicFromLocal();
                break;
            case ITEM_TAKE_PICTURE:
                selectPicOrVideoFromCamera();
                break;
            case ITEM_VOICE_CALL:
                if (chatFragmentCallback != null) {
                    chatFragmentCallback.sendVoiceCall(toChatUsername);
                }
                break;
            case ITEM_VIDEO_CALL:
                if (chatFragmentCallback != null) {
                    chatFragmentCallback.sendVideoCall(toChatUsername);
                }
                break;
            case ITEM_BLUR_VIDEO_CALL:
                if (chatFragmentCallback != null) {
                    chatFragmentCallback.sendBlurVideoCall(toChatUsername);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the page before the oldest shown message and puts it in front. With nothing shown it
     * returns quietly; with nothing older it shows a toast. For example, 20 shown and 20 older
     * loaded gives 40 rows with the selection at 19, so the previously oldest message sits just
     * below the top.
     */
    private void loadOlderMessages() {
        String oldest = messages.isEmpty() ? null : messages.get(0).getMsgId();
        if (oldest == null) {
            return;
        }
        List<EMMessage> older = conversation.loadMoreMsgFromDB(oldest, PAGE_SIZE);
        if (older.isEmpty()) {
            Toast.makeText(getContext(), "没有更多的消息了", Toast.LENGTH_SHORT).show();
            return;
        }
        messages.addAll(0, older);
        messageAdapter.notifyDataSetChanged();
        listView.setSelection(older.size() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this chat as the open one and starts listening. The refresh picks up messages that
        // arrived while the screen was paused.
        chatNowUser = toChatUsername;
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessageList();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        // Cleared only if it still names this chat, so a different chat screen that resumed in
        // between keeps its value.
        if (TextUtils.equals(chatNowUser, toChatUsername)) {
            chatNowUser = null;
        }
    }

    /**
     * The callbacks do not touch views directly; every list change is posted to the UI thread.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Only messages of this conversation are marked read. For group or room messages, the
            // sender is also passed to checkGroupMember on the UI thread. The refresh at the end
            // runs for any batch, even one with nothing for this chat.
            for (EMMessage message : list) {
                if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                    conversation.markMessageAsRead(message.getMsgId());
                    if (message.getChatType() != EMMessage.ChatType.Chat && getActivity() instanceof EaseBaseChatActivity) {
                        // Copied into a final local so the posted runnable keeps this message's
                        // sender.
                        final String from = message.getFrom();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((EaseBaseChatActivity) getActivity()).checkGroupMember(toChatUsername, from);
                            }
                        });
                    }
                }
            }
            refreshOnUiThread();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            // Read, delivery and recall callbacks refresh without checking the conversation, so
            // events from other chats also reload this list.
            refreshOnUiThread();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // Changes to messages of other conversations are ignored.
            if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                refreshOnUiThread();
            }
        }
    };

    /**
     * When the fragment is detached the runnable is dropped, so late SDK callbacks do nothing.
     */
    private void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    private void refreshOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshMessageList();
            }
        });
    }

    /**
     * Shows the conversation's messages again, as many as are shown now and at least a page.
     */
    public void refreshMessageList() {
        // Returns before setUpView has created the adapter, so early calls are harmless.
        if (messageAdapter == null) {
            return;
        }
        // Taken before the reload, so the list jumps to the end only if the user was already there
        // and reading older messages is not disturbed.
        boolean atEnd = listView.getLastVisiblePosition() >= messages.size() - 1;
        // The load size is the largest of shown+1, PAGE_SIZE and the conversation's message count.
        // With 20 shown and 35 counted, count is max(21, 20) = 21 and the load asks for 35.
        int count = Math.max(messages.size() + 1, PAGE_SIZE);
        messages.clear();
        messages.addAll(conversation.loadMoreMsgFromDB(null, Math.max(count, conversation.getAllMsgCount())));
        // Everything reloaded counts as read.
        conversation.markAllMessagesAsRead();
        messageAdapter.notifyDataSetChanged();
        if (atEnd) {
            listView.setSelection(messages.size() - 1);
        }
    }

    public void refreshUserInfo() {
        // Re-applies the nickname (one-to-one only) and redraws the rows so that changed names and
        // avatars appear.
        if (chatType == EaseConstant.CHATTYPE_SINGLE && titleView != null) {
            EaseUserUtils.setUserNick(toChatUsername, titleView);
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public EaseChatInputMenu getEaseChatInputMenu() {
        return inputMenu;
    }

    /**
     * inputMenu exists only after onCreateView, so this must not be called earlier.
     */
    public int getBottomInputBarHeight() {
        return inputMenu.getPrimaryMenuHeight();
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public TextView getCountDownTV() {
        return countDownTV;
    }

    /**
     * Shows or hides the countdown bar and sets its text in one call; it does nothing before the
     * view exists.
     */
    public void refreshCountDownText(boolean show, String text) {
        if (countDownBar != null) {
            countDownBar.setVisibility(show ? View.VISIBLE : View.GONE);
            countDownTV.setText(text);
        }
    }

    public void hideCountDown() {
        if (countDownBar != null) {
            countDownBar.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the room may be bought forever (beside buying more time).
     */
    public void showForever(boolean show) {
        // Does nothing before the view exists.
        if (foreverTV != null) {
            foreverTV.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A drawable id as the chat background; 0 clears it.
     */
    public void setChatBackgroundResource(int resId) {
        if (messagesContainer != null) {
            messagesContainer.setBackgroundResource(resId);
        }
    }

    public void setChatBackgroundUri(Uri uri) {
        if (messagesContainer != null) {
            // The uri's path is read as a file path. If createFromPath cannot decode a drawable
            // there, it returns null and the background is cleared.
            messagesContainer.setBackground(Drawable.createFromPath(uri.getPath()));
        }
    }

    public void removeMessage(String msgId) {
        // Removes the message from the local conversation and reloads the list.
        conversation.removeMessage(msgId);
        refreshMessageList();
    }

    /**
     * Puts the notice "你撤回了一条消息" in place of a message of the current user.
     */
    public void recallLocalMessage(EMMessage message) {
        // The notice takes over the recalled message's id, time and chat type so that it keeps the
        // same place in the list. The SUCCESS status keeps it from showing as pending or failed,
        // and "em_recall" marks it as a recall notice.
        EMMessage notice = EMMessage.createTxtSendMessage(EaseCommonUtils.getRecallMessageContent(message, false), toChatUsername);
        notice.setMsgId(message.getMsgId());
        notice.setMsgTime(message.getMsgTime());
        notice.setChatType(message.getChatType());
        notice.setStatus(EMMessage.Status.SUCCESS);
        notice.setAttribute("em_recall", true);
        // Removed before inserting because the notice reuses the same message id.
        conversation.removeMessage(message.getMsgId());
        conversation.insertMessage(notice);
        refreshMessageList();
    }

    /**
     * An invitation card's answer: 1 accepted, 2 rejected (its "apply" attribute).
     */
    public void setInviteState(String msgId, int type) {
        EMMessage message = conversation.getMessage(msgId, false);
        // Unknown ids do nothing.
        if (message != null) {
            message.setAttribute("apply", type);
            // updateMessage stores the new attribute in the SDK so it survives reloads; the
            // refresh then redraws the card.
            EMClient.getInstance().chatManager().updateMessage(message);
            refreshMessageList();
        }
    }

    public void setApplyPass(String msgId) {
        setInviteState(msgId, 1);
    }

    public void setApplyReject(String msgId) {
        setInviteState(msgId, 2);
    }

    public boolean onBackPressed() {
        // If the input menu is missing or its onBackPressed returns true, the activity finishes
        // and true is returned. Otherwise the menu keeps the press and false is returned. The
        // title's back button ignores the result.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Refused when the current user is muted, when the text is blank, or when the app won't send it.
     */
    protected void sendTextMessage(String content) {
        // Checked before the blank test, so a muted user sees the toast even for empty input.
        if (friendCheckListener != null && friendCheckListener.currentUserIsMuted()) {
            Toast.makeText(getContext(), "你已被禁言", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content == null || content.trim().isEmpty()) {
            return;
        }
        // The helper can veto any text, and a vetoed text is dropped without feedback.
        if (chatFragmentHelper != null && !chatFragmentHelper.canSendThisMessage(content)) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        // Stickers go out as the text "[name]" with two attributes. The first makes MessageAdapter
        // give the sticker a media row; the second is the code MediaRow looks up. For example, a
        // sticker named smile is sent as "[smile]".
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        message.setAttribute("em_expression_id", identityCode);
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        // False asks the SDK not to send the original image, so a compressed one is sent.
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    public void sendMessage(EMMessage message) {
        // Every send meets here, and null is ignored.
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Set after the helper's attributes, so this screen's chat type always wins.
        message.setChatType(messageChatType());
        EMClient.getInstance().chatManager().sendMessage(message);
        if (messageAdapter != null) {
            refreshMessageList();
            // Jumps to the newest row even if the user was scrolled up, unlike refreshMessageList
            // on its own.
            listView.setSelection(messages.size() - 1);
        }
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void selectPicFromCamera() {
        // The file is named from the current user id plus the current time in milliseconds, in the
        // SDK's image folder, so repeated captures get distinct names.
        cameraFile = new File(PathUtil.getInstance().getImagePath(),
                EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    protected void selectPicOrVideoFromCamera() {
        selectPicFromCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results send nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera writes to cameraFile, so the result intent is not read here.
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            // A gallery result carries a uri, which is resolved to a file path before sending.
            if (data != null && data.getData() != null) {
                String path = pathOf(data.getData());
                if (path != null) {
                    sendImageMessage(path);
                }
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            String path = data == null ? null : data.getStringExtra("image_path");
            // An empty or missing path sends nothing.
            if (!TextUtils.isEmpty(path)) {
                sendImageMessage(path);
            }
        }
    }

    private String pathOf(Uri uri) {
        // A file uri gives its path directly. Any other uri is queried for MediaStore's DATA
        // column and the first row is used. The result is null when there is no cursor or no row,
        // and the cursor is closed in finally.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private final EaseChatRow.MessageListItemClickListener itemClickListener = new EaseChatRow.MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            // Without a helper, bubble clicks return false, meaning not handled here.
            return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
        }

        @Override
        public void onBubbleLongClick(View anchor, EMMessage message) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(anchor, message);
            }
        }

        @Override
        public void onUserAvatarClick(String username, EMMessage message) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(username, message);
            }
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarLongClick(username);
            }
        }

        @Override
        public void onResendClick(EMMessage message) {
            // Resend skips sendMessage: the message keeps its attributes and chat type and is
            // simply sent again, then the list reloads.
            EMClient.getInstance().chatManager().sendMessage(message);
            refreshMessageList();
        }

        @Override
        public void onWebClick(String url) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onWebClick(url);
            }
        }
    };

    /**
     * Rows: the app's own (custom provider) first, then text, then the other messages (pictures,
     * voice, video, stickers), each received or sent.
     */
    private class MessageAdapter extends BaseAdapter {

        /**
         * Built-in view types 0 to 3. Custom provider types are numbered from TYPE_COUNT upward,
         * and getViewTypeCount must cover them all for ListView recycling to hand back matching
         * rows.
         */
        private static final int TYPE_TXT_RECV = 0;
        private static final int TYPE_TXT_SEND = 1;
        private static final int TYPE_MEDIA_RECV = 2;
        private static final int TYPE_MEDIA_SEND = 3;
        private static final int TYPE_COUNT = 4;

        /**
         * Both providers are read once, when the adapter is constructed.
         */
        private final EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null
                : chatFragmentHelper.onSetCustomChatRowProvider();
        private final EaseChatRow.UserInfoProvider userInfoProvider = chatFragmentHelper == null ? null
                : chatFragmentHelper.onSetCustomUserInfoProvider();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            // Positions outside the list give null.
            return position >= 0 && position < messages.size() ? messages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT + (provider == null ? 0 : provider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // Provider types are 1-based, and 0 or less means not custom. Custom type 1 becomes
            // view type 4, type 2 becomes 5, and so on.
            if (provider != null && provider.getCustomChatRowType(message) > 0) {
                return TYPE_COUNT + provider.getCustomChatRowType(message) - 1;
            }
            boolean recv = message.direct() == EMMessage.Direct.RECEIVE;
            // Text marked as a big expression falls through to the media rows, so stickers get the
            // image layout.
            if (message.getType() == EMMessage.Type.TXT && !message.getBooleanAttribute("em_is_big_expression", false)) {
                return recv ? TYPE_TXT_RECV : TYPE_TXT_SEND;
            }
            return recv ? TYPE_MEDIA_RECV : TYPE_MEDIA_SEND;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // ListView only hands back a row of the same view type, so a reused row already has
            // the right kind and direction; setUpView rebinds it to the current message.
            EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : null;
            if (row == null) {
                int type = getItemViewType(position);
                if (type >= TYPE_COUNT) {
                    // provider is non-null here because view types of TYPE_COUNT and above come
                    // only from it.
                    row = provider.getCustomChatRow(getActivity(), message, position, this);
                } else if (type == TYPE_TXT_RECV || type == TYPE_TXT_SEND) {
                    row = new EaseChatRowText(getActivity(), message, position, this);
                } else {
                    row = new MediaRow(getActivity(), message, position, this);
                }
            }
            row.setUpView(message, position, itemClickListener, userInfoProvider);
            return row;
        }
    }

    /**
     * A row of a picture, voice, video or sticker message.
     */
    private static class MediaRow extends EaseChatRow {

        private ImageView imageView;
        private TextView textView;

        MediaRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
        }

        @Override
        protected void onFindViewById() {
            int pad = DensityUtil.dip2px(context, 8);
            // The direction is fixed when the row is built. This holds because sent and received
            // media use different view types, so a recycled row never switches side.
            boolean recv = message.direct() == EMMessage.Direct.RECEIVE;
            // These assignments fill the base class's view fields, which it uses to show the time,
            // avatar, nickname and bubble.
            timeStampView = new TextView(context);
            timeStampView.setGravity(Gravity.CENTER);
            addView(timeStampView);
            LinearLayout line = new LinearLayout(context);
            line.setGravity(recv ? Gravity.START : Gravity.END);
            line.setPadding(pad, pad, pad, pad);
            userAvatarView = new ImageView(context);
            int avatarSize = DensityUtil.dip2px(context, 40);
            LinearLayout bubble = new LinearLayout(context);
            bubble.setOrientation(VERTICAL);
            bubble.setPadding(pad, pad, pad, pad);
            usernickView = new TextView(context);
            imageView = new ImageView(context);
            textView = new TextView(context);
            textView.setTextColor(Color.parseColor("#494949"));
            bubble.addView(usernickView);
            // A 120dp square slot for pictures, video thumbnails and stickers.
            bubble.addView(imageView, new LayoutParams(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 120)));
            bubble.addView(textView);
            bubbleLayout = bubble;
            if (recv) {
                line.addView(userAvatarView, new LayoutParams(avatarSize, avatarSize));
                line.addView(bubble);
            } else {
                line.addView(bubble);
                line.addView(userAvatarView, new LayoutParams(avatarSize, avatarSize));
            }
            addView(line);
        }

        @Override
        protected void onSetUpView() {
            // Reset on every bind because rows are recycled: a voice row hides the image, and the
            // text below is built with append.
            imageView.setVisibility(VISIBLE);
            textView.setText("");
            if (message.direct() == EMMessage.Direct.SEND) {
                // Sent messages get the send callback so that status changes update the row. A
                // failure note comes first, and the type text is appended after it.
                setMessageSendCallback();
                if (message.status() == EMMessage.Status.FAIL) {
                    textView.setText("发送失败");
                }
            }
            switch (message.getType()) {
                case IMAGE: {
                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                    // The local file is preferred when one exists; otherwise the remote url is
                    // loaded.
                    Glide.with(context).load(body.getLocalUrl() != null ? body.getLocalUrl() : body.getRemoteUrl()).into(imageView);
                    break;
                }
                case VIDEO: {
                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                    if (body.getLocalThumb() != null) {
                        Glide.with(context).load(body.getLocalThumb()).into(imageView);
                    }
                    // The video's duration is shown followed by a double quote mark.
                    textView.append("[视频] " + body.getDuration() + "\"");
                    break;
                }
                case VOICE: {
                    imageView.setVisibility(GONE);
                    textView.append("[语音] " + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"");
                    break;
                }
                default: {
                    // The default case covers stickers and any other type. The sticker code is
                    // looked up through EaseUI's provider; without a code, provider or match, the
                    // message's digest text is shown instead.
                    String code = message.getStringAttribute("em_expression_id", null);
                    EaseUI.EaseEmojiconInfoProvider provider = EaseUI.getInstance().getEmojiconInfoProvider();
                    EaseEmojicon emojicon = provider == null || code == null ? null : provider.getEmojiconInfo(code);
                    if (emojicon != null) {
                        Glide.with(context).load(emojicon.getBigIcon()).into(imageView);
                    } else {
                        imageView.setVisibility(GONE);
                        textView.append(EaseCommonUtils.getMessageDigest(message, context));
                    }
                    break;
                }
            }
        }

        @Override
        protected void onUpdateView() {
            // Any change reported by the row redraws the whole list through the adapter.
            adapter.notifyDataSetChanged();
        }

        /**
         * A voice message plays on a tap.
         */
        @Override
        protected void onBubbleClick() {
            // Only voice messages react to a tap. Each tap builds a new player on the local file,
            // and that player is released when playback completes or when setup fails.
            if (message.getType() != EMMessage.Type.VOICE) {
                return;
            }
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(body.getLocalUrl());
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.prepare();
                player.start();
            } catch (Exception e) {
                player.release();
                Toast.makeText(context, "无法播放语音", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * What the chat screen asks the app for and tells it.
     */
    public interface EaseChatFragmentHelper {
        /**
         * True comes from the forever button, false from the button that adds time.
         */
        void onPlusCountdownTime(boolean isForever);

        EaseChatRow.UserInfoProvider onSetCustomUserInfoProvider();

        boolean isRoaming();

        /**
         * Returning false drops the text without feedback.
         */
        boolean canSendThisMessage(String message);

        String getSummerUid();

        boolean isFriend();

        /**
         * Null shows an empty days label.
         */
        String getFriendsDays();

        void onShowMenu();

        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username, EMMessage message);

        void onWebClick(String url);

        void onAvatarLongClick(String username);

        /**
         * True means the helper handled the click.
         */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(View anchor, EMMessage message);

        /**
         * Returning true keeps the built-in extend handling from running.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Read once when the adapter is created; null means only the built-in rows are used.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * The calls that the "+" panel starts.
     */
    public interface ChatFragmentCallback {
        /**
         * Each method is called with toChatUsername, the peer's chat id.
         */
        void sendVoiceCall(String toUserName);

        void sendVideoCall(String toUserName);

        void sendBlurVideoCall(String imId);
    }

    public interface OnTopBarClickedListener {
        /**
         * type: 0 truth, 1 dare, 2 photo, 3 movie, 4 dinner, 5 game, 6 gift, 7 chat manual.
         */
        void onClicked(int type);
    }

    /**
     * isFriend receives the peer's id and decides whether the top bar shows. currentUserIsMuted is
     * checked only by sendTextMessage.
     */
    public interface FriendCheckListener {
        boolean isFriend(String imId);

        boolean currentUserIsMuted();
    }
}
