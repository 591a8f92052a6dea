/*
 * Full group chat record: the base fields plus a member cap, a category, an update time and the
 * list of room members.
 */
package cn.galtalor.summer.feature.groupchat.model;

import java.io.Serializable;
import java.util.List;

public class GroupChat extends BaseGroupChat implements Serializable {

    public int maxusers;
    public String group_category_id;
    public String updated_at;
    public List<GroupMember> room_members;

    public ChatGroupCategory group_category;


}
