package com.hyphenate.easeui.domain;

/**
 * How a chat user is shown: nickname, the alias the current user gave them, and avatar (an image
 * url, or a drawable id as a decimal string).
 */
public class EaseUser {

    private String nickname;
    private String avatar;
    public String user_alias;

    public EaseUser(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
