package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

/**
 * A new comment. activity_id is the commented item (activity, reply, secret, radio station...),
 * set by the screen before sending.
 */
public class CommentReq implements IReq {
    private String activity_id;
    private String content;
    private String to_user_id;//@的用户
    public String to_comment_id;//回复的评论
    public boolean anonymous;
    public String identity_id;
    public List<ImageExt> images;

    public CommentReq(String content, String to_user_id) {
        this.content = content;
        this.to_user_id = to_user_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getContent() {
        return content;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
