/*
 * Plain event holding a type code, with TYPE_OK, TYPE_INVALID and TYPE_USER_INFO as defined
 * values, plus message id, user id and url, stored as given.
 */
package com.hyphenate.easeui.event;

public class GameInviteEvent {
    public static final int TYPE_OK = 1;
    public static final int TYPE_INVALID = 2;
    public static final int TYPE_USER_INFO = 3;
    public int type;
    public String msgId;
    public String userId;
    public String url;
    public GameInviteEvent(int type, String msgId, String userId, String url) {
        this.type = type;
        this.msgId = msgId;
        this.userId = userId;
        this.url = url;
    }
}
