/*
 * Builds a copy of a text in which each occurrence of each code in the emoji provider's
 * text-to-picture map is covered by an image span; the characters themselves stay unchanged. The
 * map value picks the picture source: an Integer is a drawable resource id, and anything else is
 * turned into a file path with String.valueOf.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.EaseUI;

import java.util.Map;

/**
 * Puts the emoji pictures in place of their text codes, as the app's emoji provider (EaseUI) maps
 * them.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty spannable, so callers always get a non-null result, even
        // when there is no provider or no map.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        EaseUI.EaseEmojiconInfoProvider provider = EaseUI.getInstance().getEmojiconInfoProvider();
        Map<String, Object> mapping = provider == null ? null : provider.getTextEmojiconMapping();
        if (mapping == null) {
            return spannable;
        }
        String string = spannable.toString();
        for (Map.Entry<String, Object> entry : mapping.entrySet()) {
            String code = entry.getKey();
            int start = string.indexOf(code);
            while (start >= 0) {
                Drawable drawable = entry.getValue() instanceof Integer
                        ? context.getResources().getDrawable((Integer) entry.getValue())
                        : Drawable.createFromPath(String.valueOf(entry.getValue()));
                if (drawable != null) {
                    // Without bounds the drawable's rectangle stays empty and the image span would
                    // draw nothing.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spannable.setSpan(new ImageSpan(drawable), start, start + code.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes after the matched code, so with the code "[a]" the text
                // "[a][a]" matches at 0 and 3.
                start = string.indexOf(code, start + code.length());
            }
        }
        return spannable;
    }
}
