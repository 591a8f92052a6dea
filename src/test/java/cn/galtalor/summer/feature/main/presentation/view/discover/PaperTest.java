package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another student's paper, opened as their profile opens it: its question is answered and the sheet handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PaperTest {

    @Test
    public void anAnsweredPaperIsHandedIn() throws Exception {
        User owner = MainRest.signIn();
        JsonObject paper = Seed.send("POST", "papers", "{\"can_quiz\":true,\"paper_type\":1,\"questions\":"
                + "[{\"id\":\"31\",\"question_type\":1,\"content_type\":1,\"content\":\"你周末最喜欢去哪里？\"}]}").getAsJsonObject();
        MainRest.signIn();
        // a student whose school certification the server has passed
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user",
                "{\"nickname\":\"小秋\",\"certification_status\":2}"), User.class));

        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        PaperActivity.startSelf(profile, owner.getId(), paper.get("id").getAsString(), "小夏", "user_details");
        PaperActivity answering = Robolectric.buildActivity(PaperActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        await(() -> answering.findViewById(R.id.paper_essay_et) != null);
        ((EditText) answering.findViewById(R.id.paper_essay_et)).setText("图书馆");
        answering.findViewById(R.id.confirm_tv).performClick();
        await(answering::isFinishing);

        JsonArray sheets = Seed.list("papers/" + paper.get("id").getAsString() + "/quizzes");
        assertEquals(1, sheets.size());
        assertEquals("图书馆", sheets.get(0).getAsJsonObject().getAsJsonArray("answers").get(0).getAsJsonObject()
                .get("content").getAsString());
    }
}
