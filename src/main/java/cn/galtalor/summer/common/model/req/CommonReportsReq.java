/*
 * Report request naming an entity by scope and id, with a reason code and an optional description
 * and images.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class CommonReportsReq implements IReq {
    public String scope;//目前支持用户(users)、动态(achievements)
    public String id;//被举报实体(user/achievement)的id
    public String description;//描述
    public List<ImageExt> images;
    /**
     * The reason is a String even though its codes are numbers, so callers pass for example "2",
     * not 2.
     */
    public String reason;// 1. 广告骚扰 2.色情 3.反动 4.暴力恐怖 5.虚假欺诈 6.人身攻击 7.违禁品 8.侵权 9.其它

    /**
     * Leaves description and images null; use the five-argument form to send them.
     */
    public CommonReportsReq(String scope, String id, String reason) {
        this.id = id;
        this.reason = reason;
        this.scope = scope;
    }

    public CommonReportsReq(String scope, String id, String reason, String description, List<ImageExt> images) {
        this.id = id;
        this.reason = reason;
        this.scope = scope;
        this.description = description;
        this.images = images;
    }
}
