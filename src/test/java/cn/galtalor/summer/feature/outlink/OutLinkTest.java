/*
 * Drives the outside-link flow in Robolectric, from typed text to the main screen's wall. An input
 * dialog turns down text that fails its link check and hands an accepted text to its confirm
 * listener. The server parses that text, a LinkBar renders the result, and a wall post carrying
 * the parsed fields shows the same bar in its row. Order matters: sign in first, idle the main
 * looper before touching the dialog's view, and post before MainActivity loads the wall.
 */
package cn.galtalor.summer.feature.outlink;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outside links against the REST stand-in: a pasted link is checked, parsed by the server and shown in a link bar; posted
 * on the wall, the song shows there with its title and singer.
 */
@RunWith(RobolectricTestRunner.class)
public class OutLinkTest {

    @Test
    public void aPastedLinkIsCheckedParsedAndShownAlsoOnTheWall() throws Exception {
        // The session is set up before any screen or request below.
        Screens.signInAtSchool();
        // A bare AppCompatActivity hosts the dialog, so the dialog runs apart from the page that
        // normally opens it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InputOutLinkDialogFragment dialog = InputOutLinkDialogFragment.newInstance();
        List<String> confirmed = new ArrayList<>();
        dialog.show(host.getSupportFragmentManager(), "input_out_link");
        // Each confirmed text lands in the list, so its size counts how many inputs got past the
        // check.
        dialog.setConfirmListener(confirmed::add);
        // Idling runs the fragment transaction queued by show(), so getView() is non-null from
        // here on.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = dialog.getView().findViewById(R.id.content_et);
        // The top byte of an ARGB colour is its alpha, and 0xff means fully opaque.
        assertEquals(0xff, Screens.backdrop(input) >>> 24); // the input lies on the dialog's own card
        // A bare link with no share text around it is expected to be turned down with a toast.
        input.setText("music.example/song/1");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        assertEquals("链接不符合规则，请重新输入", ShadowToast.getTextOfLatestToast());
        // Runs what the rejected click queued before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        // Share text naming singer and title around the link. Accepted, it makes the listener's
        // count exactly 1, which also proves the first input never reached it.
        input.setText("分享温岚的单曲《夏天的风》: https://music.example/song/1");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        assertEquals(1, confirmed.size());

        // The confirmed string goes to the parse use case unchanged, and ok() yields the parsed
        // response.
        OutLinkResp parsed = MainRest.run(new ParseOutLinkUseCase(new CommonRepo()), new StringReq(confirmed.get(0), null)).ok();
        // Built with null attributes; setData fills the title, singer and play icon from the
        // parsed response.
        LinkBar bar = new LinkBar(host, null);
        bar.setData(parsed);
        assertEquals("夏天的风", ((TextView) bar.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("温岚", ((TextView) bar.findViewById(R.id.content_tv)).getText().toString());
        assertTrue(bar.findViewById(R.id.play_iv).getVisibility() == View.VISIBLE);

        // posted on the wall with the link's fields, as the publish page sends them
        PostBoardAndAddPaperReq post = new PostBoardAndAddPaperReq();
        post.question_type = 7;
        post.content = "夏天就听这首";
        post.content_type = 1;
        // The three outchain fields are copied straight from the parse result. The wall row can
        // show the title and singer only if the server stored them with the post.
        post.outchain = parsed.outchain;
        post.outchain_title = parsed.outchain_title;
        post.outchain_author = parsed.outchain_author;
        MainRest.run(new PostBoardAndAddPaperUseCase(new QuestionsRepo()), post).ok();
        // The activity starts after the post is stored, so the wall's first load can include it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        // Attaches the wall fragment now rather than on a later looper pass.
        main.getSupportFragmentManager().executePendingTransactions();
        // The wall loads asynchronously, so the row is looked up only once the post's text has
        // appeared.
        Seed.await(() -> Screens.withText(main.getWindow().getDecorView(), "夏天就听这首") != null);
        // The link bar is read from the row holding the post text, not from any link bar on the
        // screen.
        View wall = Screens.row(Screens.withText(main.getWindow().getDecorView(), "夏天就听这首")).findViewById(R.id.link_bar);
        assertEquals("夏天的风", ((TextView) wall.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("温岚", ((TextView) wall.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.play_iv).getVisibility());
    }
}
