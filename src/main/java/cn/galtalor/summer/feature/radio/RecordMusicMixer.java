/*
 * Mixes two raw audio files into a stream of chunks that are pushed to a listener. mix reads file
 * A in 512-byte pieces and reads an equal number of bytes from file B, looping B from its start
 * when needed. It hands both pieces to mixRawAudioBytes, which AverageAudioMixer implements by
 * weighting and averaging 16-bit little-endian samples. Each mixed chunk goes to onMixing, and
 * onMixComplete fires once A runs out. A missing file or an I/O failure reports onMixError(1)
 * instead.
 */
package cn.galtalor.summer.feature.radio;

import cn.galtalor.summer.common.SLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class RecordMusicMixer {
    /**
     * Optional; every callback site checks it for null, so mixing still runs without a listener
     * and the results are discarded.
     */
    private OnAudioMixListener mOnAudioMixListener;

    /**
     * Returns a new AverageAudioMixer on each call.
     */
    public static RecordMusicMixer createAudioMixer() {
        return new AverageAudioMixer();
    }



    public void setOnAudioMixListener(OnAudioMixListener mOnAudioMixListener) {
        this.mOnAudioMixListener = mOnAudioMixListener;
    }


    /**
     * Output length follows A alone: a 1300-byte A yields chunks of 512, 512 and 276 bytes,
     * however long B is. B is weighted by lowsVolume and A by 1 - lowsVolume. The method runs on
     * the calling thread, and every callback is made on that thread.
     */
    public void mix(String audioPathA, String audioPathB, float lowsVolume) {
        File audioA = new File(audioPathA);
        File audioB = new File(audioPathB);
        // Both files must exist before any stream is opened; otherwise code 1 is reported and
        // nothing else is called.
        if (!audioA.exists() || !audioB.exists()) {
            if (this.mOnAudioMixListener != null) {
                this.mOnAudioMixListener.onMixError(1);
            }
            return;
        }
        // Reused for every read of A, but each chunk is copied with Arrays.copyOf first, so the
        // mixer writing into road 0 never touches this buffer.
        byte[] buffeA = new byte[512];
        FileInputStream fisA = null;
        FileInputStream fisB = null;
        try {
            fisA = new FileInputStream(audioA);
            fisB = new FileInputStream(audioB);

            int readA;
            while ((readA = fisA.read(buffeA)) != -1) {
                // audio B fills a buffer of the same length and restarts from the beginning when it runs out
                byte[] mixBytes = mixRawAudioBytes(new byte[][]{Arrays.copyOf(buffeA, readA), loopReadAudio(audioB, fisB, new byte[readA])}, lowsVolume);
                // A null result means the mixer rejected the chunk, for example roads of unequal
                // length; the chunk is dropped and reading goes on.
                if (!(mixBytes == null || this.mOnAudioMixListener == null)) {
                    this.mOnAudioMixListener.onMixing(mixBytes);
                }
            }
            // Fires once A reaches end of stream, before the streams are closed.
            if (this.mOnAudioMixListener != null) {
                this.mOnAudioMixListener.onMixComplete();
            }
            try {
                fisA.close();
                fisB.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            // An IOException from opening, reading, rewinding B or from onMixing ends the mix with
            // code 1, and onMixComplete is not called.
            try {
                e2.printStackTrace();
                if (this.mOnAudioMixListener != null) {
                    this.mOnAudioMixListener.onMixError(1);
                }
            } catch (Throwable th) {
                try {
                    if (fisA != null) {
                        fisA.close();
                    }
                    if (fisB != null) {
                        fisB.close();
                    }
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
                throw th;
            }
            // Either stream may be null here if opening failed before it was assigned.
            try {
                if (fisA != null) {
                    fisA.close();
                }
                if (fisB != null) {
                    fisB.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable th) {
            // Unchecked errors, including ones thrown by callbacks, close both streams and then
            // propagate to the caller.
            try {
                if (fisA != null) {
                    fisA.close();
                }
                if (fisB != null) {
                    fisB.close();
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            throw th;
        }
    }

    /**
     * When B reaches end of stream, the same stream starts again from the file's first byte and
     * reading goes on until the buffer is full. An empty B yields silence.
     */
    private byte[] loopReadAudio(File audioB, FileInputStream fisB, byte[] buffeB) throws IOException {
        // Tracks the bytes already placed, so a short read or a wrap-around continues where the
        // last read stopped.
        int filled = 0;
        while (filled < buffeB.length) {
            int n = fisB.read(buffeB, filled, buffeB.length - filled);
            if (n != -1) {
                filled += n;
                continue;
            }
            // For a zero-length B, rewinding would hit end of stream again on every pass and never
            // fill the buffer, so the loop exits instead.
            if (fisB.getChannel().size() == 0) {
                Arrays.fill(buffeB, (byte) 0);
                break;
            }
            // Seeking the channel also moves the stream's read position, so the next read starts
            // at byte 0 of B.
            fisB.getChannel().position(0);
        }
        // The caller passes a fresh buffer for each chunk.
        return buffeB;
    }

    /**
     * Takes one byte array per road, all of the same length, and returns the mixed bytes or null
     * when it cannot mix them.
     */
    abstract byte[] mixRawAudioBytes(byte[][] audioRoads, float lowsVolume);

    private static class AverageAudioMixer extends RecordMusicMixer {

        @Override
        byte[] mixRawAudioBytes(byte[][] bMulRoadAudioes, float lowsVolume) {
            // Null or zero roads give null; a single road is returned unweighted.
            if (bMulRoadAudioes == null || bMulRoadAudioes.length == 0) {
                return null;
            }
            // The result overwrites road 0's array in place.
            byte[] realMixAudio = bMulRoadAudioes[0];
            if (bMulRoadAudioes.length == 1) {
                return realMixAudio;
            }
            for (int rw = 0; rw < bMulRoadAudioes.length; rw++) {
                if (bMulRoadAudioes[rw].length != realMixAudio.length) {
                    SLog.d("app", "column of the road of audio + " + rw + " is diffrent.");
                    return null;
                }
            }
            int row = bMulRoadAudioes.length;
            // Two bytes make one sample. With an odd length such as 511, 255 samples are mixed and
            // the last byte keeps road 0's value.
            int column = realMixAudio.length / 2;
            short[][] sMulRoadAudioes = (short[][]) Array.newInstance(Short.TYPE, new int[]{row, column});
            for (int r = 0; r < row; r++) {
                for (int c = 0; c < column; c++) {
                    // Low byte first: bytes 0x34 then 0x12 decode to 0x1234. Masking with 255
                    // stops the low byte from sign-extending.
                    sMulRoadAudioes[r][c] = (short) ((bMulRoadAudioes[r][c * 2] & 255) | ((bMulRoadAudioes[r][(c * 2) + 1] & 255) << 8));
                }
            }
            short[] sMixAudio = new short[column];
            for (int sw = 0; sw < column; sw++) {
                // The sum is held in an int, so adding full-scale samples cannot wrap before the
                // division.
                int mixVal = 0;
                for (int sl = 0; sl < row; sl++) {
                    // the first road is weighted by (1 - lowsVolume), the others by lowsVolume
                    mixVal += (short) (int) (sl == 0 ? sMulRoadAudioes[sl][sw] * (1.0f - lowsVolume) : sMulRoadAudioes[sl][sw] * lowsVolume);
                }
                // Divides by the road count: at lowsVolume 0.5, samples 1000 and 2000 give (500 +
                // 1000) / 2 = 750.
                sMixAudio[sw] = (short) (mixVal / row);
            }
            for (int sl2 = 0; sl2 < column; sl2++) {
                // Encodes little-endian: the low byte first, then the high byte taken with the
                // 0xFF00 mask and shifted down.
                realMixAudio[sl2 * 2] = (byte) (sMixAudio[sl2] & 255);
                realMixAudio[(sl2 * 2) + 1] = (byte) ((sMixAudio[sl2] & 65280) >> 8);
            }
            return realMixAudio;
        }
    }

    public static class AudioMixException extends IOException {
        private static final long serialVersionUID = -1344782236320621800L;

        public AudioMixException(String error) {
            super(error);
        }
    }

    /**
     * onMixError receives 1 both for a missing file and for an I/O failure.
     */
    public interface OnAudioMixListener {
        void onMixComplete();

        void onMixError(int code);

        /**
         * Throwing here stops the mix and becomes onMixError(1).
         */
        void onMixing(byte[] data) throws IOException;
    }
}
