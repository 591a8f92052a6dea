/*
 * Header data for the school zone: name, logo, whether the zone is open, the support and unread
 * counts, a notice text and a list of record strings. All fields are read through getters.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.util.List;

/**
 * The school zone header on the wall's home page.
 */
public class WallHomeMyShoolInfo {
    private String school_name;
    private String school_logo;
    private boolean school_zone; //是否已开通专区
    private int boosts_count;  //支持人数
    private int unread_count;  //未读公告数
    private String school_notice;
    private List<String> record;

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_logo() {
        return school_logo;
    }

    public boolean isSchool_zone() {
        return school_zone;
    }

    public int getBoosts_count() {
        return boosts_count;
    }

    public int getUnread_count() {
        return unread_count;
    }

    /**
     * unread_count is the only field with a setter, so the count can be changed in place without
     * fetching the header again.
     */
    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public String getSchool_notice() {
        return school_notice;
    }

    public List<String> getRecord() {
        return record;
    }
}
