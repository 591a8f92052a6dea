/*
 * Exercises the anonymous identity's suffix store against suffixes seeded on the server. The store
 * is opened as startSelf opens it from a bare host activity, then built from the recorded intent.
 * redeem taps a suffix and its buy button and waits for the server's reply to show; mine opens
 * 我的后缀 from the store's toolbar and reads the names in its grid. The first test checks that names
 * appear there only after they are redeemed. The second checks that the details panel toggles on
 * repeated taps, and it deletes the suffix it added.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.ManageMyAnonymousIDActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.MyAnonymousSuffixesActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.vip.Seed;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The anonymous identity's suffix store: 我的后缀 lists the suffixes the user redeemed with coins there, and no other; a
 * suffix tapped shows its details, tapped again closes them, and tapped once more shows them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AnonymousSuffixesTest {

    /** The names 我的后缀 shows, once its first page has come. */
    private static String mine(ManageMyAnonymousIDActivity store) throws Exception {
        // The store's toolbar title opens 我的后缀, and the recorded intent builds that screen.
        store.findViewById(R.id.toolbar_menu_title).performClick();
        MyAnonymousSuffixesActivity suffixes = Robolectric.buildActivity(MyAnonymousSuffixesActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        RecyclerView grid = suffixes.findViewById(R.id.rv);
        // 不显示后缀 comes with the first page, so its appearance marks the grid as loaded.
        await(() -> withText(grid, "不显示后缀") != null);
        // Measuring with 0, an unspecified spec, and laying out at 1080 by 1920 px gives the grid
        // bounds, so view holders exist for findViewHolderForAdapterPosition to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        StringBuilder names = new StringBuilder();
        // The loop stops one short of the item count, so the adapter's last item is not read;
        // names are joined by spaces and trim drops the trailing one, giving e.g. 不显示后缀 吃货 学霸.
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            names.append(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private static void redeem(ManageMyAnonymousIDActivity store, String suffix) throws Exception {
        row(withText(store.findViewById(R.id.rv), suffix)).performClick();
        // tv_confirm is the buy button: it reads 立即拥有 before the purchase and 已拥有 after it.
        TextView get = store.findViewById(R.id.tv_confirm);
        assertEquals("立即拥有", get.getText().toString());
        get.performClick();
        await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()) && "已拥有".contentEquals(get.getText()));
        // Clearing the toasts keeps the next redeem's wait from passing on this one's 兑换成功.
        ShadowToast.reset();
    }

    @Test
    public void mySuffixesAreTheOnesRedeemed() throws Exception {
        MainRest.signIn();
        // the store's suffixes, the server's own
        for (String suffix : new String[]{"学霸", "夜猫子", "吃货"}) {
            // Each of the three suffixes costs 5 coins.
            Seed.send("POST", "identity_suffixes", "{\"name\":\"" + suffix + "\",\"summer_coins_count\":5}");
        }
        Seed.send("PUT", "user", "{\"summer_coins_count\":20}"); // the coins a purchase leaves
        // The signed-in user object is given the same 20 coins as the server, so both redemptions
        // at 5 coins fit the balance the app reads.
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 20;
        // opened as the identity dialog's 管理我的ID opens it
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // startSelf only records the intent on the host's shadow; the store is then built from
        // that intent.
        ManageMyAnonymousIDActivity.startSelf(host, new SelectAnonymousIdentity());
        ManageMyAnonymousIDActivity store = Robolectric.buildActivity(ManageMyAnonymousIDActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> withText(store.findViewById(R.id.rv), "吃货") != null);
        // Before any redemption, 我的后缀 lists 不显示后缀 alone.
        assertEquals("不显示后缀", mine(store));

        redeem(store, "学霸");
        redeem(store, "吃货");
        // Redeemed as 学霸 then 吃货, the expected list puts 吃货 ahead of 学霸, after 不显示后缀.
        assertEquals("不显示后缀 吃货 学霸", mine(store));
    }

    @Test
    public void aSuffixTappedAgainAfterItsDetailsWereClosedShowsThemAgain() throws Exception {
        MainRest.signIn();
        // a suffix of the store, the server's own
        String id = Seed.send("POST", "identity_suffixes", "{\"name\":\"早起鸟\",\"summer_coins_count\":5}")
                .getAsJsonObject().get("id").getAsString();
        try {
            AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
            ManageMyAnonymousIDActivity.startSelf(host, new SelectAnonymousIdentity());
            ManageMyAnonymousIDActivity store = Robolectric.buildActivity(ManageMyAnonymousIDActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            View grid = store.findViewById(R.id.rv);
            await(() -> withText(grid, "早起鸟") != null);
            View details = store.findViewById(R.id.v_suffix_details);

            row(withText(grid, "早起鸟")).performClick();
            assertEquals(View.VISIBLE, details.getVisibility());
            row(withText(grid, "早起鸟")).performClick(); // tapped again: its details close
            // 200 ms of looper time lets the work posted by the close run before the visibility is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(View.GONE, details.getVisibility());
            row(withText(grid, "早起鸟")).performClick();
            assertEquals(View.VISIBLE, details.getVisibility());
        } finally {
            // Deleting in finally puts the server's store back as it was, even when an assertion
            // above fails.
            Seed.send("DELETE", "identity_suffixes/" + id, null);
        }
    }
}
