/*
 * Carries a user id and whether that user is now shielded.
 */
package com.hyphenate.easeui.event;

public class ShiedStateEvent {

    public boolean isShield;
    public String userId;

    /**
     * userId comes first in the parameters but is assigned second; the order of assignment has no
     * effect.
     */
    public ShiedStateEvent(String userId,boolean shield) {
        this.isShield = shield;
        this.userId = userId;
    }
}
