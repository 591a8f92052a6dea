/*
 * Event carried on the bus; its type holds a TYPE_ code such as TYPE_CLEAR_ALL.
 */
package cn.galtalor.summer.third.danmukulight.model;

/**
 * DanMuView 经 EventBus 发出的事件
 */
public class DanMuEvent {
    /**
     * 所有弹幕都已播完，可以再取一批
     */
    public static final int TYPE_CLEAR_ALL = 1;

    public int type;

    public DanMuEvent(int type) {
        this.type = type;
    }
}
