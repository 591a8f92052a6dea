/*
 * Request fields for creating a group chat at a location. The seven-argument constructor leaves
 * groupId, group_category_id and point_name null, so callers set those fields directly. The empty
 * constructor leaves every field at its default.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class CreateGroupChatReq implements IReq {
    public String groupId;
    public double lat;
    public double lng;
    public String name;
    public String avatar;
    public String description;
    public int gender_scope;
    public String school_scope;
    public String group_category_id;
    public String point_name;

    public CreateGroupChatReq() {
    }

    public CreateGroupChatReq(double lat, double lng, String name, String avatar, String description, int gender_scope, String school_scope) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.avatar = avatar;
        this.description = description;
        this.gender_scope = gender_scope;
        this.school_scope = school_scope;
    }
}
