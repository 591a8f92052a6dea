/*
 * Event describing a change to an offline activity, tagged with one of three type constants for
 * add, update or delete.
 */
package cn.galtalor.summer.feature.offlineactivity.event;

import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;

public class OfflineActEvent {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;
    public int type;
    public OfflineAct offlineAct;
    /**
     * The constructor leaves this null; it has to be assigned directly.
     */
    public GroupMember exitMember;

    public OfflineActEvent(int type, OfflineAct offlineAct) {
        this.type = type;
        this.offlineAct = offlineAct;
    }
}
