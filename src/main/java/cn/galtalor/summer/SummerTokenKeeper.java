/*
 * Stores the auth token in the same preferences file name as SummerKeeper, opened here with
 * MODE_MULTI_PROCESS. Writes skip a null context or an empty token. Reads return null for a null
 * context or a missing token. Clear removes only the token, using commit.
 */
package cn.galtalor.summer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SummerTokenKeeper {
    private static final String PREFERENCES_NAME = "com_im_summer_token";
    private static final String KEY_TOKEN = "token";

    public static void writeAuthToken(Context context, String token) {
        // A null or empty token is dropped silently, so it cannot erase a stored one; clear does
        // that.
        if (context == null || TextUtils.isEmpty(token)) return;
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public static String readAuthToken(Context context) {
        if (context == null) return null;
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_MULTI_PROCESS);
        return pref.getString(KEY_TOKEN, null);
    }

    public static void clear(Context context) {
        if (context == null) return;
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        // Only the token: SummerKeeper's settings share this file and stay.
        editor.remove(KEY_TOKEN);
        editor.commit();
    }
}
