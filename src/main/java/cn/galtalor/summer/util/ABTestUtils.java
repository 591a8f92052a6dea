package cn.galtalor.summer.util;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * A/B test groups. Each signed-in user falls in a fixed group, derived from the user id, so a user
 * always sees the same variant; without a user the first variant is used.
 */
public class ABTestUtils {

    private static int bucket(int variants) {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user == null || TextUtils.isEmpty(user.getId())) return 0;
        return Math.abs(user.getId().hashCode() % variants);
    }

    /**
     * Whether the school line is hidden on the rabbit hole (BBS) posts.
     */
    public static boolean getBBSSchoolIsHidden() {
        return bucket(2) == 1;
    }

    /**
     * What a photo added to a paper answer is for: 1 moments and chat, 2 neither, 3 chat only.
     */
    public static int getPaperAdditionalPhotoActionType() {
        return bucket(3) + 1;
    }

    /**
     * Which tips the paper screen asks the server for: 0 or 1.
     */
    public static int getQuizzeTipsType() {
        return bucket(2);
    }
}
