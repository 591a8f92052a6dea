/*
 * Exercises the karaoke screens under Robolectric: finding, singing and publishing a song, adding
 * a missing one, listing a user's own sings, and playing and pausing a sing. Songs and sings are
 * seeded with Seed.send or posted through PostKaraokeSingUseCase via MainRest.run. Each screen is
 * built from the intent the previous one started. Lists are measured and laid out at phone size so
 * their rows exist to be searched with Screens.withText and Screens.row. awaitRow waits for such a
 * row. shown picks the visible one of several same-id views kept by a pager.
 */
package cn.galtalor.summer.feature.karaoke;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.PostKaraokeSingUseCase;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.util.MediaPlayUtil;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Karaoke songs recommended, found by their name and then their lyrics by name and singer, sung and published, or added
 * with their lyrics, and a user's own sings listed and played, against the REST stand-in. A song no one has sung offers
 * no report (of its top sing).
 */
@RunWith(RobolectricTestRunner.class)
public class KaraokeTest {

    @Test
    public void aSongFoundFromTheRecommendedByItsNameIsSungAndPublished() throws Exception {
        MainRest.signIn();
        // Recording needs these permissions, so they are granted before the record screen opens.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two songs share the name 晴天 with different singers, and one has another name, so a name
        // search must return exactly two.
        for (String[] song : new String[][]{{"晴天", "周杰伦", "故事的小黄花"}, {"晴天", "孙燕姿", "晴天的时候"}, {"七里香", "周杰伦", "窗外的麻雀"}}) {
            Seed.send("POST", "small_karaoke_songs", "{\"name\":\"" + song[0] + "\",\"singer\":\"" + song[1]
                    + "\",\"lyric_one\":\"" + song[2] + "\",\"lyric_two\":\"从出生那年就飘着\"}");
        }
        // 推荐歌曲 lists the songs kept; its search finds the songs of a name, and one opens its lyrics
        KaraokeLyricsSearchResultActivity recommended = Robolectric.buildActivity(KaraokeLyricsSearchResultActivity.class,
                new Intent().putExtra("isRecommendedList", true)).setup().get();
        RecyclerView lyrics = recommended.findViewById(R.id.rv);
        // Waits for more than three items, so the three songs kept have all loaded.
        Seed.await(() -> lyrics.getAdapter().getItemCount() > 3);
        // The toolbar's right icon starts the search screen.
        recommended.findViewById(R.id.toolbar_right_iv).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(recommended).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.input_et)).setText("晴天");
        search.findViewById(R.id.search_tv).performClick();
        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView songs = found.findViewById(R.id.recyclerView);
        // At least one result above the footer has loaded.
        Seed.await(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() > 1);
        // Laying out the list creates its rows, so they can be searched by text.
        songs.measure(0, 0);
        songs.layout(0, 0, 1080, 1920);
        assertEquals(3, songs.getAdapter().getItemCount()); // 晴天 of two singers, above the list's footer
        // Taps the row of one of the two singers, and the lyrics screen below is built from that
        // row's intent.
        Screens.row(Screens.withText(songs, "周杰伦")).performClick();
        KaraokeLyricsSearchResultActivity results = Robolectric.buildActivity(KaraokeLyricsSearchResultActivity.class,
                shadowOf(found).getNextStartedActivity()).setup().get();
        RecyclerView list = results.findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 1); // the found song above the list's footer
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first laid-out child is the one song matching both name and singer.
        assertEquals("故事的小黄花", ((TextView) list.getChildAt(0).findViewById(R.id.lyric_one_tv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        // The record screen's intent carries the song as a serialized Karaoke, and its id names
        // the server path checked later.
        String id = ((Karaoke) open.getSerializableExtra("karaoke")).id;
        KaraokeRecordActivity record = Robolectric.buildActivity(KaraokeRecordActivity.class, open).setup().get();
        // After 600 ms the lyrics screen has finished itself, having handed over to recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(results.isFinishing());
        TextView done = record.findViewById(R.id.toolbar_menu_title);
        Screens.recordPast(record.findViewById(R.id.start_view), done); // the shortest song: 5 s, and half a second past it
        // Recording past the shortest length enables the publish button.
        assertTrue(done.isEnabled());
        record.findViewById(R.id.stop_view).performClick();
        done.performClick();
        Seed.await(() -> ShadowToast.showedToast("已发布"));
        // After another 400 ms the record screen has closed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(record.isFinishing());
        JsonObject sing = Seed.list("small_karaoke_songs/" + id + "/sings").get(0).getAsJsonObject();
        String url = sing.get("url").getAsString();
        assertTrue(TestServer.get().uploaded(url.substring(url.indexOf('/', 8) + 1)).length > 0); // the recording itself
        // Publishing starts the song's detail screen.
        Intent detail = shadowOf(record).getNextStartedActivity();
        assertEquals(KaraokeDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the song's page lists the new sing, which takes a vote
        KaraokeDetailActivity page = Robolectric.buildActivity(KaraokeDetailActivity.class, detail).setup().get();
        View decor = page.getWindow().getDecorView();
        // The pager keeps several pages with a like_cnt_tv, so only the visible one is tapped.
        Seed.await(() -> shown(decor, R.id.like_cnt_tv) != null);
        TextView like = shown(decor, R.id.like_cnt_tv);
        like.performClick();
        // The vote has reached the server as the sing's single vote.
        Seed.await(() -> Seed.list("small_karaoke_sings/" + sing.get("id").getAsString() + "/votes").size() == 1);
        Seed.await(() -> like.getText().toString().startsWith("好听  1"));

        // the singer's sings list reads its length, which the file store works out from the recording
        KaraokeMainActivity all = Robolectric.buildActivity(KaraokeMainActivity.class).setup().get();
        // The menu opens a second KaraokeMainActivity listing only the signed-in user's sings.
        all.findViewById(R.id.menu_iv).performClick();
        KaraokeMainActivity mine = Robolectric.buildActivity(KaraokeMainActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        RecyclerView sings = mine.findViewById(R.id.rv);
        Seed.await(() -> {
            // Measured and laid out at exact phone size at each check, so rows that loaded since
            // the last check are created.
            sings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            sings.layout(0, 0, 1080, 1920);
            View song = Screens.withText(sings, "晴天");
            // The length reads 5″, from the roughly five-second recording.
            return song != null && "5″".contentEquals(((TextView) Screens.row(song).findViewById(R.id.time_tv)).getText());
        });
    }

    @Test
    public void aSongNotFoundIsAddedWithItsLyrics() throws Exception {
        MainRest.signIn();
        // A name and singer that nothing on the server matches, so the screen offers to create the
        // song.
        Intent search = new Intent(RuntimeEnvironment.application, KaraokeLyricsSearchResultActivity.class)
                .putExtra("name", "夜曲").putExtra("singer", "周杰伦");
        KaraokeLyricsSearchResultActivity results = Robolectric.buildActivity(KaraokeLyricsSearchResultActivity.class, search)
                .setup().get();
        results.findViewById(R.id.create_lyric_tv).performClick();
        // The form is a dialog fragment that attaches after the tap.
        Seed.await(() -> results.getSupportFragmentManager().findFragmentByTag("create_karaoke_lyric") != null);
        View form = results.getSupportFragmentManager().findFragmentByTag("create_karaoke_lyric").getView();
        assertEquals(0xff, Screens.backdrop(form.findViewById(R.id.name_et)) >>> 24); // the form lies on its own card
        ((TextView) form.findViewById(R.id.name_et)).setText("夜曲");
        ((TextView) form.findViewById(R.id.singer_et)).setText("周杰伦");
        ((TextView) form.findViewById(R.id.lyric_one_et)).setText("一群嗜血的蚂蚁");
        form.findViewById(R.id.confirm_tv).performClick();
        // Submitting without the second lyric is refused with a toast.
        assertEquals("请输入下句歌词", ShadowToast.getTextOfLatestToast());
        // Lets the refused submit settle before the form is filled in again.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.lyric_two_et)).setText("被腐肉所吸引");
        form.findViewById(R.id.confirm_tv).performClick();
        // Peeks rather than takes, so the intent is still there to be read below.
        Seed.await(() -> shadowOf(results).peekNextStartedActivity() != null);
        Karaoke created = (Karaoke) shadowOf(results).getNextStartedActivity().getSerializableExtra("karaoke");
        // Reads the song back from the server to prove the second lyric was stored.
        JsonObject kept = Seed.send("GET", "small_karaoke_songs/" + created.id, null).getAsJsonObject();
        assertEquals("被腐肉所吸引", kept.get("lyric_two").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void mySingsAreListedFromTheKaraokeMenu() throws Exception {
        MainRest.signIn();
        String[] songs = new String[3];
        String[][] lyrics = {{"江南", "林俊杰"}, {"修炼爱情", "林俊杰"}, {"小酒窝", "林俊杰"}};
        for (int i = 0; i < 3; i++) {
            songs[i] = Seed.send("POST", "small_karaoke_songs", "{\"name\":\"" + lyrics[i][0] + "\",\"singer\":\"" + lyrics[i][1]
                    + "\",\"lyric_one\":\"故事的小黄花\",\"lyric_two\":\"从出生那年就飘着\"}").getAsJsonObject().get("id").getAsString();
        }
        // The first user sings the third song; that sing must not show in the list of the user
        // signed in next.
        MainRest.run(new PostKaraokeSingUseCase(new KaraokeRepo()), new StringReq(songs[2], TestServer.get().baseUrl() + "sings/a.mp3")).ok();
        // A new user with nickname 小夏 sings the first two songs.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小夏\"}");
        for (int i = 0; i < 2; i++) {
            MainRest.run(new PostKaraokeSingUseCase(new KaraokeRepo()), new StringReq(songs[i], TestServer.get().baseUrl() + "sings/" + i + ".mp3")).ok();
        }

        KaraokeMainActivity all = Robolectric.buildActivity(KaraokeMainActivity.class).setup().get();
        all.findViewById(R.id.menu_iv).performClick();
        KaraokeMainActivity mine = Robolectric.buildActivity(KaraokeMainActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        assertEquals("我唱的歌", ((TextView) mine.findViewById(R.id.title_iv)).getText().toString());
        RecyclerView list = mine.findViewById(R.id.rv);
        Seed.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return Screens.withText(list, "江南") != null && Screens.withText(list, "修炼爱情") != null;
        });
        // The other user's sing of 小酒窝 stays out of this user's list.
        assertNull(Screens.withText(list, "小酒窝"));
        assertEquals(4, list.getAdapter().getItemCount()); // the two, under the list's header and above its footer
        for (String song : new String[]{"江南", "修炼爱情"}) {
            View row = Screens.row(Screens.withText(list, song));
            // Each row shows its singer section with this user's nickname.
            assertTrue(row.findViewById(R.id.has_singer_ll).isShown());
            assertEquals("小夏", ((TextView) row.findViewById(R.id.nickname_tv)).getText().toString());
        }
    }

    @Test
    public void aSongNoOneHasSungOffersNoReportOfASing() throws Exception {
        MainRest.signIn();
        // A song with no lyrics and no sings.
        Seed.send("POST", "small_karaoke_songs", "{\"name\":\"稻香\",\"singer\":\"周杰伦\"}");
        KaraokeMainActivity all = Robolectric.buildActivity(KaraokeMainActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.rv);
        Seed.await(() -> { // the newest song, last
            // Loads, scrolls to the last item, then loads again, so rows added by the scroll exist
            // before the search.
            Screens.awaitLoaded(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.awaitLoaded(list);
            return Screens.withText(list, "《稻香》  周杰伦") != null;
        });
        View row = Screens.row(Screens.withText(list, "《稻香》  周杰伦"));
        // The row offers 我也要唱, since no one has sung it.
        assertTrue(row.findViewById(R.id.let_me_sing_tv).isShown());
        // its report would be of the top sing, which it has none of
        assertFalse(row.findViewById(R.id.report_iv).isShown());
    }

    @Test
    public void aPlayingSingShownByAnotherRowIsPausedThere() throws Exception {
        MainRest.signIn();
        // The song's id is the target of the sing posted below.
        String song = Seed.send("POST", "small_karaoke_songs", "{\"name\":\"江南\",\"singer\":\"林俊杰\"}").getAsJsonObject().get("id").getAsString();
        String url = TestServer.get().baseUrl() + "sings/0.mp3";
        // Registers a 60000 ms track at this url, so the shadow media player can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainRest.run(new PostKaraokeSingUseCase(new KaraokeRepo()), new StringReq(song, url)).ok();
        KaraokeMainActivity all = Robolectric.buildActivity(KaraokeMainActivity.class).setup().get();
        all.findViewById(R.id.menu_iv).performClick();
        KaraokeMainActivity mine = Robolectric.buildActivity(KaraokeMainActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv);
        View row = awaitRow(list, "江南");
        // The adapter position finds the row again after it is rebound to new views.
        int at = list.getChildAdapterPosition(row);
        row.findViewById(R.id.audio_player_bar).performClick();
        // Playing has started before the row is rebound.
        Seed.await(() -> MediaPlayUtil.getInstance().isPlaying());
        // as when scrolled off and back, another row's views show the playing sing (a changed row is bound anew)
        list.getAdapter().notifyItemChanged(at);
        awaitRow(list, "江南");
        // One second of clock lets the rebound row take on the playing state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View again = list.findViewHolderForAdapterPosition(at).itemView;
        // A new view holder now shows the same sing.
        assertNotSame(row, again);
        // Tapping the new views pauses the sing that was started from the old ones.
        again.findViewById(R.id.audio_player_bar).performClick();
        Seed.await(() -> !MediaPlayUtil.getInstance().isPlaying());
        // The play button is back on its default icon after the pause.
        assertEquals(R.drawable.button_voice_default, shadowOf(((ImageView) again.findViewById(R.id.play_btn)).getDrawable()).getCreatedFromResId());
    }

    /** The row showing this text, once the list, laid out at a phone's size, has it. */
    private static View awaitRow(RecyclerView list, String text) throws Exception {
        // Screens.awaitLoaded runs at each check, so rows loaded since the last check are laid out
        // before searching.
        Seed.await(() -> {
            Screens.awaitLoaded(list);
            return Screens.withText(list, text) != null;
        });
        return Screens.row(Screens.withText(list, text));
    }

    /** The shown view with this id (a pager keeps pages that hold the same ids). */
    private static TextView shown(View view, int id) {
        // Depth-first, so the first shown match wins; the cast assumes the id names a TextView.
        if (view.getId() == id && view.isShown()) {
            return (TextView) view;
        }
        // Searches children in order and stops at the first match found below any child; a leaf
        // view skips the loop and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
