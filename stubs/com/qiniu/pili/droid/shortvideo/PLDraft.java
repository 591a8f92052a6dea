// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): a saved
// recording: its settings and the lengths of its sections.
package com.qiniu.pili.droid.shortvideo;

import java.util.List;

/**
 * Filled only through its package-private constructor and read back by getters; the section list
 * is kept as passed, so getSectionDuration fails on an out-of-range index.
 */
public class PLDraft {

    private final PLCameraSetting mCameraSetting;
    private final PLMicrophoneSetting mMicrophoneSetting;
    private final PLVideoEncodeSetting mVideoEncodeSetting;
    private final PLAudioEncodeSetting mAudioEncodeSetting;
    private final PLFaceBeautySetting mFaceBeautySetting;
    private final PLRecordSetting mRecordSetting;
    private final List<Long> mSectionDurations;

    PLDraft(PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting, PLVideoEncodeSetting videoEncodeSetting,
            PLAudioEncodeSetting audioEncodeSetting, PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting,
            List<Long> sectionDurations) {
        mCameraSetting = cameraSetting;
        mMicrophoneSetting = microphoneSetting;
        mVideoEncodeSetting = videoEncodeSetting;
        mAudioEncodeSetting = audioEncodeSetting;
        mFaceBeautySetting = faceBeautySetting;
        mRecordSetting = recordSetting;
        mSectionDurations = sectionDurations;
    }

    public PLCameraSetting getCameraSetting() {
        return mCameraSetting;
    }

    public PLMicrophoneSetting getMicrophoneSetting() {
        return mMicrophoneSetting;
    }

    public PLVideoEncodeSetting getVideoEncodeSetting() {
        return mVideoEncodeSetting;
    }

    public PLAudioEncodeSetting getAudioEncodeSetting() {
        return mAudioEncodeSetting;
    }

    public PLFaceBeautySetting getFaceBeautySetting() {
        return mFaceBeautySetting;
    }

    public PLRecordSetting getRecordSetting() {
        return mRecordSetting;
    }

    public int getSectionCount() {
        return mSectionDurations.size();
    }

    public long getSectionDuration(int index) {
        return mSectionDurations.get(index);
    }
}
