/*
 * Holds one member record for a group and one for a room.
 */
package cn.galtalor.summer.feature.groupchat.model;

import java.io.Serializable;

public class GroupOrRoomMember implements Serializable {
    public GroupMember group_member;
    public GroupMember room_member;
}
