package cn.galtalor.summer.feature.pretendlovers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A match bought with summer coins: without coins the server answers too few (500), the coin purchase opens and nothing is bought; with coins they drop. */
@RunWith(RobolectricTestRunner.class)
public class BuyMatchWithCoinsTest {

    @Test
    public void aMatchBoughtWithoutCoinsOpensThePayDialogAndWithCoinsSpendsThem() throws Exception {
        MainRest.signIn();
        PretendLoversActivity host = Robolectric.setupActivity(PretendLoversActivity.class);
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
                return host.getSupportFragmentManager();
            }

            @Override
            public Context getContext() {
                return host;
            }

            @Override
            public void buySuccess() {
                bought[0] = true;
            }
        }).show();
        Fragment[] sheet = new Fragment[1];
        Seed.await(() -> (sheet[0] = host.getSupportFragmentManager().findFragmentByTag("buy_match_times_dialog")) != null
                && sheet[0].getView() != null);
        RecyclerView options = sheet[0].getView().findViewById(R.id.rv);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 800);
        // the second option spends coins on one match
        options.getChildAt(1).performClick();

        Seed.send("POST", "products", "{\"id\":\"c1\",\"title\":\"60夏豆\",\"price\":\"6\"}");
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        // too few coins: the coin purchase opens
        Seed.await(() -> host.getSupportFragmentManager().findFragmentByTag("buy_summer_coin_dialog") != null);
        assertEquals(0, Seed.list("summer_coins/increment_match_count").size());
        assertFalse(bought[0]);

        Seed.send("PUT", "user", "{\"summer_coins_count\":8}");
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        Seed.await(() -> bought[0]);
        assertEquals(1, Seed.list("summer_coins/increment_match_count").size());
        assertEquals(7, SummerApplication.getInstance().getUser_2().summer_coins_count);
    }
}
