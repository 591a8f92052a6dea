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
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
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

/** 周末CP (summer://coupling): signing up (paid in coins while the server's switch is on), and a VIP's match list. */
@RunWith(RobolectricTestRunner.class)
public class CouplingsTest {

    private static CouplingsActivity open(String coupling) throws Exception {
        // this week's coupling, as the server answers it (the last one kept)
        Seed.send("DELETE", "couplings", null);
        Seed.send("POST", "couplings", coupling);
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
        User me = LuckScreens.signIn();
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"6\",\"avg_price\":\"6\"}");
        LuckScreens.syncConfig("{\"coupling_coin_switch\":\"on\"}");
        CouplingsActivity couplings = open("{\"id\":\"c1\",\"status\":0,\"is_registered\":false}");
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
        await(() -> couplings.getSupportFragmentManager().findFragmentByTag("loading_dialog") == null);
        // what is kept besides this week's coupling is the sign-up
        Seed.send("DELETE", "couplings/c1", null);
        assertEquals("0", Seed.send("GET", "couplings", null).getAsJsonObject().get("cp_type").getAsString());
        assertEquals(me.getId(), Seed.send("GET", "couplings", null).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void aVipSeesTheMatchListAndInvites() throws Exception {
        LuckScreens.signIn();
        CouplingsActivity couplings = open("{\"id\":\"c1\",\"status\":1,\"is_registered\":true}");
        couplings.findViewById(R.id.tv_to_match).performClick();
        LuckScreens.idle();
        assertNotNull(couplings.getSupportFragmentManager().findFragmentByTag("pay_dialog"));
        assertNull(shadowOf(couplings).getNextStartedActivity());

        LuckScreens.signIn("\"vip\":true");
        Seed.send("POST", "couplings/cp_users",
                "{\"id\":\"80\",\"nickname\":\"阿春\",\"school\":{\"id\":\"8\",\"name\":\"春天大学\"}}");
        couplings = open("{\"id\":\"c1\",\"status\":1,\"is_registered\":true}");
        couplings.findViewById(R.id.tv_to_match).performClick();
        Intent start = shadowOf(couplings).getNextStartedActivity();
        assertEquals("c1", start.getStringExtra("coupling_id"));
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
        assertEquals("c1", log.get("coupling_id").getAsString());
        assertEquals("80", log.get("cp_user_id").getAsString());
    }
}
