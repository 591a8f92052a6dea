/*
 * One notification: its target, action, read state, creation time and sending user, plus two
 * helpers that turn the action and target codes into Chinese display words. An unknown or null
 * code yields the placeholder XX instead of throwing, because equals is called on the constant and
 * not on the field.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.User;

import java.util.Date;

public class Notification {

    private String id;
    private String target_type;
    private String target_id;
    private String action;
    private boolean read_status;
    private Date created_at;
    private User from_user;
    public static final String action_vote = "vote";
    public static final String action_comment = "comment";


    /**
     * Only comment and vote are recognised. For example, action "vote" gives the like wording,
     * while "share" or null falls through to XX.
     */
    public String getActionDesc() {
        if (action_comment.equals(action)) {
            return "评论";
        } else if (action_vote.equals(action)) {
            return "点赞";
        }
        return "XX";
    }

    /**
     * Matching is exact and case-sensitive: "Post" maps to the post wording, while "post" gives
     * XX. Hobby maps to the interest-group reply wording.
     */
    public String getTargetDesc() {
        if ("Activity".equals(target_type)) {
            return "活动";
        } else if ("Reply".equals(target_type)) {
            return "回复";
        } else if ("Question".equals(target_type)) {
            return "考题";
        } else if ("Post".equals(target_type)) {
            return "帖子";
        } else if ("Hobby".equals(target_type)) {
            return "兴趣小组回复";
        }
        return "XX";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isRead_status() {
        return read_status;
    }

    public void setRead_status(boolean read_status) {
        this.read_status = read_status;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public User getFrom_user() {
        return from_user;
    }

    public void setFrom_user(User from_user) {
        this.from_user = from_user;
    }
}
