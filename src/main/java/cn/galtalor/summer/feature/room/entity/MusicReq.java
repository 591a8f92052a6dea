/*
 * Mutable holder of four strings with plain getters and setters, each null until set; being an
 * IReq, it serves as one of the app's request models. duration is kept as text, so this class
 * checks or converts no unit or format.
 */
package cn.galtalor.summer.feature.room.entity;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Metadata of an uploaded background music; url is where the audio was uploaded to.
 */
public class MusicReq implements IReq {

    private String name;
    private String author;
    private String duration;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
