/*
 * Field-only holder: id, avatar, nickname, a visit count kept as a String, and a boolean flag.
 */
package cn.galtalor.summer.feature.interestgroup.model;

public class DiaryBean {
    public String id;
    public String avatar;
    public String nickname;
    public String visits_count;
    public boolean has_limited_activities;
}
