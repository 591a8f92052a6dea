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
import cn.galtalor.summer.feature.main.presentation.view.SelfCouplingListActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 周末CP (summer://coupling): signing up (paid in coins while the server's switch is on), and a VIP's match list: the others signed up. */
@RunWith(RobolectricTestRunner.class)
public class CouplingsTest {

    /** Opens this week's coupling (the last the admin kept). */
    private static CouplingsActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.route(main, "summer://coupling");
        CouplingsActivity couplings = Robolectric.buildActivity(CouplingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> couplings.findViewById(R.id.loading_fl).getVisibility() == View.GONE);
        return couplings;
    }

    private static void confirm(AppCompatActivity activity, String button) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel");
        TextView confirm = dialog.getDialog().findViewById(R.id.dialog_confirm_confirm_tv);
        assertEquals(button, confirm.getText().toString());
        confirm.performClick();
    }

    @Test
    public void signingUpCostsCoinsWhileTheSwitchIsOn() throws Exception {
        LuckScreens.signIn();
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"6\",\"avg_price\":\"6\"}");
        LuckScreens.syncConfig("{\"coupling_coin_switch\":\"on\"}");
        Seed.send("POST", "couplings", "{\"status\":0}"); // this week's, open for sign-up
        CouplingsActivity couplings = open();
        assertEquals(View.VISIBLE, couplings.findViewById(R.id.tv_apply).getVisibility());

        couplings.findViewById(R.id.tv_apply).performClick();
        LuckScreens.idle();
        confirm(couplings, "确认支付");
        await(() -> couplings.getSupportFragmentManager().findFragmentByTag("buy_summer_coin_dialog") != null);

        LuckScreens.syncConfig("{\"coupling_coin_switch\":\"off\"}");
        LuckScreens.idle();
        couplings.findViewById(R.id.tv_apply).performClick();
        LuckScreens.idle();
        confirm(couplings, "确认报名");
        LuckScreens.idle();
        await(() -> couplings.findViewById(R.id.tv_apply_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, couplings.findViewById(R.id.tv_apply).getVisibility());
        // the server keeps the sign-up: the page opened again shows it
        assertEquals(View.VISIBLE, open().findViewById(R.id.tv_apply_success).getVisibility());
    }

    @Test
    public void aVipSeesTheMatchListAndInvites() throws Exception {
        User her = LuckScreens.signIn("\"nickname\":\"阿春\""); // 阿春 and I sign up on our phones
        String week = Seed.send("POST", "couplings", "{\"status\":0}").getAsJsonObject().get("id").getAsString();
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        LuckScreens.signIn();
        MainRest.run(new PostCouplingsUseCase(new UserRepo()), new IntReq(0)).ok();
        Seed.send("PUT", "couplings/" + week, "{\"status\":1}"); // the admin closes the sign-up
        CouplingsActivity couplings = open();
        couplings.findViewById(R.id.tv_to_match).performClick();
        LuckScreens.idle();
        assertNotNull(couplings.getSupportFragmentManager().findFragmentByTag("pay_dialog"));
        assertNull(shadowOf(couplings).getNextStartedActivity());

        Seed.send("PUT", "user", "{\"summer_coins_count\":1}"); // coins I am given redeem a week of VIP
        MainRest.run(new RedeemVIPUseCase(new CommonRepo()), new IdReq("exp_vip_one_week")).ok();
        MainRest.as(MainRest.run(new GetUserUseCase(new UserRepo()), new DefaultReq()).ok());
        couplings = open();
        couplings.findViewById(R.id.tv_to_match).performClick();
        Intent start = shadowOf(couplings).getNextStartedActivity();
        assertEquals(week, start.getStringExtra("coupling_id"));
        SelfCouplingListActivity list = Robolectric.buildActivity(SelfCouplingListActivity.class, start).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 3);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        TextView invite = row.findViewById(R.id.btn_tv);
        assertEquals("邀请", invite.getText().toString());
        invite.performClick();
        await(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject log = Seed.list("coupling_invite_logs").get(0).getAsJsonObject();
        assertEquals(week, log.get("coupling_id").getAsString());
        assertEquals(her.getId(), log.get("cp_user_id").getAsString());
    }
}
