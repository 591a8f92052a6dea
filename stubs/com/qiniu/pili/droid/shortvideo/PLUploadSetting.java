// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): where uploads go:
// the host:port in the system property summer.upload.host, else the host of the app's REST server setting
// (summer.api.url, whose stand-in also keeps uploads), else the Qiniu SDK's own default hosts.
package com.qiniu.pili.droid.shortvideo;

import android.net.Uri;
import android.text.TextUtils;

public class PLUploadSetting {
    public static final String UPLOAD_HOST_PROPERTY = "summer.upload.host";
    public static final String API_URL_PROPERTY = "summer.api.url";

    public String getUploadHost() {
        String host = System.getProperty(UPLOAD_HOST_PROPERTY);
        if (TextUtils.isEmpty(host) && !TextUtils.isEmpty(System.getProperty(API_URL_PROPERTY))) {
            host = Uri.parse(System.getProperty(API_URL_PROPERTY)).getEncodedAuthority();
        }
        return host;
    }
}
