/*
 * Request to vote on a comment, giving the comment kind as a type code, plus the parent topic and
 * the comment.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostCommentVoteReq implements IReq {
    public int type;
    public String topicId;
    public String commentId;
    /**
     * Type codes for the type field, numbered 0 to 6 in order.
     */
    public static final int TYPE_WALL_ANSWER = 0;
    public static final int TYPE_TOPIC_REPLY = 1;
    public static final int TYPE_ACTIVITY_COMMENT = 2;  //同学圈
    public static final int TYPE_RABBIT_COMMENT = 3; //树洞
    public static final int TYPE_INTEREST_GROUP_TOPIC_COMMENT = 4; //兴趣圈
    public static final int TYPE_STUDY_HALL = 5; //研习广场
    public static final int TYPE_RADIO_STATION = 6; //电台广场

    /**
     * Stores the type as given; nothing checks it against the constants above.
     */
    public PostCommentVoteReq(int type, String topicId, String commentId) {
        this.type = type;
        this.topicId = topicId;
        this.commentId = commentId;
    }
}
