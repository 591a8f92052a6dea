/*
 * Serializable pair of singer and song name.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import java.io.Serializable;

public class KaraokeSong implements Serializable{
    public String singer;
    public String name;
}
