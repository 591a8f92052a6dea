package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A student's profile names them in its section titles: the layout's "Ta" becomes 他 or 她 by their gender. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTitlesTest {

    @Test
    public void sectionTitlesCallAMaleStudentHe() throws Exception {
        String other = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"阿冬\",\"gender\":1}");
        signInAtSchool();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, other);
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        View screen = profile.getWindow().getDecorView();
        await(() -> withText(screen, "他收到的礼物") != null);
        assertNotNull(withText(screen, "他唱的歌"));
        assertNotNull(withText(screen, "提醒他出题"));
    }
}
