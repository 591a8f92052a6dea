/*
 * Plain holder for one tab of the emoji menu. The setters store a tab icon, its emoji list and the
 * type those emojis share, and the getters return them. The list is kept by reference and nothing
 * is checked.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * A tab of the emoji menu: its icon, its emojis and their type.
 */
public class EaseEmojiconGroupEntity {

    private int icon;
    private List<EaseEmojicon> emojiconList;
    private EaseEmojicon.Type type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public EaseEmojicon.Type getType() {
        return type;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }
}
