// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the audio recorder.
// It really records: each section is 16-bit PCM from the microphone (android.media.AudioRecord) in the cache folder, and
// concatSections writes all of them as one WAV file at the record setting's file path. No AAC encoder is rebuilt.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PLShortAudioRecorder {

    /** onError / onAudioRecordFailed: the microphone could not be opened or read. */
    private static final int ERROR_SETUP_MICROPHONE_FAILED = 5;
    /** onSaveVideoFailed: there is no section to join. */
    private static final int ERROR_NO_SECTION = 6;
    /** onSaveVideoFailed: the file could not be written. */
    private static final int ERROR_WRITE_FILE = 7;

    private PLRecordStateListener mStateListener;
    private PLAudioFrameListener mFrameListener;
    private Context mContext;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLRecordSetting mRecordSetting;
    private int mBytesPerSecond;

    private AudioRecord mAudioRecord;
    private int mReadSize;
    private Thread mCaptureThread;
    private volatile boolean mCapturing;
    private boolean mSectionOpen;
    private File mSectionFile;
    private OutputStream mSectionOut;
    private long mSectionBytes;
    private final List<File> mSectionFiles = new ArrayList<>();
    private final List<Long> mSectionBytesList = new ArrayList<>();
    private int mSectionSerial;

    public void setRecordStateListener(PLRecordStateListener listener) {
        mStateListener = listener;
    }

    public void setAudioFrameListener(PLAudioFrameListener listener) {
        mFrameListener = listener;
    }

    public void prepare(Context context, PLMicrophoneSetting microphoneSetting, PLAudioEncodeSetting encodeSetting,
                        PLRecordSetting recordSetting) {
        // The encodeSetting argument is ignored in this stub, which keeps each section as 16-bit
        // PCM and joins them as WAV, unlike the SDK's recorder, which encodes the audio according
        // to that setting.
        mContext = context.getApplicationContext();
        mMicrophoneSetting = microphoneSetting;
        mRecordSetting = recordSetting;
        mBytesPerSecond = microphoneSetting.getSampleRate() * microphoneSetting.getChannels() * 2;
    }

    /** Opens the microphone; onReady when it is open, onError(5) when it can't be. */
    public synchronized void resume() {
        if (mMicrophoneSetting == null || mAudioRecord != null) {
            return;
        }
        int minSize = AudioRecord.getMinBufferSize(mMicrophoneSetting.getSampleRate(),
                mMicrophoneSetting.getChannelConfig(), AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        if (minSize > 0) {
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, mMicrophoneSetting.getSampleRate(),
                        mMicrophoneSetting.getChannelConfig(), AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
            } catch (RuntimeException e) {
                record = null;
            }
        }
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            if (record != null) {
                record.release();
            }
            reportMicrophoneFailed();
            return;
        }
        mAudioRecord = record;
        mReadSize = minSize;
        if (mStateListener != null) {
            mStateListener.onReady();
        }
    }

    public void pause() {
        endSection();
        synchronized (this) {
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }
    }

    public void destroy() {
        pause();
        synchronized (this) {
            for (File file : mSectionFiles) {
                file.delete();
            }
            mSectionFiles.clear();
            mSectionBytesList.clear();
        }
    }

    /** Starts a section: false when the microphone is not open, a section is open or the longest length is reached. */
    public boolean beginSection() {
        synchronized (this) {
            if (mAudioRecord == null || mSectionOpen || durationOf(totalBytes()) >= mRecordSetting.getMaxRecordDuration()) {
                return false;
            }
            File dir = cacheDir();
            dir.mkdirs();
            mSectionFile = new File(dir, "audio_section_" + (++mSectionSerial) + ".pcm");
            try {
                mSectionOut = new FileOutputStream(mSectionFile);
                mAudioRecord.startRecording();
            } catch (IOException | IllegalStateException e) {
                closeQuietly(mSectionOut);
                mSectionFile.delete();
                return false;
            }
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                closeQuietly(mSectionOut);
                mSectionFile.delete();
                return false;
            }
            mSectionBytes = 0;
            mSectionOpen = true;
            mCapturing = true;
            final AudioRecord record = mAudioRecord;
            final OutputStream out = mSectionOut;
            final long bytesBefore = totalBytes();
            mCaptureThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    capture(record, out, bytesBefore);
                }
            }, "PLShortAudioRecorder");
            mCaptureThread.start();
        }
        if (mStateListener != null) {
            mStateListener.onRecordStarted();
        }
        return true;
    }

    /** Ends the open section; false when none is open. */
    public boolean endSection() {
        Thread thread;
        synchronized (this) {
            if (!mSectionOpen) {
                return false;
            }
            mCapturing = false;
            thread = mCaptureThread;
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return closeSection();
    }

    public void deleteAllSections() {
        endSection();
        List<Long> removed = new ArrayList<>();
        synchronized (this) {
            for (int i = mSectionFiles.size() - 1; i >= 0; i--) {
                mSectionFiles.remove(i).delete();
                removed.add(mSectionBytesList.remove(i));
            }
        }
        int count = removed.size();
        long total = 0;
        for (long bytes : removed) {
            total += bytes;
        }
        for (long bytes : removed) {
            total -= bytes;
            count--;
            if (mStateListener != null) {
                mStateListener.onSectionDecreased(durationOf(bytes), durationOf(total), count);
            }
        }
    }

    /** Joins the sections into one WAV file at the record setting's path, on a worker thread. */
    public void concatSections(final PLVideoSaveListener listener) {
        final List<File> files;
        final long total;
        synchronized (this) {
            files = new ArrayList<>(mSectionFiles);
            total = totalBytes();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (files.isEmpty()) {
                    listener.onSaveVideoFailed(ERROR_NO_SECTION);
                    return;
                }
                File dest = new File(mRecordSetting.getVideoFilepath());
                if (dest.getParentFile() != null) {
                    dest.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(dest)) {
                    out.write(wavHeader(total, mMicrophoneSetting.getSampleRate(), mMicrophoneSetting.getChannels()));
                    byte[] buffer = new byte[8192];
                    for (int i = 0; i < files.size(); i++) {
                        try (InputStream in = new FileInputStream(files.get(i))) {
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                        listener.onProgressUpdate((i + 1) / (float) files.size());
                    }
                } catch (IOException e) {
                    dest.delete();
                    listener.onSaveVideoFailed(ERROR_WRITE_FILE);
                    return;
                }
                listener.onSaveVideoSuccess(dest.getAbsolutePath());
            }
        }, "PLShortAudioRecorder-concat").start();
    }

    /**
     * Reads the microphone until the section ends or the longest length is reached. Reads are kept in step with the
     * clock (a microphone delivers no faster than that).
     */
    private void capture(AudioRecord record, OutputStream out, long bytesBefore) {
        byte[] buffer = new byte[mReadSize];
        long begin = SystemClock.elapsedRealtime();
        long maxBytes = mRecordSetting.getMaxRecordDuration() * mBytesPerSecond / 1000;
        long bytes = 0;
        boolean reachedMax = false;
        while (mCapturing) {
            long now = SystemClock.elapsedRealtime();
            if (bytes + buffer.length > (now - begin) * mBytesPerSecond / 1000) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
                continue;
            }
            int n = record.read(buffer, 0, (int) Math.min(buffer.length, maxBytes - bytesBefore - bytes));
            if (n < 0) {
                if (mFrameListener != null) {
                    mFrameListener.onAudioRecordFailed(ERROR_SETUP_MICROPHONE_FAILED);
                }
                break;
            }
            try {
                out.write(buffer, 0, n);
            } catch (IOException e) {
                break;
            }
            bytes += n;
            synchronized (this) {
                mSectionBytes = bytes;
            }
            if (mFrameListener != null) {
                mFrameListener.onAudioFrameAvailable(Arrays.copyOf(buffer, n), System.nanoTime());
            }
            if (mStateListener != null) {
                mStateListener.onSectionRecording(begin, now, (int) durationOf(bytes));
            }
            if (bytesBefore + bytes >= maxBytes) {
                reachedMax = true;
                break;
            }
        }
        if (reachedMax) {
            mCapturing = false;
            if (closeSection() && mStateListener != null) {
                mStateListener.onRecordCompleted();
            }
        }
    }

    private boolean closeSection() {
        long bytes;
        long total;
        int count;
        synchronized (this) {
            if (!mSectionOpen) {
                return false;
            }
            mSectionOpen = false;
            mCaptureThread = null;
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            closeQuietly(mSectionOut);
            bytes = mSectionBytes;
            if (bytes > 0) {
                mSectionFiles.add(mSectionFile);
                mSectionBytesList.add(bytes);
            } else {
                mSectionFile.delete();
            }
            total = totalBytes();
            count = mSectionFiles.size();
        }
        if (mStateListener != null) {
            mStateListener.onRecordStopped();
            if (bytes > 0) {
                mStateListener.onSectionIncreased(durationOf(bytes), durationOf(total), count);
            } else {
                mStateListener.onDurationTooShort();
            }
        }
        return true;
    }

    private void reportMicrophoneFailed() {
        if (mStateListener != null) {
            mStateListener.onError(ERROR_SETUP_MICROPHONE_FAILED);
        }
        if (mFrameListener != null) {
            mFrameListener.onAudioRecordFailed(ERROR_SETUP_MICROPHONE_FAILED);
        }
    }

    private File cacheDir() {
        String dir = mRecordSetting.getVideoCacheDir();
        return dir != null ? new File(dir) : mContext.getCacheDir();
    }

    private long totalBytes() {
        long total = 0;
        for (long bytes : mSectionBytesList) {
            total += bytes;
        }
        return total;
    }

    private long durationOf(long bytes) {
        return bytes * 1000 / mBytesPerSecond;
    }

    /** The 44-byte RIFF/WAVE header of 16-bit PCM. */
    private static byte[] wavHeader(long dataLength, int sampleRate, int channels) {
        int byteRate = sampleRate * channels * 2;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, (int) (36 + dataLength));
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * 2);
        h[34] = 16;
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putInt(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
        b[offset + 2] = (byte) (value >> 16);
        b[offset + 3] = (byte) (value >> 24);
    }

    private static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
