/*
 * Carries the result of an invite as a type code from TYPE_OK to TYPE_USER_INFO, along with the
 * message and user ids.
 */
package com.hyphenate.easeui.event;

public class CommonInviteEvent {

    public static final int TYPE_OK = 1;
    public static final int TYPE_INVALID = 2;
    public static final int TYPE_USER_INFO = 3;

    public static final int INVITE_TYPE_GAME = 1;
    public static final int INVITE_TYPE_VOICE_CALL = 2;

    public int type;
    public String msgId;
    public String userId;
    public String url;
    public String imId;
    /**
     * Not set by the constructor, so it is 0 until assigned, which matches neither INVITE_TYPE
     * constant. url and imId likewise stay null.
     */
    public int inviteType;

    public CommonInviteEvent(int type, String msgId, String userId) {
        this.type = type;
        this.msgId = msgId;
        this.userId = userId;
    }
}
