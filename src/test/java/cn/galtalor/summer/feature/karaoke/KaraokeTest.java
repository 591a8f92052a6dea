package cn.galtalor.summer.feature.karaoke;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A karaoke song found by name and its singing page opened, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KaraokeTest {

    @Test
    public void aFoundSongOpensItsSingingPage() throws Exception {
        MainRest.signIn();
        // what the server finds for the search
        Seed.send("PUT", "small_karaoke_songs/search/lyrics/7", "{\"id\":\"7\",\"name\":\"晴天\",\"singer\":\"周杰伦\","
                + "\"lyric_one\":\"故事的小黄花\",\"lyric_two\":\"从出生那年就飘着\"}");
        Intent search = new Intent(RuntimeEnvironment.application, KaraokeLyricsSearchResultActivity.class)
                .putExtra("name", "晴天").putExtra("singer", "周杰伦");
        KaraokeLyricsSearchResultActivity results = Robolectric.buildActivity(KaraokeLyricsSearchResultActivity.class, search)
                .setup().get();
        RecyclerView list = results.findViewById(R.id.rv);
        Seed.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("故事的小黄花", ((TextView) list.getChildAt(0).findViewById(R.id.lyric_one_tv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals("7", ((Karaoke) open.getSerializableExtra("karaoke")).id);
        KaraokeRecordActivity record = Robolectric.buildActivity(KaraokeRecordActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(results.isFinishing());
        assertTrue(!record.isFinishing());
    }
}
