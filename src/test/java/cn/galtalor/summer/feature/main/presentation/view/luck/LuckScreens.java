package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.os.Looper;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import static org.robolectric.Shadows.shadowOf;

/** What the luck, couplings, shake and visitors tests share: a signed-in student. */
final class LuckScreens {
    private LuckScreens() {
    }

    /**
     * Signs a fresh user in, a student of 夏天大学; fields are what the server keeps on the user (e.g. vip); a
     * nickname given replaces the student's.
     */
    static User signIn(String... fields) {
        MainRest.signIn();
        StringBuilder json = new StringBuilder("{\"nickname\":\"小夏\"");
        for (String field : fields) {
            json.append(',').append(field);
        }
        Seed.send("PUT", "user", json.append('}').toString());
        return Screens.studentOf("9", "夏天大学");
    }

    /** Puts the app's settings (as the server keeps them) and has the app fetch them, as it does on registering. */
    static void syncConfig(String config) throws Exception {
        Seed.send("PUT", "app_configs", config);
        boolean[] synced = {false};
        AppConfigCenter.getInstance().syncConfiguration(() -> synced[0] = true);
        Seed.await(() -> synced[0]);
    }

    /** Lets posted work (and ButterKnife's click debounce) run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
