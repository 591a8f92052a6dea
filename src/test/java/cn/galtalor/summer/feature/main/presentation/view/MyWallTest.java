/*
 * Checks the user's own-posts screen reached from the mine tab. The 动态 entry starts
 * UserActActivity, whose pager opens on a 黑板墙 page listing wall questions. Questions are posted by
 * ask as whichever student is signed in at that moment, so the order of sign-ins through MainRest
 * and Screens decides whose post each call makes. Other students like a question from the wall
 * tab's like count, and the question screen, opened from the poster's own wall, must list exactly
 * those likers.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * One's own wall questions at phone size: 我 → 动态 → 黑板墙 lists the questions the user posted, and a question opened
 * from there shows the students who liked it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyWallTest {

    /**
     * Posts a wall question as whoever is signed in now; the type fields are fixed at 1 and only
     * the text varies.
     */
    private static void ask(String content) {
        PostBoardAndAddPaperReq post = new PostBoardAndAddPaperReq();
        post.question_type = 1;
        post.content = content;
        post.content_type = 1;
        MainRest.run(new PostBoardAndAddPaperUseCase(new QuestionsRepo()), post).ok();
    }

    /** The 黑板墙 page of the user's 动态, opened from the mine tab, once loaded. */
    private static View myWall() throws Exception {
        // A fresh MainActivity is built for the current session, so the list reflects whoever is
        // signed in when myWall is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // This entry starts UserActActivity, which is built from the recorded intent.
        main.findViewById(R.id.mine_activiy_ll).performClick();
        UserActActivity acts = Robolectric.buildActivity(UserActActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = acts.findViewById(R.id.main_act_view_pager);
        // The wall must be the page the pager opens on, so its current item is used directly.
        assertEquals("黑板墙", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        View wall = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // This blocks until the wall list has loaded, so callers can assert that a post is absent
        // without racing the load.
        Screens.awaitLoaded(wall.findViewById(R.id.wall_rv));
        return wall;
    }

    @Test
    public void myWallListsTheQuestionsIPosted() throws Exception {
        // A first student signs in through MainRest; that student's question must stay off the
        // later student's wall.
        MainRest.signIn();
        ask("谁有高数笔记可以借我");
        // A different student signs in, and the next two questions are theirs.
        signInAtSchool();
        ask("周末去爬山吗");
        ask("食堂几点关门");

        View wall = myWall();
        assertNotNull(withText(wall, "周末去爬山吗"));
        assertNotNull(withText(wall, "食堂几点关门"));
        // The first student's question must be missing, which shows the page lists only the
        // signed-in user's posts.
        assertNull(withText(wall, "高数笔记"));
    }

    @Test
    public void myPostsAreTitledAsMine() throws Exception {
        // Only the title is checked here, so no posts are needed.
        MainRest.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_activiy_ll).performClick();
        UserActActivity acts = Robolectric.buildActivity(UserActActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("我发布的", acts.getToolbarHelper().getTitle());
    }

    /** The signed-in student likes the question from its row on the wall, which then counts this many likes. */
    private static void likeOnTheWall(String content, String count) throws Exception {
        // A fresh MainActivity per call makes each liker see the wall from their own session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(main.getWindow().getDecorView(), content) != null);
        // The like count view is also the like button, and its text is the running count.
        TextView likes = row(withText(main.getWindow().getDecorView(), content)).findViewById(R.id.wall_question_like_cnt_tv);
        likes.performClick();
        // Waiting for the expected count, for example "2" after the second liker, keeps the next
        // sign-in from starting before this like is counted.
        await(() -> count.equals(likes.getText().toString()));
    }

    @Test
    public void aQuestionShowsTheStudentsWhoLikedIt() throws Exception {
        // The poster is kept so the session can be switched back to them after the likes.
        User me = signInAtSchool();
        ask("周末去爬山吗");
        Set<String> likers = new HashSet<>();
        // Each pass signs in a new student and records their id. Likes accumulate on the same
        // question, so the expected count goes 1 and then 2.
        for (String count : new String[]{"1", "2"}) {
            likers.add(signInAtSchool().getId());
            likeOnTheWall("周末去爬山吗", count);
        }
        // This switches back to the poster, whose own wall must show the question.
        MainRest.as(me);

        View wall = myWall();
        row(withText(wall, "周末去爬山吗")).performClick();
        // This row's click records its start on the application, so the intent is read from the
        // application's shadow and not from an activity's.
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The thumb list may not exist until the question has loaded, hence the null check before
        // the cast. Two children means both likers' avatars are bound.
        await(() -> withText(question.getWindow().getDecorView(), "周末去爬山吗") != null
                && question.findViewById(R.id.thumb_list) != null
                && ((RecyclerView) question.findViewById(R.id.thumb_list)).getChildCount() == 2);
        RecyclerView avatars = question.findViewById(R.id.thumb_list);
        assertEquals(View.VISIBLE, question.findViewById(R.id.thumb_layout).getVisibility());
        Set<String> shown = new HashSet<>();
        // Each avatar click starts a profile, and the id extra of that profile is collected.
        for (int i = 0; i < 2; i++) {
            avatars.getChildAt(i).performClick();
            shown.add(shadowOf(question).getNextStartedActivity().getStringExtra(OtherActivity.extra_id));
        }
        // Sets compare without order, so the avatars may come in any order but must be exactly the
        // two likers.
        assertEquals(likers, shown);
    }
}
