package cn.galtalor.summer;

import android.content.Context;

/**
 * Counts the unread notifications shown on the launcher icon. The count is kept in SummerKeeper;
 * on Android O and later the launcher draws the badge from the posted notifications themselves.
 */
public class SummerBadgeManager {

    public static void addBadgeNum(Context context, int num) {
        SummerKeeper.writeBadgeNUm(SummerKeeper.readBadgeNum() + num);
    }
}
