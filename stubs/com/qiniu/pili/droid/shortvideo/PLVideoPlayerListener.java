// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): the edit preview's playback.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
