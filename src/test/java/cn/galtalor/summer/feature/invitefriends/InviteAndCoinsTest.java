/*
 * Checks the invite page and the summer-coins screens under Robolectric, with a user signed in
 * before each test and kept in me. Setup goes through use cases run with MainRest.run, or through
 * raw requests with Seed.send, while assertions read the screens' views and the server's lists.
 * Because the coins screen reads the locally cached current user, tests set the count both on the
 * server and on SummerApplication's user. redeemSevenDays and records are shared steps: the first
 * confirms a redemption and waits for its toast, the second opens the records list and waits for
 * its first page.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.domain.BindInviterUseCase;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.invitefriends.domain.GetInviteInfoUseCase;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.search.SearchActivityV2;
import cn.galtalor.summer.feature.vip.SelectPayDialogFragment;
import cn.galtalor.summer.feature.vip.Seed;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite info and summer coins against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndCoinsTest {

    /**
     * Kept so a test can sign other users in and then switch back with MainRest.as.
     */
    private User me;

    @Before
    public void signIn() {
        me = MainRest.signIn();
    }

    @Test
    public void theInvitePageShowsTheUsersCodeAndCount() throws Exception {
        // Reads this user's own invite code before any other user is signed in.
        String code = MainRest.run(new GetInviteInfoUseCase(new UserRepo()), new DefaultReq()).ok().invite_code;
        for (int i = 0; i < 2; i++) {
            // Each pass signs in a new user who binds to the code, so two passes give an invited
            // count of 2.
            MainRest.signIn();
            MainRest.run(new BindInviterUseCase(new UserRepo()), new IdReq(code)).ok();
        }
        // Switches back, so the invite page shows the first user's code and count.
        MainRest.as(me);
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The null check allows for the code view not being present yet while the page is still
        // loading.
        Seed.await(() -> activity.findViewById(R.id.invite_code_tv) != null
                && code.contentEquals(((TextView) activity.findViewById(R.id.invite_code_tv)).getText()));
        assertEquals("2人", ((TextView) activity.findViewById(R.id.invited_num_tv)).getText().toString());
    }

    @Test
    public void coinsAreShownAndARedemptionRefreshesThemFromTheServerAndItsVipStaysAfterSigningInAgain() throws Exception {
        // The server and the cached user are both set to 120. The screen reads the cached user at
        // once, which is why 120 is checked without any wait.
        Seed.send("PUT", "user", "{\"summer_coins_count\":120}");
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 120;
        MySummerCoinsActivity activity = Robolectric.buildActivity(MySummerCoinsActivity.class).setup().get();
        TextView coins = activity.findViewById(R.id.coins_num_tv);
        // Shown straight from the cached user, before any request returns.
        assertEquals("120", coins.getText().toString());

        redeemSevenDays(activity);
        // The redemption the server recorded is of the one-week kind tapped.
        assertEquals("exp_vip_one_week", Seed.list("summer_coins/redeem_vip").get(0).getAsJsonObject().get("category").getAsString());
        // 120 becomes 119: the count is refreshed from the server after the redemption.
        assertEquals("119", coins.getText().toString());

        // signed in again on the same phone, the user is VIP: a school search goes straight to its results
        String phone = Seed.send("GET", "user", null).getAsJsonObject().get("phone").getAsString();
        AuthRepo auth = new AuthRepo();
        auth.obtainPhoneCode(new ObtainCodeReq(phone, true)).toBlocking().single();
        MainRest.as(auth.validateLoginPhoneCode(new ValidateCodeReq(phone, TestServer.get().codeSentTo(phone))).toBlocking().single());
        SearchActivityV2 search = Robolectric.buildActivity(SearchActivityV2.class,
                new Intent().putExtra(SearchActivityV2.extra_scope, "school")).setup().get();
        ((EditText) search.findViewById(R.id.input_et)).setText("夏大");
        search.findViewById(R.id.search_tv).performClick();
        // A VIP school search starts SearchResultActivity directly, so its class name proves the
        // VIP was kept across the new sign-in.
        assertEquals(SearchResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** 兑换7天 of VIP, confirmed, until it is redeemed. */
    private static void redeemSevenDays(MySummerCoinsActivity activity) throws Exception {
        activity.findViewById(R.id.exchange_7_days_tv).performClick();
        // Lets the confirm dialog attach before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag("redeemvip_confirm");
        // The dialog may sit in a fragment's child manager. The loop looks there only while
        // nothing has been found, so the first match is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            confirm = confirm != null ? confirm : f.getChildFragmentManager().findFragmentByTag("redeemvip_confirm");
        }
        ((ConfirmDialogFragment) confirm).getView().findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        Seed.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 明细 of 我的夏豆, once its first page has come. */
    private static RecyclerView records(MySummerCoinsActivity coins) throws Exception {
        // The toolbar title opens the records screen, which is built from the intent it started.
        coins.findViewById(R.id.toolbar_menu_title).performClick();
        MySummerCoinsRecordActivity records = Robolectric.buildActivity(MySummerCoinsRecordActivity.class,
                shadowOf(coins).getNextStartedActivity()).setup().get();
        SmartRefreshLayout refresh = records.findViewById(R.id.srl);
        // the first page has come once the refresh header has closed
        Seed.await(() -> {
            // Moves the clock 100 ms at each check so the refresh header's animation can run until
            // it closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        return records.findViewById(R.id.rv);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRecordsListEachChangeOfTheCoinsNewestFirst() throws Exception {
        MySummerCoinsActivity coins = Robolectric.buildActivity(MySummerCoinsActivity.class).setup().get();
        // With no records yet the list holds only its two fixed items.
        assertEquals(2, records(coins).getAdapter().getItemCount()); // the header and the footer alone

        Seed.send("PUT", "user", "{\"summer_coins_count\":120}"); // the coins a purchase leaves
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 120;
        // The redemption adds a second record on top of the purchase implied by the count of 120.
        redeemSevenDays(coins);
        RecyclerView list = records(coins);
        // Measuring and laying out the list at 1080 by 1920 creates view holders for the rows read
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Newest first: the redemption of -1 above the purchase of +120.
        String[][] rows = {{"兑换夏星人体验", "-1"}, {"购买夏豆", "+120"}};
        assertEquals(rows.length + 2, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            // Position i + 1 skips the header, so row 0 is at position 1.
            View row = list.findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.points_tv)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.date_tv)).getText().toString().matches("\\d\\d:\\d\\d")); // today
        }
    }

    @Test
    public void buyingCoinsEndsUnpaidAndTheCountStays() throws Exception {
        // Two products, only the first with a fixed id, give the sheet a selected card and an
        // unselected one.
        Seed.send("POST", "products", "{\"id\":\"c1\",\"title\":\"60夏豆\",\"price\":\"6\"}");
        Seed.send("POST", "products", "{\"title\":\"120夏豆\",\"price\":\"12\"}");
        // Only the cached count is set; the check at the end reads both this and the screen.
        SummerApplication.getInstance().getCurrentUser().summer_coins_count = 120;
        MySummerCoinsActivity activity = Robolectric.buildActivity(MySummerCoinsActivity.class).setup().get();
        activity.findViewById(R.id.pay_btn_tv).performClick();
        // One-element arrays let the lambdas store the found fragment, since locals they capture
        // must be effectively final.
        Fragment[] sheet = new Fragment[1];
        Seed.await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("buy_summer_coin_dialog")) != null
                && sheet[0].getView() != null);
        // the products shown, no spinner turns on the sheet, and its agreement link names the rules it opens
        assertFalse(sheet[0].getView().findViewById(R.id.loading_pb).isShown());
        assertEquals("夏豆规则", ((TextView) sheet[0].getView().findViewById(R.id.pay_protocol_tv)).getText().toString());
        // the selected product's count and price read on its card, and so do the unselected one's
        RecyclerView products = sheet[0].getView().findViewById(R.id.rv);
        // At least two cards must be laid out for the loop to read both.
        assertTrue(products.getChildCount() > 1);
        for (int i = 0; i < 2; i++) {
            View card = products.getChildAt(i).findViewById(R.id.product_fl);
            // The background bitmap's top-left pixel stands for the card's colour.
            int back = ((BitmapDrawable) card.getBackground()).getBitmap().getPixel(0, 0);
            for (int id : new int[]{R.id.title_num_tv, R.id.price_tv}) {
                // Both the count and the price must exceed a contrast ratio of 3 against that
                // colour, on both cards.
                assertTrue(ColorUtils.calculateContrast(((TextView) card.findViewById(id)).getCurrentTextColor(), back) > 3);
            }
        }
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        Fragment[] select = new Fragment[1];
        // Scans all fragments at each check and keeps the last payment-choice dialog whose view
        // exists.
        Seed.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                select[0] = f instanceof SelectPayDialogFragment && f.getView() != null ? f : select[0];
            }
            return select[0] != null;
        });
        // Picks a payment method; under Robolectric the payment ends cancelled, as the toast
        // shows.
        select[0].getView().findViewById(R.id.btn_dialog_alipay).performClick();
        Seed.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The count is unchanged both on screen and in the cached user after the cancelled
        // payment.
        assertEquals("120", ((TextView) activity.findViewById(R.id.coins_num_tv)).getText().toString());
        assertEquals(120, SummerApplication.getInstance().getCurrentUser().summer_coins_count);
    }
}
