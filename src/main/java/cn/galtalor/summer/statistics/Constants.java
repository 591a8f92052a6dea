package cn.galtalor.summer.statistics;

/**
 * Event ids: the pv_ prefix marks a page view and ev_ marks a user action. These values are what
 * gets logged, so editing a value changes the recorded event name.
 */
public class Constants {
    //phone verify
    public static final String EVENT_PV_PHONE_VERIFY = "pv_phone_verify";
    /**
     * The value starts with ev_ even though the constant name has no EV segment.
     */
    public static final String EVENT_SEND_SMS_CODE = "ev_phone_verify_get_sms_code";

    //PV_PERFECT_USER_INFO
    //未知
    // 用户一级页面
    //PV_PERFECT_SCHOOL_INFO
    //未知
    // 用户一级页面
    //EV_PERFECT_SCHOOL_INFO_SELECT_SCHOOL
    //完善校园信息 -> 选择学校-> click
    // 用户功能(重要功能)
    //EV_PERFECT_SCHOOL_INFO_VERIFY_UPLOAD
    //完善校园信息 -> 认证上传-> click
    // 用户功能(重要功能)
    //EV_PERFECT_SCHOOL_INFO_SELECT_SCHOOL_SUCCESS
    //完善校园信息 -> 选择学校-> success
    // 用户功能(重要功能)
    //EV_PERFECT_SCHOOL_INFO_VERIFY_UPLOAD_SUCCESS
    //完善校园信息 -> 认证上传-> success
    // 用户功能(重要功能)
    //PV_LOGIN_HOME
    //登录环节->手机登录页面-> visible
    // 登录注册环节(ios\android)
    //EV_LOGIN
    //登录环节->手机登录页面-> click
    // 登录注册环节(ios\android)
    //PV_REGISTER_SET_TEST_QUESTIONS
    //注册环节性格查看  -> visible
    // 用户一级页面
    //EV_REGISTER_SET_TEST_QUESTIONS_JUMP_OVER
    //注册环节性格查看  -> 跳过
    // 用户功能(重要功能)
    //EV_REGISTER_SET_TEST_QUESTIONS_START
    //注册环节性格查看  -> 开始
    // 用户功能(重要功能)
    //EV_REGISTER_SET_TEST_QUESTIONS_SUCCESS
    //注册环节性格查看  -> 成功
    // 用户功能(重要功能)
    public static final String EVENT_PV_PERFECT_USER_INFO = "pv_perfect_user_info";
    public static final String EVENT_PV_PERFECT_SCHOOL_INFO = "pv_perfect_school_info";
    /**
     * Values add a _click or _success suffix, and the upload ids say upload_verify where the names
     * say VERIFY_UPLOAD. Always use the constant and never build the string from its name.
     */
    public static final String EVENT_EV_PERFECT_SCHOOL_INFO_SELECT_SCHOOL = "ev_perfect_school_info_select_school_click";
    public static final String EVENT_EV_PERFECT_SCHOOL_INFO_SELECT_SCHOOL_SUCCESS = "ev_perfect_school_info_select_school_success";
    public static final String EVENT_EV_PERFECT_SCHOOL_INFO_VERIFY_UPLOAD = "ev_perfect_school_info_upload_verify_click";
    public static final String EVENT_EV_PERFECT_SCHOOL_INFO_VERIFY_UPLOAD_SUCCESS = "ev_perfect_school_info_upload_verify_success";

    //登录环节
    public static final String EVENT_PV_LOGIN_HOME = "pv_login_home";
    public static final String EVENT_EV_LOGIN = "ev_login";


    public static final String EVENT_PV_REGISTER_SET_TEST_QUESTIONS = "pv_register_set_test_questions";
    public static final String EVENT_EV_REGISTER_SET_TEST_QUESTIONS_JUMP_OVER = "ev_register_set_test_questions_jump_over";
    public static final String EVENT_EV_REGISTER_SET_TEST_QUESTIONS_START = "ev_register_set_test_questions_start";
    public static final String EVENT_EV_REGISTER_SET_TEST_QUESTIONS_SUCCESS = "ev_register_set_test_questions_success";

    //附近不可见第一次弹出
    public static final String EVENT_NEAR_USERS_VISIBLE = "pv_nearby_users_visible";

    //附近不可见第一次关闭
    public static final String EVENT_NEAR_USERS_DISAPPER = "pv_nearby_users_disapper";

}
