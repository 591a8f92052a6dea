/*
 * Request reporting a BBS post by id, with a reason text.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostBBSReportsReq implements IReq {
    public String post_id;
    public String reason;

    public PostBBSReportsReq(String post_id, String reason) {
        this.post_id = post_id;
        this.reason = reason;
    }
}
