package cn.galtalor.summer.feature.qucikexam;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A quick-exam round against the REST stand-in: a question card is answered and the answer sent. */
@RunWith(RobolectricTestRunner.class)
public class QuickExamTest {

    @Test
    public void aQuestionIsAnsweredOnlyOnceSomethingIsWritten() throws Exception {
        MainRest.signIn();
        String id = Seed.send("POST", "brush_questions", "{\"title\":\"你最喜欢的季节？\",\"question_type\":1,\"content_type\":1,"
                + "\"user\":{\"id\":\"999\",\"nickname\":\"出题人\"}}").getAsJsonObject().get("id").getAsString();
        QuickExamActivity activity = Robolectric.buildActivity(QuickExamActivity.class,
                new Intent().putExtra("mode", QuickExamActivity.MODE_SINGLE)).setup().get();
        Seed.await(() -> activity.findViewById(R.id.paper_essay_et) != null);
        View go = Seed.outside(activity.getWindow().getDecorView(), activity.findViewById(R.id.swipe_view), R.id.go_iv);
        go.performClick();
        assertEquals("你还没有回答这道题目哦～", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.paper_essay_et)).setText("夏天");
        go.performClick();
        Seed.await(() -> Seed.list("brush_questions/" + id + "/answers").size() == 1);
        assertEquals("夏天", Seed.list("brush_questions/" + id + "/answers").get(0).getAsJsonObject().get("content").getAsString());
    }
}
