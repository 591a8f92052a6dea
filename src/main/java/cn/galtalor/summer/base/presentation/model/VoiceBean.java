package cn.galtalor.summer.base.presentation.model;

import java.io.Serializable;

/**
 * One voice clip of a lucky user's card; the player keeps its state in the inherited fields.
 */
public class VoiceBean extends BaseAudioListItem implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
