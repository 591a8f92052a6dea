/*
 * Builds all its views in the constructor: a right-aligned close button above a horizontally
 * scrolling row of four "文字" samples, each with its own fill colour, outline width, outline colour
 * and typeface. Tapping a sample passes that same StrokedTextView to onTextSelected, so the
 * listener reads the style from it. The close button calls onViewClosed. Taps made before a
 * listener is set do nothing.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The text-style panel of the video editor: a row of sample texts in different styles; tapping one
 * hands it to the listener as the template of a new text, the close button closes the panel.
 */
public class TextSelectorPanel extends LinearLayout {

    public interface OnTextSelectorListener {
        void onTextSelected(StrokedTextView targetView);

        void onViewClosed();
    }

    private OnTextSelectorListener mListener;

    public TextSelectorPanel(Context context) {
        this(context, null);
    }

    public TextSelectorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.END);
        close.setPadding(dp(12), dp(8), dp(12), dp(8));
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onViewClosed();
            }
        });
        addView(close);
        LinearLayout samples = new LinearLayout(context);
        samples.setOrientation(HORIZONTAL);
        // The stroke width is 0, so StrokedTextView draws no outline and the transparent outline
        // colour is never used.
        samples.addView(sample(Color.WHITE, 0, Color.TRANSPARENT, Typeface.DEFAULT));
        samples.addView(sample(Color.WHITE, 4, Color.BLACK, Typeface.DEFAULT_BOLD));
        samples.addView(sample(Color.YELLOW, 4, Color.BLACK, Typeface.DEFAULT_BOLD));
        samples.addView(sample(Color.BLACK, 4, Color.WHITE, Typeface.SERIF));
        // The row of samples can be wider than the panel, so the scroll view lets it slide
        // sideways.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(samples);
        addView(scroll);
    }

    public void setOnTextSelectorListener(OnTextSelectorListener listener) {
        mListener = listener;
    }

    private StrokedTextView sample(int color, float strokeWidth, int strokeColor, Typeface typeface) {
        StrokedTextView view = new StrokedTextView(getContext());
        view.setText("文字");
        // One argument means scaled sp, so the samples grow with the user's font-size setting.
        view.setTextSize(24);
        view.setTextColor(color);
        view.setStrokeWidth(strokeWidth);
        view.setStrokeColor(strokeColor);
        view.setTypeface(typeface);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        view.setOnClickListener(v -> {
            if (mListener != null) {
                // The sample itself is handed over, not a copy, so any change the listener makes
                // to it also shows in the panel.
                mListener.onTextSelected(view);
            }
        });
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates toward zero.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
