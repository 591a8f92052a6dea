/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec, passing each decoded
 * chunk and its progress to a listener. decodeToFile swaps in a listener that writes every chunk
 * to a file and forwards it to the caller's listener. It then restores the caller's listener and
 * closes the file, even when decoding fails. createDefualtDecoder returns the private
 * MediaCodecDecoder, whose decode runs on the calling thread until end of stream.
 */
package cn.galtalor.summer.common.audiomixer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 把音频文件(mp3/aac/m4a...)解码成 16 位 PCM 裸数据，供 RecordMusicMixer 混音。
 */
public abstract class AudioDecoder {

    protected final String mEncodeFile;
    /**
     * decodeToFile replaces this during its call and puts the caller's listener back afterwards,
     * so a listener set during that call is overwritten at the end.
     */
    protected OnAudioDecoderListener mOnAudioDecoderListener;

    AudioDecoder(String encodeFile) {
        this.mEncodeFile = encodeFile;
    }

    /**
     * 系统 MediaCodec 解码器
     */
    public static AudioDecoder createDefualtDecoder(String encodeFile) {
        return new MediaCodecDecoder(encodeFile);
    }

    public void setOnAudioDecoderListener(OnAudioDecoderListener l) {
        this.mOnAudioDecoderListener = l;
    }

    /**
     * 解码并写入 decodeFile，每解出一段回调一次 onDecode。
     */
    public void decodeToFile(String decodeFile) throws IOException {
        // The file is opened before the listener swap, so a bad path throws before any decoding
        // starts and leaves the listener untouched; a failing decode leaves the chunks already
        // written in the file.
        final FileOutputStream fos = new FileOutputStream(decodeFile);
        final OnAudioDecoderListener userListener = mOnAudioDecoderListener;
        mOnAudioDecoderListener = new OnAudioDecoderListener() {
            @Override
            public void onDecode(byte[] decodedBytes, double progress) throws IOException {
                fos.write(decodedBytes);
                if (userListener != null) {
                    userListener.onDecode(decodedBytes, progress);
                }
            }
        };
        try {
            decode();
        } finally {
            mOnAudioDecoderListener = userListener;
            fos.close();
        }
    }

    /**
     * Implementations must pass every decoded chunk to mOnAudioDecoderListener, because
     * decodeToFile writes the file only through it.
     */
    protected abstract void decode() throws IOException;

    public interface OnAudioDecoderListener {
        /**
         * @param decodedBytes 本段 PCM 数据
         * @param progress     0~1
         */
        void onDecode(byte[] decodedBytes, double progress) throws IOException;
    }

    private static class MediaCodecDecoder extends AudioDecoder {
        /**
         * Waits up to 10 ms per dequeue, so the loop keeps alternating between feeding input and
         * draining output instead of blocking on either one.
         */
        private static final long TIMEOUT_US = 10000;

        MediaCodecDecoder(String encodeFile) {
            super(encodeFile);
        }

        @Override
        protected void decode() throws IOException {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mEncodeFile);
            } catch (IOException | RuntimeException e) {
                extractor.release();
                throw e;
            }
            MediaFormat format = null;
            // Picks the first track whose MIME starts with audio/ and ignores the rest, such as a
            // video track listed before it.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = f;
                    break;
                }
            }
            if (format == null) {
                extractor.release();
                throw new IOException("no audio track in " + mEncodeFile);
            }
            // Without a duration key this is 0, and every progress value reported is then 0.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            MediaCodec codec = null;
            try {
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
            } catch (IOException | RuntimeException e) {
                if (codec != null) {
                    codec.release();
                }
                extractor.release();
                throw e;
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            try {
                while (true) {
                    if (!inputDone) {
                        int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                        if (inIndex >= 0) {
                            ByteBuffer in = codec.getInputBuffer(inIndex);
                            int size = extractor.readSampleData(in, 0);
                            // A negative size means no samples remain; an empty buffer with the
                            // end-of-stream flag makes the codec flush, and no further input is
                            // fed.
                            if (size < 0) {
                                codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else {
                                codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                                extractor.advance();
                            }
                        }
                    }
                    int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (outIndex >= 0) {
                        // Chunks are copied out only when there is data and a listener is set;
                        // otherwise the buffer is only released.
                        if (info.size > 0 && mOnAudioDecoderListener != null) {
                            ByteBuffer out = codec.getOutputBuffer(outIndex);
                            byte[] chunk = new byte[info.size];
                            out.position(info.offset);
                            out.get(chunk);
                            // Progress is presentation time over duration, capped at 1: 2,500,000
                            // µs of 10,000,000 µs gives 0.25.
                            double progress = durationUs > 0 ? Math.min(1D, info.presentationTimeUs / (double) durationUs) : 0D;
                            mOnAudioDecoderListener.onDecode(chunk, progress);
                        }
                        codec.releaseOutputBuffer(outIndex, false);
                        // The loop ends only when the codec returns the end-of-stream flag on
                        // output, so all buffered samples are drained first.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;
                        }
                    }
                }
            } finally {
                codec.stop();
                codec.release();
                extractor.release();
            }
        }
    }
}
