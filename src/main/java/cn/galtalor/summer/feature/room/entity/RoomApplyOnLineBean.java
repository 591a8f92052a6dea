package cn.galtalor.summer.feature.room.entity;

import cn.galtalor.summer.base.presentation.model.User;

/**
 * A speaker application or speaker invite: its id is what the approve / accept calls take, user
 * is the listener it is about.
 */
public class RoomApplyOnLineBean extends BaseBean {

    private String id;
    private User user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
