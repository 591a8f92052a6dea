package com.hyphenate.easeui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image file helpers of the chat screens.
 */
public class EaseImageUtils {

    /**
     * Whether a file is a GIF, by its header ("GIF87a" or "GIF89a").
     */
    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) != header.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        String magic = new String(header);
        return "GIF87a".equals(magic) || "GIF89a".equals(magic);
    }
}
