package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile opened from the mine tab: a new nickname is saved at the server and shown on the tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void anEditedNicknameIsSavedAndShown() throws Exception {
        signInAtSchool();
        User me = new Gson().fromJson(Seed.send("PUT", "user", "{\"avatar\":\"http://127.0.0.1/a.jpg\",\"relationship_status\":1,"
                + "\"birthday\":\"2001-06-01\",\"bio\":\"你好\"}"), User.class);
        SummerApplication.getInstance().setUser(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_profile_rl).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) profile.findViewById(R.id.profile_nickname_et)).setText("夏至");
        profile.findViewById(R.id.toolbar_menu_title).performClick();
        await(profile::isFinishing);
        assertEquals("夏至", Seed.send("GET", "user", null).getAsJsonObject().get("nickname").getAsString());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals("夏至", ((TextView) main.findViewById(R.id.mine_nickname_tv)).getText().toString());
    }
}
