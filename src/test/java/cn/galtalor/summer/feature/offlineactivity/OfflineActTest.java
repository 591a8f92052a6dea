/*
 * Covers offline activities against the server. The list's publish button leads to the create
 * form, which refuses a submit without a poster. One activity is created through the app's use
 * case, and another user's activity is joined. Times sent with six fractional digits and a zone
 * show correctly on the detail page and the edit form, and come back unchanged after an unedited
 * save. Each test starts signed in with the SDKs initialised.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.offlineactivity.domain.CreateOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Offline activities against the REST stand-in: the list offers creating one, one is created, another is signed up for. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActTest {

    /**
     * Runs before each test, so each one has a signed-in user and the SDKs ready.
     */
    @Before
    public void signIn() {
        MainRest.signIn();
        SummerApplication.getInstance().initSomeSdk(); // as the start does once privacy is agreed (chat members are kept in LitePal)
    }

    @Test
    public void theListOffersCreatingAndTheFormWantsAPosterFirst() throws Exception {
        OfflineActMainActivity main = Robolectric.buildActivity(OfflineActMainActivity.class).setup().get();
        main.findViewById(R.id.publish_fab).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOfflineActActivity.class.getName(), create.getComponent().getClassName());

        // The server's count of activity_groups is taken before the submit and compared after it,
        // so a refused submit must leave the server unchanged.
        int before = Seed.list("activity_groups").size();
        CreateOfflineActActivity form = Robolectric.buildActivity(CreateOfflineActActivity.class, create).setup().get();
        form.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置一张活动海报吧", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Seed.list("activity_groups").size());
    }

    @Test
    public void anActivityIsCreatedAndAnotherUsersIsSignedUpFor() throws Exception {
        CreateOfflineActReq req = new CreateOfflineActReq();
        req.name = "周末爬山";
        req.description = "香山";
        // created through the app's use case: the form also needs an uploaded poster and a picked place
        OfflineAct created = MainRest.run(new CreateOfflineActUseCase(new OfflineActRepo()), req).ok();
        assertEquals("周末爬山", created.name);

        // Start and end share one time string with microseconds and a +0800 zone, and the seeded
        // owner is a different user.
        String time = "2024-05-01T08:00:00.000000+0800";
        String id = Seed.send("POST", "activity_groups", "{\"name\":\"读书会\",\"status\":\"processing\",\"start_at\":\"" + time
                + "\",\"end_at\":\"" + time + "\",\"user\":{\"id\":\"999\",\"nickname\":\"书友\"}}").getAsJsonObject().get("id").getAsString();
        // Signing in again makes a new user, so the join button offers a sign-up rather than chat.
        MainRest.signIn(); // another user opens it
        OfflineActDetailActivity detail = Robolectric.buildActivity(OfflineActDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView join = detail.findViewById(R.id.join_tv);
        // The name and the join label arrive after the detail request, so both are polled
        // together.
        Seed.await(() -> "读书会".contentEquals(((TextView) detail.findViewById(R.id.name_tv)).getText())
                && "我要报名".contentEquals(join.getText()));
        detail.findViewById(R.id.join_fl).performClick();
        Seed.await(() -> "已加入，可以开始聊天啦~".equals(ShadowToast.getTextOfLatestToast()));
        // After joining, the same button offers to send a message.
        assertEquals("发送消息", join.getText().toString());
        // The server's members list holds two entries after the join.
        assertEquals(2, Seed.list("activity_groups/" + id + "/members").size());
    }

    @Test
    public void theTimesOfAnActivityShowAsTheServerAnswersThemOnItsPageAndItsEditForm() throws Exception {
        // the server answers times with six fractional digits, microseconds
        String zone = new SimpleDateFormat("Z").format(new GregorianCalendar(2024, 4, 1).getTime());
        CreateOfflineActReq req = new CreateOfflineActReq();
        req.name = "夜跑";
        req.description = "操场";
        // Each time ends in .900000 seconds. Read as 900000 milliseconds, that would add 15
        // minutes and show 19:15, while the asserts below expect 19:00.
        req.start_at = "2024-05-01T19:00:00.900000" + zone;
        req.end_at = "2024-05-01T21:00:00.900000" + zone;
        req.sign_up_end_at = "2024-05-01T18:00:00.900000" + zone;
        OfflineAct created = MainRest.run(new CreateOfflineActUseCase(new OfflineActRepo()), req).ok();

        OfflineActDetailActivity detail = Robolectric.buildActivity(OfflineActDetailActivity.class,
                new Intent().putExtra("id", created.id)).setup().get();
        TextView time = detail.findViewById(R.id.act_detail_date_tv);
        Seed.await(() -> time.getText().length() > 0);
        // The page shows month and day with the start and end as hour:minute on one line.
        assertEquals("5月1日 19:00 - 21:00", time.getText().toString());
        detail.findViewById(R.id.edit_tv).performClick();
        CreateOfflineActActivity form = Robolectric.buildActivity(CreateOfflineActActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The edit form shows each time as year-month-day hour:minute, with seconds and fraction
        // dropped.
        assertEquals("2024-05-01 19:00", ((TextView) form.findViewById(R.id.start_time_tv)).getText().toString());
        assertEquals("2024-05-01 21:00", ((TextView) form.findViewById(R.id.end_time_tv)).getText().toString());
        assertEquals("2024-05-01 18:00", ((TextView) form.findViewById(R.id.register_end_time_tv)).getText().toString());
    }

    @Test
    public void anEditedActivityIsSavedWithTheTimesItHad() throws Exception {
        String zone = new SimpleDateFormat("Z").format(new GregorianCalendar(2024, 4, 1).getTime());
        CreateOfflineActReq req = new CreateOfflineActReq();
        req.name = "夜跑";
        // Every field the form checks is filled, poster and place included, so the form can be
        // submitted unchanged.
        req.description = "操场";
        req.avatar = "http://example.com/poster.jpg";
        req.fee_description = "免费";
        req.lat = 39.9;
        req.lng = 116.3;
        req.start_at = "2024-05-01T19:00:00.900000" + zone;
        req.end_at = "2024-05-01T21:00:00.900000" + zone;
        req.sign_up_end_at = "2024-05-01T18:00:00.900000" + zone;
        OfflineAct created = MainRest.run(new CreateOfflineActUseCase(new OfflineActRepo()), req).ok();

        OfflineActDetailActivity detail = Robolectric.buildActivity(OfflineActDetailActivity.class,
                new Intent().putExtra("id", created.id)).setup().get();
        Seed.await(() -> ((TextView) detail.findViewById(R.id.act_detail_date_tv)).getText().length() > 0);
        detail.findViewById(R.id.edit_tv).performClick();
        CreateOfflineActActivity form = Robolectric.buildActivity(CreateOfflineActActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Submitted with no changes, so the saved times should equal the created ones.
        form.findViewById(R.id.submit_tv).performClick();
        Seed.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        // Read straight from the server: each time string must match the request exactly, fraction
        // and zone included, after its trip through the form.
        JsonObject saved = Seed.send("GET", "activity_groups/" + created.id, null).getAsJsonObject();
        assertEquals(req.start_at, saved.get("start_at").getAsString());
        assertEquals(req.end_at, saved.get("end_at").getAsString());
        assertEquals(req.sign_up_end_at, saved.get("sign_up_end_at").getAsString());
    }
}
