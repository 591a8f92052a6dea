package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.UserDiaryVisitorsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.VisitorsHistoryActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mine tab > visitors: today's count explained, the visitors masked for a non-VIP; a VIP sees the diary's visitors. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {
    private static final String VISITOR = "{\"id\":\"80\","
            + "\"nickname\":\"阿春\",\"visits_count\":2,\"school\":{\"id\":\"8\",\"name\":\"春天大学\"}}";

    private static View firstRow(AppCompatActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void todaysVisitorsAreCountedAndMaskedForANonVip() throws Exception {
        LuckScreens.signIn("\"today_visitors_count\":5");
        Seed.send("PUT", "user/visitors/80", VISITOR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.visitors_rl).performClick();
        VisitorsHistoryActivity visitors = Robolectric.buildActivity(VisitorsHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("+5", ((TextView) visitors.findViewById(R.id.tv_visitors_count)).getText().toString());

        visitors.findViewById(R.id.rl_vistors_day_note).performClick();
        LuckScreens.idle();
        Fragment note = visitors.getSupportFragmentManager().findFragmentByTag("today_visitors_dialog");
        assertEquals("+5", ((TextView) note.getView().findViewById(R.id.today_visitors_num)).getText().toString());
        note.getView().findViewById(R.id.confirm_tv).performClick();
        LuckScreens.idle();
        assertEquals(false, ((DialogFragment) note).isAdded());

        View row = firstRow(visitors);
        assertEquals("", ((TextView) row.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        assertEquals("春天大学", ((TextView) row.findViewById(R.id.nearby_user_item_school)).getText().toString());
        row.performClick();
        LuckScreens.idle();
        Fragment pages = visitors.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        assertNotNull(pages.getChildFragmentManager().findFragmentByTag("pay_dialog"));
    }

    @Test
    public void aVipSeesWhoVisitedTheDiary() throws Exception {
        LuckScreens.signIn("\"vip\":true");
        Seed.send("PUT", "user/limited_activity_visitors/80", VISITOR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDiaryVisitorsActivity.startSelf(main);
        UserDiaryVisitorsActivity visitors = Robolectric.buildActivity(UserDiaryVisitorsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View row = firstRow(visitors);
        assertEquals("阿春", ((TextView) row.findViewById(R.id.nearby_user_item_nickname)).getText().toString());
        row.performClick();
        assertEquals(OtherActivity.class.getName(), shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }
}
