/*
 * Owns the camera filter in use and draws each preview frame through it. Builder sets it up, and
 * initialize creates the default filter. updateSurfaceSize and drawFrame keep the filter's texture
 * size in step with the frames. changeFilter, callable from any thread, only records a pending
 * choice; the next drawFrame applies it by releasing the old filter and creating the new one.
 * initialize, drawFrame and release use GL and belong on the GL thread.
 */
package com.qiniu.pili.droid.shortvideo.video.utils;

import android.content.Context;

import me.jessyan.camerafilters.base.FilterFactory;
import me.jessyan.camerafilters.base.onExtFilterListener;
import me.jessyan.camerafilters.entity.FilterInfo;
import me.jessyan.camerafilters.filter.IFilter;

/**
 * Runs the chosen camera filter on each frame, on the GL thread: a change asked for from another
 * thread takes effect at the next frame. Built-in filters come from FilterFactory, the app's own
 * (isExt) from its onExtFilterListener.
 */
public class SummerFilterManager {

    private final Context mContext;
    private final boolean mUseQiniu;
    private final onExtFilterListener mExtFilterListener;
    private FilterInfo mFilterInfo;
    /**
     * Written by changeFilter and read and cleared by drawFrame; it is volatile so the GL thread
     * sees a change made on another thread.
     */
    private volatile FilterInfo mPendingFilterInfo;
    private IFilter mFilter;
    private boolean mFrontCamera;
    /**
     * These stay 0 until known; createFilter sizes a new filter only when both are positive.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private SummerFilterManager(Builder builder) {
        mContext = builder.context;
        mUseQiniu = builder.useQiniu;
        mExtFilterListener = builder.extFilterListener;
        mFilterInfo = builder.defaultFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Makes the current filter; call on the GL thread once its surface exists. */
    public void initialize() {
        mFilter = createFilter(mFilterInfo);
    }

    /** The front camera's picture is mirrored. */
    public void adjustCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
    }

    public void updateSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mFilter != null) {
            mFilter.setTextureSize(width, height);
        }
    }

    public FilterInfo getFilter() {
        // Reports a requested filter at once, before the next frame applies it.
        return mPendingFilterInfo != null ? mPendingFilterInfo : mFilterInfo;
    }

    public void changeFilter(FilterInfo filterInfo) {
        mPendingFilterInfo = filterInfo;
    }

    /** Draws textureId through the filter and returns the texture holding the result. */
    public int drawFrame(int textureId, float[] texMatrix, int textureWidth, int textureHeight) {
        // Read once into a local so the check and the use see the same value.
        FilterInfo pending = mPendingFilterInfo;
        if (pending != null) {
            mPendingFilterInfo = null;
            release();
            mFilterInfo = pending;
            mFilter = createFilter(pending);
        }
        if (mFilter == null) {
            // With no filter, the input texture passes through unchanged.
            return textureId;
        }
        // A frame of another size resizes the filter, for example 720x1280 frames after a 1280x720
        // surface.
        if (textureWidth != mSurfaceWidth || textureHeight != mSurfaceHeight) {
            mSurfaceWidth = textureWidth;
            mSurfaceHeight = textureHeight;
            mFilter.setTextureSize(textureWidth, textureHeight);
        }
        return mFilter.onDrawFrame(textureId, texMatrix);
    }

    public void release() {
        if (mFilter != null) {
            mFilter.releaseProgram();
            mFilter = null;
        }
    }

    private IFilter createFilter(FilterInfo info) {
        IFilter filter;
        if (info == null) {
            // No choice means filter index 0 from the factory.
            filter = FilterFactory.getCameraFilter(mContext, 0, mUseQiniu);
        } else if (info.isExt && mExtFilterListener != null) {
            filter = mExtFilterListener.onCreateExtFilter(mContext, info.index);
        } else {
            filter = FilterFactory.getCameraFilter(mContext, info.index, mUseQiniu);
        }
        // A filter made before any size is known gets one later from updateSurfaceSize or
        // drawFrame.
        if (filter != null && mSurfaceWidth > 0 && mSurfaceHeight > 0) {
            filter.setTextureSize(mSurfaceWidth, mSurfaceHeight);
        }
        return filter;
    }

    public static class Builder {
        private Context context;
        private boolean useQiniu;
        private onExtFilterListener extFilterListener;
        private FilterInfo defaultFilter;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder isUseQiniu(boolean useQiniu) {
            this.useQiniu = useQiniu;
            return this;
        }

        public Builder addExtFilterListener(onExtFilterListener listener) {
            this.extFilterListener = listener;
            return this;
        }

        public Builder defaultFilter(FilterInfo filterInfo) {
            this.defaultFilter = filterInfo;
            return this;
        }

        public SummerFilterManager build() {
            return new SummerFilterManager(this);
        }
    }
}
