/*
 * Holds one rabbit-hole post as a plain data object: author and anonymous author, text, attached
 * ImageExt media, creation time, counters for votes, comments and shares, plus flags and out-link
 * fields. Among the private fields only the vote state and the vote count have setters, so only
 * those two can change after the object is filled. The public fields can be written directly.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

/**
 * A post of the rabbit hole (树洞). Others see anonymous_user in place of user.
 */
public class Secret extends BaseAudioListItem {

    private String id;
    private User user;
    private User anonymous_user;
    private String content;
    private List<ImageExt> images;
    private String created_at;
    private boolean voted;
    /**
     * This count is kept apart from voted, and setVoted does not adjust it. A caller that toggles
     * a vote must set both.
     */
    private int votes_count;
    private int comments_count;
    private int shares_count;
    public boolean favorite;
    public boolean commented;// 自己是否评论过
    public boolean on_off;// 是否允许评论者打开身份
    public String point_name;

    public String outchain;
    public String parsed_outchain;
    public String outchain_img;
    public String outchain_title;
    public String outchain_author;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public User getAnonymous_user() {
        return anonymous_user;
    }

    public String getContent() {
        return content;
    }

    public List<ImageExt> getImages() {
        return images;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public int getVotes_count() {
        return votes_count;
    }

    public void setVotes_count(int votes_count) {
        this.votes_count = votes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public int getShares_count() {
        return shares_count;
    }
}
