/*
 * Holds the shared keys for the custom chat rows: the int row types 1 to 5 that
 * SummerCustomChatRowProvider returns, and the attribute names and "target_type" values that
 * SummerCustomMessageProvider writes and SummerCustomMessageTypeUtil compares against.
 */
package cn.galtalor.summer.third.ease.custom_chat_row;

public class SummerCustomChatRowConstant {

    //表情
    static final int CUSTOM_ROW_TYPE_SUMMER_EMOJICON_SEND = 1;
    static final int CUSTOM_ROW_TYPE_SUMMER_EMOJICON_RECEIVE = 2;
    public static final String SUMMER_EMOJICON_ID = "SummerEmojiconId";
    public static final String SUMMER_EMOJICON_URL = "SummerEmojiconUrl";
    public static final String TARGET_TYPE_SUMMER_EMOJICON = "SummerEmojicon";

    //假情侣
    public static final String TARGET_TYPE_SUMMER_PRETEND_LOVERS_START_TIP = "RandomCallAnonymous";
    static final int CUSTOM_ROW_TYPE_SUMMER_PRETEND_LOVERS_START_TIP = 3;

    public static final String TARGET_TYPE_SUMMER_PRETEND_LOVERS_END_TIP = "PretendLoversEndTip";
    public static final String SUMMER_SUMMER_PRETEND_LOVERS_END_IMID = "imId";
    public static final String SUMMER_SUMMER_PRETEND_LOVERS_END_SU_USER_ID = "su_user_id";
    public static final String SUMMER_SUMMER_PRETEND_LOVERS_END_ROOMID = "roomId";
    static final int CUSTOM_ROW_TYPE_SUMMER_PRETEND_LOVERS_END_TIP = 4;

    //夏天文案
    static final int CUSTOM_ROW_TYPE_SUMMER_BEGIN_CHAT_STYLE_TIP = 5;//开始聊天风格提示
    public static final String TARGET_TYPE_SUMMER_PRETEND_SUMMER_STYLE_TIP = "SummerStyleTip";

}
