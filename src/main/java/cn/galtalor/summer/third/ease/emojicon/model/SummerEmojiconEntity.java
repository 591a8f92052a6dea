package cn.galtalor.summer.third.ease.emojicon.model;

import java.io.Serializable;

/**
 * A sticker of the sticker library or of the user's collection, as the server sends it. isAdd
 * marks the "add" cell of the collection grid; selected marks a sticker picked on the collection
 * screen.
 */
public class SummerEmojiconEntity implements Serializable {

    private String id;
    private String name;
    private String url;
    public boolean isAdd;
    public boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
