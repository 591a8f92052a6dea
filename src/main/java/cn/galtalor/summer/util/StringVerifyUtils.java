/*
 * Static checks on user-entered strings, for phone format and digits only; both return false for
 * null or empty input before any regex runs.
 */
package cn.galtalor.summer.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringVerifyUtils {

    public static boolean isPhone(String phone) {
        if(TextUtils.isEmpty(phone)) {
            return false;
        }
        // Example: 12345678901 passes; 22345678901 fails, and so does the ten-digit 1234567890.
        String regex = "^1\\d{10}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher mather = pattern.matcher(phone);
        return mather.matches();
    }

    /**
     * 是否全部是数字
     */
    public static boolean isNumeric(String str){
        if(TextUtils.isEmpty(str))
            return false;
        // The star would also match an empty string, which is why the emptiness check comes first;
        // "123" passes and "12a" fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
}
