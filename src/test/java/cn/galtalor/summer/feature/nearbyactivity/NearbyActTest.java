/*
 * Drives nearby activities across two users against the server. create first shows that the form
 * refuses a missing title, then seeds a category and creates the activity through the app's use
 * case. mine opens the signed-in user's tab for a scope and waits for a title to show. The test
 * has a creator make one activity and a second user make another and sign up for the first. It
 * then checks that each scope lists only the expected activity and that the creator's detail page
 * counts one sign-up.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.nearbyactivity.domain.CreateNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Nearby activities against the REST stand-in: one is created and signed up for, and each user's own lists show them. */
@RunWith(RobolectricTestRunner.class)
public class NearbyActTest {

    /** Creates an activity of a new category of the server's, as the signed-in user; it needs a title. */
    private static NearbyAct create(String title) throws Exception {
        // The edit extra false opens the form for a new activity.
        CreateNearbyActActivity form = Robolectric.buildActivity(CreateNearbyActActivity.class,
                new Intent().putExtra("edit", false)).setup().get();
        ((EditText) form.findViewById(R.id.desc_et)).setText("五人制");
        form.findViewById(R.id.submit_tv).performClick();
        // With only the description filled in, the submit is refused with a toast once the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("主题和详情不能为空", ShadowToast.getTextOfLatestToast());

        // Each call seeds another category, and the request takes the id of the first one listed,
        // so the second call reuses the first call's category.
        Seed.send("POST", "nearby_activity_categories", "{\"name\":\"运动\",\"color_code\":\"33aa55\"}");
        CreateNearbyActReq req = new CreateNearbyActReq();
        req.title = title;
        req.description = "五人制";
        req.nearby_activity_category_id = Seed.list("nearby_activity_categories").get(0).getAsJsonObject().get("id").getAsString();
        return MainRest.run(new CreateNearbyActUseCase(new CommonRepo()), req).ok();
    }

    /** "My" activities on the tab of this scope, once its list shows the title; the list's view. */
    private static View mine(String scope, String title) throws Exception {
        MineNearbyActMainActivity activity = Robolectric.buildActivity(MineNearbyActMainActivity.class,
                new Intent().putExtra("scope", scope)).setup().get();
        MineNearbyActMainFragment main = (MineNearbyActMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // The created list sits at index 0 and the joined list at index 1. Any scope other than
        // "joined" picks index 0.
        View list = main.fragments.get(scope.equals("joined") ? 1 : 0).getView();
        // The list fills after a server round trip, so the title is polled for.
        Seed.await(() -> withText(list, title) != null);
        return list;
    }

    @Test
    public void myListsShowWhatICreatedAndWhatISignedUpFor() throws Exception {
        User creator = MainRest.signIn();
        NearbyAct football = create("踢球");

        // Signing in again makes a second user, who creates an activity and signs up for the
        // creator's.
        MainRest.signIn();
        create("跑步");
        RegisterNearbyActActivity register = Robolectric.buildActivity(RegisterNearbyActActivity.class,
                new Intent().putExtra("id", football.id)).setup().get();
        register.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A sign-up without a reason gets a toast, and the screen stays open.
        assertEquals("请输入报名理由", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        ((EditText) register.findViewById(R.id.desc_et)).setText("我会带球");
        register.findViewById(R.id.submit_tv).performClick();
        Seed.await(register::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Each scope must hide the other activity: joined shows only the one signed up for, and
        // created shows only the user's own.
        assertNull(withText(mine("joined", "踢球"), "跑步"));
        assertNull(withText(mine("created", "跑步"), "踢球"));

        // Switching back to the creator takes both the auth token used for requests and the app's
        // current user.
        ServiceGenerator.refreshAuthToken(creator.getToken());
        SummerApplication.getInstance().setUser(creator);
        View created = mine("created", "踢球");
        // row climbs from the title text to its clickable row. The click records a detail-page
        // start on the activity that hosts the list.
        row(withText(created, "踢球")).performClick();
        NearbyActDetailActivity detail = Robolectric.buildActivity(NearbyActDetailActivity.class,
                shadowOf((Activity) created.getContext()).getNextStartedActivity()).setup().get();
        // The one in parentheses is the second user's sign-up.
        assertEquals("查看报名的人（1）", ((TextView) detail.findViewById(R.id.status_tv)).getText().toString());
    }
}
