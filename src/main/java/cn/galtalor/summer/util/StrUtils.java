package cn.galtalor.summer.util;

import java.util.List;

public class StrUtils {

    /**
     * At most maxLength characters; a longer string is cut and ends with "...".
     */
    public static String getShortString(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) return str;
        return str.substring(0, maxLength) + "...";
    }

    /**
     * The items joined with "、"; "" for null or empty.
     */
    public static String arr2Str(List<String> arr) {
        StringBuilder sb = new StringBuilder();
        if (arr != null) {
            for (String s : arr) {
                if (sb.length() > 0) sb.append("、");
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
