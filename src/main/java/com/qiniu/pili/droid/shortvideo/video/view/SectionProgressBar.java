/*
 * Draws the recording bar from times in ms, each scaled against mTotalTime. mBreakPoints holds the
 * cumulative recorded time at the end of each finished section, so its last entry is the total
 * recorded so far. In state START, the time since setCurrentState(START) is added on top, and each
 * draw schedules another one 50 ms later. Black marks show section ends and a white mark shows the
 * first-point time; removeLastBreakPoint takes back the latest section.
 */
package com.qiniu.pili.droid.shortvideo.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * The recording bar: fills with the recorded time (growing while a section records), marks the end
 * of each section, and marks the shortest length a recording may have.
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    /** While a section records, the bar is redrawn this often (ms). */
    private static final long REDRAW_INTERVAL_MS = 50;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBreakPaint = new Paint();
    private final Paint mFirstPointPaint = new Paint();
    private final LinkedList<Long> mBreakPoints = new LinkedList<>();
    /**
     * Starts at 1, and setTotalTime never lets it fall below 1, so the divisions in onDraw never
     * divide by zero.
     */
    private long mTotalTime = 1;
    private long mFirstPointTime;
    private State mState = State.PAUSE;
    private long mSectionStart;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.YELLOW);
        mBreakPaint.setColor(Color.BLACK);
        mFirstPointPaint.setColor(Color.WHITE);
    }

    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
    }

    public void setTotalTime(Context context, long totalTimeMs) {
        // 0 and negative totals become 1.
        mTotalTime = Math.max(totalTimeMs, 1);
        invalidate();
    }

    public void setFirstPointTime(long timeMs) {
        mFirstPointTime = timeMs;
        invalidate();
    }

    public void setCurrentState(State state) {
        mState = state;
        if (state == State.START) {
            // Each START restarts the growing part from zero on the uptime clock; PAUSE leaves
            // mSectionStart as it was.
            mSectionStart = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void addBreakPointTime(long timeMs) {
        mBreakPoints.add(timeMs);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!mBreakPoints.isEmpty()) {
            mBreakPoints.removeLast();
        }
        invalidate();
    }

    public boolean isRecorded() {
        return !mBreakPoints.isEmpty();
    }

    private long recordedTime() {
        // With break points 3000 and 5000 and a START 1200 ms ago, this gives 6200; with a total
        // of 5000, the result is capped at 5000.
        long recorded = mBreakPoints.isEmpty() ? 0 : mBreakPoints.getLast();
        if (mState == State.START) {
            recorded += SystemClock.uptimeMillis() - mSectionStart;
        }
        return Math.min(recorded, mTotalTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Float division keeps fractional widths: 2500 ms of 10000 on a 400 px bar fills 100 px.
        canvas.drawRect(0, 0, width * recordedTime() / (float) mTotalTime, height, mBarPaint);
        // Each mark is a quarter of the bar's height wide, at least 2 px, and centred on its time.
        float mark = Math.max(2, height / 4f);
        for (long point : mBreakPoints) {
            float x = width * point / (float) mTotalTime;
            canvas.drawRect(x - mark / 2, 0, x + mark / 2, height, mBreakPaint);
        }
        // Zero or less means there is no minimum length to mark.
        if (mFirstPointTime > 0) {
            float x = width * mFirstPointTime / (float) mTotalTime;
            canvas.drawRect(x - mark / 2, 0, x + mark / 2, height, mFirstPointPaint);
        }
        if (mState == State.START) {
            // The redraw loop lasts only while START holds; after PAUSE, one last draw ends it.
            postInvalidateDelayed(REDRAW_INTERVAL_MS);
        }
    }
}
