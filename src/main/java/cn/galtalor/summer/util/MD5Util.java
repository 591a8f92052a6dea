/*
 * Hashes a string with MD5 and returns the digest as hex.
 */
package cn.galtalor.summer.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 of the string's UTF-8 bytes, as 32 lower-case hex digits; "" for null.
     */
    public static String getMD5Str(String str) {
        if (str == null) return "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The explicit UTF-8 keeps the hash from depending on the platform's default charset.
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as "ff". %02x pads 10 to
                // "0a", which keeps the length at 32.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
