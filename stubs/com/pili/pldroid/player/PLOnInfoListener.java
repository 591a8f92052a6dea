// Stand-in for the PLDroid player's info callback (com.pili.pldroid.player, served by no registry).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
