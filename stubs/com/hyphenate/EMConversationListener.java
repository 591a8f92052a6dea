// Stand-in for the chat SDK's (Hyphenate, served by no registry) conversation listener: told when the in-process
// conversations change and when one is marked read.
package com.hyphenate;

public interface EMConversationListener {

    void onCoversationUpdate();

    void onConversationRead(String from, String to);
}
