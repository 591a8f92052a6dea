package cn.galtalor.summer.third.timeselector.Utils;

/**
 * Null-safe emptiness check for strings in which whitespace counts as content.
 */
public class TextUtil {

    /**
     * null 或 "" 为空(不去空格)
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
