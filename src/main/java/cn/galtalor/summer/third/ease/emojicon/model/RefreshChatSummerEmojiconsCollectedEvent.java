/*
 * Event object carrying a single flag, isAddFromChat, set once at construction.
 */
package cn.galtalor.summer.third.ease.emojicon.model;

public class RefreshChatSummerEmojiconsCollectedEvent {

    public Boolean isAddFromChat;

    public RefreshChatSummerEmojiconsCollectedEvent(Boolean isAddFromChat) {
        this.isAddFromChat = isAddFromChat;
    }
}
