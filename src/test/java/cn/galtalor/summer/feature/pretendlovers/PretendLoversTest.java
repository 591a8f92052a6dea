package cn.galtalor.summer.feature.pretendlovers;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Pretend lovers against the REST stand-in: the remaining matches, a match that finds nobody in 60 s, and buying matches, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PretendLoversTest {

    @Test
    public void aMatchFindingNobodyEndsInTheFailedDialogAndBuyingMatchesEndsUnpaid() throws Exception {
        MainRest.signIn();
        Seed.send("PUT", "random_calls/remaining_matches", "{\"count\":2,\"today_reward\":false}");
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://pretend_lovers");
        PretendLoversActivity activity = Robolectric.buildActivity(PretendLoversActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView remain = activity.findViewById(R.id.remain_time_tv);
        Seed.await(() -> "2次".contentEquals(remain.getText()));

        activity.findViewById(R.id.match_start_iv).performClick();
        TextView matching = activity.findViewById(R.id.matching_tv);
        assertEquals("正在匹配(60s)...", matching.getText().toString());
        // the call made, beside the remaining_matches seeded under the same path
        Seed.await(() -> Seed.list("random_calls").size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("match_failed_dialog"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.match_start_iv).getVisibility());

        // the sheet the page shows when the server says the matches are used up (412)
        PretendLoversFragment page = (PretendLoversFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        boolean[] bought = new boolean[1];
        new BuyMatchTimesDialog(new BuyMatchTimesDialog.DelegatePage() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public FragmentManager getFragmentManager() {
                return page.getFragmentManager();
            }

            @Override
            public Context getContext() {
                return page.getContext();
            }

            @Override
            public void buySuccess() {
                bought[0] = true;
            }
        }).show();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("buy_match_times_dialog");
        sheet.getView().findViewById(R.id.pay_btn_tv).performClick();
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
        assertFalse(bought[0]);
        assertFalse(SummerApplication.getInstance().getUser_2().isVip());
        assertEquals("2次", remain.getText().toString());
    }
}
