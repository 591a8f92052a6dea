// Stand-in for the chat SDK's (Hyphenate, served by no registry) call session: the call in progress, with its
// remote user and the ext string it was made with, and whether it came in and was answered.
package com.hyphenate.chat;

public class EMCallSession {

    private final String remoteName;
    private final String ext;
    /** Whether the call came in from the remote user, and whether it was answered here. */
    boolean incoming;
    boolean answered;

    EMCallSession(String remoteName, String ext) {
        this.remoteName = remoteName;
        this.ext = ext;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getExt() {
        return ext;
    }
}
