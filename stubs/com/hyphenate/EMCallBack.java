// Stand-in for the chat SDK's (Hyphenate, served by no registry) operation callback. Written from its callers in this app.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
