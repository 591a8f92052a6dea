/*
 * Event holding a numeric publish category, an achievement id and an untyped payload, all set once
 * through the constructor.
 */
package cn.galtalor.summer.common.event;

public class PublishEvent {
    public int type;//1.趣图 2.Feed   3.广告贴  4.冒泡
    /**
     * Holds any object; nothing here ties its class to type, so readers must check it before
     * casting.
     */
    public Object data;
    public String achievementId;

    public PublishEvent(int type,String achievementId,Object data) {
        this.type = type;
        this.data = data;
        this.achievementId = achievementId;
    }
}
