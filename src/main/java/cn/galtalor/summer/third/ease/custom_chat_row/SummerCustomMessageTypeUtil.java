/*
 * Four predicates classify a message by its "target_type" string attribute. Each compares it with
 * a different constant, so at most one returns true for a given message. All four repeat the same
 * read-then-compare steps.
 */
package cn.galtalor.summer.third.ease.custom_chat_row;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

public class SummerCustomMessageTypeUtil {
    public static boolean isSummerEmojiconType(EMMessage message) {
        String momentType = null;
        try {
            momentType = message.getStringAttribute("target_type");
        } catch (HyphenateException e) {

        }
        // The null check comes first because momentType is null when the attribute was absent.
        if (momentType != null && momentType.equals(SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_EMOJICON)) {
            return true;
        }
        return false;
    }

    public static boolean isSummerPretendLoversStartTipType(EMMessage message) {
        String momentType = null;
        try {
            momentType = message.getStringAttribute("target_type");
        } catch (HyphenateException e) {

        }
        // "RandomCallAnonymous" is the value that marks the pretend-lovers start tip, even though
        // the constant's name differs from its value.
        if (momentType != null && momentType.equals(SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_PRETEND_LOVERS_START_TIP)) {
            return true;
        }
        return false;
    }

    public static boolean isSummerPretendLoversEndTipType(EMMessage message) {
        String momentType = null;
        try {
            momentType = message.getStringAttribute("target_type");
        } catch (HyphenateException e) {

        }
        if (momentType != null && momentType.equals(SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_PRETEND_LOVERS_END_TIP)) {
            return true;
        }
        return false;
    }
    public static boolean isSummerStyleTipType(EMMessage message) {
        String momentType = null;
        try {
            momentType = message.getStringAttribute("target_type");
        } catch (HyphenateException e) {

        }
        if (momentType != null && momentType.equals(SummerCustomChatRowConstant.TARGET_TYPE_SUMMER_PRETEND_SUMMER_STYLE_TIP)) {
            return true;
        }
        return false;
    }
}
