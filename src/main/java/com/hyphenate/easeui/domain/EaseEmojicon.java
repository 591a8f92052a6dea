package com.hyphenate.easeui.domain;

/**
 * One emoji or sticker of an emoji group: its icon, its big picture (stickers), its name and the
 * identity code that a sent sticker message carries.
 */
public class EaseEmojicon {

    /**
     * NORMAL is a small emoji typed into the text, BIG_EXPRESSION a sticker sent as its own message,
     * SUMMER_NET the entry of the sticker library (stickers fetched from the server).
     */
    public enum Type {
        NORMAL, BIG_EXPRESSION, SUMMER_NET
    }

    private int icon;
    private int bigIcon;
    private String name;
    private String identityCode;
    private Type type;

    public EaseEmojicon(int icon, String name, Type type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public Type getType() {
        return type;
    }
}
