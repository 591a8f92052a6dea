/*
 * Checks the radio's tabs, following, likes and played length at phone size, against stations that
 * each test seeds through the server. Each publisher call signs in a new student, names it, adds a
 * category and publishes stations under it, and the last student signed in is the one who uses the
 * screens. tab taps a tab and waits for its list. open taps a station's row, builds the detail
 * activity from the started intent and, through a Refreshes listener on EventBus, waits until the
 * page has fetched the station afresh before a test taps anything.
 */
package cn.galtalor.summer.feature.radio;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.radio.domain.PublishRadioUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.event.RadioEvent;
import cn.galtalor.summer.feature.radio.model.PublishRadioReq;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.util.MediaPlayUtil;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The radio's lists at phone size: 我的 holds the stations the user published, 关注 those of the students the user
 * follows (from a station's 关注); a like of another's station counts once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RadioStationsTest {

    /** The signed-in student, named so, publishes stations of these titles, recorded and given a cover. */
    private static User publisher(String name, String... titles) {
        // The returned user is the one that each later call and screen runs as, until the next
        // sign-in.
        User user = MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
        // Each publisher adds its own category, and its stations are filed under that category's
        // id.
        String category = Seed.send("POST", "radio_station_categories", "{\"name\":\"故事\"}").getAsJsonObject().get("id").getAsString();
        for (String title : titles) {
            PublishRadioReq station = new PublishRadioReq();
            station.radio_station_category_id = category;
            station.title = title;
            station.description = "睡前故事";
            // Cover and sound live under the test server's base URL, keyed by title.
            station.avatar = TestServer.get().baseUrl() + "covers/" + title + ".jpg";
            station.url = TestServer.get().baseUrl() + "radio/" + title + ".mp3";
            // MediaInfo gives a 60000 ms length and no preparation delay, so a player preparing
            // this URL sees a full minute; 60000 ms is what later shows as 01:00.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // ok() makes the publish fail the test if the server refuses it.
            MainRest.run(new PublishRadioUseCase(new RadioRepo()), station).ok();
        }
        return user;
    }

    /** The list that one of the radio's tabs (电台, 关注, 我的), tapped, shows once it has loaded. */
    private static View tab(RadioMainActivity radio, String name) throws Exception {
        ((View) Screens.withText(radio.findViewById(R.id.tab_layout), name).getParent()).performClick();
        // The page is found through the adapter and the pager's current index, since the tap only
        // changes that index.
        ViewPager pager = radio.findViewById(R.id.view_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Returns only once the page's RecyclerView has loaded, so callers can look for rows
        // without a race.
        Screens.awaitLoaded(page.findViewById(R.id.rv));
        return page;
    }

    /** The stations a page announced once it had fetched them afresh (RadioEvent.EVENT_UPDATE). */
    public static class Refreshes {
        /**
         * Events may be added by whichever thread EventBus posts on while the test thread polls,
         * so the list allows reads during writes.
         */
        final List<RadioEvent> events = new CopyOnWriteArrayList<>();

        /**
         * EventBus finds this handler by its name onEvent, and it must be public for that; events
         * of any other type are ignored.
         */
        public void onEvent(RadioEvent event) {
            if (event.type == RadioEvent.EVENT_UPDATE) {
                events.add(event);
            }
        }
    }

    /**
     * A station's page, opened from its row in the radio's list, once the page has fetched the station afresh: the
     * row's copy shows at once, and a fetch landing after a tap would draw the station over what the tap did.
     */
    private static RadioDetailActivity open(RadioMainActivity radio, String title) throws Exception {
        View decor = radio.getWindow().getDecorView();
        // The row can be tapped only once the list has drawn the title.
        Seed.await(() -> Screens.withText(decor, title) != null);
        Refreshes refreshes = new Refreshes();
        // Registered before the tap, so an update posted while the page starts is not missed.
        EventBus.getDefault().register(refreshes);
        try {
            Screens.row(Screens.withText(decor, title)).performClick();
            RadioDetailActivity detail = Robolectric.buildActivity(RadioDetailActivity.class,
                    shadowOf(radio).getNextStartedActivity()).setup().get();
            Seed.await(() -> !refreshes.events.isEmpty());
            Seed.await(() -> title.contentEquals(((TextView) detail.findViewById(R.id.title_tv)).getText()));
            return detail;
        } finally {
            // Unregistering in finally keeps a stale listener off the bus even when an await
            // fails.
            EventBus.getDefault().unregister(refreshes);
        }
    }

    @Test
    public void mineHoldsTheStationsIPublished() throws Exception {
        // 阿冬 signs in first; 小夏 signs in last and is the user the screens run as.
        publisher("阿冬", "午后电台");
        publisher("小夏", "夜读", "晨听");

        RadioMainActivity radio = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        View mine = tab(radio, "我的");
        Seed.await(() -> Screens.withText(mine, "夜读") != null && Screens.withText(mine, "晨听") != null);
        // Another student's station must not appear under 我的.
        assertNull(Screens.withText(mine, "午后电台"));
    }

    @Test
    public void followedHoldsTheStationsOfTheStudentsIFollow() throws Exception {
        // 阿冬 has two stations, so following from one of them must bring both into 关注.
        publisher("阿冬", "午后电台", "校园夜话");
        publisher("阿秋", "旅行日记");
        publisher("小夏", "夜读");

        RadioMainActivity radio = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        tab(radio, "电台");
        // Run as 小夏, the last publisher, so 午后电台 belongs to someone else.
        RadioDetailActivity station = open(radio, "午后电台");
        TextView follow = station.findViewById(R.id.follow_tv);
        follow.performClick();
        // The button text turns to 已关注 once the follow has gone through.
        Seed.await(() -> "已关注".contentEquals(follow.getText()));

        // A fresh list and page read the follow back, proving it was kept and not only drawn.
        RadioMainActivity again = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        tab(again, "电台");
        assertEquals("已关注", ((TextView) open(again, "午后电台").findViewById(R.id.follow_tv)).getText().toString());
        View followed = tab(Robolectric.buildActivity(RadioMainActivity.class).setup().get(), "关注");
        Seed.await(() -> Screens.withText(followed, "午后电台") != null && Screens.withText(followed, "校园夜话") != null);
        // 阿秋 is not followed and 夜读 is the user's own, so neither may be listed.
        assertNull(Screens.withText(followed, "旅行日记"));
        assertNull(Screens.withText(followed, "夜读"));
        // The row shows its publisher's nickname, the one set by the PUT in publisher.
        assertEquals("阿冬", ((TextView) Screens.row(Screens.withText(followed, "校园夜话")).findViewById(R.id.nickname_tv)).getText().toString());
    }

    @Test
    public void aLikeOfAnothersStationCountsOnce() throws Exception {
        publisher("阿冬", "午后电台");
        // Signs in as a new user, so the like is of someone else's station.
        MainRest.signIn();

        RadioMainActivity radio = Robolectric.buildActivity(RadioMainActivity.class).setup().get();
        RadioDetailActivity station = open(radio, "午后电台");
        TextView likes = station.findViewById(R.id.like_tv);
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        Seed.await(() -> "1".contentEquals(likes.getText()));
        // The second tap must leave the count at 1 rather than raise it to 2.
        likes.performClick();
        Seed.await(() -> "1".contentEquals(likes.getText()));

        // Opened from a fresh list, so the count comes from the server.
        RadioDetailActivity again = open(Robolectric.buildActivity(RadioMainActivity.class).setup().get(), "午后电台");
        assertEquals("1", ((TextView) again.findViewById(R.id.like_tv)).getText().toString());
    }

    @Test
    public void aStationPlayedShowsTheLengthThePlayerReports() throws Exception {
        publisher("阿冬", "午后电台"); // its file not in the file store, so its length is known only once it plays
        MainRest.signIn();

        RadioDetailActivity station = open(Robolectric.buildActivity(RadioMainActivity.class).setup().get(), "午后电台");
        station.findViewById(R.id.play_iv).performClick();
        // Playback must start before the length check, since the length is only known once the
        // file plays.
        Seed.await(() -> MediaPlayUtil.getInstance().isPlaying());
        // The player reports 60000 ms, as publisher registered, which shows as 01:00.
        Seed.await(() -> "01:00".contentEquals(((TextView) station.findViewById(R.id.all_time_tv)).getText()));
        station.findViewById(R.id.play_iv).performClick();
    }
}
