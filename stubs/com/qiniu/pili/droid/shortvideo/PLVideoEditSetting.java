// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): which file an edit reads and where it saves.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String mSourceFilepath;
    private String mDestFilepath;

    public PLVideoEditSetting setSourceFilepath(String path) {
        mSourceFilepath = path;
        return this;
    }

    public String getSourceFilepath() {
        return mSourceFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        mDestFilepath = path;
        return this;
    }

    public String getDestFilepath() {
        return mDestFilepath;
    }
}
