/*
 * Holds one scrolling comment: the caller fills in the display fields, and a painter's layout step
 * reads and moves its position, speed and liveness. The text is measured once, on the first
 * getTextLayout call, into a single-line StaticLayout that is then cached. So text, textSize and
 * textColor must be set before the item is first measured or drawn; later changes to them are not
 * seen. getWidth and getHeight build the item's box from that layout and the avatar, and onTouch
 * hit-tests that box at the current x and y.
 */
package cn.galtalor.summer.third.danmukulight.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.galtalor.summer.third.danmukulight.view.OnDanMuTouchCallBackListener;
import cn.galtalor.summer.third.danmukulight.view.OnDanMuViewTouchListener;

/**
 * 一条弹幕：左边头像，右边带背景的文字。文字与背景的左边距都从头像右边算起。
 * x 为弹幕左边，从轨道左侧外(-宽度)开始向右移动。
 */
public class DanMuModel implements OnDanMuViewTouchListener {

    /**
     * 优先级达到此值的弹幕不受 hideNormal 影响
     */
    public static final int PRIORITY_HIGH = 100;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public boolean avatarStrokes;
    public int avatarStrokeColor;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textMarginLeft;

    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private int displayType;
    private int priority;
    private boolean touchEnabled;
    private OnDanMuTouchCallBackListener touchCallBackListener;

    /**
     * Starts true; once false, the painter skips drawing the item, onTouch ignores it and a
     * channel no longer waits behind it.
     */
    private boolean alive = true;
    private float x;
    private float y;
    private float speed;
    private StaticLayout textLayout;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void enableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener listener) {
        this.touchCallBackListener = listener;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public float getX() {
        return x;
    }

    public void setStartPositionX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setStartPositionY(float y) {
        this.y = y;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 文字排版(按 textSize/textColor)，首次取用时生成
     */
    public StaticLayout getTextLayout() {
        if (textLayout == null) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            // Null text is laid out as an empty string, so a width and a height still come out.
            CharSequence content = text == null ? "" : text;
            // The width is the text's unwrapped width rounded up, so the text stays on one line;
            // empty text gives 0, which is raised to 1 so the layout always gets a positive width.
            int width = (int) Math.ceil(Layout.getDesiredWidth(content, paint));
            textLayout = new StaticLayout(content, paint, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }
        return textLayout;
    }

    public int getWidth() {
        // Avatar, text margin, text and right padding side by side, e.g. 40 + 8 + 100 + 10 = 158;
        // textBackgroundMarginLeft is not counted.
        return avatarWidth + textMarginLeft + getTextLayout().getWidth() + textBackgroundPaddingRight;
    }

    public int getHeight() {
        int textHeight = getTextLayout().getHeight() + textBackgroundPaddingTop + textBackgroundPaddingBottom;
        // The taller of avatar and padded text, e.g. avatar 40 against text 30 + 4 + 4 = 38 gives
        // 40.
        return Math.max(avatarHeight, textHeight);
    }

    /**
     * 点在弹幕上时回调点击
     */
    @Override
    public boolean onTouch(float touchX, float touchY) {
        if (!touchEnabled || !alive) {
            return false;
        }
        // Edges count as hits; the box is the item's full size, avatar included, at its current
        // position.
        if (touchX >= x && touchX <= x + getWidth() && touchY >= y && touchY <= y + getHeight()) {
            if (touchCallBackListener != null) {
                touchCallBackListener.callBack(this);
            }
            // A hit returns true even with no listener set, so the touch is still consumed.
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Drops the listener so the item no longer calls back; its other fields are left as they
        // are.
        touchCallBackListener = null;
    }
}
