// Stand-in for the QQ open SDK's (served by no registry) result listener. Written from its callers in this app.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
