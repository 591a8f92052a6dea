/*
 * Holds shared compile-time constants for the chat UI: chat-type codes, message extension
 * attribute keys, intent extra keys, codes for truth-or-dare style message kinds, media type tags,
 * and target-type strings that the existing comments describe as telling which page a chat partner
 * or message should lead to. There is no state or behaviour here. Because every field is a static
 * final primitive or String, Java inlines each value into the classes that read it, so changing a
 * value only takes effect in callers after they are recompiled.
 */
package com.hyphenate.easeui;

/**
 * constant class
 *
 */
public class EaseConstant {

    /**
     * Chat-type codes run 1 to 3 and are compared as plain ints, so each must stay distinct from
     * the others.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    //聊天消息文字带贴纸
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    /**
     * Paired with MESSAGE_ATTR_IS_BIG_EXPRESSION above. The string is the attribute key stored on
     * a message, so it must match exactly, case included, what the sending side writes.
     */
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    /**
     * 扩展字段 实时语音和视频（单方和多人）
     */
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    /**
     * Video counterpart of MESSAGE_ATTR_IS_VOICE_CALL; the two are separate attribute keys rather
     * than one key with two values.
     */
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    //是否是@消息
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    //@全部群成员
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    /**
     * Truth
     */
    public static final int TRUTH_TYPE_TRUTH = 0;
    /**
     * Together with TRUTH_TYPE_TRUTH these form the sequence 0 to 6, and TYPE_CHAT_TIPS continues
     * at 7, so the eight codes never overlap. A new kind needs a value outside 0 to 7 to stay
     * distinguishable.
     */
    public static final int TRUTH_TYPE_DARE = 1;
    public static final int TRUTH_TYPE_PHOTO = 2;
    public static final int TRUTH_TYPE_MOVIE = 3;
    public static final int TRUTH_TYPE_DINNER = 4;
    public static final int TRUTH_TYPE_GAME = 5;
    public static final int TRUTH_TYPE_GIFT = 6;
    /**
     * 提示消息
     */
    public static final int TYPE_CHAT_TIPS = 7;
    /**
     * Extra
     */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    /**
     * Extra keys are looked up by exact string, so a sender and a receiver using different keys
     * would silently get no value.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_GROUP_CHAT = "groupChat";

    /**
     * Lower-case tags for gif, video and audio media; string comparison is case sensitive, so
     * "GIF" would not match.
     */
    public static final String IMAGE_TYPE_GIF = "gif";
    public static final String IMAGE_TYPE_VIDEO = "video";
    public static final String IMAGE_TYPE_AUDIO = "audio";
    /**
     * 语音文字信息
     */
    public static final String MESSAGE_ATTR_VOICE_TEXT = "voice_text";
    /**
     * 管理员id 系统管理员
     */
    public static final String im_admin = "admin";
    /**
     * 管理员名称  默认系统管理员
     */
    public static final String im_admin_name = "Summer小秘书";
    /**
     * 聊天人id 跳转对应页面 区别
     */
    /** 用户*/
    public static final String target_type_user = "User";
    /** 用户帖子*/
    public static final String target_type_bbs = "Post";
    /**群组*/
    public static final String target_type_group = "Group";
    /**真心话类容*/
    public static final String target_type_truth = "Truth";
    /**游戏*/
    public static final String target_type_game = "Game";
    /**题库*/
    public static final String target_type_quiz = "Quiz";
    /**活动*/
    public static final String target_type_activity = "Activity";
    /** ar地图 */
    public static final String target_type_ar_map = "ArMap";
    /**排行榜*/
    public static final String target_type_luck = "Luck";
    /** 方案 */
    public static final String target_type_question = "Question";
    /** 成就 */
    public static final String target_type_achievements = "AccomplishmentTag";

    /** 情侣空间*/
    public static final String target_type_couple = "Couple";
    /** 发现*/
    public static final String target_type_discover = "Discover";
    /** 分享*/
    public static final String target_type_share = "Share";

    /**我的点赞*/
    public static final String target_type_my_like = "MyLike";
    /**
     * 校园活动
     */
    public static final String target_type_activity_group = "ActivityGroup";
    /**
     * 兴趣小组
     */
    public static final String target_type_hobby_group = "HobbyGroup";
    /**
     * 评论
     */
    public static final String target_type_reply = "Reply";
    /**
     * 星梦秘密
     */
    public static final String target_type_secret = "Secret";
    //话题
    public static final String target_type_topic = "Topic";
    //兴趣
    public static final String target_type_hobby = "Hobby";
    /**
     * 访客记录
     */
    public static final String target_visitor_records = "VisitorsRecords";
    //自学
    public static final String target_type_self_study = "SelfStudy";
    //刷题
    public static final String target_type_brush_paper = "BrushPaper";
    //刷题记录
    public static final String target_type_brush_paper_record = "BrushQuestionTypeOneRecordList";
    //我的Summer豆
    public static final String target_type_my_summer_coins = "MySummerBeans";
    /**
     * 邀请好友
     */
    public static final String target_type_invite_friends = "InviteFriends";
    /**
     * 语音房间列表推送
     */
    public static final String target_type_room_list = "VoiceRoomList";
    /**
     * 假情侣
     */
    public static final String target_type_pretend_lovers = "PretendLovers";
    /**
     * 恋爱空间
     */
    public static final String target_type_lover_zone = "LoveZone";
    /**
     * 创建恋爱空间
     */
    public static final String target_type_lover_zone_create = "LoveZoneCreate";

    /**
     * 存证列表
     */
    public static final String target_type_go_certificates = "GoCertificates";
    /**
     * 宿舍签到不同事件或者消息
     */
    public static final String target_type_dorm_check_in = "DormCheckIn";
    /**
     * 风暴房间邀请
     */
    public static final String target_type_roominvite = "VoiceRoomInvite";

    /**
     * Differs from target_type_roominvite ("VoiceRoomInvite") only by its suffix. Code comparing
     * target types with equals, rather than a prefix test, keeps the two apart.
     */
    public static final String target_type_room = "VoiceRoom";

    /**
     * The target type string "WebView" is stored under a field named h5, so searches by field name
     * and by value give different hits.
     */
    public static final String target_type_h5 = "WebView";
    /**
     * 幸运广告
     */
    public static final String target_type_lucky_ad = "LuckyAd";

    /**
     * 形象创建后接收的消息 推荐附近的人
     */
    public static final String target_type_nearby_act = "NearbyActivity";

    //接受自助情侣成功的消息
    public static final String target_type_self_coupling = "CouplingInviteLog";
    //接受定向呼叫的邀请链接
    public static final String target_type_directed_call_invite = "DirectedCall";
    //接受连麦呼叫的邀请链接
    public static final String target_type_random_call = "RandomCall";
    //电台
    public static final String target_type_radio_station = "RadioStation";
    //给对方发送邀请讲一场游戏的消息
    public static final String target_type_game_invite = "GameInvite";
    //接收K歌
    public static final String target_type_karaoke = "SmallKSong";
    //接收闪电交友房间
    public static final String target_type_lightning_chat_room = "LightningChatRoom";
}
