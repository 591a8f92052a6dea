/*
 * Robolectric tests for QuizzeActivity as seen by a paper's owner. A shared helper seeds the data:
 * the owner creates a one-question paper, another user answers it with a star rating, and the
 * owner then opens that answer sheet. One test backs out of the unmarked sheet, taps a preset
 * remark in the exit dialog and checks what the server stored under read_reply. The other checks
 * that the rating shows in the last row of the sheet's list.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Leaving an answer sheet unmarked asks for a remark: the preset remark tapped goes to the student as its words. */
@RunWith(RobolectricTestRunner.class)
public class ExitQuizzeRemarkTest {

    @Test
    public void theTappedRemarkIsSentOnLeaving() throws Exception {
        // Five stars here; the rating plays no part in the remark being checked.
        QuizzeActivity reading = sheetOpenedByThePapersOwner(5);
        String quizId = reading.getIntent().getStringExtra("id");
        reading.onBackPressed();
        // Runs the pending fragment transaction, so the dialog tagged "exit_confirm" can be found
        // right after the back press.
        reading.getSupportFragmentManager().executePendingTransactions();
        DialogFragment remark = (DialogFragment) reading.getSupportFragmentManager().findFragmentByTag("exit_confirm");
        // Shifting right by 24 without sign keeps only the alpha byte of the backdrop colour, e.g.
        // 0xffffffff >>> 24 = 0xff. The value 0xff means the remark sits on a fully opaque card.
        assertEquals(0xff, Screens.backdrop(remark.getDialog().findViewById(R.id.too_busy_tv)) >>> 24); // on its card
        remark.getDialog().findViewById(R.id.too_busy_tv).performClick();
        // Lets the tap's queued work run on the main looper before confirm reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        remark.getDialog().findViewById(R.id.confirm_tv).performClick();

        // Exactly one reply must arrive, so the remark is sent once on leaving.
        await(() -> Seed.list("user/quizzes/" + quizId + "/read_reply").size() == 1);
        JsonObject sent = Seed.list("user/quizzes/" + quizId + "/read_reply").get(0).getAsJsonObject();
        assertEquals("最近太忙，抱歉", sent.get("content").getAsString());
    }

    @Test
    public void theStarsTheStudentGaveShowUnderTheSheet() throws Exception {
        QuizzeActivity reading = sheetOpenedByThePapersOwner(4);
        RecyclerView list = reading.findViewById(R.id.appraise_quizze_rv);
        // A fixed layout of 1080 by 6000 px makes the RecyclerView bind every row. Otherwise the
        // last position could have no view holder, and findViewHolderForAdapterPosition would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        // The rating row is the last item of the adapter.
        View rate = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertTrue(rate.findViewById(R.id.rate_star_ll).isShown());
        // A delta of zero demands exactly the four stars given.
        assertEquals(4f, ((BaseRatingBar) rate.findViewById(R.id.rate_star_srb)).getRating(), 0f);
    }

    /** A student hands in a one-question paper with the stars given; its owner opens the sheet, loaded. */
    private static QuizzeActivity sheetOpenedByThePapersOwner(int rate) throws Exception {
        User owner = MainRest.signIn();
        // Creates the paper as the owner through Seed and reads the new paper's id from the
        // server's response.
        String paperId = Seed.send("POST", "papers", "{\"paper_type\":1,\"questions\":"
                + "[{\"question_type\":1,\"content_type\":1,\"content\":\"你周末最喜欢去哪里？\"}]}")
                .getAsJsonObject().get("id").getAsString();
        // A second sign-in makes the student the one who answers the paper.
        User student = MainRest.signIn();
        Answer answer = new Answer();
        answer.setAnswer_type(Answer.answer_type_general);
        answer.setContent_type(Answer.content_type_text);
        answer.setContent("图书馆");
        // The star rating is passed as the third argument; the id of the first quiz returned
        // identifies the answer sheet.
        String quizId = run(new DoQuizzesUseCase(new PaperRepo()), new QuizzesReq(paperId,
                Collections.singletonList(answer), rate, "", new ArrayList<>(), false, true)).ok().get(0).getId();

        // Acts as the owner again so the sheet opens from the paper owner's side.
        MainRest.as(owner);
        QuizzeActivity reading = Robolectric.buildActivity(QuizzeActivity.class, new Intent()
                .putExtra("id", quizId).putExtra("user_id", student.getId())).setup().get();
        RecyclerView list = reading.findViewById(R.id.appraise_quizze_rv);
        // The adapter is set once the sheet has loaded, which is what callers rely on.
        await(() -> list.getAdapter() != null);
        return reading;
    }
}
