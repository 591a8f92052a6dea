/*
 * Request naming a publish item by id and one of its comments by commentId, for deletion.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class DelCommentReq implements IReq {
    public String id; //publish_id
    public String commentId; //评论id

    public DelCommentReq(String id, String commentId){
        this.id = id;
        this.commentId = commentId;
    }
}
