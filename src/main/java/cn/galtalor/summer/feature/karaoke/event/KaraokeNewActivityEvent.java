/*
 * Holds only a url string, set once by the constructor.
 */
package cn.galtalor.summer.feature.karaoke.event;

public class KaraokeNewActivityEvent {
    public KaraokeNewActivityEvent(String url) {
        this.url = url;
    }
    public String url;
}
