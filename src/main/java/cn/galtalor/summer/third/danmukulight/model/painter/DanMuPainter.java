/*
 * Each execute call first lets the subclass's layout move the item, even one that will not be
 * shown, and only then decides whether to draw it. Drawing puts the avatar (bitmap plus an
 * optional oval ring) vertically centered in the item's height, then the optional background
 * drawable, then the text layout, all at the painter's one alpha. The hide flags and the alpha
 * belong to the painter, so they apply to every item it draws.
 */
package cn.galtalor.summer.third.danmukulight.model.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;

import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.model.channel.DanMuChannel;

/**
 * 每帧先由子类 layout 移动弹幕，再画出头像、文字背景与文字
 */
public abstract class DanMuPainter extends IDanMuPainter {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHideAll;
    private boolean mHideNormal;
    private int mAlpha = 255;

    protected abstract void layout(DanMuModel danMuModel, DanMuChannel channel);

    @Override
    public void execute(Canvas canvas, DanMuModel danMuModel, DanMuChannel danMuChannel) {
        // Layout runs before the visibility test, so hidden items keep moving.
        layout(danMuModel, danMuChannel);
        // E.g. with hideNormal on, priority 50 is skipped and priority 100 is drawn.
        if (!danMuModel.isAlive() || mHideAll || (mHideNormal && danMuModel.getPriority() < DanMuModel.PRIORITY_HIGH)) {
            return;
        }
        draw(canvas, danMuModel);
    }

    private void draw(Canvas canvas, DanMuModel m) {
        float x = m.getX();
        float top = m.getY();
        int height = m.getHeight();
        // 头像
        if (m.avatarWidth > 0 && m.avatarHeight > 0) {
            // Centers the avatar in the item's height: height 40 and avatar 30 give top + 5 to top
            // + 35.
            RectF avatarRect = new RectF(x, top + (height - m.avatarHeight) / 2f, x + m.avatarWidth, top + (height + m.avatarHeight) / 2f);
            if (m.avatar != null && !m.avatar.isRecycled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAlpha(mAlpha);
                canvas.drawBitmap(m.avatar, null, avatarRect, mPaint);
            }
            if (m.avatarStrokes) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The ring is a twentieth of the avatar width and at least 1 px: 40 px gives 2.
                mPaint.setStrokeWidth(Math.max(1f, m.avatarWidth / 20f));
                mPaint.setColor(m.avatarStrokeColor);
                mPaint.setAlpha(mAlpha);
                canvas.drawOval(avatarRect, mPaint);
            }
        }
        // 文字背景与文字，左边距从头像右边算起
        StaticLayout layout = m.getTextLayout();
        float textLeft = x + m.avatarWidth + m.textMarginLeft;
        // The text is centered vertically in the item's height, like the avatar.
        float textTop = top + (height - layout.getHeight()) / 2f;
        if (m.textBackground != null) {
            // The background's left edge is the avatar's right edge plus its own margin,
            // independent of textMarginLeft; all four edges are truncated to ints.
            Rect bg = new Rect((int) (x + m.avatarWidth + m.textBackgroundMarginLeft),
                    (int) (textTop - m.textBackgroundPaddingTop),
                    (int) (textLeft + layout.getWidth() + m.textBackgroundPaddingRight),
                    (int) (textTop + layout.getHeight() + m.textBackgroundPaddingBottom));
            m.textBackground.setBounds(bg);
            m.textBackground.setAlpha(mAlpha);
            m.textBackground.draw(canvas);
        }
        // StaticLayout draws from the origin, so the canvas is moved to the text's top-left corner
        // and restored afterward.
        canvas.save();
        canvas.translate(textLeft, textTop);
        // Alpha goes on the layout's own paint, because the text is drawn with that paint, not
        // with mPaint.
        layout.getPaint().setAlpha(mAlpha);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void hideAll(boolean ishide) {
        mHideAll = ishide;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public void requestLayout() {
    }

    @Override
    public void hideNormal(boolean ishide) {
        mHideNormal = ishide;
    }
}
