/*
 * Keeps parallel per-channel state: mChannels and mShowing share an index, one holding each
 * channel's geometry and speed, the other the items moving in it, while mWaiting queues items not
 * yet placed. Each frame onDraw moves waiting items into channels that accept them, paints every
 * shown item through L2RPainter, drops the ones no longer alive and schedules the next frame while
 * anything remains. mRunning gates all drawing: prepare and forceWake set it, lockDraw, forceSleep
 * and release clear it. mTouchListeners mirrors the touch-enabled items for tap handling.
 */
package cn.galtalor.summer.third.danmukulight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.third.danmukulight.model.DanMuEvent;
import cn.galtalor.summer.third.danmukulight.model.DanMuModel;
import cn.galtalor.summer.third.danmukulight.model.channel.DanMuChannel;
import cn.galtalor.summer.third.danmukulight.model.painter.DanMuPainter;
import cn.galtalor.summer.third.danmukulight.model.painter.L2RPainter;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.third.danmukulight.view.IDanMuParent;
import cn.galtalor.summer.third.danmukulight.view.OnDanMuViewTouchListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 从左往右飘的弹幕层。高度按轨道高分成若干轨道，排队的弹幕在轨道空出时进入；
 * 全部播完后发出 DanMuEvent.TYPE_CLEAR_ALL。没点到可点的弹幕时不拦截触摸。
 */
public class DanMuView extends View implements IDanMuParent {

    /**
     * Sizes and speeds in dp, converted to px at each use: a channel is 30dp high and canAccept is
     * given a 20dp gap.
     */
    private static final float CHANNEL_HEIGHT_DP = 30;
    private static final float SPACE_DP = 20;
    private static final float MIN_SPEED_DP = 1f;
    private static final float MAX_SPEED_DP = 2f;

    private final List<DanMuChannel> mChannels = new ArrayList<>();
    /**
     * 每条轨道上正在飘的弹幕
     */
    private final List<List<DanMuModel>> mShowing = new ArrayList<>();
    /**
     * FIFO queue: add appends, while jumpQueue and a channel rebuild insert at the front.
     */
    private final LinkedList<DanMuModel> mWaiting = new LinkedList<>();
    /**
     * Tapped in this order; the first model whose onTouch accepts consumes the tap.
     */
    private final List<OnDanMuViewTouchListener> mTouchListeners = new ArrayList<>();
    private final DanMuPainter mPainter = new L2RPainter();
    private final Random mRandom = new Random();

    private boolean mRunning;
    /**
     * Set by any add so that CLEAR_ALL is posted once when the view empties, not on every idle
     * frame.
     */
    private boolean mHadDanMu;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始播放(尺寸未定时等 onSizeChanged 再分轨道)
     */
    public void prepare() {
        initChannels(getWidth(), getHeight());
        // Until channels exist onDraw returns early, so queued items wait.
        mRunning = true;
        invalidate();
    }

    /**
     * 每条轨道重新随机一个速度，之后进入的弹幕按新速度飘
     */
    public void refreshChannelSpeed() {
        float min = DimensionUtil.dpToPx(getContext(), MIN_SPEED_DP);
        float max = DimensionUtil.dpToPx(getContext(), MAX_SPEED_DP);
        for (DanMuChannel channel : mChannels) {
            // Uniform from min up to just below max, e.g. nextFloat 0.5 gives the px value of
            // 1.5dp.
            channel.speed = min + mRandom.nextFloat() * (max - min);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initChannels(w, h);
    }

    private void initChannels(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int channelHeight = DimensionUtil.dpToPx(getContext(), CHANNEL_HEIGHT_DP);
        // At least one channel even when the view is shorter than one; e.g. about 100dp of height
        // gives 3 channels and leaves about 10dp unused at the bottom.
        int count = Math.max(1, height / channelHeight);
        // Same count: only widths change, so moving items keep their channel and position.
        if (count == mChannels.size()) {
            for (DanMuChannel channel : mChannels) {
                channel.width = width;
            }
            return;
        }
        // 轨道数变了：正在飘的弹幕回到队首
        for (int i = mShowing.size() - 1; i >= 0; i--) {
            mWaiting.addAll(0, mShowing.get(i));
            // They leave the touch list until put back in a channel, where putInChannel resets
            // their start position.
            mTouchListeners.removeAll(mShowing.get(i));
        }
        mChannels.clear();
        mShowing.clear();
        for (int i = 0; i < count; i++) {
            DanMuChannel channel = new DanMuChannel();
            channel.width = width;
            channel.height = channelHeight;
            channel.topY = i * channelHeight;
            mChannels.add(channel);
            mShowing.add(new ArrayList<DanMuModel>());
        }
        // New channels get new random speeds.
        refreshChannelSpeed();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRunning || mChannels.isEmpty()) {
            return;
        }
        // Queued items enter before painting, so they show in this same frame.
        dispatchWaiting();
        boolean showing = false;
        for (int i = 0; i < mChannels.size(); i++) {
            DanMuChannel channel = mChannels.get(i);
            List<DanMuModel> models = mShowing.get(i);
            for (int j = 0; j < models.size(); j++) {
                DanMuModel model = models.get(j);
                mPainter.execute(canvas, model, channel);
                if (!model.isAlive()) {
                    // j-- keeps the loop on the element that shifted into this slot.
                    models.remove(j--);
                    mTouchListeners.remove(model);
                    model.release();
                }
            }
            showing |= !models.isEmpty();
        }
        // Redraws each animation frame while anything is shown or queued; a non-empty queue alone
        // keeps frames coming, so items blocked by busy channels are retried.
        if (showing || !mWaiting.isEmpty()) {
            postInvalidateOnAnimation();
        } else if (mHadDanMu) {
            mHadDanMu = false;
            EventBus.getDefault().post(new DanMuEvent(DanMuEvent.TYPE_CLEAR_ALL));
        }
    }

    /**
     * 排队的弹幕依次放进能接收的轨道
     */
    private void dispatchWaiting() {
        int space = DimensionUtil.dpToPx(getContext(), SPACE_DP);
        // At most one waiting item enters each channel per frame, so a burst spreads over frames
        // and over the channels from the top down.
        for (int i = 0; i < mChannels.size() && !mWaiting.isEmpty(); i++) {
            DanMuChannel channel = mChannels.get(i);
            if (channel.canAccept(space)) {
                putInChannel(i, mWaiting.removeFirst());
            }
        }
    }

    private void putInChannel(int index, DanMuModel model) {
        DanMuChannel channel = mChannels.get(index);
        model.setAlive(true);
        model.setSpeed(channel.speed);
        // Starts one item width left of the view and centred in the channel: e.g. a 20px-high item
        // in a 60px channel at topY 60 starts at y 80.
        model.setStartPositionX(-model.getWidth());
        model.setStartPositionY(channel.topY + (channel.height - model.getHeight()) / 2f);
        channel.lastModel = model;
        mShowing.get(index).add(model);
        if (model.isTouchEnabled()) {
            mTouchListeners.add(model);
        }
    }

    @Override
    public void lockDraw() {
        // Only pauses; queued and shown items stay and resume with forceWake or prepare.
        mRunning = false;
    }

    @Override
    public void release() {
        mRunning = false;
        clear();
    }

    @Override
    public void add(DanMuModel danMuModel) {
        mWaiting.add(danMuModel);
        wake();
    }

    /**
     * 指定轨道，轨道不存在时排队
     */
    @Override
    public void add(int channel, DanMuModel danMuModel) {
        // Places the item at once without asking canAccept, so it enters even while the channel
        // would not accept a queued item.
        if (channel >= 0 && channel < mChannels.size()) {
            putInChannel(channel, danMuModel);
            wake();
        } else {
            add(danMuModel);
        }
    }

    private void wake() {
        // Marks activity for the CLEAR_ALL post even while paused; drawing restarts only when
        // running.
        mHadDanMu = true;
        if (mRunning) {
            invalidate();
        }
    }

    @Override
    public void remove(DanMuModel danMuModel) {
        // Removes the model from whichever list holds it; a model in none of them is ignored.
        mWaiting.remove(danMuModel);
        for (List<DanMuModel> models : mShowing) {
            models.remove(danMuModel);
        }
        mTouchListeners.remove(danMuModel);
    }

    @Override
    public void jumpQueue(List<DanMuModel> danMuModels) {
        // Inserted in the list's own order ahead of the queue, so danMuModels.get(0) enters next.
        mWaiting.addAll(0, danMuModels);
        wake();
    }

    @Override
    public void forceWake() {
        mRunning = true;
        invalidate();
    }

    @Override
    public void forceSleep() {
        mRunning = false;
    }

    @Override
    public void clear() {
        // Empties queue and channels but keeps the channels and their speeds; with mHadDanMu
        // cleared, no CLEAR_ALL follows a clear.
        mWaiting.clear();
        for (List<DanMuModel> models : mShowing) {
            models.clear();
        }
        for (DanMuChannel channel : mChannels) {
            channel.lastModel = null;
        }
        mTouchListeners.clear();
        mHadDanMu = false;
        invalidate();
    }

    @Override
    public boolean hasCanTouchDanMus() {
        return !mTouchListeners.isEmpty();
    }

    @Override
    public void hideNormalDanMuView(boolean ishide) {
        // The painter applies the flag when drawing, so a redraw is requested to show the change.
        mPainter.hideNormal(ishide);
        invalidate();
    }

    @Override
    public void hideAllDanMuView(boolean ishide) {
        mPainter.hideAll(ishide);
        invalidate();
    }

    @Override
    public void addAllTouchListener(List<DanMuModel> danMuModels) {
        for (DanMuModel model : danMuModels) {
            // Skips models that are not touch-enabled and ones already listed, so repeat calls do
            // not list a model twice.
            if (model.isTouchEnabled() && !mTouchListeners.contains(model)) {
                mTouchListeners.add(model);
            }
        }
    }

    /**
     * 按下时点到可点的弹幕就回调它并接手这次触摸，否则交给下面的 View
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined; returning false for it means this view gets no later
        // events of that gesture, so the whole tap goes to the views below.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Iterates a copy so a listener's onTouch may add or remove items without a
        // ConcurrentModificationException.
        for (OnDanMuViewTouchListener listener : new ArrayList<>(mTouchListeners)) {
            if (listener.onTouch(event.getX(), event.getY())) {
                return true;
            }
        }
        return false;
    }
}
