/*
 * Abstract contract for a danmu painter: execute draws one DanMuModel on a Canvas within its
 * DanMuChannel, and the other methods control visibility, transparency and relayout.
 */
package cn.galtalor.summer.third.danmukulight.model.painter;

import android.graphics.Canvas;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.model.channel.DanMuChannel;

abstract class IDanMuPainter {

    public abstract void execute(Canvas canvas, DanMuModel danMuModel, DanMuChannel danMuChannel);

    public abstract void hideAll(boolean ishide);

    public abstract void setAlpha(int alpha);

    public abstract void requestLayout();

    public abstract void hideNormal(boolean ishide);
}
