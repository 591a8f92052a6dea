/*
 * One horizontal lane: its size and top edge, its per-frame speed, and the last item placed in it,
 * which decides when the next item may enter.
 */
package cn.galtalor.summer.third.danmukulight.model.channel;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;

/**
 * 弹幕的一条横向轨道
 */
public class DanMuChannel {
    public int width;
    public int height;
    public int topY;
    /**
     * 这条轨道上弹幕每帧移动的像素(L2RPainter 再乘 1.5)
     */
    public float speed;
    /**
     * 最近进入这条轨道的弹幕
     */
    public DanMuModel lastModel;

    /**
     * 上一条已完全进入并空出 space 像素后才能放下一条
     */
    public boolean canAccept(int space) {
        // E.g. with space 20, a last item at x 15 blocks the lane and one at x 20 frees it.
        return lastModel == null || !lastModel.isAlive() || lastModel.getX() >= space;
    }
}
