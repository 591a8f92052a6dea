/*
 * Event carrying a group chat together with a create, update or delete code and a group type. The
 * constructor does not set exitMember, so a sender that needs it assigns the field afterwards.
 */
package cn.galtalor.summer.feature.groupchat.event;

import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;

public class GroupChatEvent {
    /**
     * Values for eventType. The constructor does not check that the passed code is one of these
     * three.
     */
    public static final int EVENT_CREATE = 0;
    public static final int EVENT_UPDATE = 1;
    public static final int EVENT_DELETE = 2;

    public int eventType;
    public int groupType;
    public GroupChat groupChat;
    public GroupMember exitMember;

    public GroupChatEvent(int eventType, int groupType, GroupChat groupChat) {
        this.eventType = eventType;
        this.groupType = groupType;
        this.groupChat = groupChat;
    }

}
