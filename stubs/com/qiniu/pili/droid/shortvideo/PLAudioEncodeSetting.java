// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): audio encoding settings, kept.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private int mChannels = 1;
    private boolean mHWCodecEnabled = true;

    public PLAudioEncodeSetting setChannels(int channels) {
        mChannels = channels;
        return this;
    }

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        mHWCodecEnabled = enabled;
        return this;
    }

    public int getChannels() {
        return mChannels;
    }
}
