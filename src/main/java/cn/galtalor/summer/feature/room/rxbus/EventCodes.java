/*
 * Integer codes naming event kinds: room closing, VIP purchase success, school selection, speaker,
 * gift and background refreshes, small-room visibility, red-point toggles, the mic invitation,
 * admin or comment-triggered closing, room editing and home selection refresh. The values run from
 * 1 to 15 with no repeats, so each number maps to exactly one constant.
 */
package cn.galtalor.summer.feature.room.rxbus;

public class EventCodes {
    public static final int CLOSE_ROOM = 1;
    public static final int OPEN_VIP_SUCCESS = 2;
    public static final int SELECT_SCHOOL = 3;

    public static final int REFRESH_ROOM_SPEAKER = 4;
    public static final int SHOW_SMALL_ROOM = 5;

    public static final int HIDE_SMALL_ROOM = 6;//隐藏最小化房间
    public static final int SHOW_ROOM_RED_POINT = 7;//显示房间红点
    public static final int SHOW_INVITE_LISTENER_ON_MIC = 8; //显示邀请听众上麦
    public static final int HIDE_ROOM_RED_POINT = 9;//隐藏房间红点

    public static final int REFRESH_ROOM_GIFT = 10;//房间礼物信息更新

    public static final int CLOSE_ROOM_BY_ADMIN = 11; //被踢出房间
    public static final int CLOSE_ROOM_COMMENT = 12; //评论自动关房
    public static final int REFRESH_ROOM_BG = 13;// 更新房间背景

    public static final int EDIT_ROOM_INFO = 14;//编辑房间信息

    public static final int REFRESH_HOME_SELECT = 15; //优质推荐选房
}
