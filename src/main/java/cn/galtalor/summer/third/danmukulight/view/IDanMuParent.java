/*
 * Contract for the container that hosts danmu: locking and releasing drawing, adding items
 * (optionally to a given channel), removing, queue-jumping, waking and sleeping, clearing, touch
 * queries and visibility toggles.
 */
package cn.galtalor.summer.third.danmukulight.view;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;

import java.util.List;

public interface IDanMuParent {
    /**
     * 锁住画纸
     */
    void lockDraw();

    /**
     * 释放画纸
     */
    void release();

    /**
     * 添加弹幕
     */
    void add(DanMuModel danMuModel);

    /**
     * 添加弹幕到指定通道
     */
    void add(int channel, DanMuModel danMuModel);

    /**
     * 移除弹幕
     */
    void remove(DanMuModel danMuModel);

    /**
     * 插队加入弹幕
     */
    void jumpQueue(List<DanMuModel> danMuModel);

    /**
     * 强制唤醒
     */
    void forceWake();

    /**
     * 强制休眠
     */
    void forceSleep();

    /**
     * 清除弹幕
     */
    void clear();

    /**
     * 是否有可点击的弹幕
     */
    boolean hasCanTouchDanMus();


    /**
     * Shows or hides the normal danmu according to the flag.
     */
    void hideNormalDanMuView(boolean ishide);

    /**
     * Shows or hides every danmu according to the flag.
     */
    void hideAllDanMuView(boolean ishide);

    /**
     * Registers touch handling for each model in the given list.
     */
    void addAllTouchListener(List<DanMuModel> mDanMuModels);
}
