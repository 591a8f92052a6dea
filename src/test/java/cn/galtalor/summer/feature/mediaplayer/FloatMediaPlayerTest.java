/*
 * Plays a seeded radio station from its detail page and checks the floating player service that
 * the page starts. While the station plays, the service has a round bubble among its window views,
 * and clicking that bubble pauses playback. Robolectric only records service starts, so the
 * service is built from the recorded intent and destroyed at the end.
 */
package cn.galtalor.summer.feature.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.radio.RadioDetailActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.util.MediaPlayUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The floating player follows a station played on its page and pauses it from its bubble. */
@RunWith(RobolectricTestRunner.class)
public class FloatMediaPlayerTest {

    @Test
    public void aPlayingStationGetsABubbleThatPausesIt() throws Exception {
        MainRest.signIn();
        // Grants overlay permission, which the service's bubble window needs.
        ShadowSettings.setCanDrawOverlays(true);
        String url = "http://127.0.0.1/night.mp3";
        // ShadowMediaPlayer plays only sources it has been told about. This one gets a 60000 ms
        // duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The station's url is the registered source, so the app's player can prepare it.
        String id = Seed.send("POST", "radio_stations", "{\"title\":\"雨夜电台\",\"url\":\"" + url + "\","
                + "\"avatar\":\"http://127.0.0.1/a.png\",\"user\":{\"id\":\"42\"},\"radio_station_category\":{\"id\":\"1\",\"name\":\"故事\"}}").getAsJsonObject().get("id").getAsString();
        RadioDetailActivity detail = Robolectric.buildActivity(RadioDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // Opening the detail page is what started the service, and the recorded intent must name
        // FloatMediaPlayer.
        Intent started = shadowOf(RuntimeEnvironment.application).getNextStartedService();
        assertEquals(FloatMediaPlayer.class.getName(), started.getComponent().getClassName());
        // Only onCreate runs here; onStartCommand is not driven.
        ServiceController<FloatMediaPlayer> controller = Robolectric.buildService(FloatMediaPlayer.class, started).create();
        FloatMediaPlayer player = controller.get();

        View play = detail.findViewById(R.id.play_iv);
        // the station has loaded: its title shows
        Seed.await(() -> Screens.withText(detail.getWindow().getDecorView(), "雨夜电台") != null && play.getVisibility() == View.VISIBLE);
        play.performClick();
        // isPlaying is static, and it is polled because playback starts only after the click's
        // work completes.
        Seed.await(FloatMediaPlayer::isPlaying);
        View bubble = null;
        // Walks the views the service added to the window manager and keeps the last
        // CircleImageView found as the bubble.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(player.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof CircleImageView) {
                bubble = v;
            }
        }
        bubble.performClick();
        Seed.await(() -> !FloatMediaPlayer.isPlaying());
        // After the pause, the shared MediaPlayUtil reports no position past zero.
        assertFalse(MediaPlayUtil.getInstance().getCurrentPosition() > 0);
        // Ends the service's lifecycle when the test is done.
        controller.destroy();
    }
}
