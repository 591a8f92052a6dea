package cn.galtalor.summer.feature.qucikexam;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A quick-exam round against the REST stand-in: a question is answered, and the answer shows in both users' history,
 * whose tab titles read on their bar.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickExamTest {

    /** The history page on the tab with this title, once its list shows the answer to the question. */
    private static void history(String tab) throws Exception {
        QuickExamHistoryActivity history = Robolectric.buildActivity(QuickExamHistoryActivity.class).setup().get();
        QuickExamHistoryMainFragment main = (QuickExamHistoryMainFragment) history.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        TextView title = withText(history.findViewById(R.id.magic_indicator), tab);
        // the titles, white, read on a bar of another colour
        View bar = title;
        while (!(bar.getBackground() instanceof ColorDrawable)) {
            bar = (View) bar.getParent();
        }
        int backdrop = ((ColorDrawable) bar.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), backdrop) > 3);
        title.performClick();
        Seed.await(() -> withText(main.fragments.get(main.mViewPager.getCurrentItem()).getView(), "夏天") != null
                && withText(main.fragments.get(main.mViewPager.getCurrentItem()).getView(), "你最喜欢的季节？") != null);
    }

    @Test
    public void anAnswerIsSentOnlyOnceWrittenAndShowsInTheHistoryOfBoth() throws Exception {
        User author = MainRest.signIn();
        Seed.send("POST", "brush_questions", "{\"content\":\"你最喜欢的季节？\",\"question_type\":1,\"content_type\":1}");

        MainRest.signIn();
        QuickExamActivity activity = Robolectric.buildActivity(QuickExamActivity.class,
                new Intent().putExtra("mode", QuickExamActivity.MODE_SINGLE)).setup().get();
        Seed.await(() -> activity.findViewById(R.id.paper_essay_et) != null);
        View go = Seed.outside(activity.getWindow().getDecorView(), activity.findViewById(R.id.swipe_view), R.id.go_iv);
        go.performClick();
        assertEquals("你还没有回答这道题目哦～", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.paper_essay_et)).setText("夏天");
        go.performClick();
        // the loading dialog shows until the answer is taken
        activity.getSupportFragmentManager().executePendingTransactions();
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("loading_dialog") == null);
        history("我刷的题");

        ServiceGenerator.refreshAuthToken(author.getToken());
        SummerApplication.getInstance().setUser(author);
        history("谁刷我的题");
    }
}
