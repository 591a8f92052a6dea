/*
 * Builds a fixed set of gift rows in a container and sends every incoming gift through loadGift. A
 * gift merges into a row already showing the same gift from the same sender; otherwise it joins a
 * FIFO queue and takes the first free row. Each row stays up for SHOW_MILLIS after its last
 * update, then plays the exit animation if one is set and frees itself, which pulls in the next
 * queued gift. Row state is changed without locks, and every timer runs on the main-thread
 * handler.
 */
package cn.galtalor.summer.feature.room.view.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.feature.room.view.giftlibrary.widget.CustormAnim;
import cn.galtalor.summer.feature.room.view.giftlibrary.widget.GiftModel;
import cn.galtalor.summer.util.ImageUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows the gifts sent in a room in a few rows of a container: each gift takes a free row for a
 * while; a gift of the same kind from the same sender while its row is up adds to that row's
 * count; when all rows are busy, gifts wait their turn.
 */
public class GiftControl {

    /**
     * How long a row stays after its last gift or count change; each merge starts this wait again.
     */
    private static final long SHOW_MILLIS = 3000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<GiftRow> mRows = new ArrayList<>();
    private final LinkedList<GiftModel> mQueue = new LinkedList<>();
    /**
     * Starts true, so rows made before setHideMode is called are gone while idle.
     */
    private boolean mHideMode = true;
    private CustormAnim mCustormAnim;

    public GiftControl(Context context) {
        mContext = context;
    }

    /**
     * Makes count rows in parent, which must be empty of other gift rows.
     */
    public GiftControl setGiftLayout(ViewGroup parent, int count) {
        mRows.clear();
        for (int i = 0; i < count; i++) {
            GiftRow row = new GiftRow(mContext);
            row.view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
            parent.addView(row.view);
            mRows.add(row);
        }
        return this;
    }

    /**
     * true: an idle row is gone (takes no space); false: it is invisible and keeps its place.
     */
    public GiftControl setHideMode(boolean hide) {
        mHideMode = hide;
        for (GiftRow row : mRows) {
            // Only idle rows are changed; a showing row stays visible and takes the new mode when
            // it is freed.
            if (row.model == null) {
                row.view.setVisibility(hide ? View.GONE : View.INVISIBLE);
            }
        }
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim anim) {
        mCustormAnim = anim;
        return this;
    }

    public void loadGift(GiftModel gift) {
        for (GiftRow row : mRows) {
            // A row in its exit animation takes no more merges, so a repeat gift then queues for a
            // fresh row.
            if (row.model != null && !row.exiting && sameGift(row.model, gift)) {
                // A count below 1 still adds one. Example: a row showing x3 of a rose from one
                // sender becomes x5 when the same rose arrives with count 2, and its 3 s wait
                // starts over.
                row.count += Math.max(gift.getGiftCount(), 1);
                row.showCount();
                row.restartTimer();
                return;
            }
        }
        // The gift is queued even when a row is free, and showNext takes the oldest first, so
        // gifts keep their arrival order.
        mQueue.add(gift);
        showNext();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so gifts that lack an id or name on both sides
     * still merge.
     */
    private static boolean sameGift(GiftModel a, GiftModel b) {
        return TextUtils.equals(a.getGiftId(), b.getGiftId()) && TextUtils.equals(a.getSendUserId(), b.getSendUserId())
                && TextUtils.equals(a.getGiftName(), b.getGiftName());
    }

    private void showNext() {
        if (mQueue.isEmpty()) {
            return;
        }
        // Takes the first idle row in creation order; when none is free, the gift waits until some
        // row's free calls showNext again.
        for (GiftRow row : mRows) {
            if (row.model == null) {
                row.show(mQueue.removeFirst());
                return;
            }
        }
    }

    private class GiftRow {
        final LinearLayout view;
        final ImageView avatar;
        final TextView text;
        final ImageView giftPic;
        final TextView countText;
        GiftModel model;
        int count;
        boolean exiting;
        /**
         * One Runnable per row, kept so that removeCallbacks cancels exactly this row's pending
         * end.
         */
        private final Runnable mEnd = this::end;

        GiftRow(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // 36 dp in pixels, for example 108 px at density 3, used for both the avatar and the
            // gift picture.
            int size = (int) (context.getResources().getDisplayMetrics().density * 36);
            avatar = new ImageView(context);
            view.addView(avatar, new LinearLayout.LayoutParams(size, size));
            text = new TextView(context);
            text.setTextColor(Color.WHITE);
            view.addView(text);
            giftPic = new ImageView(context);
            view.addView(giftPic, new LinearLayout.LayoutParams(size, size));
            countText = new TextView(context);
            countText.setTextColor(Color.YELLOW);
            view.addView(countText);
        }

        void show(GiftModel gift) {
            model = gift;
            // A currentStart gift shows its own count (at least 1); otherwise the row counts from
            // 1 and later merges add to it.
            count = gift.isCurrentStart() ? Math.max(gift.getGiftCount(), 1) : 1;
            text.setText(gift.getSendUserName() + " 送给 " + gift.getGiftName());
            ImageUtils.loadAvatar(mContext, avatar, gift.getSendUserPic());
            ImageUtils.loadAvatar(mContext, giftPic, gift.getGiftPic());
            showCount();
            // Resets the offsets and transparency that an earlier exit animation left behind.
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
            if (mCustormAnim != null) {
                // On a row that was gone, the width is still 0, so CustormAnim falls back to half
                // the screen width for the start offset.
                mCustormAnim.enterAnim(view).start();
            }
            restartTimer();
        }

        void showCount() {
            countText.setText(" x" + count);
        }

        void restartTimer() {
            mHandler.removeCallbacks(mEnd);
            mHandler.postDelayed(mEnd, SHOW_MILLIS);
        }

        void end() {
            if (mCustormAnim == null) {
                free();
                return;
            }
            // exiting blocks merges while the row fades out, and model stays set, so showNext does
            // not reuse the row until free runs.
            exiting = true;
            Animator exit = mCustormAnim.exitAnim(view);
            exit.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    free();
                }
            });
            exit.start();
        }

        /**
         * Frees the row and hands it the next queued gift straight away.
         */
        void free() {
            exiting = false;
            model = null;
            view.setVisibility(mHideMode ? View.GONE : View.INVISIBLE);
            showNext();
        }
    }
}
