// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): microphone settings, kept.
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {
    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        mChannelConfig = channelConfig;
        return this;
    }

    public int getChannelConfig() {
        return mChannelConfig;
    }

    /** Capture is always 44.1 kHz, 16-bit PCM. */
    public int getSampleRate() {
        return 44100;
    }

    public int getChannels() {
        return mChannelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }
}
