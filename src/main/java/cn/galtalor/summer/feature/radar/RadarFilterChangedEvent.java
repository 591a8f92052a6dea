/*
 * Event posted to signal whether the radar filters changed.
 */
package cn.galtalor.summer.feature.radar;

public class RadarFilterChangedEvent {
    public boolean changed;

    public RadarFilterChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
