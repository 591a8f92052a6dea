/*
 * Touch contract for a danmu view: onTouch receives the touch coordinates and returns a boolean,
 * and release frees the touch target.
 */
package cn.galtalor.summer.third.danmukulight.view;

public interface OnDanMuViewTouchListener {

    boolean onTouch(float touchX, float touchY);

    /**
     * 释放游离的触摸对象
     */
    void release();
}
