// Stand-in for the chat SDK's (Hyphenate, served by no registry) image body.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
