/*
 * Event object holding only the id of the group chat to refresh.
 */
package cn.galtalor.summer.feature.groupchat.event;

public class RefreshGroupChatEvent {
    public String groupId;

    public RefreshGroupChatEvent(String groupId) {
        this.groupId = groupId;
    }
}
