/*
 * Serializable field holder for a group chat as received, with location, gender and school scope
 * filters, owner, member count, one member record and a joined flag. GroupChat adds room fields on
 * top.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class BaseGroupChat implements Serializable {

    public String id;
    public String name;
    public String avatar;
    public String description;
    public String im_id;
    public String user_id;
    /**
     * lng and lat default to 0.0 when absent, so a zero pair cannot be told apart from a real
     * coordinate.
     */
    public double lng;
    public double lat;
    public int gender_scope;
    public String school_scope;
    public GroupMember current_member;
    public String expired_at;
    public String created_at;
    public int affiliations_count;
    public User user;
    public boolean joined;
    public boolean anonymous;
    public String system_time;
    public String point_name;
}
