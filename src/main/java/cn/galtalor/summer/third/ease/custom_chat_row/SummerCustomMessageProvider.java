/*
 * Builds outgoing text messages that carry a "target_type" attribute plus payload attributes, so
 * SummerCustomMessageTypeUtil can later route them to custom rows. The text body holds a bracketed
 * summary.
 */
package cn.galtalor.summer.third.ease.custom_chat_row;

import android.content.Context;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

import com.hyphenate.chat.EMMessage;

public class SummerCustomMessageProvider {
    public static EMMessage getSendSummerEmojicon(Context context, SummerEmojiconEntity summerEmojiconEntity, String userId) {
        // A null entity yields null instead of a message, so callers must check the result before
        // sending.
        if (summerEmojiconEntity==null){
            return null;
        }
        String emoji = context.getString(R.string.emojicon);
        // Uses the entity name when it is non-empty, otherwise the R.string.emojicon text; for
        // example, the name "smile" gives the body "[smile]".
        String content = "["+(TextUtils.isEmpty(summerEmojiconEntity.getName())?emoji:summerEmojiconEntity.getName())+"]";
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        message.setAttribute("target_type", SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_EMOJICON);
        message.setAttribute(SummerCustomChatRowConstant.SUMMER_EMOJICON_ID, summerEmojiconEntity.getId());
        message.setAttribute(SummerCustomChatRowConstant.SUMMER_EMOJICON_URL, summerEmojiconEntity.getUrl());
        return message;
    }

    public static EMMessage getSendPretendLoversEndTipMsg(Context context, String roomId, String imId, String toUser, String suUserId) {

        EMMessage message = EMMessage.createTxtSendMessage("[匹配即将结束]", toUser);
        message.setAttribute("target_type", SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_PRETEND_LOVERS_END_TIP);
        message.setAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_ROOMID, roomId);
        message.setAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_IMID, imId);
        message.setAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_SU_USER_ID, suUserId);
        // The end-tip row counts down 60 seconds from this timestamp, so it is set to the creation
        // time here.
        message.setMsgTime(System.currentTimeMillis());
        return message;
    }
}
