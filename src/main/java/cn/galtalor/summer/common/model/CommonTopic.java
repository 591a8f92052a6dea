/*
 * Holds one feed post as public fields. Getters cover some of the fields, and setters exist only
 * for voted, votes_count and comments_count. The fields group into author and text, counters and
 * voters, the activity link to a question or group, several source ids, and the outchain fields.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

/**
 * A post of the activity feeds (dynamics, interest group topics, replies, lover zone ...).
 * The *_id fields tell where the post came from; at most one of them is set.
 */
public class CommonTopic extends BaseAudioListItem {

    public String id;
    public User user;
    public String title;
    public String content;
    /**
     * May be null when no images were set; getImages returns this same list reference.
     */
    public List<ImageExt> images;
    public String created_at;
    public String status;// "self" 自己发布的
    /**
     * voted and votes_count are set separately, so a caller toggling a vote has to change both to
     * keep them consistent.
     */
    public boolean voted;
    public int votes_count;
    public int comments_count;
    public int rewards_count;
    /**
     * getVoters returns this list itself, so callers that change it change the post.
     */
    public List<Voter> voters;
    public boolean favorite;
    public boolean time_limit;
    public String point_name;

    public int activity_type;// 3 网页动态
    public String web_title;
    public String web_activity_url;
    public String activityable_type;// "Question" 墙上的问题
    public String activityable_id;
    public WallQuestion question;
    public InterestGroup hobby;

    public String topic_id;
    public String hobby_id;
    public String room_id;
    public String group_id;
    public String self_study_id;
    public String activity_group_id;
    public String radio_station_id;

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

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getRewards_count() {
        return rewards_count;
    }

    public List<Voter> getVoters() {
        return voters;
    }
}
