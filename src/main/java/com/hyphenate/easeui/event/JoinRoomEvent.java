/*
 * Carries only the id of the user whose room is to be joined.
 */
package com.hyphenate.easeui.event;

public class JoinRoomEvent {
    public String userId;

    public JoinRoomEvent(String userId) {
        this.userId = userId;
    }
}
