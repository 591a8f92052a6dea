package cn.galtalor.summer.feature.pretendlovers;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.randomvoicecall.domain.CreateRandomCallUseCase;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A match bought with summer coins, from the buy sheet that a match with none left opens: without coins the server
 * answers too few (500), the coin purchase opens and nothing is bought; with coins they drop and the match is added.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyMatchWithCoinsTest {

    @Test
    public void aMatchBoughtWithoutCoinsOpensThePayDialogAndWithCoinsSpendsThem() throws Exception {
        MainRest.signIn();
        // a new user's three matches, spent
        for (int i = 0; i < 3; i++) {
            MainRest.run(new CreateRandomCallUseCase(new CommonRepo()), new RandomCallReq(0, 4)).ok();
        }
        PretendLoversActivity activity = Robolectric.setupActivity(PretendLoversActivity.class);
        TextView remain = activity.findViewById(R.id.remain_time_tv);
        Seed.await(() -> "0次".contentEquals(remain.getText()));
        activity.findViewById(R.id.match_start_iv).performClick();
        Fragment[] sheet = new Fragment[1];
        Seed.await(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("buy_match_times_dialog")) != null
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
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("buy_summer_coin_dialog") != null);
        assertEquals(0, Seed.list("summer_coins/increment_match_count").size());
        assertEquals("0次", remain.getText().toString());

        Seed.send("PUT", "user", "{\"summer_coins_count\":8}");
        sheet[0].getView().findViewById(R.id.pay_btn_tv).performClick();
        Seed.await(() -> "1次".contentEquals(remain.getText()));
        assertEquals(1, Seed.list("summer_coins/increment_match_count").size());
        assertEquals(7, SummerApplication.getInstance().getCurrentUser().summer_coins_count);
    }
}
