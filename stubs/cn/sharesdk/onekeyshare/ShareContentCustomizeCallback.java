// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry; no sharing or sign-in service here): called with the
// platform picked in the share sheet, before it is shared to.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
