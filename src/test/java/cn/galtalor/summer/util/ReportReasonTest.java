/*
 * Reports a wall post through the screens and checks the reason that is stored. The post is made
 * directly through the use case as a signed-in user and its id taken from Seed. Then
 * MainActivity's wall tab is opened, the post's report icon tapped, and the report entry and then
 * a reason chosen in two dialogs. Once the success toast shows, that post's stored reports are
 * read back.
 */
package cn.galtalor.summer.util;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A report goes out with the reason the user tapped in the reason sheet, as the sheet shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReportReasonTest {

    @Test
    public void aWallPostIsReportedWithTheTappedReason() throws Exception {
        signInAtSchool();
        PostBoardAndAddPaperReq post = new PostBoardAndAddPaperReq();
        post.question_type = 1;
        post.content = "周末二手书交换";
        post.content_type = 1;
        run(new PostBoardAndAddPaperUseCase(new QuestionsRepo()), post).ok();
        String postId = null;
        // The loop leaves postId at the last listed board, taken as the one just posted; an empty
        // list leaves it null.
        for (JsonElement kept : Seed.list("question_boards")) {
            postId = kept.getAsJsonObject().get("id").getAsString();
        }

        signInAtSchool();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        // Runs the tab switch's fragment transaction now, so the wall's list exists before polling
        // for the row.
        main.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(main.getWindow().getDecorView(), "二手书") != null);
        row(withText(main.getWindow().getDecorView(), "二手书")).findViewById(R.id.report_iv).performClick();
        // The report icon opens a menu dialog; tapping 举报 there opens the reason sheet, which is
        // then the latest dialog.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报").performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        withText(reasons.getWindow().getDecorView(), "色情低俗").performClick();
        // The 举报成功 toast marks the report request as answered before the store is read.
        await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray reports = Seed.list("question_boards/" + postId + "/reports");
        // One report, carrying the reason text exactly as the sheet showed it.
        assertEquals(1, reports.size());
        assertEquals("色情低俗", reports.get(0).getAsJsonObject().get("reason").getAsString());
    }
}
