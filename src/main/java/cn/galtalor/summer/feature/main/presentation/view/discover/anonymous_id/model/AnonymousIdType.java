package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model;

/**
 * 身份类型
 * 定义共有6种身份类型
 */

public class AnonymousIdType {
    /**
     * Plain int codes 1 to 6; getAnonymousIdentityWithType in SelectAnonymousIdentity only handles
     * ANONYMOUS.
     */
    public static final int NORMAL = 1; //普通用户
    public static final int SENIOR_WITH_SUFFIX = 2; //进阶用户附带后缀id
    public static final int VIP_NORMAL = 3;       //vip用户普通id
    public static final int VIP_SENIOR_WITH_SUFFIX = 4;  //vip用户 附带后缀id
    public static final int REAL = 5; //实名
    public static final int ANONYMOUS = 6;  //匿名
}
