/*
 * Builds its content in code: a vertical, centred layout with a translucent dark background,
 * holding a spinning ProgressBar above a white percentage label. setProgress stores the value and
 * rewrites the label, and getProgress returns the stored value. Back dismisses the dialog, but a
 * touch outside it does not.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog showing how far a step (download, save, upload) has come, in percent. Back
 * cancels it.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView mProgressText;
    private int mProgress;

    public CustomProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp converted to pixels, so at density 2.0 the padding is 40 px on each side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        mProgressText = new TextView(context);
        mProgressText.setTextColor(Color.WHITE);
        mProgressText.setGravity(Gravity.CENTER);
        layout.addView(mProgressText);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's own dialog background, so only the dark layout shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // The label reads "0%" before any progress arrives.
        setProgress(0);
    }

    public void setProgress(int percent) {
        // Stored and shown as given, with no clamp, so 150 shows "150%".
        mProgress = percent;
        mProgressText.setText(percent + "%");
    }

    public int getProgress() {
        return mProgress;
    }
}
