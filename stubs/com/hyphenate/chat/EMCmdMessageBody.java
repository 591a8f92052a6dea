// Stand-in for the chat SDK's (Hyphenate, served by no registry) command body: an action that the receiving client
// acts on; command messages are handed to the listeners but kept in no conversation.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
