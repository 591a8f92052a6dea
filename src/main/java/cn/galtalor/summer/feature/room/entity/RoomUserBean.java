/*
 * Mutable record of one room member, read and written through plain accessors that check nothing.
 * The first seven fields describe the member, and the last two hold speaking state that is set and
 * read on the client.
 */
package cn.galtalor.summer.feature.room.entity;

import cn.galtalor.summer.base.presentation.model.SimpleSchool;

/**
 * A member of a voice room as the members endpoints return it. mic_status is "mic_open" or
 * "mic_close"; show_mic and mic_volume are only kept on the client for the speaking animation.
 */
public class RoomUserBean extends BaseBean {

    private String id;
    private String nickname;
    private String avatar;
    private SimpleSchool school;
    private String role;
    /**
     * Stored as plain text without checks, so a value other than the two named ones is kept as it
     * is.
     */
    private String mic_status;
    private boolean is_manager;
    /**
     * Starts false, and mic_volume starts at 0, so a new member shows no speaking animation until
     * a caller sets them.
     */
    private boolean show_mic;
    private int mic_volume;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public SimpleSchool getSchool() {
        return school;
    }

    public void setSchool(SimpleSchool school) {
        this.school = school;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getMic_status() {
        return mic_status;
    }

    public void setMic_status(String mic_status) {
        this.mic_status = mic_status;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public boolean isShow_mic() {
        return show_mic;
    }

    public void setShow_mic(boolean show_mic) {
        this.show_mic = show_mic;
    }

    public int getMic_volume() {
        return mic_volume;
    }

    /**
     * No range is enforced; whatever level the caller passes is kept as it is.
     */
    public void setMic_volume(int mic_volume) {
        this.mic_volume = mic_volume;
    }
}
