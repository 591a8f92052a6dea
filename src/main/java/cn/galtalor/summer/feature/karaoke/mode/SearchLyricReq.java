/*
 * Lyric search request carrying a name, a singer and an offset/limit page window.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SearchLyricReq implements IReq{
    public String name;
    public int offset;
    public int limit;
    public String singer;

    /**
     * Argument order is name, singer, offset, limit, unlike the field order.
     */
    public SearchLyricReq(String name, String singer, int offset, int limit) {
        this.name = name;
        this.offset = offset;
        this.limit = limit;
        this.singer = singer;
    }
}
