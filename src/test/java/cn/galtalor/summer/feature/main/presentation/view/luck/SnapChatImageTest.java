/*
 * Exercises a photo that can be seen once. The signed-in user seeds a paper with one text
 * question; a second student answers it through DoQuizzesUseCase with a text answer and one photo.
 * The first user then opens that answer sheet in QuizzeActivity, where the photo row is the
 * adapter's last item. Tapping it starts SnapChatImagePreviewActivity for a result; the test polls
 * the server until the sheet reports is_burned, then hands RESULT_OK back so the row is rebound
 * and reads 已销毁.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;
import cn.galtalor.summer.feature.main.presentation.view.SnapChatImagePreviewActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * An answer to my paper holds a photo that can be seen once: opening it reports it read, the server burns it, and it
 * then shows as burnt.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapChatImageTest {

    @Test
    public void aBurnAfterReadingPhotoIsSeenOnce() throws Exception {
        User me = LuckScreens.signIn();
        // The server's reply to the POST carries the new paper's id, which the answer below refers
        // to.
        String paperId = Seed.send("POST", "papers", "{\"paper_type\":1,\"questions\":"
                + "[{\"question_type\":1,\"content_type\":1,\"content\":\"你周末最喜欢去哪里？\"}]}").getAsJsonObject().get("id").getAsString();
        // The answering student is kept so the sheet can be opened with that student's id.
        User student = MainRest.signIn();
        Answer written = new Answer();
        written.setAnswer_type(Answer.answer_type_general);
        written.setContent_type(Answer.content_type_text);
        written.setContent("图书馆");
        ImageExt photo = new ImageExt("https://img.example/q5.jpg", 40, 30);
        photo.setType("image");
        // The first element of the reply is the answer sheet just written; its id is what the
        // screens and the server read use.
        String sheet = MainRest.run(new DoQuizzesUseCase(new PaperRepo()), new QuizzesReq(paperId,
                Collections.singletonList(written), 5, "", Collections.singletonList(photo), true, false)).ok().get(0).getId();

        // The paper's owner is the one who opens the photo.
        MainRest.as(me);
        // user_id and id together pick which student's sheet the screen loads.
        QuizzeActivity answer = Robolectric.buildActivity(QuizzeActivity.class, new Intent()
                .putExtra("user_id", student.getId()).putExtra("id", sheet)).setup().get();
        RecyclerView list = answer.findViewById(R.id.appraise_quizze_rv);
        // The adapter is set only once the sheet has loaded.
        await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        // Laid out by hand, 6000 pixels tall, so the last row is bound and can be found.
        list.layout(0, 0, 1080, 6000);
        // The photo row is the last item of the adapter.
        RecyclerView.ViewHolder rate = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertEquals("查看", ((TextView) rate.itemView.findViewById(R.id.open_photo_tv)).getText().toString());

        rate.itemView.findViewById(R.id.photo_fl).performClick();
        // Started for a result, which is why the result is handed back by hand below.
        ShadowActivity.IntentForResult start = shadowOf(answer).getNextStartedActivityForResult();
        // The preview is told which sheet it shows, so it can report that sheet as read.
        assertEquals(sheet, start.intent.getStringExtra("quizee_id"));
        Activity preview = Robolectric.buildActivity(SnapChatImagePreviewActivity.class, start.intent).setup().get();
        // the photo is burned once it has been seen (the sheet has no is_burned before)
        await(() -> {
            JsonElement burned = Seed.send("GET", "user/quizzes/" + sheet, null).getAsJsonObject().get("is_burned");
            // The field is absent until the burn, so a null check comes before reading it as a
            // boolean.
            return burned != null && burned.getAsBoolean();
        });
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // Robolectric does not pass results between activities built separately, so the preview's
        // RESULT_OK is fed to the answer screen here.
        shadowOf(answer).receiveResult(start.intent, Activity.RESULT_OK, null);
        await(() -> {
            // Measured and laid out on each poll so the row read is the one rebound after the
            // result.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 6000);
            return "已销毁".equals(((TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
                    .itemView.findViewById(R.id.open_photo_tv)).getText().toString());
        });
    }
}
