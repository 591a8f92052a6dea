/*
 * Event holding one boolean, fixed at construction, that tells listeners whether to show the
 * follow-activity unread dot.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class UpdateFollowActivityUnReadDotEvent {

    /**
     * 提示新消息倍事件
     */
    public boolean show;

    public UpdateFollowActivityUnReadDotEvent(boolean show) {
        this.show = show;
    }
}
