/*
 * Serializable holder for a group, a room and an offline activity group. Fields a response leaves
 * unset stay null.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

import java.io.Serializable;

public class GroupOrRoomInfo implements Serializable {

    public GroupChat group;
    public GroupChat room;
    public OfflineAct activity_group;

}
