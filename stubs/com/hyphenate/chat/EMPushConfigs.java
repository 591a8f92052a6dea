// Stand-in for the chat SDK's (Hyphenate, served by no registry) push settings of the logged-in user: the groups
// whose messages are not pushed (see EMPushManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMPushConfigs {

    private final List<String> noPushGroups;

    EMPushConfigs(List<String> noPushGroups) {
        this.noPushGroups = new ArrayList<>(noPushGroups);
    }

    public List<String> getNoPushGroups() {
        return noPushGroups;
    }
}
