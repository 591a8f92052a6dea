// Stand-in for the chat SDK's (Hyphenate, served by no registry) connection listener: told when the in-process
// chat client logs in (connected) and when it loses the login (disconnected, with an error code).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
