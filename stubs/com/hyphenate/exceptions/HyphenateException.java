// Stand-in for the chat SDK's (Hyphenate, served by no registry) checked exception: what the in-process chat client
// throws when a call can't be done (not logged in, no such group, no active call, ...), with an error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(int errorCode, String message) {
        super(message + " (" + errorCode + ")");
    }
}
