// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): where uploads go: the host:port in the system property summer.upload.host, else the
// Qiniu SDK's own default hosts.
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
    public static final String UPLOAD_HOST_PROPERTY = "summer.upload.host";

    public String getUploadHost() {
        return System.getProperty(UPLOAD_HOST_PROPERTY);
    }
}
