package cn.galtalor.summer.feature.main.presentation.model;

/**
 * Carries no data; the event type alone is the signal.
 */
public class VisitorOpenVipEvent {
    /**
     * 游客开通 VIP 会员事件
     */
}
