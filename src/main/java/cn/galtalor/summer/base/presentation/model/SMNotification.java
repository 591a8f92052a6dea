/*
 * One entry per sender. The constructor records the first message with cnt set to 1. The setters
 * let the count, the latest content and the time be changed in place on the entry already in the
 * list.
 */
package cn.galtalor.summer.base.presentation.model;

/**
 * Unread chat messages from one sender, kept in SummerKeeper's notification list.
 */
public class SMNotification {
    private String nickname;
    private String avatar;
    private long time;
    private String content;
    private String im_id;
    private int cnt;

    public SMNotification(String nickname, String avatar, long time, String content, String im_id) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.time = time;
        this.content = content;
        this.im_id = im_id;
        // The entry starts by counting the one message it was built from.
        this.cnt = 1;
    }

    public String getIm_id() {
        return im_id;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
