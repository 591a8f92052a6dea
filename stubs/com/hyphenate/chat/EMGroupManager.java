// Stand-in for the chat SDK's (Hyphenate, served by no registry) group manager. The app's own server makes and
// fills its groups; this process keeps the chat side of each one the logged-in user opens: a group is kept from its
// first fetch, or the user's first message to it, with that user as a member, and keeps its members, its
// announcement and whether its messages are blocked. Nothing changes a group for a remote user. Written from its
// callers in this app.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    private final EMClient client;
    private final Map<String, EMGroup> groups = new HashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The groups of this process are in memory; there is nothing more to load. */
    public void loadAllGroups() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        client.checkLoggedIn();
        if (TextUtils.isEmpty(groupId)) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group id is empty");
        }
        return keep(groupId, client.getCurrentUser());
    }

    /** Keeps a group, with the user as a member. */
    synchronized EMGroup keep(String groupId, String member) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup();
            groups.put(groupId, group);
        }
        synchronized (group) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        return group;
    }

    private EMGroup keptGroup(String groupId) throws HyphenateException {
        client.checkLoggedIn();
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }

    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        return keptGroup(groupId).getAnnouncement();
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        EMGroup group = keptGroup(groupId);
        synchronized (group) {
            group.msgBlocked = true;
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        EMGroup group = keptGroup(groupId);
        synchronized (group) {
            group.msgBlocked = false;
        }
    }
}
