/*
 * Converts strings and bytes to and from Base64 using Android's NO_WRAP flag, so encoded text has
 * no line breaks; strings are encoded as UTF-8 first.
 */
package cn.galtalor.summer.base.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {
    public static String encodeToString(String input) {
        // Any failure here, such as a null input making getBytes throw, is printed and returns
        // null instead of throwing.
        try {
            return encodeToString(input.getBytes(StandardCharsets.UTF_8));
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String encodeToString(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
