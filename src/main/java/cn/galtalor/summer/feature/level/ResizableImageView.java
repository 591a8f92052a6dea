/*
 * Sizes an ImageView so that its height follows its drawable's aspect ratio at the width the
 * parent offers, and measures it as a plain ImageView when there is no drawable.
 */
package cn.galtalor.summer.feature.level;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // The spec's size is taken whatever its mode, so an AT_MOST or UNSPECIFIED spec still
            // gives its full value as the width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            //按照图片的比例计算控件高度
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            // For a width of 1080 px and a 400×300 drawable, the height is ceil(1080 × 300 / 400)
            // = 810.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
