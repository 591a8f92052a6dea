/*
 * Derives one-character index keys from names for sorting and sectioning. getFirstChar and
 * getTribeFirstChar take the first character and replace a Chinese character with the first letter
 * of its first pinyin reading. They upper-case ASCII letters and send digits and empty input to a
 * fallback mark. getFriendFirstLetter compares two such keys, and isFirstCharChinese tests the
 * first character's code range.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtil {
    public static String getFirstChar(String text) {
        if(text == null || text.length() == 0) {
            return "#";
        }
        // Example: "北京" reads "bei3", so c becomes 'b' and the result is "B". "3G" returns "#",
        // and "@home" falls through unchanged as "@".
        char c = text.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
        if(pinyinArray != null) {
            c = pinyinArray[0].charAt(0);
        }
        if (c < '0' || c > '9') {
        } else {
            return "#";
        }
        if(!(c < 'a' || c > 'z')) {
            // 'a' and 'A' differ by 32, so subtracting 32 upper-cases an ASCII letter.
            c -= 32;
            return "" + c;
        }
        if(!(c < 'A' || c > 'Z')) {
            return "" + c;
        } else {
            return "" + c;
        }
    }

    public static String getTribeFirstChar(String text) {
        // Follows the same rules as getFirstChar, but empty input and digits map to "☆" instead of
        // "#".
        if(text == null || text.length() == 0) {
            return "☆";
        }
        char c = text.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
        if(pinyinArray != null) {
            c = pinyinArray[0].charAt(0);
        }
        if (c < '0' || c > '9') {
        } else {
            return "☆";
        }
        if(!(c < 'a' || c > 'z')) {
            c -= 32;
            return "" + c;
        }
        if(!(c < 'A' || c > 'Z')) {
            return "" + c;
        } else {
            return "" + c;
        }
    }
    /**
     * Both strings must be non-empty, since charAt(0) runs before any check. A str1 of "★" sorts
     * first, and two A–Z initials compare alphabetically. Every other pair, including lowercase
     * letters or "#", counts as equal.
     */
    public static int getFriendFirstLetter(String str1, String str2) {
        char firstCh1 = str1.charAt(0);
        char firstCh2 = str2.charAt(0);
        if ("★".equals(str1)) {
            return -1;
        }
        if (firstCh1 >= 'A' && firstCh1 <= 'Z'
                && firstCh2 >= 'A' && firstCh2 <= 'Z') {
            if (firstCh1 < firstCh2) {
                return -1;
            } else if (firstCh1 > firstCh2) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    //判断第一个字符是否是中文
    public static boolean isFirstCharChinese(String string) {
        if (TextUtils.isEmpty(string)){
            return false;
        }
        char firstChar = string.charAt(0);
        // Empty or null input gives false. Otherwise the result is true only for a first char from
        // 0x4E00 to 0x9FA6 inclusive.
        if(firstChar >= 0x4E00 && firstChar <= 0x9FA6) {
            return true;
        }else {
            return false;
        }
    }
}
