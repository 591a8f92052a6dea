package cn.galtalor.summer.feature.loverzone;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The lover zone against the REST stand-in: a user without a zone creates one from the welcome page and sees it. */
@RunWith(RobolectricTestRunner.class)
public class LoverZoneTest {

    @Test
    public void aZoneIsCreatedWithANameAndADateAndThenShown() throws Exception {
        MainRest.signIn();
        LoverZoneMainActivity activity = Robolectric.buildActivity(LoverZoneMainActivity.class).setup().get();
        activity.findViewById(R.id.create_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CreateLoverZoneDialogFragment dialog = (CreateLoverZoneDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("create_lover_zone_dialog");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        assertEquals("空间名称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("小窝");
        ((TextView) dialog.getView().findViewById(R.id.start_time_tv)).setText("2023-05-20");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout) instanceof LoverZoneDetailFragment);
        JsonObject zone = Seed.list("love_zones").get(0).getAsJsonObject();
        assertEquals("小窝", zone.get("name").getAsString());
        assertEquals("2023-05-20", zone.get("love_date").getAsString());
    }
}
