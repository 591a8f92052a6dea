// Stand-in for the chat SDK's (Hyphenate, served by no registry) body of a message that carries a file. The
// in-process chat keeps the file where it is: a sent file's remote address is its local path, and a download
// succeeds when that file is there (see EMChatManager).
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    String localUrl;
    String remoteUrl;
    String fileName;
    long fileLength;
    EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    EMFileMessageBody(String localPath) {
        this.localUrl = localPath;
        if (localPath != null) {
            File file = new File(localPath);
            fileName = file.getName();
            fileLength = file.length();
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    boolean hasLocalFile() {
        return localUrl != null && new File(localUrl).isFile();
    }
}
