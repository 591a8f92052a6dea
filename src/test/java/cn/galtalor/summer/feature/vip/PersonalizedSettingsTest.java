/*
 * Checks that the accessory picked on the personalized settings page is saved only once the server
 * reports the user as VIP. A product and two accessories are seeded. The settings page is reached
 * by clicking its label on the VIP page and built from the captured intent, and the second row is
 * chosen. A first save shows the pay dialog and leaves the accessory unset; after the server makes
 * the user VIP, saving again succeeds.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Personalized settings from the VIP page, reached by their words: a VIP accessory takes a VIP (as the server says); others get the pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedSettingsTest {

    @Test
    @Config(qualifiers = "h1200dp")
    public void aVipAccessoryIsSavedOnlyForAVip() throws Exception {
        MainRest.signIn();
        // Seeds the same product the pay tests use, for the pay dialog shown to a non-VIP.
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        Seed.send("POST", "accessories", "{\"name\":\"猫耳\",\"url\":\"https://img.example/cat.png\"}");
        Seed.send("POST", "accessories", "{\"name\":\"无\",\"url\":\"\"}");
        // (the stand-in lists the newest first: the free "none" heads the list, as the server has it)
        VIPPayGuideActivity vipPage = Robolectric.buildActivity(VIPPayGuideActivity.class).setup().get();
        Screens.withText(vipPage.getWindow().getDecorView(), "头像挂件").performClick();
        // The captured intent is used to build the settings page, so the page gets the extras the
        // VIP page put in.
        Intent settings = shadowOf(vipPage).getNextStartedActivity();
        PersonalizedSettingsActivity activity = Robolectric.buildActivity(PersonalizedSettingsActivity.class, settings).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // At least two laid-out rows are needed, because the second row is the one clicked.
        Seed.await(() -> list.getChildCount() >= 2);

        assertEquals("猫耳", ((TextView) list.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a non-VIP user, 设置 opens the pay dialog and sets no accessory.
        Screens.withText(activity.getWindow().getDecorView(), "设置").performClick();
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pay_dialog") != null);
        assertNull(SummerApplication.getInstance().getCurrentUser().accessory);

        // The server's answer to making the user VIP is parsed into a User and set as the current
        // user, so the page sees a VIP without a new sign-in.
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user", "{\"vip\":true}"), User.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Saving again must now succeed and store the chosen accessory's url on the current user.
        activity.findViewById(R.id.bottom_btn_tv).performClick();
        Seed.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("https://img.example/cat.png", SummerApplication.getInstance().getCurrentUser().accessory);
    }
}
