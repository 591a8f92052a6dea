package cn.galtalor.summer.feature.pretendlovers;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.SelectPayDialogFragment;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pretend lovers against the REST stand-in: the free matches a new user has, each spent on a match that finds nobody
 * in 60 s; with none left the page offers to buy more, which ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PretendLoversTest {

    @Test
    public void matchesFindingNobodyUseUpTheFreeOnesAndBuyingMoreEndsUnpaid() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://pretend_lovers");
        PretendLoversActivity activity = Robolectric.buildActivity(PretendLoversActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView remain = activity.findViewById(R.id.remain_time_tv);
        Seed.await(() -> "3次".contentEquals(remain.getText()));

        activity.findViewById(R.id.match_start_iv).performClick();
        TextView matching = activity.findViewById(R.id.matching_tv);
        assertEquals("正在匹配(60s)...", matching.getText().toString());
        for (int left = 2; left >= 0; left--) {
            // the match made spends one; finding nobody, the failed dialog's button tries again
            int spent = left;
            Seed.await(() -> Seed.send("GET", "random_calls/remaining_matches", null).getAsJsonObject().get("count").getAsInt() == spent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Fragment failed = activity.getSupportFragmentManager().findFragmentByTag("match_failed_dialog");
            assertEquals(View.VISIBLE, activity.findViewById(R.id.match_start_iv).getVisibility());
            assertEquals(0xff, backdrop(failed.getView().findViewById(R.id.confirm_tv)) >>> 24); // on its card
            failed.getView().findViewById(R.id.confirm_tv).performClick();
        }

        // none left: the server refuses (412) and the page offers to buy matches
        Fragment[] sheet = new Fragment[1];
        Seed.await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("buy_match_times_dialog")) != null
                && sheet[0].getView() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.match_start_iv).getVisibility());
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        PayDialogFragment[] pay = new PayDialogFragment[1];
        // paying needs the products, which the dialog loads after it shows
        Seed.await(() -> (pay[0] = (PayDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pay_dialog")) != null
                && pay[0].getView() != null && "¥30".contentEquals(((TextView) pay[0].getView().findViewById(R.id.price_1_tv)).getText()));
        pay[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        Fragment[] select = new Fragment[1];
        Seed.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectPayDialogFragment && f.getView() != null) {
                    select[0] = f;
                }
            }
            return select[0] != null;
        });
        select[0].getView().findViewById(R.id.btn_dialog_alipay).performClick();
        Seed.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SummerApplication.getInstance().getUser_2().isVip());
        assertEquals("3次", remain.getText().toString());
    }
}
