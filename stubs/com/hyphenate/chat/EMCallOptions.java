// Stand-in for the chat SDK's (Hyphenate, served by no registry) call options: whether an unreachable callee is sent
// a push (see EMCallManager).
package com.hyphenate.chat;

public class EMCallOptions {

    private boolean sendPushIfOffline;

    public synchronized void setIsSendPushIfOffline(boolean sendPushIfOffline) {
        this.sendPushIfOffline = sendPushIfOffline;
    }

    public synchronized boolean isSendPushIfOffline() {
        return sendPushIfOffline;
    }
}
