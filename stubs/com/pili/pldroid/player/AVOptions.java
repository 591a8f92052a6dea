// Stand-in for the PLDroid player's options (com.pili.pldroid.player, served by no registry): named integer and string
// settings, kept for the player view.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * One map holds every setting; getInteger gives the default for a missing or non-integer value.
 */
public class AVOptions {
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_CACHE_DIR = "cache-dir";

    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;

    private final Map<String, Object> mOptions = new HashMap<>();

    public void setInteger(String key, int value) {
        mOptions.put(key, value);
    }

    public void setString(String key, String value) {
        mOptions.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Object value = mOptions.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
