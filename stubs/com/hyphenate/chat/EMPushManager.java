// Stand-in for the chat SDK's (Hyphenate, served by no registry) push manager. No push service can be had; this
// process keeps the logged-in user's push settings (which groups are not pushed) so that the app reads back what it
// set. Written from its callers in this app.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMPushManager {

    private final EMClient client;
    private final Set<String> noPushGroups = new LinkedHashSet<>();
    private EMPushConfigs configs;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** The settings last fetched, null before the first fetch. */
    public synchronized EMPushConfigs getPushConfigs() {
        return configs;
    }

    public synchronized EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        client.checkLoggedIn();
        configs = new EMPushConfigs(new ArrayList<>(noPushGroups));
        return configs;
    }

    public synchronized void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        client.checkLoggedIn();
        if (noPush) {
            noPushGroups.addAll(groupIds);
        } else {
            noPushGroups.removeAll(groupIds);
        }
        configs = new EMPushConfigs(new ArrayList<>(noPushGroups));
    }

    /** The groups not pushed, as last fetched; null before the first fetch. */
    public synchronized List<String> getNoPushGroups() {
        return configs == null ? null : configs.getNoPushGroups();
    }
}
