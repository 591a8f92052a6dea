/*
 * Serializable audio list item for one music track, with a remote url, a local path, a size as a
 * long and a duration kept as a string.
 */
package cn.galtalor.summer.feature.radio.model;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;

import java.io.Serializable;

public class Music extends BaseAudioListItem implements Serializable {
    public String id;
    public String name;
    public String author;
    public String url;
    public String localPath;
    public long size;
    public String duration;
    public boolean is_favorite;

}
