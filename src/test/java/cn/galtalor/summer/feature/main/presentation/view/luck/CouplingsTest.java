package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.invitefriends.domain.RedeemVIPUseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.login.domain.PostCouplingsUseCase;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.CouplingsActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.SelfCouplingListActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 周末CP (summer://coupling): signing up (paid in coins while the server's switch is on), a VIP's match list: the others
 * signed up, and an invitation from it, which the invited user agrees to or refuses on the server's card.
 */
@RunWith(RobolectricTestRunner.class)
public class CouplingsTest {

    /** Opens this week's coupling (the last the admin kept). */
    private static CouplingsActivity open() throws Exception {
        // a bare MainActivity gives the router a context, and the activity it starts is the
        // coupling page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.route(main, "summer://coupling");
        CouplingsActivity couplings = Robolectric.buildActivity(CouplingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the page's state is read only after loading_fl is gone
        await(() -> couplings.findViewById(R.id.loading_fl).getVisibility() == View.GONE);
        return couplings;
    }

    private static void confirm(AppCompatActivity activity, String button) {
        // the confirmation dialog is looked up by the tag "cancel"
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel");
        TextView confirm = dialog.getDialog().findViewById(R.id.dialog_confirm_confirm_tv);
        // the label tells the two paths apart: "确认支付" while the coin switch is on, "确认报名" when it
        // is off
        assertEquals(button, confirm.getText().toString());
        confirm.performClick();
    }

    @Test
    public void signingUpCostsCoinsWhileTheSwitchIsOn() throws Exception {
        LuckScreens.signIn();
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"6\",\"avg_price\":\"6\"}");
        // with the switch on, signing up is paid in coins
        LuckScreens.syncConfig("{\"coupling_coin_switch\":\"on\"}");
        Seed.send("POST", "couplings", "{\"status\":0}"); // this week's, open for sign-up
        CouplingsActivity couplings = open();
        assertEquals(View.VISIBLE, couplings.findViewById(R.id.tv_apply).getVisibility());

        couplings.findViewById(R.id.tv_apply).performClick();
        LuckScreens.idle();
        // the user has no coins here, so confirming the payment leads to the coin purchase dialog
        // instead of a sign-up
        confirm(couplings, "确认支付");
        await(() -> couplings.getSupportFragmentManager().findFragmentByTag("buy_summer_coin_dialog") != null);

        // the switch is turned off while the page stays open; idling lets the page take up the new
        // config before the next tap
        LuckScreens.syncConfig("{\"coupling_coin_switch\":\"off\"}");
        LuckScreens.idle();
        couplings.findViewById(R.id.tv_apply).performClick();
        LuckScreens.idle();
        // with the switch off, the same button asks only to confirm the sign-up
        confirm(couplings, "确认报名");
        LuckScreens.idle();
        await(() -> couplings.findViewById(R.id.tv_apply_success).getVisibility() == View.VISIBLE);
        // after signing up the apply button is hidden and the success text is shown
        assertEquals(View.GONE, couplings.findViewById(R.id.tv_apply).getVisibility());
        // the server keeps the sign-up: the page opened again shows it
        assertEquals(View.VISIBLE, open().findViewById(R.id.tv_apply_success).getVisibility());
    }

    @Test
    public void aVipSeesTheMatchListAndInvites() throws Exception {
        // her user is kept so that her id can be compared with the invitation later
        User her = LuckScreens.signIn("\"nickname\":\"阿春\""); // 阿春 and I sign up on our phones
        String week = Seed.send("POST", "couplings", "{\"status\":0}").getAsJsonObject().get("id").getAsString();
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        LuckScreens.signIn();
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        // the match list is tried only after the sign-up is closed
        Seed.send("PUT", "couplings/" + week, "{\"status\":1}"); // the admin closes the sign-up
        CouplingsActivity couplings = open();
        couplings.findViewById(R.id.tv_to_match).performClick();
        LuckScreens.idle();
        assertNotNull(couplings.getSupportFragmentManager().findFragmentByTag("pay_dialog"));
        // a user without VIP gets the pay dialog, and no match list opens
        assertNull(shadowOf(couplings).getNextStartedActivity());

        Seed.send("PUT", "user", "{\"summer_coins_count\":1}"); // coins I am given redeem a week of VIP
        MainRest.run(new RedeemVIPUseCase(new CommonRepo()), new IdReq("exp_vip_one_week")).ok();
        // the user is fetched again and made current, so the page sees the VIP just redeemed
        MainRest.as(MainRest.run(new GetUserUseCase(new UserRepo()), new DefaultReq()).ok());
        couplings = open();
        couplings.findViewById(R.id.tv_to_match).performClick();
        Intent start = shadowOf(couplings).getNextStartedActivity();
        // the match list gets this week's coupling by the "coupling_id" extra
        assertEquals(week, start.getStringExtra("coupling_id"));
        SelfCouplingListActivity list = Robolectric.buildActivity(SelfCouplingListActivity.class, start).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 3);
        // measuring and laying out the RecyclerView at a fixed 1080 by 4000 size binds its rows,
        // so the view holder for position 1 exists
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        TextView invite = row.findViewById(R.id.btn_tv);
        assertEquals("邀请", invite.getText().toString());
        invite.performClick();
        await(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject log = Seed.list("coupling_invite_logs").get(0).getAsJsonObject();
        assertEquals(week, log.get("coupling_id").getAsString());
        // the invitation log names 阿春 as the invited user, for this week's coupling
        assertEquals(her.getId(), log.get("cp_user_id").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anInvitationAgreedToPairsTheTwoAndOneRefusedLeavesThemUnpaired() throws Exception {
        User chun = LuckScreens.signIn("\"nickname\":\"阿春\""); // 阿春, 阿秋 and I sign up on our phones
        String week = Seed.send("POST", "couplings", "{\"status\":0}").getAsJsonObject().get("id").getAsString();
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        User qiu = LuckScreens.signIn("\"nickname\":\"阿秋\"");
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        // this user is given one coin at sign-in, which the redeem below spends on a week of VIP
        User me = LuckScreens.signIn("\"summer_coins_count\":1"); // coins I am given redeem a week of VIP
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        MainRest.run(new RedeemVIPUseCase(new CommonRepo()), new IdReq("exp_vip_one_week")).ok();
        MainRest.as(MainRest.run(new GetUserUseCase(new UserRepo()), new DefaultReq()).ok());
        // sign-up is closed only after all three have signed up
        Seed.send("PUT", "couplings/" + week, "{\"status\":1}"); // the admin closes the sign-up

        // I invite both from the match list
        CouplingsActivity couplings = open();
        couplings.findViewById(R.id.tv_to_match).performClick();
        SelfCouplingListActivity list = Robolectric.buildActivity(SelfCouplingListActivity.class,
                shadowOf(couplings).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 4);
        // each tap rebinds the list, so rows are looked up by name again after each reload, not
        // kept from before
        for (String name : new String[] {"阿春", "阿秋"}) {
            Screens.awaitLoaded(rv);
            Screens.row(Screens.withText(rv, name)).findViewById(R.id.btn_tv).performClick();
            await(() -> {
                Screens.awaitLoaded(rv);
                TextView invite = Screens.row(Screens.withText(rv, name)).findViewById(R.id.btn_tv);
                // the invitation counts as sent when that row's button reads "已邀请"
                return "已邀请".equals(invite.getText().toString());
            });
        }

        // 阿春 agrees on the card the server sent her, 阿秋 refuses hers
        answer(chun, R.id.ok, "同意", "已同意");
        // 阿秋 taps the reject button, so only 阿春 is paired
        answer(qiu, R.id.reject, "拒绝", "已拒绝");

        // the pairs are published only after both invitations have been answered
        Seed.send("PUT", "couplings/" + week, "{\"status\":2}"); // the admin publishes the pairs
        assertPaired(me, chun, "阿春");
        // both sides see the match; the invitation card names me 小夏
        assertPaired(chun, me, "小夏");
        MainRest.as(qiu);
        couplings = open();
        // the user who refused sees the match failure, and the success text stays hidden
        assertEquals(View.VISIBLE, couplings.findViewById(R.id.tv_match_failure).getVisibility());
        assertEquals(View.GONE, couplings.findViewById(R.id.tv_match_success).getVisibility());
    }

    /** The user opens the server's invitation card in their messages and taps its button, which then shows it answered. */
    private static void answer(User user, int button, String label, String answered) throws Exception {
        // switches the chat to this user, so that the card is opened in their messages
        ChatTest.as(user);
        // the invitation card arrives in the Summer小秘书 chat
        ChatActivity chat = Screens.openChat("Summer小秘书");
        View screen = chat.getWindow().getDecorView();
        String card = "小夏邀请你成为TA的周末CP";
        await(() -> Screens.withText(screen, card) != null);
        // the button is found inside the row that holds the card text, so each user's own card is
        // answered
        TextView tap = Screens.row(Screens.withText(screen, card)).findViewById(button);
        assertEquals(label, tap.getText().toString());
        tap.performClick();
        // the answered state is read from the ok view for both answers, so after a refusal that
        // view reads "已拒绝"
        await(() -> answered.equals(Screens.row(Screens.withText(screen, card)).<TextView>findViewById(R.id.ok).getText().toString()));
    }

    /** The user's coupling shows them matched, and opens their CP's profile, which shows the CP's name. */
    private static void assertPaired(User user, User cp, String name) throws Exception {
        // switches the current user first, so open() shows this user's coupling
        MainRest.as(user);
        CouplingsActivity couplings = open();
        View matched = couplings.findViewById(R.id.tv_match_success);
        assertEquals(View.VISIBLE, matched.getVisibility());
        matched.performClick();
        Intent start = shadowOf(couplings).getNextStartedActivity();
        // the profile opens for the CP's id, passed in OtherActivity's extra
        assertEquals(cp.getId(), start.getStringExtra(OtherActivity.extra_id));
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        // the profile loads asynchronously, so the test waits for the CP's name to appear
        await(() -> Screens.withText(profile.getWindow().getDecorView(), name) != null);
    }
}
