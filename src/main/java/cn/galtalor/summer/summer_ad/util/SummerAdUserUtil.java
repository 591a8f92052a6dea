/*
 * Ad-module helpers: one looks up the current app user and gives null if the lookup throws; the
 * other hashes a string to a lowercase hex SHA-1 digest.
 */
package cn.galtalor.summer.summer_ad.util;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SummerAdUserUtil {

    public static User getSummerUser() {
        try {
            return SummerApplication.getInstance().getCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    public static String sha1(String string) throws NoSuchAlgorithmException {
        MessageDigest messageDigest;
        messageDigest = MessageDigest.getInstance("SHA1");
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        messageDigest.update(string.getBytes());
        StringBuffer stringBuffer = new StringBuffer();
        // Each signed byte is shifted into 0..255 and written as two hex digits. For example, byte
        // -1 becomes 255 and "ff", and byte 10 becomes "0a", so the 20-byte digest always gives 40
        // characters.
        for (byte b : messageDigest.digest()) {
            int a = b;
            if (b < 0) a += 256;
            if (a < 16) stringBuffer.append("0");
            stringBuffer.append(Integer.toHexString(a));
        }
        return stringBuffer.toString();
    }
}
