/*
 * Reads a raw PCM file in pieces of up to 8 KB and feeds them to an AAC-LC MediaCodec encoder set
 * for 44.1 kHz stereo at 128 kbit/s. Each encoded frame is written with a 7-byte ADTS header in
 * front, which gives a stream that needs no container. Input timestamps come from the byte count
 * read so far. The loop stops once the encoder's end-of-stream output arrives, and the finally
 * block releases the codec and both files.
 */
package cn.galtalor.summer.common.audiomixer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 把 16 位 PCM 裸数据(44.1kHz 双声道)编码成 AAC(ADTS)文件。
 */
public class AudioEncoder {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 2;
    private static final int BIT_RATE = 128000;
    private static final long TIMEOUT_US = 10000;

    private final String mRawFile;

    private AudioEncoder(String rawFile) {
        this.mRawFile = rawFile;
    }

    public static AudioEncoder createAccEncoder(String rawFile) {
        return new AudioEncoder(rawFile);
    }

    public void encodeToFile(String outEncodeFile) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNEL_COUNT);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16 * 1024);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        FileInputStream fis = null;
        FileOutputStream fos = null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] buffer = new byte[8 * 1024];
        // Running input timestamp in µs. Each full 8192-byte read adds 1,000,000 × 8192 / 176,400
        // = 46,439 µs after integer division, where 176,400 is the byte rate of 16-bit stereo at
        // 44.1 kHz.
        long presentationUs = 0;
        boolean inputDone = false;
        try {
            fis = new FileInputStream(mRawFile);
            fos = new FileOutputStream(outEncodeFile);
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer in = codec.getInputBuffer(inIndex);
                        in.clear();
                        // Reads at most 8 KB, and never more than the input buffer has room for; a
                        // short read queues only what was read.
                        int read = fis.read(buffer, 0, Math.min(buffer.length, in.remaining()));
                        if (read < 0) {
                            // The end of input is sent as an empty buffer carrying the
                            // end-of-stream flag at the current timestamp.
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            in.put(buffer, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                            // 每个采样 2 字节 * 声道数
                            presentationUs += 1000000L * read / (2 * CHANNEL_COUNT * SAMPLE_RATE);
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    // Codec config buffers are not written, since each ADTS header already states
                    // the profile, rate and channels.
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (info.size > 0 && !config) {
                        ByteBuffer out = codec.getOutputBuffer(outIndex);
                        // The packet holds the 7 header bytes followed by the frame, and the
                        // header's length field counts both.
                        byte[] packet = new byte[info.size + 7];
                        addAdtsHeader(packet, packet.length);
                        out.position(info.offset);
                        out.get(packet, 7, info.size);
                        fos.write(packet);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
            if (fis != null) {
                fis.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 7 字节 ADTS 头：AAC LC，44.1kHz(索引 4)，声道数 CHANNEL_COUNT。
     */
    private static void addAdtsHeader(byte[] packet, int packetLen) {
        int profile = 2; // AAC LC
        int freqIdx = 4; // 44.1kHz
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Stores the profile minus one, so LC is written as 1, followed by the rate index and the
        // top bit of the 3-bit channel value, which is 0 for two channels.
        packet[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (CHANNEL_COUNT >> 2));
        // The low two channel bits go to the top of byte 3: (2 & 3) << 6 = 128.
        packet[3] = (byte) (((CHANNEL_COUNT & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}
