/*
 * Membership record of one user in a group or room, with role, block and mute state. The record
 * can hold a nested member record and a user profile.
 */
package cn.galtalor.summer.feature.groupchat.model;

import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class GroupMember implements Serializable {

    public String id;
    public String user_id;
    public int role;
    public String created_at;
    public String updated_at;

    /**
     * 拉黑成员，true 黑名单，false 不是黑名单.
     */
    public boolean block;
    public boolean mute;
    public long expire;
    public long mute_duration;
    public GroupMember current_member;
    public User user;

    private String room_id;
    private String group_id;

    /**
     * Returns group_id when it is non-empty, otherwise room_id, which may itself be null. For
     * example, group_id "" with room_id "r1" gives "r1".
     */
    public String getGroupId() {
        if (!TextUtils.isEmpty(group_id)) {
            return group_id;
        }
        return room_id;
    }
}
