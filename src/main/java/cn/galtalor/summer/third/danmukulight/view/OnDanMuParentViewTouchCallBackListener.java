/*
 * Callbacks that a danmu parent view fires on touch events, on release and when the control panel
 * should be hidden.
 */
package cn.galtalor.summer.third.danmukulight.view;

public interface OnDanMuParentViewTouchCallBackListener {

    void callBack();

    void release();

    void hideControlPanel();
}
