/*
 * Exercises question papers across two signed-in users. The first user sets a two-question paper;
 * a second user, whose certificates are submitted, opens it from the first user's profile, answers
 * it, and then finds the sheet in the answered list. Further tests cover a voice answer held on a
 * question card, a video question that opens the recorder, and a voice question recorded while
 * setting a paper. fill and answering() both rely on one layout: adapter position 0 is the paper's
 * header, so question i sits at position i + 1. Each later screen is built from the intent the
 * previous one started.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A student sets a paper on the mine screen; another opens it from the first one's profile, answers it, and finds
 * the sheet among the ones they answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PaperTest {

    /** Writes each text into the edit box of its row (the first row after the paper's header) of the list. */
    private static void fill(RecyclerView list, int box, String... texts) {
        // Text i goes to adapter position i + 1, which skips the header; two texts fill positions
        // 1 and 2.
        for (int i = 0; i < texts.length; i++) {
            // Scrolling and then idling the main looper lets the RecyclerView bind the row;
            // without it findViewHolderForAdapterPosition can return null for a row that is off
            // screen.
            list.scrollToPosition(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) list.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(box)).setText(texts[i]);
        }
    }

    /** The paper of two questions that 小夏 sets, opened from her profile by a new student, who answers it. */
    private static PaperActivity answering() throws Exception {
        User owner = MainRest.signIn();
        // The nickname is what the profile check waits for later, so it has to be set before the
        // second user opens the profile.
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}"); // no avatar of her own: the server's default
        QuestionSettingActivity setting = Robolectric.buildActivity(QuestionSettingActivity.class).setup().get();
        // fill needs bound rows at positions 1 and 2, so the setting list must offer a row for
        // each question typed.
        fill(setting.findViewById(R.id.mine_question_setting_rv), R.id.title_et, "你周末最喜欢去哪里？", "你最喜欢的季节？");
        // The toolbar's menu title submits the paper, and the screen finishing is the only sign of
        // success the test waits on.
        setting.getToolbarHelper().getToolbar().findViewById(R.id.toolbar_menu_title).performClick();
        await(setting::isFinishing);

        // Signing in again switches to a new user, while owner keeps the first user's id for the
        // profile intent.
        MainRest.signIn();
        // a student who has handed in their school certificates, as the school page sends them
        UpdateUserInfoReq certificates = new UpdateUserInfoReq();
        certificates.setCertificates(Collections.singletonList("https://img.example/card.jpg"));
        // The user that the update returns is stored as the application's current user, so the
        // paper screen checks the certificates against it.
        SummerApplication.getInstance().setUser(MainRest.run(new UpdateUserInfoUseCase(new UserRepo()), certificates).ok());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra(OtherActivity.extra_id, owner.getId());
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, start).setup().get();
        await(() -> withText(profile.getWindow().getDecorView(), "小夏") != null);
        profile.findViewById(R.id.other_glance_question_rl).performClick();
        Intent paper = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaperActivity.class.getName(), paper.getComponent().getClassName());
        PaperActivity answering = Robolectric.buildActivity(PaperActivity.class, paper).setup().get();
        RecyclerView questions = answering.findViewById(R.id.paper_rv);
        // Two questions give five items: one header, two question rows, a rating row and a public
        // row, so n questions give n + 3.
        await(() -> questions.getAdapter().getItemCount() == 5); // the header, two questions, rating and public rows
        // a new user takes answer sheets, from a student whose certificates are under review
        assertNull(answering.getSupportFragmentManager().findFragmentByTag("refuse_answer_dialog"));
        assertNull(answering.getSupportFragmentManager().findFragmentByTag("school_auth_dialog"));
        return answering;
    }

    @Test
    public void aPaperSetIsAnsweredFromItsOwnersProfileAndListedAmongTheAnswered() throws Exception {
        PaperActivity answering = answering();
        RecyclerView questions = answering.findViewById(R.id.paper_rv);
        // The answers go into the essay boxes at positions 1 and 2, in the same order as the
        // questions.
        fill(questions, R.id.paper_essay_et, "图书馆", "夏天");
        answering.findViewById(R.id.confirm_tv).performClick();
        await(answering::isFinishing);

        MyAnsweredActivity answered = Robolectric.buildActivity(MyAnsweredActivity.class).setup().get();
        // The answered list loads after setup, so the test waits for the line that names the
        // paper's setter.
        await(() -> withText(answered.findViewById(R.id.my_answered_list_rv), "我向小夏提交了答案") != null);
        assertNotNull(withText(answered.findViewById(R.id.my_answered_list_rv), "查看"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Screens.Mp4Recorder.class)
    public void aVoiceAnswerHeldOnAQuestionsCardShowsItsLengthOnceUploaded() throws Exception {
        PaperActivity answering = answering();
        // Recording is allowed before the hold, so the press records instead of stopping at a
        // permission step.
        Screens.allowRecording();
        // Position 1 is the first question's card, directly after the header.
        View card = ((RecyclerView) answering.findViewById(R.id.paper_rv)).findViewHolderForAdapterPosition(1).itemView;
        card.findViewById(R.id.paper_content_type_cb).performClick(); // not in words: by voice
        TextView prompt = card.findViewById(R.id.voice_answer_tv);
        assertEquals("按住说话", prompt.getText().toString());
        // before any try, its grey area and microphone, as the card shows it to record
        assertNotNull(card.findViewById(R.id.voice_answer_ll).getBackground());
        assertNotNull(prompt.getCompoundDrawables()[0]);
        // The hold lasts 2200 ms and is later shown as 2″; the length is given in whole seconds,
        // as 3200 ms reads 3″ in the setting test.
        Screens.hold(card.findViewById(R.id.voice_answer_ll), 2200);
        TextView length = card.findViewById(R.id.voice_answer_len_tv);
        // Right after release the length field holds the upload notice, so the upload is still
        // running when the hold returns.
        assertEquals("正在上传...", length.getText().toString());
        await(() -> length.isShown() && "2″".equals(length.getText().toString()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aQuestionAnsweredByVideoOpensTheVideoRecorder() throws Exception {
        User owner = MainRest.signIn();
        String paperId = Seed.send("POST", "papers", "{\"paper_type\":1,\"questions\":[{\"question_type\":4,\"content_type\":1,\"content\":\"拍拍你的宿舍\"}]}")
                .getAsJsonObject().get("id").getAsString();
        MainRest.signIn();
        Screens.allowRecording();
        // Camera permission is granted in addition to recording, because this path opens a video
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaperActivity.class)
                .putExtra(PaperActivity.extra_paper_id, paperId).putExtra(PaperActivity.extra_user_id, owner.getId());
        PaperActivity answering = Robolectric.buildActivity(PaperActivity.class, start).setup().get();
        RecyclerView questions = answering.findViewById(R.id.paper_rv);
        // One question gives four items: the header, the question, a rating row and a public row.
        await(() -> questions.getAdapter().getItemCount() == 4); // the header, the question, rating and public rows
        // Idling the main looper binds the row at position 1 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View card = questions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("发视频", ((TextView) card.findViewById(R.id.voice_answer_tv)).getText().toString());
        // A zero-length hold is enough here, because on a video card the press opens the recorder
        // and records no voice.
        Screens.hold(card.findViewById(R.id.voice_answer_ll), 0);
        assertEquals(VideoRecordNewActivity.class.getName(), shadowOf(answering).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Screens.Mp4Recorder.class)
    public void aVoiceQuestionHeldWhileSettingAPaperShowsItsLengthOnceUploaded() throws Exception {
        MainRest.signIn();
        Screens.allowRecording();
        QuestionSettingActivity setting = Robolectric.buildActivity(QuestionSettingActivity.class).setup().get();
        RecyclerView questions = setting.findViewById(R.id.mine_question_setting_rv);
        // Holding the first row's voice button switches that question to voice; the row is then
        // looked up again after idling, since the change can rebind it.
        Screens.hold(questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_voice_rb), 0);
        shadowOf(Looper.getMainLooper()).idle();
        View card = questions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("按住说话", ((TextView) card.findViewById(R.id.voice_tv)).getText().toString());
        Screens.hold(card.findViewById(R.id.voice_ll), 3200);
        await(() -> {
            // The view holder is fetched again on every check because the row may be rebound while
            // the upload completes, which would leave a view captured earlier stale.
            TextView length = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.voice_len_tv);
            return length.isShown() && "3″".equals(length.getText().toString());
        });
    }
}
