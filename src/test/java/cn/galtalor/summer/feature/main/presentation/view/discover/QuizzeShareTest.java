package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.main.presentation.view.ShareQuizzeDialogFragment;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A sheet answered to my paper: opened from the list of answers to me, passed with a score, and the marked paper
 * offered for sharing, which opens the share sheet; a pass makes the answerer my friend, with whom I chat, and me hers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class QuizzeShareTest {

    /**
     * The sheet that the student (signed in now) hands in on the owner's paper, opened by the owner, signed in again,
     * from the answers to her and passed with a score: its screen, once it offers the marked paper for sharing.
     */
    private static QuizzeActivity passed(String paperId, User owner) throws Exception {
        Answer answer = new Answer();
        answer.setAnswer_type(Answer.answer_type_general);
        answer.setContent_type(Answer.content_type_text);
        answer.setContent("图书馆");
        MainRest.run(new DoQuizzesUseCase(new PaperRepo()), new QuizzesReq(paperId,
                Collections.singletonList(answer), 5, "", new ArrayList<>(), false, false)).ok();

        ChatTest.as(owner);
        AnswerMeActivity answers = Robolectric.buildActivity(AnswerMeActivity.class).setup().get();
        await(() -> withText(answers.getWindow().getDecorView(), "小秋") != null);
        row(withText(answers.getWindow().getDecorView(), "小秋")).performClick();
        Intent open = shadowOf(answers).getNextStartedActivity();
        assertEquals(QuizzeActivity.class.getName(), open.getComponent().getClassName());

        QuizzeActivity marking = Robolectric.buildActivity(QuizzeActivity.class, open).setup().get();
        await(() -> withText(marking.getWindow().getDecorView(), "图书馆") != null && marking.findViewById(R.id.appraise_pass_tv).isShown());
        marking.findViewById(R.id.appraise_pass_tv).performClick();
        marking.getSupportFragmentManager().executePendingTransactions();
        DialogFragment grade = (DialogFragment) marking.getSupportFragmentManager().findFragmentByTag("grade_pass_dialog");
        assertEquals(0xff, backdrop(grade.getDialog().findViewById(R.id.grade_score_tv)) >>> 24); // on its card
        ((TextView) grade.getDialog().findViewById(R.id.grade_score_tv)).setText("90");
        shadowOf(Looper.getMainLooper()).idle();
        grade.getDialog().findViewById(R.id.grade_confirm_tv).performClick();
        await(() -> marking.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        return marking;
    }

    private static String paper() {
        return Seed.send("POST", "papers", "{\"paper_type\":1,\"questions\":"
                + "[{\"question_type\":1,\"content_type\":1,\"content\":\"你周末最喜欢去哪里？\"}]}").getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void aPassedSheetIsOfferedForSharing() throws Exception {
        User owner = MainRest.signIn();
        String paperId = paper();
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小秋\",\"birthday\":\"2004-05-01\"}"); // no avatar of her own: the server's default
        QuizzeActivity marking = passed(paperId, owner);
        assertEquals(1, Seed.send("GET", "user/quizzes/" + marking.getIntent().getStringExtra(QuizzeActivity.extra_id), null)
                .getAsJsonObject().get("status").getAsInt());

        ShareQuizzeDialogFragment share = (ShareQuizzeDialogFragment) marking.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals(0xff, backdrop(share.getDialog().findViewById(R.id.confirm_tv)) >>> 24);
        share.getDialog().findViewById(R.id.confirm_tv).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("朋友圈"));
    }

    /** The chat that the screen started: it shows the words, after the caution that goes first, a plain line. */
    private static void chatShows(Activity from, String words) throws Exception {
        Intent start = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), start.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, start).setup().get();
        await(() -> Screens.shown(chat.getWindow().getDecorView(), words) == 1);
        View caution = withText(chat.getWindow().getDecorView(), "网络交友须谨慎，涉及钱财请勿信");
        while (!(caution.getParent() instanceof ListView)) {
            caution = (View) caution.getParent();
        }
        assertFalse(caution.findViewById(R.id.iv_userhead).isShown()); // no avatar or empty bubble under it
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPassedSheetMakesItsOwnerAndItsAnswererFriendsWhoChat() throws Exception {
        User owner = ChatTest.logIn("小夏");
        String paperId = paper();
        User student = ChatTest.logIn("小秋");
        QuizzeActivity marking = passed(paperId, owner);
        // the share declined, the chat with the student, now a friend, opens with the owner's congratulation
        ShareQuizzeDialogFragment share = (ShareQuizzeDialogFragment) marking.getSupportFragmentManager().findFragmentByTag("confirm");
        await(() -> UsersManager.getInstance().isFriend(student.getId()));
        share.getDialog().findViewById(R.id.cancel_tv).performClick();
        chatShows(marking, "恭喜你通过了我的考试，我们已经成为好友了！");

        // the student, signed in again, finds the owner among her friends: 聊天 on the owner's profile opens their chat
        ChatTest.as(student);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> UsersManager.getInstance().isFriend(owner.getId()));
        OtherActivity profile = Screens.openProfile(owner.getId(), "小夏");
        assertTrue(profile.findViewById(R.id.other_talk_tv).isShown());
        profile.findViewById(R.id.other_talk_rl).performClick();
        chatShows(profile, "恭喜你通过了我的考试，我们已经成为好友了！");
    }
}
