/*
 * Builds unique object keys for the file store: a folder prefix, then a random UUID, a hyphen and
 * the current epoch milliseconds.
 */
package cn.galtalor.summer.third.qiniu;

import java.util.UUID;

public class KeyUtils {
    public static String key(String path){
        // The path is concatenated as given. For example, key("Avatar/") gives Avatar/ followed by
        // a 36-character UUID, "-" and a millisecond count. A null path becomes the text "null".
        return path + UUID.randomUUID() + "-" + System.currentTimeMillis();
    }

    public static String cert(){
        return key("Certification/");
    }

    public static String avatar() {
        return key("Avatar/");
    }

    public static String moment(){
        return key("Moments/");
    }

    public static String video(){
        return key("Video/");
    }

    public static String voice(){
        return key("Voice/");
    }

    public static String voiceHouseBgm() {
        return key("VoiceHouseBgm/");
    }

    public static String file() {
        return key("ShareDoc/");
    }

}
