/*
 * Mutable value object whose setters return the model itself, so a gift can be built in one
 * chained expression. No field is checked: ids and names may be null, and counts may be zero or
 * negative. The gift rows treat any count below 1 as 1.
 */
package cn.galtalor.summer.feature.room.view.giftlibrary.widget;

/**
 * One gift shown in the room's gift rows: who sent what (with pictures) and how many.
 */
public class GiftModel {

    /**
     * giftId, giftName and sendUserId together decide whether a new gift merges into a row that is
     * already showing.
     */
    private String giftId;
    private String giftName;
    /**
     * A count below 1 is treated as 1 by the gift rows, both when a row is first shown and when a
     * gift is added to it.
     */
    private int giftCount;
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private long sendGiftTime;
    private boolean currentStart;

    public String getGiftId() {
        return giftId;
    }

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    /**
     * Whether the count is shown from the model's own count (true) or counted up from 1 (false).
     */
    public boolean isCurrentStart() {
        return currentStart;
    }

    /**
     * Defaults to false, so a new row counts from 1 whatever giftCount holds; for example, a model
     * with count 5 first shows x1.
     */
    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }
}
