// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): how the edit preview fills its view.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FULL, FIT
}
