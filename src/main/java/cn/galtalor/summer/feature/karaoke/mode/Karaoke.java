/*
 * Serializable karaoke entry, also a BaseAudioListItem, holding song details, two lyric lines, a
 * sing count and a top KaraokeSing; serializing it also writes top_sing, which is Serializable
 * too.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;

import java.io.Serializable;

public class Karaoke extends BaseAudioListItem implements Serializable{
    public String id;
    public String name;
    public String singer;
    public String lyric_one;
    public String lyric_two;
    public int sings_count;
    public KaraokeSing top_sing;
}
