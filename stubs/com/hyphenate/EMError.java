// Stand-in for the chat SDK's (Hyphenate, served by no registry) error codes, those that the in-process chat client
// reports.
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int FILE_NOT_FOUND = 401;
    public static final int MESSAGE_INVALID = 500;
    public static final int GROUP_INVALID_ID = 600;
    public static final int CALL_INVALID_ID = 801;
    public static final int CALL_BUSY = 803;
    public static final int MESSAGE_ATTRIBUTE_NOT_FOUND = 1001;
}
