/*
 * Pairs an action string with a Hyphenate EMMessage. It keeps the message reference as given and
 * reads none of its contents.
 */
package cn.galtalor.summer.feature.randomvoicecall.model;

import com.hyphenate.chat.EMMessage;

public class RandomMatchEvent {
    public String action;
    public EMMessage message;

    public RandomMatchEvent(String action, EMMessage message) {
        this.action = action;
        this.message = message;
    }
}
