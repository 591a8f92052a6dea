// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the video recorder.
// The camera and the encoder are not rebuilt: the preview is a GL surface cleared to black (the filter hook gets its surface
// calls, no camera frames), sections are timed by the clock, and concatSections writes a placeholder file (a short text
// describing the sections) at the record setting's path. Focus and flash are reported as not supported.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PLShortVideoRecorder {

    /** onSaveVideoFailed: there is no section to join. */
    private static final int ERROR_NO_SECTION = 6;
    /** onSaveVideoFailed: the file could not be written. */
    private static final int ERROR_WRITE_FILE = 7;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener mStateListener;
    private PLFocusListener mFocusListener;
    private volatile PLVideoFilterListener mFilterListener;
    private Context mContext;
    private GLSurfaceView mPreview;
    private PLCameraSetting mCameraSetting;
    private PLRecordSetting mRecordSetting;
    private PLFaceBeautySetting mFaceBeautySetting;
    private double mRecordSpeed = 1;
    private String mBuiltinFilter;
    private boolean mResumed;
    private boolean mRecording;
    private long mSectionBegin;
    private final List<Long> mSections = new ArrayList<>();
    private volatile boolean mConcatCanceled;

    private final Runnable mMaxDurationReached = new Runnable() {
        @Override
        public void run() {
            if (endSection() && mStateListener != null) {
                mStateListener.onRecordCompleted();
            }
        }
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        mStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        mFocusListener = listener;
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
        mFilterListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mContext = preview.getContext().getApplicationContext();
        mPreview = preview;
        mCameraSetting = cameraSetting;
        mFaceBeautySetting = faceBeautySetting;
        mRecordSetting = recordSetting;
        preview.setEGLContextClientVersion(2);
        preview.setRenderer(new PreviewRenderer());
        preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** Prepares with the draft's settings and takes over its sections. */
    public boolean recoverFromDraft(GLSurfaceView preview, PLDraft draft) {
        prepare(preview, draft.getCameraSetting(), draft.getMicrophoneSetting(), draft.getVideoEncodeSetting(),
                draft.getAudioEncodeSetting(), draft.getFaceBeautySetting(), draft.getRecordSetting());
        for (int i = 0; i < draft.getSectionCount(); i++) {
            mSections.add(draft.getSectionDuration(i));
        }
        return true;
    }

    public void resume() {
        if (mPreview == null || mResumed) {
            return;
        }
        mPreview.onResume();
        mResumed = true;
        if (mStateListener != null) {
            mStateListener.onReady();
        }
    }

    public void pause() {
        if (!mResumed) {
            return;
        }
        endSection();
        mPreview.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mFilterListener != null) {
                    mFilterListener.onSurfaceDestroy();
                }
            }
        });
        mPreview.onPause();
        mResumed = false;
    }

    public void destroy() {
        mHandler.removeCallbacks(mMaxDurationReached);
        mRecording = false;
    }

    /** Starts a section: false when not resumed, already recording or the longest length is reached. */
    public boolean beginSection() {
        long remaining = mRecordSetting == null ? 0 : mRecordSetting.getMaxRecordDuration() - totalDuration();
        if (!mResumed || mRecording || remaining <= 0) {
            return false;
        }
        mRecording = true;
        mSectionBegin = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mMaxDurationReached, remaining);
        if (mStateListener != null) {
            mStateListener.onRecordStarted();
        }
        return true;
    }

    /** Ends the open section; a section of no length is dropped (onDurationTooShort). */
    public boolean endSection() {
        if (!mRecording) {
            return false;
        }
        mHandler.removeCallbacks(mMaxDurationReached);
        mRecording = false;
        long duration = Math.min(SystemClock.elapsedRealtime() - mSectionBegin,
                mRecordSetting.getMaxRecordDuration() - totalDuration());
        if (mStateListener != null) {
            mStateListener.onRecordStopped();
        }
        if (duration <= 0) {
            if (mStateListener != null) {
                mStateListener.onDurationTooShort();
            }
            return true;
        }
        mSections.add(duration);
        if (mStateListener != null) {
            mStateListener.onSectionIncreased(duration, totalDuration(), mSections.size());
        }
        return true;
    }

    public boolean deleteLastSection() {
        if (mRecording || mSections.isEmpty()) {
            return false;
        }
        long duration = mSections.remove(mSections.size() - 1);
        if (mStateListener != null) {
            mStateListener.onSectionDecreased(duration, totalDuration(), mSections.size());
        }
        return true;
    }

    /** Writes the placeholder of the joined sections, on a worker thread. */
    public void concatSections(final PLVideoSaveListener listener) {
        final List<Long> sections = new ArrayList<>(mSections);
        final String description = "placeholder video: " + sections.size() + " sections " + sections
                + ", " + totalDuration() + " ms, speed " + mRecordSpeed + ", camera " + mCameraSetting.getCameraId()
                + ", filter " + mBuiltinFilter + "\n";
        mConcatCanceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sections.isEmpty()) {
                    listener.onSaveVideoFailed(ERROR_NO_SECTION);
                    return;
                }
                File dest = new File(mRecordSetting.getVideoFilepath());
                if (dest.getParentFile() != null) {
                    dest.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(dest)) {
                    out.write(description.getBytes("UTF-8"));
                } catch (IOException e) {
                    dest.delete();
                    listener.onSaveVideoFailed(ERROR_WRITE_FILE);
                    return;
                }
                if (mConcatCanceled) {
                    dest.delete();
                    listener.onSaveVideoCanceled();
                    return;
                }
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(dest.getAbsolutePath());
            }
        }, "PLShortVideoRecorder-concat").start();
    }

    public void cancelConcat() {
        mConcatCanceled = true;
    }

    /** The built-in filters: the lookup images under the app's assets/filters/. */
    public PLBuiltinFilter[] getBuiltinFilterList() {
        List<PLBuiltinFilter> filters = new ArrayList<>();
        try {
            String[] names = mContext.getAssets().list("filters");
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".png")) {
                        filters.add(new PLBuiltinFilter(name, "filters/" + name));
                    }
                }
            }
        } catch (IOException ignored) {
            // no filters
        }
        return filters.toArray(new PLBuiltinFilter[0]);
    }

    /**
     * The name is only stored and written into the placeholder's text, and nothing draws it, while
     * the real recorder applies the filter to the preview and the recording.
     */
    public void setBuiltinFilter(String name) {
        mBuiltinFilter = name;
    }

    /**
     * The speed is only written into the placeholder's text, and sections are still timed by the
     * clock, while the real recorder changes the speed of the recorded video.
     */
    public void setRecordSpeed(double speed) {
        mRecordSpeed = speed;
    }

    /**
     * The setting is stored and never applied, while the real recorder applies the beauty settings
     * to the camera frames.
     */
    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        mFaceBeautySetting = setting;
    }

    /**
     * This only flips the id kept in the camera setting and no camera is reopened, while the real
     * recorder switches the preview to the other camera.
     */
    public void switchCamera() {
        mCameraSetting.setCameraId(mCameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    /** No camera to focus: reported as not supported. */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        if (mFocusListener != null) {
            mFocusListener.onManualFocusStart(false);
        }
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void setFlashEnabled(boolean enabled) {
        // no flash to drive
    }

    private long totalDuration() {
        long total = 0;
        for (long duration : mSections) {
            total += duration;
        }
        return total;
    }

    private class PreviewRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            if (mFilterListener != null) {
                mFilterListener.onSurfaceCreated();
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            if (mFilterListener != null) {
                mFilterListener.onSurfaceChanged(width, height);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
