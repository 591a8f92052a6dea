/*
 * Lets an implementing screen turn off swipe-to-exit; it stays enabled unless overridden.
 */
package cn.galtalor.summer.feature.room.activity;

public interface SwipeAction {

    /**
     * 是否允许滑动退出
     */
    default boolean isSwipeEnable() {
        return true;
    }
}
