/*
 * Plain holder for a song's name, singer, lyrics, link, cover, id and time.
 */
package cn.galtalor.summer.feature.outlink;

public class MusicInfo {
    public String lrc;
    public String singer;
    public String name;
    public String url;
    public String id;
    public int time;
    public String pic;
}
