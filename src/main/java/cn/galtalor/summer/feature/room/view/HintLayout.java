/*
 * Creates its hint TextView the first time show runs and reuses it after that. hide only makes
 * that view gone and leaves the frame and its other children as they were. isShow reports the hint
 * view's own visibility, so it is false before the first show.
 */
package cn.galtalor.summer.feature.room.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame that lays a hint text (e.g. an empty list) over its content and takes it away again.
 */
public class HintLayout extends FrameLayout {

    private TextView mHintView;

    public HintLayout(Context context) {
        super(context);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show(CharSequence hint, View.OnClickListener listener) {
        if (mHintView == null) {
            mHintView = new TextView(getContext());
            mHintView.setGravity(Gravity.CENTER);
            mHintView.setTextColor(Color.GRAY);
            addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mHintView.setText(hint);
        // Setting a listener makes a view clickable, but setting null does not undo that, so
        // clickability is set from listener afterwards; a hint that is not clickable lets taps
        // reach the content below it.
        mHintView.setOnClickListener(listener);
        mHintView.setClickable(listener != null);
        // Keeps the hint above any children added after it was created.
        mHintView.bringToFront();
        mHintView.setVisibility(VISIBLE);
        // The frame itself is made visible too, in case it had been hidden from outside.
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (mHintView != null) {
            mHintView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mHintView != null && mHintView.getVisibility() == VISIBLE;
    }
}
