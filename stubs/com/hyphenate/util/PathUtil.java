// Stand-in for the chat SDK's (Hyphenate, served by no registry) PathUtil: the folders where voice and video files
// of the chat are kept, under the app's files folder once the client is initialised (EMClient.init).
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private File root;

    public static PathUtil getInstance() {
        return instance;
    }

    public void initDirs(Context context) {
        root = new File(context.getFilesDir(), "hyphenate");
    }

    private File dir(String name) {
        File base = root != null ? root : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getVideoPath() {
        return dir("video");
    }

    public File getImagePath() {
        return dir("image");
    }
}
