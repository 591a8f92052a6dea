/*
 * Carries a chat action, which is delete, report or open private, together with the ids that
 * action needs. Each of the three constructors fills a different subset of fields and leaves the
 * rest null, so a receiver should read only the fields that match actionType.
 */
package com.hyphenate.easeui.event;

public class ChatPretendLoverEvent {

    public static final int TYPE_DELETE = 1;
    public static final int TYPE_REPORT = 2;
    public static final int TYPE_OPEN_PRIVATE = 3;

    public int actionType;
    public String msgId;
    public String conversationId;
    public String suUserId;
    public String roomId;
    public String imId;

    /**
     * Sets only actionType and suUserId; msgId, conversationId, roomId and imId stay null.
     */
    public ChatPretendLoverEvent(int actionType, String suUserId) {
        this.actionType = actionType;
        this.suUserId = suUserId;
    }

    /**
     * Identifies a single message through msgId and conversationId; all user and room ids stay
     * null.
     */
    public ChatPretendLoverEvent(int actionType, String msgId, String conversationId) {
        this.actionType = actionType;
        this.msgId = msgId;
        this.conversationId = conversationId;
    }

    /**
     * Fills the room, IM and user ids; msgId and conversationId stay null.
     */
    public ChatPretendLoverEvent(int actionType, String roomId, String imId, String suUserId) {
        this.actionType = actionType;
        this.roomId = roomId;
        this.imId = imId;
        this.suUserId = suUserId;
    }
}
