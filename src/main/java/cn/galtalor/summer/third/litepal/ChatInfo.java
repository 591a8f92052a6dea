/*
 * LitePal-persisted record tying a sender and a receiver user id to a chat background string,
 * which stays null until assigned.
 */
package cn.galtalor.summer.third.litepal;

import org.litepal.crud.DataSupport;

public class ChatInfo extends DataSupport {
    public String toUserId;
    public String fromUserId;
    public String background;

    /**
     * Parameters come as sender then receiver, the reverse of the field order.
     */
    public ChatInfo(String fromUserId, String toUserId) {
        this.toUserId = toUserId;
        this.fromUserId = fromUserId;
    }
}
