// Stand-in for the chat service's own side (Hyphenate's, served by no registry), which the app's own server calls
// through the service's REST API: the server sends users messages from its own accounts (admin: cards, commands), and
// the service asks the server who is in each chat group, so that a group's messages reach its members. Messages reach
// the users here as those a user sends do (EMChatManager), on the app's main thread. Written from its callers.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class ChatService {

    /** The chat ids of a chat group's members, by the group's chat id, as the app's server keeps them. */
    private static volatile Function<String, List<String>> groupMembers = group -> Collections.emptyList();

    private ChatService() {
    }

    /** The app's server tells where the service learns the members of each chat group. */
    public static void setGroupMembers(Function<String, List<String>> members) {
        groupMembers = members;
    }

    static List<String> membersOf(String group) {
        return groupMembers.apply(group);
    }

    /** Sends a message (its sender and receiver set) as the service does for the app's server. */
    public static void send(final EMMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> EMClient.getInstance().chatManager().deliver(message));
    }
}
