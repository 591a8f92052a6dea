/*
 * setup builds two horizontal rows inside this vertical panel: colour swatches, then text buttons
 * for three sizes, undo, clear and close. Every tap goes to the listener given to
 * setOnPaintSelectorListener. setup also reports a default colour and size, but only to a listener
 * that is already set, so set the listener first. setup may be called again, because it removes
 * the old rows before building new ones.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The brush panel of the video editor: colours, sizes, undo, clear and close; the choices go to the
 * listener.
 */
public class PaintSelectorPanel extends LinearLayout {

    public interface OnPaintSelectorListener {
        void onViewClosed();

        void onPaintColorSelected(int color);

        void onPaintSizeSelected(int size);

        void onPaintUndoSelected();

        void onPaintClearSelected();
    }

    /**
     * Order matters: setup reports the first entry, white, as the starting colour.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
    /**
     * The middle entry, 10, is the size setup reports as the starting size.
     */
    private static final int[] SIZES = {5, 10, 20};

    private OnPaintSelectorListener mListener;

    public PaintSelectorPanel(Context context) {
        this(context, null);
    }

    public PaintSelectorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    public void setOnPaintSelectorListener(OnPaintSelectorListener listener) {
        mListener = listener;
    }

    /** Builds the panel's buttons and picks the first colour and size. */
    public void setup() {
        // Without this, a second call to setup would stack new rows under the old ones.
        removeAllViews();
        LinearLayout colors = row();
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            // Each swatch is a 28 dp square with a 6 dp margin on every side.
            int size = dp(28);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dp(6), dp(6), dp(6), dp(6));
            swatch.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onPaintColorSelected(color);
                }
            });
            colors.addView(swatch, params);
        }
        LinearLayout actions = row();
        for (int size : SIZES) {
            // Each lambda captures its own loop value, so the "20px" button reports 20. The null
            // check in button() runs before these actions, so they can call mListener directly.
            actions.addView(button(size + "px", () -> mListener.onPaintSizeSelected(size)));
        }
        actions.addView(button("撤销", () -> mListener.onPaintUndoSelected()));
        actions.addView(button("清空", () -> mListener.onPaintClearSelected()));
        actions.addView(button("关闭", () -> mListener.onViewClosed()));
        // The defaults are white and 10, the second size rather than the first; with no listener
        // at this point, nothing is reported.
        if (mListener != null) {
            mListener.onPaintColorSelected(COLORS[0]);
            mListener.onPaintSizeSelected(SIZES[1]);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Each row is attached as soon as it is made, so the rows appear in the order they are
        // created.
        addView(row);
        return row;
    }

    private TextView button(String text, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(dp(10), dp(8), dp(10), dp(8));
        // This one null check guards every action passed in, so a tap before any listener is set
        // does nothing.
        button.setOnClickListener(v -> {
            if (mListener != null) {
                action.run();
            }
        });
        return button;
    }

    private int dp(int value) {
        // Truncates toward zero, so 6 dp at density 1.5 gives 9 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
