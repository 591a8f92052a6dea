// Stand-in for the chat SDK's (Hyphenate, served by no registry) group as this process keeps it: its members,
// its announcement and whether the logged-in user blocks its messages (see EMGroupManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    final List<String> members = new ArrayList<>();
    String announcement = "";
    boolean msgBlocked;

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized boolean isMsgBlocked() {
        return msgBlocked;
    }

    public synchronized String getAnnouncement() {
        return announcement;
    }
}
