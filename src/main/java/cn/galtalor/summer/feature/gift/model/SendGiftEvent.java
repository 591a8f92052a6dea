/*
 * Event holding a single target user id, set through its constructor.
 */
package cn.galtalor.summer.feature.gift.model;

public class SendGiftEvent {

    public SendGiftEvent(String toUserId) {
        this.toUserId = toUserId;
    }

    public String toUserId;
}
