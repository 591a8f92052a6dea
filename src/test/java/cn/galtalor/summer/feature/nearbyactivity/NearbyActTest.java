package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.nearbyactivity.domain.CreateNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Nearby activities against the REST stand-in: one is created, and one is signed up for with a reason. */
@RunWith(RobolectricTestRunner.class)
public class NearbyActTest {

    @Before
    public void signIn() {
        MainRest.signIn();
    }

    @Test
    public void anActivityNeedsATitleAndIsCreatedWithIt() throws Exception {
        CreateNearbyActActivity form = Robolectric.buildActivity(CreateNearbyActActivity.class,
                new Intent().putExtra("edit", false)).setup().get();
        ((EditText) form.findViewById(R.id.desc_et)).setText("五人制");
        form.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("主题和详情不能为空", ShadowToast.getTextOfLatestToast());

        CreateNearbyActReq req = new CreateNearbyActReq();
        req.title = "踢球";
        req.description = "五人制";
        NearbyAct created = MainRest.run(new CreateNearbyActUseCase(new CommonRepo()), req).ok();
        assertEquals("踢球", Seed.send("GET", "nearby_activities/" + created.id, null).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void anActivityIsSignedUpForWithAReason() throws Exception {
        RegisterNearbyActActivity activity = Robolectric.buildActivity(RegisterNearbyActActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        activity.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入报名理由", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.desc_et)).setText("我会带球");
        activity.findViewById(R.id.submit_tv).performClick();
        Seed.await(activity::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject member = Seed.list("nearby_activity_members").get(0).getAsJsonObject();
        assertEquals("42", member.get("nearby_activity_id").getAsString());
        assertEquals("我会带球", member.get("description").getAsString());
    }
}
