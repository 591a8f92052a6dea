/*
 * Exercises the recent-users map and its two slip screens against the server, with MapEngine
 * giving each map's camera listener the settle a pan would give. The first test settles the map
 * where no one is seeded, sends a greeting to everyone, then drops a slip from the send screen at
 * a second settled spot and reads back what the server stored. The second test seeds a slip as one
 * user, signs in again as another, loads the slip through the app's use case and answers it from
 * the reply dialog. Seed.await is used wherever an outcome depends on a server round trip.
 */
package cn.galtalor.summer.feature.maprecent;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.maprecent.domain.GetSlipUseCase;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.feature.vip.Seed;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map of recent users against the REST stand-in: a greeting to everyone, a slip dropped where the map settles, and a slip answered. */
@RunWith(RobolectricTestRunner.class)
public class RecentUsersMapTest {

    @Test
    public void aGreetingGoesToEveryoneAndASlipIsDroppedWhereTheMapSettles() throws Exception {
        MainRest.signIn();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        RecentUsersMapActivity.startSelf(host); // as the current-situation page and the user list do
        // Built from the intent startSelf recorded, so the screen gets the extras its callers
        // send.
        RecentUsersMapActivity activity = Robolectric.buildActivity(RecentUsersMapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecentUsersMapFragment map = (RecentUsersMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // No nearby users are seeded, so the toast awaited after this settle is the empty-area
        // message.
        MapEngine.settle(map.mMapView.getMap(), new LatLng(31.2, 121.4));
        Seed.await(() -> "这里暂时没有签到用户哦~\n换个地方试试吧".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.broadcast_tv).performClick();
        // Runs what the broadcast click posted before the send button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.send_broadcast_tv).performClick();
        // An empty greeting is refused with a toast at once, with no await.
        assertEquals("请输入广播内容", ShadowToast.getTextOfLatestToast());
        EditText input = activity.findViewById(R.id.input_et);
        input.setText("大家好");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.send_broadcast_tv).performClick();
        // A cleared input marks the send as done. The greeting is then read back from the server's
        // greeting_everyone list.
        Seed.await(() -> input.getText().length() == 0);
        JsonArray greetings = Seed.list("user/nearbies/actives/greeting_everyone");
        assertEquals("大家好", greetings.get(0).getAsJsonObject().get("greeting").getAsString());

        // Started with the slip text and an empty list, then rebuilt from the recorded intent the
        // same way as the map screen.
        SendSlipActivity.startSelf(activity, "今晚图书馆见", new ArrayList<>()); // as the publish page does
        SendSlipActivity send = Robolectric.buildActivity(SendSlipActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SendSlipFragment slipMap = (SendSlipFragment) send.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // The slip should take this second spot, not the first one, which differs by 0.01 in each
        // coordinate.
        MapEngine.settle(slipMap.mMapView.getMap(), new LatLng(31.21, 121.41));
        send.findViewById(R.id.confirm_tv).performClick();
        Seed.await(send::isFinishing);
        // The stored slip must carry the text and the coordinates 31.21 and 121.41, matched to
        // within 1e-9.
        JsonObject slip = Seed.list("notes").get(0).getAsJsonObject();
        assertEquals("今晚图书馆见", slip.get("content").getAsString());
        assertEquals(31.21, slip.get("lat").getAsDouble(), 1e-9);
        assertEquals(121.41, slip.get("lng").getAsDouble(), 1e-9);
        // The map fragment stays attached after the send screen finishes.
        assertTrue(map.isAdded());
    }

    @Test
    public void someoneElsesSlipIsAnsweredOnce() throws Exception {
        MainRest.signIn();
        String id = Seed.send("POST", "notes", "{\"content\":\"有人一起自习吗\",\"lat\":31.2,\"lng\":121.4}").getAsJsonObject().get("id").getAsString();
        // Signing in again switches the current user, so the slip below belongs to someone else.
        MainRest.signIn(); // another user finds it on the map
        SlipPaper slip = MainRest.run(new GetSlipUseCase(new CommonRepo()), new IdReq(id)).ok();
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ReplySlipDialogFragment.newInstance(slip).show(host.getSupportFragmentManager(), "slip_dialog"); // as the map shows it
        // DialogFragment.show commits its transaction asynchronously. Idling runs that commit, so
        // findFragmentByTag finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ReplySlipDialogFragment dialog = (ReplySlipDialogFragment) host.getSupportFragmentManager().findFragmentByTag("slip_dialog");
        assertEquals("有人一起自习吗", dialog.messageTV.getText().toString());
        // backdrop returns an ARGB colour, and the unsigned shift by 24 keeps only the alpha byte:
        // 0xFFxxxxxx >>> 24 is 0xff, a fully opaque card.
        assertEquals(0xff, backdrop(dialog.messageTV) >>> 24); // on its card

        dialog.confirmTV.performClick();
        // A reply with no text gets this toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        dialog.replyContentET.setText("我来");
        dialog.confirmTV.performClick();
        // After the success toast, the reply is the first entry of the slip's replies list and the
        // dialog has removed itself.
        Seed.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我来", Seed.list("notes/" + id + "/replies").get(0).getAsJsonObject().get("content").getAsString());
        assertFalse(dialog.isAdded());
    }
}
