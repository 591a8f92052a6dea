/*
 * An answer under a wall question as parsed from the server, carrying its author, reply target,
 * anonymous identity, media and vote state. Private fields are read through getters with content
 * the only one that has a setter, while images, to_comment and the vote, mute and show fields are
 * public.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import java.util.List;

/**
 * An answer (comment) under a wall question.
 */
public class WallAnswer extends BaseAudioListItem {
    private String id;
    private User user;
    private User to_user;
    private AnonymousIdentity identity;
    private int answer_type;  //1：回答；2：投票
    private int content_type; //1：文字；2：语音；3：视频
    private String content;
    /**
     * option_index corresponds to the option_index sent by QuestionsService.voteWallQuestion.
     */
    private int option_index;
    /**
     * Unlike Comment, anonymity here is a flag rather than a second User.
     */
    private boolean anonymous;
    private String created_at;
    public List<ImageExt> images;
    /**
     * The reply target is typed as Comment, not WallAnswer.
     */
    public Comment to_comment;//回复的回答
    public boolean voted;
    public int votes_count;
    public boolean mute;
    /**
     * show starts true for every new instance and changes only when code writes the public field.
     */
    public boolean show = true;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public User getTo_user() {
        return to_user;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOption_index() {
        return option_index;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getCreated_at() {
        return created_at;
    }
}
