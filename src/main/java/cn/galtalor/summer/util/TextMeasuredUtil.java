/*
 * Measures the width a string would draw with a TextView's current paint, without setting the text
 * on the view.
 */
package cn.galtalor.summer.util;

import android.widget.TextView;

public class TextMeasuredUtil {

    /**
     * TextView测量文字宽度
     */
    public static float getTextViewWidthWithText(TextView textView, String text) {
        return textView.getPaint().measureText(text);
    }
}
