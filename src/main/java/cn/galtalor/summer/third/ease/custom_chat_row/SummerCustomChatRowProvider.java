/*
 * Maps chat messages onto the custom rows in the views package for the EaseUI chat list.
 * getCustomChatRowType and getCustomChatRow test the message with the same
 * SummerCustomMessageTypeUtil checks in the same order, so a message's numeric type and the row
 * class built for it stay in step. Messages that match none of the checks get type 0 and a null
 * row.
 */
package cn.galtalor.summer.third.ease.custom_chat_row;

import android.content.Context;
import android.widget.BaseAdapter;

import cn.galtalor.summer.third.ease.custom_chat_row.views.SummerBeginChatTipCustomChatRow;
import cn.galtalor.summer.third.ease.custom_chat_row.views.SummerEmojiconCustomChatRow;
import cn.galtalor.summer.third.ease.custom_chat_row.views.SummerPretendLoversEndTipCustomChatRow;
import cn.galtalor.summer.third.ease.custom_chat_row.views.SummerPretendLoversStartTipCustomChatRow;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

public class SummerCustomChatRowProvider implements EaseCustomChatRowProvider {
    @Override
    public int getCustomChatRowType(EMMessage message) {
        // Emojicon messages take one of two row type ids, chosen by message direction; the other
        // three kinds each have a single id whatever the direction.
        if (SummerCustomMessageTypeUtil.isSummerEmojiconType(message)) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                return SummerCustomChatRowConstant.CUSTOM_ROW_TYPE_SUMMER_EMOJICON_SEND;
            } else {
                return SummerCustomChatRowConstant.CUSTOM_ROW_TYPE_SUMMER_EMOJICON_RECEIVE;
            }
        }else if (SummerCustomMessageTypeUtil.isSummerPretendLoversStartTipType(message)){
            return SummerCustomChatRowConstant.CUSTOM_ROW_TYPE_SUMMER_PRETEND_LOVERS_START_TIP;
        }else if (SummerCustomMessageTypeUtil.isSummerPretendLoversEndTipType(message)){
            return SummerCustomChatRowConstant.CUSTOM_ROW_TYPE_SUMMER_PRETEND_LOVERS_END_TIP;
        }else if (SummerCustomMessageTypeUtil.isSummerStyleTipType(message)){
            return SummerCustomChatRowConstant.CUSTOM_ROW_TYPE_SUMMER_BEGIN_CHAT_STYLE_TIP;
        }
        // 0 is returned when the "target_type" attribute is missing or matches none of the four
        // known values.
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        try {
            message.getStringAttribute("target_type");
        } catch (HyphenateException e) {
        }
        // The branch order mirrors getCustomChatRowType; adding a new kind needs a branch in both
        // methods plus a matching constant.
        if (SummerCustomMessageTypeUtil.isSummerEmojiconType(message)) {
            return new SummerEmojiconCustomChatRow(context, message, position, adapter);
        }else if (SummerCustomMessageTypeUtil.isSummerPretendLoversStartTipType(message)){
            return new SummerPretendLoversStartTipCustomChatRow(context,message,position, adapter);
        }else if (SummerCustomMessageTypeUtil.isSummerPretendLoversEndTipType(message)){
            return new SummerPretendLoversEndTipCustomChatRow(context,message,position, adapter);
        }else if (SummerCustomMessageTypeUtil.isSummerStyleTipType(message)){
            return new SummerBeginChatTipCustomChatRow(context,message,position, adapter);
        }
        return null;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // Counts the five row type ids 1 to 5 in SummerCustomChatRowConstant, with emojicon
        // contributing two of them.
        return 5;
    }
}
