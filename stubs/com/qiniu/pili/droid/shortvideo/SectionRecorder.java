// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): the part both of its
// recorders share. There is no camera or microphone here: a section lasts as long as it is open (up to the maximum
// length), the listener hears each step on the main thread, and joining the sections writes a placeholder file
// (for audio: silence of the recorded length as 8 kHz 16-bit mono WAV; for video: zero bytes, 1 KB a second).
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

class SectionRecorder {
    static final int ERROR_NOT_READY = -1;
    static final int ERROR_NO_SECTION = -2;
    static final int ERROR_WRITE_FILE = -3;
    /** Sections shorter than this are dropped as too short. */
    static final long MIN_SECTION_MS = 100;

    private static final int WAV_SAMPLE_RATE = 8000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final boolean mAudioOnly;
    private final List<Long> mSections = new ArrayList<>();
    private PLRecordStateListener mListener;
    private PLRecordSetting mRecordSetting;
    private boolean mPrepared;
    private boolean mResumed;
    private boolean mRecording;
    private long mSectionStart;
    private volatile boolean mConcatCanceled;
    private final Runnable mAutoStop = () -> {
        if (mRecording) {
            endSection();
        }
    };

    SectionRecorder(boolean audioOnly) {
        mAudioOnly = audioOnly;
    }

    void setListener(PLRecordStateListener listener) {
        mListener = listener;
    }

    void prepare(PLRecordSetting recordSetting) {
        mRecordSetting = recordSetting;
        mPrepared = true;
        if (mResumed) {
            post(() -> mListener.onReady());
        }
    }

    void restore(List<Long> sections) {
        mSections.clear();
        mSections.addAll(sections);
    }

    List<Long> sections() {
        return new ArrayList<>(mSections);
    }

    PLRecordSetting recordSetting() {
        return mRecordSetting;
    }

    void resume() {
        mResumed = true;
        if (mPrepared) {
            post(() -> mListener.onReady());
        }
    }

    void pause() {
        if (mRecording) {
            endSection();
        }
        mResumed = false;
    }

    void destroy() {
        pause();
        mPrepared = false;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    long totalDuration() {
        long total = 0;
        for (long section : mSections) {
            total += section;
        }
        return total;
    }

    boolean beginSection() {
        if (!mPrepared || !mResumed || mRecording) {
            return false;
        }
        long left = mRecordSetting.getMaxRecordDuration() - totalDuration();
        if (left <= 0) {
            post(() -> mListener.onRecordCompleted());
            return false;
        }
        mRecording = true;
        mSectionStart = SystemClock.elapsedRealtime();
        post(() -> mListener.onRecordStarted());
        mMainHandler.postDelayed(mAutoStop, left);
        return true;
    }

    boolean endSection() {
        if (!mRecording) {
            return false;
        }
        mRecording = false;
        mMainHandler.removeCallbacks(mAutoStop);
        long max = mRecordSetting.getMaxRecordDuration();
        long duration = Math.min(SystemClock.elapsedRealtime() - mSectionStart, max - totalDuration());
        post(() -> mListener.onRecordStopped());
        if (duration < MIN_SECTION_MS) {
            post(() -> mListener.onDurationTooShort());
            return true;
        }
        mSections.add(duration);
        long total = totalDuration();
        int count = mSections.size();
        post(() -> mListener.onSectionIncreased(duration, total, count));
        if (total >= max) {
            post(() -> mListener.onRecordCompleted());
        }
        return true;
    }

    boolean deleteLastSection() {
        if (mRecording || mSections.isEmpty()) {
            return false;
        }
        long removed = mSections.remove(mSections.size() - 1);
        long total = totalDuration();
        int count = mSections.size();
        post(() -> mListener.onSectionDecreased(removed, total, count));
        return true;
    }

    boolean deleteAllSections() {
        if (mRecording) {
            return false;
        }
        while (!mSections.isEmpty()) {
            deleteLastSection();
        }
        return true;
    }

    void concatSections(PLVideoSaveListener listener) {
        if (mSections.isEmpty() || mRecordSetting == null) {
            post(() -> listener.onSaveVideoFailed(ERROR_NO_SECTION));
            return;
        }
        mConcatCanceled = false;
        long total = totalDuration();
        String path = mRecordSetting.getVideoFilepath();
        new Thread(() -> {
            try {
                writePlaceholder(new File(path), total, listener);
            } catch (IOException e) {
                post(() -> listener.onSaveVideoFailed(ERROR_WRITE_FILE));
                return;
            }
            if (mConcatCanceled) {
                new File(path).delete();
                post(listener::onSaveVideoCanceled);
            } else {
                post(() -> listener.onSaveVideoSuccess(path));
            }
        }, "section-concat").start();
    }

    void cancelConcat() {
        mConcatCanceled = true;
    }

    private void writePlaceholder(File file, long durationMs, PLVideoSaveListener listener) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        int bytesPerSecond = mAudioOnly ? WAV_SAMPLE_RATE * 2 : 1024;
        int dataLength = (int) (durationMs * bytesPerSecond / 1000);
        try (OutputStream out = new FileOutputStream(file)) {
            if (mAudioOnly) {
                out.write(wavHeader(dataLength));
            }
            byte[] chunk = new byte[bytesPerSecond];
            int written = 0;
            while (written < dataLength && !mConcatCanceled) {
                int n = Math.min(chunk.length, dataLength - written);
                out.write(chunk, 0, n);
                written += n;
                float progress = written / (float) dataLength;
                post(() -> listener.onProgressUpdate(progress));
            }
        }
    }

    private static byte[] wavHeader(int dataLength) {
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, WAV_SAMPLE_RATE);
        putInt(h, 28, WAV_SAMPLE_RATE * 2);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putText(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putText(byte[] b, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            b[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int value) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
    }

    void post(Runnable runnable) {
        mMainHandler.post(() -> {
            if (runnable != null) {
                runnable.run();
            }
        });
    }
}
