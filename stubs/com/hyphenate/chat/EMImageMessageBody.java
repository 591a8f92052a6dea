// Stand-in for the chat SDK's (Hyphenate, served by no registry) image body.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
