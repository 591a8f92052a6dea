/*
 * A comment as read from the server, with its authors, reply target, media and vote state. Private
 * fields are read through getters and only content has a setter, while the vote, mute and show
 * fields are public so they can be changed directly.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import java.util.List;

/**
 * A comment under an activity, topic reply, secret, post, radio station or study hall item.
 */
public class Comment extends BaseAudioListItem {
    private String id;
    private User user;
    /**
     * Kept apart from user so that both the real and the anonymous author can be read. to_user and
     * to_anonymous_user pair the same way for the reply target.
     */
    private User anonymous_user;
    private User to_user;
    private User to_anonymous_user;
    private AnonymousIdentity identity;
    private String content;
    private String created_at;
    public List<ImageExt> images;
    public Comment to_comment;//回复的评论
    /**
     * voted and votes_count are public, so the vote state can be changed in place without
     * reloading the comment.
     */
    public boolean voted;
    public int votes_count;
    public boolean mute;
    public boolean show = true;//未删除时为true，删除后不再显示删除按钮

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public User getAnonymous_user() {
        return anonymous_user;
    }

    public User getTo_user() {
        return to_user;
    }

    public User getTo_anonymous_user() {
        return to_anonymous_user;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
