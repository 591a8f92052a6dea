/*
 * Holds one row of the school zone manager vote list. Only votes_count and voted have setters, so
 * they are the only fields callers can change after the object is filled; id, user and identity
 * can only be read.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

/**
 * A school zone manager (or candidate) and the votes they have.
 */
public class WallMyShoolManager {
    private String id;
    private User user;
    private AnonymousIdentity identity;
    private int votes_count;
    private boolean voted;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }

    public int getVotes_count() {
        return votes_count;
    }

    public void setVotes_count(int votes_count) {
        this.votes_count = votes_count;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
