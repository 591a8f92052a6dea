// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry; no sharing or sign-in service here): told how an action
// on a platform ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
