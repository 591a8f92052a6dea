/*
 * Exercises the wall tab end to end against the test server. openPublish builds the main screen,
 * waits for the server's config, switches to the wall tab and clicks the publish button to reach
 * PublishActivity. Tests type content, submit through the toolbar title, wait for the publish
 * screen to finish, and then build MainActivity anew to see what the wall loads from the server.
 * Rows are found by their text through Screens.withText and Screens.row. The class's tall-screen
 * qualifier and the phone-sized one on two tests set how much of the list is laid out.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleMainActivity;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.EnumSet;
import java.util.Set;

/**
 * The wall tab: a post published from its button shows on the wall (from the list's top once loaded, saying when it
 * was posted), opens from there, and takes a comment; a post under four characters is refused; two text posts show on one screen, with no
 * audio bar, and a vote on a post is counted, kept, and taken back. Once the main screen has the server's settings,
 * the wall's, the campus feed's and the tree hole's publish screens invite writing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WallPublishTest {

    /**
     * Runs before each test, so every test here starts signed in at a school.
     */
    @Before
    public void signIn() {
        signInAtSchool();
    }

    private PublishActivity openPublish() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the server's settings, which the main screen asks for as it starts, have come
        await(() -> SummerKeeper.readConfig() != null);
        // The tab click commits the wall fragment; executing pending transactions makes
        // up_wall_fab findable at once.
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.up_wall_fab).performClick();
        // The click only records the intent; checking its component first makes a wrong start fail
        // here rather than as a missing view later.
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
    }

    @Test
    public void publishedPostShowsOnTheWallAndTakesAComment() throws Exception {
        PublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("今天食堂的饺子很好吃");
        // The toolbar's menu title sends the post, and the screen finishing is the sign that the
        // send went through.
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        await(publish::isFinishing);

        // A fresh MainActivity loads the wall anew, so the post has to come back from the server
        // and not from the publish screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(main.getWindow().getDecorView(), "饺子") != null);
        // once the refresh that brought it is over, the list starts at the top: the refresh header takes no room
        SummerSwipeRefreshLayout refresh = main.findViewById(R.id.wall_srl);
        // EnumSet.range takes each RefreshState declared from PullDownToRefresh through Refreshing
        // in enum order, so the loop waits while the header is in any of them.
        Set<RefreshState> refreshing = EnumSet.range(RefreshState.PullDownToRefresh, RefreshState.Refreshing);
        // At most ten steps of 100 ms, one second of looper time, so a header that never settles
        // ends the loop and the position check below fails instead of hanging.
        for (int i = 0; i < 10 && refreshing.contains(refresh.getState()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        int[] top = new int[2];
        int[] box = new int[2];
        main.findViewById(R.id.wall_rv).getLocationOnScreen(top);
        refresh.getLocationOnScreen(box);
        // Only the y coordinates are compared: equal tops mean the list starts where the refresh
        // layout starts, with no header height between them.
        assertEquals(box[1], top[1]);
        // its row says when it was posted
        TextView posted = row(withText(main.getWindow().getDecorView(), "饺子")).findViewById(R.id.wall_question_date_tv);
        assertTrue(posted.isShown());
        // A post made moments ago shows 刚刚 as its date.
        assertEquals("刚刚", posted.getText().toString());
        // Clicking the row opens the question; its intent is kept and used below to build the
        // question page twice.
        row(withText(main.getWindow().getDecorView(), "饺子")).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), open.getComponent().getClassName());

        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();
        await(() -> withText(question.getWindow().getDecorView(), "饺子") != null);
        EditText input = question.findViewById(R.id.comment_et);
        input.setText("同意");
        question.findViewById(R.id.send_tv).performClick();
        // Both must hold at once: the input cleared by the send and the comment shown on the page,
        // so the toast and the count are read after the reply.
        await(() -> input.length() == 0 && withText(question.getWindow().getDecorView(), "同意") != null);
        assertEquals("评论已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) question.findViewById(R.id.wall_question_comment_cnt_tv)).getText().toString());

        // opened again, the question counts its answer as the server keeps it, and shows it
        QuestionActivity again = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();
        TextView count = again.findViewById(R.id.wall_question_comment_cnt_tv);
        // contentEquals compares against the CharSequence getText returns, which need not be a
        // String.
        await(() -> withText(again.getWindow().getDecorView(), "同意") != null && "1".contentEquals(count.getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePublishScreensInviteWriting() throws Exception {
        // The wall's own publish screen, reached through openPublish, gives the first hint.
        assertEquals("【匿名】黑板墙是一个校园树洞，你可以自由的说你想说（不少于4个字）～", hint(openPublish()));
        // The campus feed is built on its own; its fab's recorded intent builds a PublishActivity
        // whose hint follows from that intent.
        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        campus.findViewById(R.id.publish_activity_fab).performClick();
        assertEquals("分享此刻，记录自己的校园生活", hint(Robolectric.buildActivity(PublishActivity.class,
                shadowOf(campus).getNextStartedActivity()).setup().get()));
        RabbitHoleMainActivity hole = Robolectric.buildActivity(RabbitHoleMainActivity.class).setup().get();
        hole.findViewById(R.id.fab_btn).performClick();
        assertEquals("【匿名】把盘旋于此刻的想法丢进兔子洞...", hint(Robolectric.buildActivity(PublishActivity.class,
                shadowOf(hole).getNextStartedActivity()).setup().get()));
    }

    /**
     * Reads the hint of a built publish screen's content input.
     */
    private static String hint(PublishActivity publish) {
        return ((EditText) publish.findViewById(R.id.publish_content_et)).getHint().toString();
    }

    @Test
    public void postsWithAndWithoutAnImageBothShowOnTheWall() throws Exception {
        PublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("操场上的晚霞真美");
        // The picture is written into the app's cache directory so the picker result can point at
        // it with a file Uri.
        File picture = new File(publish.getCacheDir(), "sky.png");
        // A 40 by 30 px bitmap filled with one colour and saved as PNG at quality 100 gives a
        // small but real image file.
        Bitmap sky = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        sky.eraseColor(Color.rgb(255, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            sky.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView images = publish.findViewById(R.id.publish_image_rv);
        // The image grid's first cell takes the click that opens the popup with the photo sources.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.take_photo_galley).performClick();
        // The gallery choice starts an activity for result; the shadow hands back RESULT_OK with
        // the file's Uri, as if the picture had been picked.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid reaching two items marks the picked image as added before the post is sent.
        await(() -> images.getAdapter().getItemCount() == 2);
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        await(publish::isFinishing);
        // A second post, text only, goes through a fresh publish screen.
        PublishActivity plain = openPublish();
        ((EditText) plain.findViewById(R.id.publish_content_et)).setText("图书馆今晚开到十点");
        plain.findViewById(R.id.toolbar_menu_title).performClick();
        await(plain::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(main.getWindow().getDecorView(), "晚霞") != null && withText(main.getWindow().getDecorView(), "图书馆") != null);
        // single_iv is a RecyclerView in the row that holds the post's pictures.
        RecyclerView pictures = row(withText(main.getWindow().getDecorView(), "晚霞")).findViewById(R.id.single_iv);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // the picture shows as loaded from the file store (a failed load keeps the placeholder)
        await(() -> {
            View shown = pictures.getChildCount() > 0 ? pictures.getChildAt(0).findViewById(R.id.item_iv) : null;
            Drawable drawable = shown == null ? null : ((ImageView) shown).getDrawable();
            // Only a bitmap drawable not created from ImageUtils.resId counts, so the placeholder
            // never passes the wait.
            return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != ImageUtils.resId;
        });
        // The text-only post's row hides its picture list entirely, GONE rather than merely empty.
        assertEquals(View.GONE, row(withText(main.getWindow().getDecorView(), "图书馆")).findViewById(R.id.single_iv).getVisibility());
    }

    @Test
    public void aPostUnderFourCharactersIsRefused() throws Exception {
        PublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("好吃");
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        // Two characters are under the four required, so a toast refuses the post and the screen
        // stays open.
        assertEquals("内容不能少于4个字哦", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aVoteOnTheWallIsCountedKeptAndTakenBack() throws Exception {
        for (String content : new String[]{"周末去爬山吗", "食堂几点关门"}) {
            // The two posts are made through the app's use case and repo rather than the publish
            // screen, each with the same question_type and content_type.
            PostBoardAndAddPaperReq post = new PostBoardAndAddPaperReq();
            post.question_type = 1;
            post.content = content;
            post.content_type = 1;
            MainRest.run(new PostBoardAndAddPaperUseCase(new QuestionsRepo()), post).ok();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The decor view is kept in one variable and searched in each wait and check below.
        View screen = main.getWindow().getDecorView();
        await(() -> withText(screen, "爬山") != null && withText(screen, "食堂") != null);
        // two text posts show together on a phone's screen (1920 px), with no audio bar
        for (String content : new String[]{"爬山", "食堂"}) {
            TextView text = withText(screen, content);
            Rect seen = new Rect();
            // getGlobalVisibleRect is true when any part shows; the height check makes sure the
            // whole text shows, not clipped at the screen's edge.
            assertTrue(content, text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight());
            assertTrue(!row(text).findViewById(R.id.audio_player_bar).isShown());
        }
        TextView likes = row(withText(screen, "爬山")).findViewById(R.id.wall_question_like_cnt_tv);

        // Tapping the like count casts the vote, and the count turns to 1 once the server has it.
        likes.performClick();
        await(() -> "1".equals(likes.getText().toString()));
        // the wall opened again keeps the vote as the caller's, which a tap there takes back
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.main_tab_wall_tv).performClick();
        again.getSupportFragmentManager().executePendingTransactions();
        await(() -> withText(again.getWindow().getDecorView(), "爬山") != null);
        // On the rebuilt wall the count comes from the server, and the same view's tap takes the
        // vote back to 0.
        TextView kept = row(withText(again.getWindow().getDecorView(), "爬山")).findViewById(R.id.wall_question_like_cnt_tv);
        assertEquals("1", kept.getText().toString());
        kept.performClick();
        await(() -> "0".equals(kept.getText().toString()));
    }
}
