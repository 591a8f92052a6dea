/*
 * Pairs a Karaoke with a change kind.
 */
package cn.galtalor.summer.feature.karaoke.event;

import cn.galtalor.summer.feature.karaoke.mode.Karaoke;

public class KaraokeEvent {
    /**
     * type holds one of these three codes; nothing rejects other values.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;
    public int type;
    public Karaoke karaoke;

    public KaraokeEvent(int type, Karaoke karaoke) {
        this.type = type;
        this.karaoke = karaoke;
    }
}
