/*
 * Request fields for creating a karaoke lyric: song name, singer and two lyric strings.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CreateKaraokeLyricReq implements IReq{
    public String singer;
    public String name;
    public String lyric_one;
    public String lyric_two;

    /**
     * Arguments run name then singer, the reverse of the field order, so callers must pass them in
     * this order.
     */
    public CreateKaraokeLyricReq(String name, String singer, String lyric_one, String lyric_two) {
        this.name = name;
        this.singer = singer;
        this.lyric_one = lyric_one;
        this.lyric_two = lyric_two;
    }
}
