/*
 * Event telling listeners whether to show or hide a red point, chosen by one of two int constants.
 */
package cn.galtalor.summer.common.event;

public class RefreshDiscoveryRedPointEvent {
    public static final int TYPE_SHOW = 0;//展示红点
    public static final int TYPE_HIDE = 1;//隐藏红点

    /**
     * Expected to hold TYPE_SHOW or TYPE_HIDE, though the constructor accepts any int.
     */
    public int type;
    public RefreshDiscoveryRedPointEvent(int type) {
        this.type = type;
    }
}
