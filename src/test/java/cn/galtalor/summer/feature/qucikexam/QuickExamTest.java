/*
 * Robolectric tests of the quick-exam decks and their history on a 360x640dp xxhdpi screen, which
 * is 1080x1920 px at density 3. The paper helper posts a paper as a freshly signed-in, named
 * student. deckOfOneQuestion posts one question as one user and opens the single-question deck as
 * another, since the decks deal only other students' papers. The dealt helper skips card after
 * card, reading one text view from each. onScreen, question and history check layout and text
 * contrast. Going back to an earlier user needs both its refreshed token and the application's
 * user.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.graphics.ColorUtils;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.stone.card.library.CardSlidePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A quick-exam round against the REST stand-in: the decks deal the other students' papers and their questions; the top
 * card's question is answered on a phone's screen, the next card's question shows, and the answer shows in both users'
 * history, whose tab titles read on their bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuickExamTest {

    /** The view shows, wholly on the screen. */
    private static void onScreen(View view) {
        // Reads the view's absolute position and requires it to be shown with a non-zero size and
        // to fit inside the root view. For example, on a 1080 px wide root, a 300 px view at x =
        // 900 fails because 900 + 300 > 1080.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View screen = view.getRootView();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
    }

    /** The top card's question, on the screen and readable on the card's own opaque colour. */
    private static TextView question(CardSlidePanel cards) {
        // Takes the deck's top card and checks the card, its question and its answer box with
        // onScreen before reading the colours.
        View card = cards.getCurrentCardView();
        TextView question = card.findViewById(R.id.paper_title_tv);
        onScreen(card);
        onScreen(question);
        onScreen(card.findViewById(R.id.paper_essay_et));
        // Assumes card_item_content's background is a plain ColorDrawable. The alpha check that
        // follows also matters because ColorUtils.calculateContrast rejects a translucent
        // background.
        int colour = ((ColorDrawable) card.findViewById(R.id.card_item_content).getBackground()).getColor();
        assertEquals(0xff, colour >>> 24);
        // A contrast ratio above 3 between the question's text colour and the card colour counts
        // as readable.
        assertTrue(ColorUtils.calculateContrast(question.getCurrentTextColor(), colour) > 3);
        return question;
    }

    /** The history page on the tab with this title, once its list shows the answer to the question. */
    private static void history(String tab) throws Exception {
        // The tab is found by its title text under magic_indicator and checked against the nearest
        // ancestor with a plain colour background.
        QuickExamHistoryActivity history = Robolectric.buildActivity(QuickExamHistoryActivity.class).setup().get();
        QuickExamHistoryMainFragment main = (QuickExamHistoryMainFragment) history.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        TextView title = withText(history.findViewById(R.id.magic_indicator), tab);
        // the titles, white, read on a bar of another colour
        View bar = title;
        // Climbs from the title through its parents until a background is a ColorDrawable, which
        // is taken as the tab bar's colour.
        while (!(bar.getBackground() instanceof ColorDrawable)) {
            bar = (View) bar.getParent();
        }
        int backdrop = ((ColorDrawable) bar.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), backdrop) > 3);
        title.performClick();
        // The current page of the main fragment's pager must show both the answer "夏天" and its
        // question. Only anAnswerIsSentOnlyOnceWrittenAndShowsInTheHistoryOfBoth leaves that pair
        // behind.
        Seed.await(() -> withText(main.fragments.get(main.mViewPager.getCurrentItem()).getView(), "夏天") != null
                && withText(main.fragments.get(main.mViewPager.getCurrentItem()).getView(), "你最喜欢的季节？") != null);
    }

    /** A student with this name posts a paper of these questions, as the paper's 完成 does. */
    private static User paper(String name, String... questions) {
        // Each call signs in a new user, so the returned student is the one left signed in.
        User student = MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
        StringBuilder json = new StringBuilder("{\"paper_type\":1,\"questions\":[");
        for (String question : questions) {
            // A comma goes before every entry except the first, because only before the first does
            // the builder end with '['. For ("a", "b") this gives [{…"a"},{…"b"}].
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"question_type\":1,\"content_type\":1,\"content\":\"").append(question).append("\"}");
        }
        Seed.send("POST", "papers", json.append("]}").toString());
        return student;
    }

    /** The question deck as another student opens it, recording allowed, its top card a paper's one question of this type. */
    private static QuickExamActivity deckOfOneQuestion(int questionType, String content) throws Exception {
        // The first sign-in authors the question; the second is the student who opens the deck,
        // since a student's own questions are not dealt.
        MainRest.signIn();
        Seed.send("POST", "papers", "{\"paper_type\":1,\"questions\":[{\"question_type\":" + questionType
                + ",\"content_type\":1,\"content\":\"" + content + "\"}]}");

        MainRest.signIn();
        Screens.allowRecording();
        // MODE_SINGLE opens the deck of single questions; the wait below ends once the top card's
        // answer area exists.
        QuickExamActivity activity = Robolectric.buildActivity(QuickExamActivity.class,
                new Intent().putExtra("mode", QuickExamActivity.MODE_SINGLE)).setup().get();
        Seed.await(() -> activity.findViewById(R.id.voice_answer_ll) != null);
        return activity;
    }

    /** The texts of the first cards the deck deals, each skipped in turn (the view with this id on each), or none. */
    private static String dealt(QuickExamActivity activity, int id, int cards) throws Exception {
        // Per card: wait until no loading dialog shows, stop if no card is left, append the text,
        // tap next and advance one second. The result is space-joined, for example "阿秋 阿春" for two
        // cards. Fewer cards than asked give a shorter string, and none gives "".
        CardSlidePanel deck = activity.findViewById(R.id.swipe_view);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < cards; i++) {
            Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("loading_dialog") == null);
            if (deck.getCurrentCardView() == null) {
                break;
            }
            texts.append(((TextView) deck.getCurrentCardView().findViewById(id)).getText()).append(' ');
            activity.findViewById(R.id.next_iv).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return texts.toString().trim();
    }

    @Test
    public void theDecksDealTheOtherStudentsPapersAndTheirQuestions() throws Exception {
        paper("阿春", "你的家乡在哪里？", "你最喜欢的季节？");
        User me = paper("小夏", "我出的题");
        paper("阿秋", "你周末去哪里？");
        // Signs back in as 小夏, whose paper was posted between the other two.
        MainRest.as(me);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // The route starts the deck from a bare host; the started Intent is captured to build the
        // activity.
        Router.route(host, "summer://brush_paper");
        QuickExamActivity papers = Robolectric.buildActivity(QuickExamActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the newest first, and not mine, which would come between
        assertEquals("阿秋 阿春", dealt(papers, R.id.nearby_user_item_nickname, 2));

        // The menu on the paper deck starts the question deck.
        papers.findViewById(R.id.menu_tv).performClick();
        QuickExamActivity questions = Robolectric.buildActivity(QuickExamActivity.class, shadowOf(papers).getNextStartedActivity()).setup().get();
        // Questions come newest first across papers: 阿秋's one, then 阿春's second and first. 小夏's
        // own "我出的题" is left out.
        assertEquals("你周末去哪里？ 你最喜欢的季节？ 你的家乡在哪里？", dealt(questions, R.id.paper_title_tv, 3));
    }

    @Test
    public void aPapersCardShowsEachOfItsQuestionsWithItsOwnHeight() throws Exception {
        paper("阿春", "你的家乡在哪里？", "你最喜欢的季节？");
        MainRest.signIn();
        // MODE_MULTI deals whole papers instead of single questions.
        QuickExamActivity papers = Robolectric.buildActivity(QuickExamActivity.class,
                new Intent().putExtra("mode", QuickExamActivity.MODE_MULTI)).setup().get();
        CardSlidePanel deck = papers.findViewById(R.id.swipe_view);
        Seed.await(() -> deck.getCurrentCardView() != null); // the paper dealt
        shadowOf(Looper.getMainLooper()).idle();
        // paper_ll holds one child per question, in the paper's order.
        ViewGroup questions = deck.getCurrentCardView().findViewById(R.id.paper_ll);
        // each question, its number and title, wholly on the screen in a height of its own
        String[] shown = {"第1题：你的家乡在哪里？", "第2题：你最喜欢的季节？"};
        for (int i = 0; i < shown.length; i++) {
            View question = questions.getChildAt(i);
            onScreen(question);
            // The sequence label and the title are read separately and joined, for example "第1题："
            // + "你的家乡在哪里？".
            assertEquals(shown[i], ((TextView) question.findViewById(R.id.paper_seq_type_tv)).getText()
                    + ((TextView) question.findViewById(R.id.paper_title_tv)).getText().toString());
        }
    }

    @Test
    public void anAnswerIsSentOnlyOnceWrittenAndShowsInTheHistoryOfBoth() throws Exception {
        // The author's last question, "你最喜欢的季节？", is the newest, so it is expected on the top
        // card.
        User author = paper("阿春", "你最喜欢的颜色？", "你最喜欢的季节？");

        MainRest.signIn();
        QuickExamActivity activity = Robolectric.buildActivity(QuickExamActivity.class,
                new Intent().putExtra("mode", QuickExamActivity.MODE_SINGLE)).setup().get();
        Seed.await(() -> activity.findViewById(R.id.paper_essay_et) != null);
        // The go button is fetched through Seed.outside with the swipe view passed in; the
        // position check below requires it to sit under the cards.
        View go = Seed.outside(activity.getWindow().getDecorView(), activity.findViewById(R.id.swipe_view), R.id.go_iv);
        // the newest question on the top card, the menu, back, skip and answer buttons on the screen, under the cards
        CardSlidePanel cards = activity.findViewById(R.id.swipe_view);
        assertEquals("你最喜欢的季节？", question(cards).getText().toString());
        assertEquals("记录", ((TextView) activity.findViewById(R.id.menu_tv)).getText().toString());
        assertEquals("刷题", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // the title and the menu, white, read on the page's picture
        int backdrop = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.bg_iv)).getDrawable()).getBitmap().getPixel(0, 0);
        for (int id : new int[]{R.id.title_tv, R.id.menu_tv}) {
            assertTrue(ColorUtils.calculateContrast(((TextView) activity.findViewById(id)).getCurrentTextColor(), backdrop) > 3);
        }
        for (int id : new int[]{R.id.menu_tv, R.id.back_iv, R.id.next_iv, R.id.go_iv}) {
            onScreen(activity.findViewById(id));
        }
        int[] card = new int[2], button = new int[2];
        cards.getLocationOnScreen(card);
        go.getLocationOnScreen(button);
        // The button's top must be at or below the bottom edge of the cards.
        assertTrue(button[1] >= card[1] + cards.getHeight());
        go.performClick();
        // With the answer box still empty, go only shows this toast.
        assertEquals("你还没有回答这道题目哦～", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) cards.getCurrentCardView().findViewById(R.id.paper_essay_et)).setText("夏天");
        go.performClick();
        // the loading dialog shows until the answer is taken; then the card leaves and the next question shows
        activity.getSupportFragmentManager().executePendingTransactions();
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("loading_dialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the loading dialog closes and a second passes, the author's other question is on
        // top.
        assertEquals("你最喜欢的颜色？", question(cards).getText().toString());
        // As the answering student, the answer shows under "我刷的题". As the author, after the
        // switch, it shows under "谁刷我的题".
        history("我刷的题");

        ServiceGenerator.refreshAuthToken(author.getToken());
        SummerApplication.getInstance().setUser(author);
        history("谁刷我的题");
    }

    @Test
    public void aPageOfTheHistoryThatFailsToLoadSaysSoAndLoadsOnTheNextScroll() throws Exception {
        paper("阿春", "你最喜欢的季节？");
        MainRest.signIn();
        // The id of the first brush question the server lists, which is 阿春's only question.
        String question = Seed.list("brush_questions").get(0).getAsJsonObject().get("id").getAsString();
        // 21 answers fill a first page of 20 and leave one for the second page.
        for (int i = 0; i < 21; i++) { // a page of twenty and one more
            Seed.send("POST", "brush_questions/" + question + "/answers", "{\"answer_type\":1,\"content_type\":1,\"content\":\"夏天\"}");
        }
        QuickExamHistoryActivity history = Robolectric.buildActivity(QuickExamHistoryActivity.class).setup().get();
        QuickExamHistoryMainFragment main = (QuickExamHistoryMainFragment) history.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // The history pager's second fragment is the one checked here.
        QuickExamHistoryFragment mine = (QuickExamHistoryFragment) main.fragments.get(1);
        Seed.await(() -> mine.mList.size() == 20);
        RecyclerView list = mine.mRV;
        // The list is laid out by hand at 1080x1920 so that scrolling binds rows and can reach its
        // end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        int closed;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves a port that
        // refuses connections, so the next page request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(ServiceGenerator.API_BASE_PROPERTY, "http://127.0.0.1:" + closed + "/"); // the network drops
        try {
            list.scrollToPosition(20); // to the end, which asks for the next page
            Seed.await(() -> {
                // The list is laid out again on each poll so the error row can bind and be found.
                list.layout(0, 0, 1080, 1920);
                return withText(list, "网络有点慢哦~请重试") != null;
            });
        } finally {
            // Restores the test server's base URL even if the wait fails, so later requests reach
            // the server.
            System.setProperty(ServiceGenerator.API_BASE_PROPERTY, TestServer.get().baseUrl());
        }
        // A small scroll back brings the end of the list into reach again and asks for the page
        // once more, which this time adds the 21st item.
        list.scrollBy(0, -10); // scrolled again, back in reach
        Seed.await(() -> mine.mList.size() == 21);
    }

    @Test
    @Config(shadows = Screens.Mp4Recorder.class)
    public void aVoiceAnswerHeldOnTheTopCardShowsItsLengthOnceUploaded() throws Exception {
        // Type 3 is the question type this test expects to be answered by voice.
        QuickExamActivity activity = deckOfOneQuestion(3, "说说你的家乡");
        View card = ((CardSlidePanel) activity.findViewById(R.id.swipe_view)).getCurrentCardView();
        assertEquals("按住语音回答Ta", ((TextView) card.findViewById(R.id.voice_answer_tv)).getText().toString());
        // Holding 3200 ms records a 3.2 s answer, whose length shows as whole seconds, "3″", after
        // the upload. Screens.Mp4Recorder replaces the recorder for this test through @Config.
        Screens.hold(card.findViewById(R.id.voice_answer_ll), 3200);
        TextView length = card.findViewById(R.id.voice_answer_len_tv);
        Seed.await(() -> length.isShown() && "3″".equals(length.getText().toString()));
    }

    @Test
    public void aQuestionAnsweredByVideoOpensTheVideoRecorder() throws Exception {
        // Type 4 is the question type this test expects to be answered by video.
        QuickExamActivity activity = deckOfOneQuestion(4, "拍拍你的宿舍");
        // The camera permission is granted before the tap, so the recorder can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View card = ((CardSlidePanel) activity.findViewById(R.id.swipe_view)).getCurrentCardView();
        assertEquals("发视频回答Ta", ((TextView) card.findViewById(R.id.voice_answer_tv)).getText().toString());
        // A hold of 0 ms is a plain tap; on a video question it starts VideoRecordNewActivity,
        // checked through the next started Intent.
        Screens.hold(card.findViewById(R.id.voice_answer_ll), 0);
        assertEquals(VideoRecordNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
