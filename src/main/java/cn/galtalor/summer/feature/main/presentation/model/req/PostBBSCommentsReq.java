/*
 * Request for a comment on a BBS post, with its text and the id of the user being replied to.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostBBSCommentsReq implements IReq {

    public String post_id;
    public String content;
    public String to_user_id;

    public PostBBSCommentsReq(String post_id, String content, String to_user_id) {
        this.post_id = post_id;
        this.content = content;
        this.to_user_id = to_user_id;
    }
}
