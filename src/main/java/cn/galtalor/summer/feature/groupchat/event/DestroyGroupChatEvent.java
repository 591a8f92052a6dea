/*
 * Event object holding only the id of the group chat to destroy.
 */
package cn.galtalor.summer.feature.groupchat.event;

public class DestroyGroupChatEvent {
    public String groupId;

    public DestroyGroupChatEvent(String groupId) {
        this.groupId = groupId;
    }
}
