/*
 * Carries a decision on a group application, which is pass, reject or user info, with the ids of
 * the message, the user, the group and the application.
 */
package com.hyphenate.easeui.event;

public class GroupApplyEvent {

    public static final int TYPE_PASS = 1;
    public static final int TYPE_REJECT = 2;
    public static final int TYPE_USER_INFO = 3;

    public int type;
    public String msgId;
    public String userId;
    public String applyId;
    public String groupId;

    /**
     * groupId comes before applyId here, but the fields are declared in the opposite order. Both
     * are Strings, so swapped arguments compile without error.
     */
    public GroupApplyEvent(int type, String msgId, String userId, String groupId, String applyId) {
        this.type = type;
        this.msgId = msgId;
        this.userId = userId;
        this.groupId = groupId;
        this.applyId = applyId;
    }
}
