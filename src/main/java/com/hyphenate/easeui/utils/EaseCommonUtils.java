package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * The call flags of the app (a voice or video call on, a random match waited for) and small helpers
 * of the chat screens.
 */
public class EaseCommonUtils {

    public static boolean isVoiceCalling;
    public static boolean isVideoCalling;
    public static boolean isWaitingMatchRandomCall;

    public static boolean isInCalling() {
        return isVoiceCalling || isVideoCalling;
    }

    /**
     * Whether a conversation is with one of the app's group chats, i.e. a group the chat client
     * keeps for the current user.
     */
    public static boolean isSummerGroupChat(String conversationId) {
        return !TextUtils.isEmpty(conversationId)
                && EMClient.getInstance().groupManager().getGroup(conversationId) != null;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The notice that stands in place of a recalled message: the other side's nickname (the
     * "nickName" attribute) when it was recalled by them, "你" otherwise.
     */
    public static String getRecallMessageContent(EMMessage message, boolean received) {
        if (!received || TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser())) {
            return "你撤回了一条消息";
        }
        String nickname = message.getStringAttribute("nickName", "");
        return "\"" + (TextUtils.isEmpty(nickname) ? "对方" : nickname) + "\"撤回了一条消息";
    }

    /**
     * A one-line digest of a message for a notification.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            case TXT:
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    return "[表情]";
                }
                return ((EMTextMessageBody) message.getBody()).getMessage();
            default:
                return "";
        }
    }
}
