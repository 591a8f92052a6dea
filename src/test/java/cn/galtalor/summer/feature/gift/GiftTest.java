/*
 * Drives the gift screens under Robolectric, with server data set up through Seed requests and
 * accounts switched through MainRest sign-ins. One test opens the send screen for a recipient,
 * clicks the first gift in the pager's grid and confirms it in the dialog, then checks the
 * server's gift log and coin balance. The other seeds a rose sent to the signed-in user by a
 * second account, opens the received tab, and follows the gift's row into its list of senders. In
 * both tests the account signed in last is the one the following requests act as, so the order of
 * sign-ins sets who sends and who receives.
 */
package cn.galtalor.summer.feature.gift;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gifts sent from a profile and the gift lists (a gift's senders, listed from the page's top, with when they sent it), against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void aGiftIsSentFromAProfile() throws Exception {
        // The recipient is the first account; the second sign-in makes a different account
        // current, and that account sends the gift.
        User her = MainRest.signIn();
        MainRest.signIn();
        Seed.send("POST", "coin_gifts", "{\"name\":\"玫瑰\",\"points\":10,\"icon\":\"rose.png\"}");
        // The balance is set on the server and on the in-memory current user, so both read 100
        // coins before the screen opens.
        Seed.send("PUT", "user", "{\"summer_coins_count\":100}");
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 100;
        her.setNickname("小雨"); // as her profile shows her
        SendGiftActivity send = Robolectric.buildActivity(SendGiftActivity.class, new Intent()
                .putExtra(SendGiftActivity.USER_KEY, her)).setup().get();
        ViewPager pager = send.findViewById(R.id.view_pager);
        Seed.await(() -> pager.getAdapter().getCount() > 0);
        // Robolectric gives the pager no window size, so it is measured and laid out by hand at
        // 1080x800; without this the page's GridView has no child cells to click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 800);
        ((GridView) pager.getChildAt(0)).getChildAt(0).performClick();
        // Sending opens a confirmation dialog tagged "confirm_send", and only the tap on its
        // confirm view completes the send.
        send.findViewById(R.id.send_ll).performClick();
        Seed.await(() -> send.getSupportFragmentManager().findFragmentByTag("confirm_send") != null);
        Fragment confirm = send.getSupportFragmentManager().findFragmentByTag("confirm_send");
        ((ConfirmDialogFragment) confirm).getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // The screen finishing marks a completed send, so the log and the balance are read only
        // after it.
        Seed.await(send::isFinishing);
        JsonObject log = Seed.list("coin_gift_logs?scope=presented").get(0).getAsJsonObject();
        assertEquals(her.getId(), log.get("to_user_id").getAsString());
        // Worked number: the balance was 100 and the rose costs 10 points, so the server must now
        // report 100 - 10 = 90.
        assertEquals(90, Seed.send("GET", "user", null).getAsJsonObject().get("summer_coins_count").getAsInt());
    }

    @Test
    public void myGiftsOpenTheirSendersWithWhen() throws Exception {
        User me = MainRest.signIn();
        // Two gifts exist but only the rose is sent, so the received list should hold a single
        // gift row.
        String rose = Seed.send("POST", "coin_gifts", "{\"name\":\"玫瑰\",\"points\":10}").getAsJsonObject().get("id").getAsString();
        Seed.send("POST", "coin_gifts", "{\"name\":\"星星\",\"points\":5}");
        // another user sends me a rose, on her phone
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小雨\",\"summer_coins_count\":100}");
        // Posted while the second account is signed in, so the log records that account sending
        // the rose to the first one.
        Seed.send("POST", "coin_gift_logs", "{\"to_user_id\":\"" + me.getId() + "\",\"coin_gift_id\":\"" + rose + "\"}");
        // Back to the receiving account before the received tab loads its list.
        MainRest.as(me);
        MyGiftsActivity mine = Robolectric.buildActivity(MyGiftsActivity.class, new Intent()
                .putExtra(MyGiftsActivity.TAB_INDEX, MyGiftsActivity.TAB_RECEIVE)).setup().get();
        RecyclerView gifts = mine.findViewById(R.id.rv);
        Seed.await(() -> gifts.getAdapter().getItemCount() > 1);
        // measure(0, 0) and a 1080x1920 layout make the RecyclerView create its row views, so
        // getChildAt(0) is the rose's row.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1920);
        assertEquals(2, gifts.getAdapter().getItemCount()); // the rose, above the list's footer
        // One rose was received, so the row's count reads "1".
        assertEquals("1", ((TextView) gifts.getChildAt(0).findViewById(R.id.num_tv)).getText().toString());
        gifts.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them; the row's intent
        // carries the gift's id under "id".
        Intent open = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(rose, open.getStringExtra("id"));

        // The senders' screen is built from that same intent, as the system would start it.
        GiftDetailListActivity senders = Robolectric.buildActivity(GiftDetailListActivity.class, open).setup().get();
        RecyclerView list = senders.findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 1);
        // the list starts at the top of its page, under no empty area
        int[] at = new int[2];
        int[] page = new int[2];
        list.getLocationOnScreen(at);
        senders.findViewById(R.id.fragment_container_layout).getLocationOnScreen(page);
        // Screen y coordinates: the list's top equals the container's top only when nothing sits
        // above it.
        assertEquals(page[1], at[1]);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row names the account that sent the rose, by the nickname set before sending.
        assertEquals("小雨", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // sent today: its time of day
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.date_tv)).getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
