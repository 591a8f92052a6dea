// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): where a recording goes and how long it may be.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long mMaxRecordDuration = 10 * 1000;
    private String mVideoCacheDir;
    private String mVideoFilepath;

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        mMaxRecordDuration = durationMs;
        return this;
    }

    public long getMaxRecordDuration() {
        return mMaxRecordDuration;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        mVideoCacheDir = dir;
        return this;
    }

    public String getVideoCacheDir() {
        return mVideoCacheDir;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        mVideoFilepath = path;
        return this;
    }

    public String getVideoFilepath() {
        return mVideoFilepath;
    }
}
