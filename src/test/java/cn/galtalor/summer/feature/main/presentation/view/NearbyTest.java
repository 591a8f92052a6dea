/*
 * Checks the nearby tab against the test REST server, which lists students by the place they last
 * ran a nearby search from. Each test first seeds students: it signs one in with MainRest.signIn,
 * sets profile fields with a raw PUT through Seed.send, and runs NearbyUseCase from a point 0.001°
 * of latitude north of the viewer. nearbyTabAt then signs the viewer in, places both the user and
 * the device's last fix at the given point, and builds MainActivity. Filters go through
 * MoreNearbyFilterActivity, built from the intent the tab starts, and the list is awaited until it
 * shows or drops the expected names. Each test uses its own coordinates, so students seeded
 * elsewhere on the shared server stay out of its list.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.invitefriends.domain.RedeemVIPUseCase;
import cn.galtalor.summer.feature.karaoke.KaraokeMainActivity;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.PostKaraokeSingUseCase;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.vip.Seed;

import com.appyvet.materialrangebar.RangeBar;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The nearby tab (the first one): with a location fix, the students who last looked for people nearby from close by are
 * listed and open their profile; its filter picks ages 17 to 32 and has one input, which says what goes in it; set to
 * 女 and 18-23 it keeps the one student who fits, and left at 不限 all. A student who sang bears the K歌 mark on her
 * row and the K歌 row on her profile, which lists her sings; one who didn't, neither.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NearbyTest {

    /** A student signed in at a place, whose phone is there too, on the nearby tab. */
    private static MainActivity nearbyTabAt(double lat, double lng) {
        // Sign-in comes first, so the coordinates below are set on the returned user.
        User me = signInAtSchool();
        me.setLat(lat); // the place the app last kept (no geocoder here gives the new fix an address, so the list is asked from it)
        me.setLng(lng);
        // Both location permissions are granted up front, so a fix can be read without a runtime
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // setTime gives the fix a current timestamp; a Location left at time zero would read as
        // very old.
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The same fix is set for the GPS and network providers, so whichever provider is asked
        // returns this place.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // The activity is built last, after the user, the permissions and the fix are all in
        // place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The filter screen opened from the nearby tab: a gender picked, its age bar set (as dragged), and 确定 tapped. */
    private static void filter(MainActivity main, int gender, int youngest, int oldest) {
        // The filter icon records a start of MoreNearbyFilterActivity, which is built from that
        // intent.
        main.findViewById(R.id.nearby_filter_iv).performClick();
        MoreNearbyFilterActivity filter = Robolectric.buildActivity(MoreNearbyFilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // gender is a radio view id such as R.id.nearby_filter_gender_girl. The age bar is set by
        // age values, not by tick index.
        filter.findViewById(gender).performClick();
        ((RangeBar) filter.findViewById(R.id.age_range_bar)).setRangePinsByValue(youngest, oldest);
        // The toolbar menu title is the 确定 button; tapping it applies the filter to the tab's
        // list.
        filter.findViewById(R.id.toolbar_menu_title).performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void threeNeighboursShowOnThePhonesFirstScreen() throws Exception {
        // The three neighbours search from 31.201, 121.5, which is 0.001° of latitude north of the
        // viewer at 31.2, 121.5, or about 111 m, as the rows check below.
        for (String name : new String[]{"东邻", "西邻", "南邻"}) {
            MainRest.signIn();
            // A raw PUT to the user resource sets the nickname the rows show.
            Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
            // Running the search records this student at that point, which is what puts them in
            // the viewer's list.
            MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(31.201, 121.5, 20, 0)).ok();
        }
        MainActivity main = nearbyTabAt(31.2, 121.5); // far from the other tests' neighbours
        await(() -> withText(main.getWindow().getDecorView(), "东邻") != null);
        // Idling the main looper lets the loaded rows be laid out before their positions are
        // measured.
        shadowOf(main.getMainLooper()).idle();
        Rect list = Screens.onScreen(main.findViewById(R.id.child_nearby_rv));
        // The list may reach below the window, so its rectangle is clipped to the decor view's
        // height, the part actually on screen.
        list.bottom = Math.min(list.bottom, main.getWindow().getDecorView().getHeight()); // the part on screen
        for (String name : new String[]{"东邻", "西邻", "南邻"}) {
            TextView shown = withText(main.getWindow().getDecorView(), name);
            assertTrue(name, shown != null && shown.isShown());
            View row = row(shown);
            Rect at = Screens.onScreen(row);
            // Each row must lie wholly inside the visible part of the list, which means on the
            // first screen without scrolling.
            assertTrue(name, at.top >= list.top && at.bottom <= list.bottom);
            // 0.001° of latitude is about 111.2 m, and the row must show 111m.
            assertEquals("111m", ((TextView) row.findViewById(R.id.distance_tv)).getText().toString());
            // The distance text must not spill past its row's bottom edge.
            assertTrue(Screens.onScreen(row.findViewById(R.id.distance_tv)).bottom <= at.bottom);
        }
    }

    @Test
    public void nearbyStudentsAreListedAndOpenTheirProfile() throws Exception {
        // The neighbour's id is kept to check that the profile intent carries it.
        String neighbour = MainRest.signIn().getId();
        Seed.send("PUT", "user", "{\"nickname\":\"邻居\"}");
        MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(30.501, 114.3, 20, 0)).ok(); // they looked for people nearby from there
        MainActivity main = nearbyTabAt(30.5, 114.3);
        await(() -> withText(main.getWindow().getDecorView(), "邻居") != null);
        row(withText(main.getWindow().getDecorView(), "邻居")).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(neighbour, profile.getStringExtra(OtherActivity.extra_id));

        // The profile loads the neighbour's details asynchronously, so their nickname is awaited.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, profile).setup().get();
        await(() -> withText(other.getWindow().getDecorView(), "邻居") != null);
    }

    @Test
    public void theFilterPicksAgesFrom17To32AndHasOneInputWithItsWord() {
        // No location fix is set up here; only the filter screen's layout is checked.
        signInAtSchool();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nearby_filter_iv).performClick();
        MoreNearbyFilterActivity filter = Robolectric.buildActivity(MoreNearbyFilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Sixteen ticks span ages 17 to 32, since 32 − 17 + 1 = 16.
        assertEquals(16, ((RangeBar) filter.findViewById(R.id.age_range_bar)).getTickCount());
        assertEquals("17-32+", ((TextView) filter.findViewById(R.id.age_range_tv)).getText().toString());
        ArrayList<View> inputs = new ArrayList<>();
        // With FOCUSABLES_ALL, addFocusables collects every focusable view under the container,
        // not only those focusable in touch mode; everything that is not an EditText is then
        // dropped.
        filter.findViewById(R.id.fragment_container_layout).addFocusables(inputs, View.FOCUS_DOWN, View.FOCUSABLES_ALL);
        inputs.removeIf(view -> !(view instanceof EditText));
        assertEquals(1, inputs.size());
        assertEquals("院系或专业", ((EditText) inputs.get(0)).getHint().toString());
    }

    /** Three students at the place: 林雪 (girl, 20), 周海 (boy, 23), 陈云 (girl, 30), as their profile edit set them. */
    private static void threeStudentsAt(double latitude, double longitude) {
        // Each row holds a nickname, a gender code and an age in years.
        String[][] students = {{"林雪", "2", "20"}, {"周海", "1", "23"}, {"陈云", "2", "30"}};
        for (String[] student : students) {
            MainRest.signIn();
            // The birthday is the age in years plus one month before today, so that many full
            // years have passed; for age 20 it falls 20 years and one month ago.
            Seed.send("PUT", "user", "{\"nickname\":\"" + student[0] + "\",\"gender\":" + student[1] + ",\"birthday\":\""
                    + LocalDate.now().minusYears(Integer.parseInt(student[2])).minusMonths(1) + "\"}");
            MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(latitude, longitude, 20, 0)).ok();
        }
    }

    @Test
    @Config(qualifiers = "h3000dp") // the three rows on one screen
    public void theFilterKeepsTheStudentsOfItsGenderAndAgesAndItsAnyKeepsAll() throws Exception {
        // The students search from 22.541 and the viewer stands at 22.54, so all three are about
        // 111 m away.
        threeStudentsAt(22.541, 114.05);
        MainActivity main = nearbyTabAt(22.54, 114.05);
        View screen = main.getWindow().getDecorView();
        await(() -> withText(screen, "林雪") != null && withText(screen, "周海") != null && withText(screen, "陈云") != null);

        // Girls aged 18 to 23 keep the 20-year-old girl and drop the boy, who is the wrong gender,
        // and the 30-year-old girl, who is too old.
        filter(main, R.id.nearby_filter_gender_girl, 18, 23);
        await(() -> withText(screen, "林雪") != null && withText(screen, "周海") == null && withText(screen, "陈云") == null);
        // 不限 everywhere (and the ages the bar spans) keeps all three
        filter(main, R.id.nearby_filter_gender_all, 17, 32);
        // 不限 for gender with the bar's full span brings all three back.
        await(() -> withText(screen, "林雪") != null && withText(screen, "周海") != null && withText(screen, "陈云") != null);
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theFilterReopenedUnsavedKeepsTheStudentsOfWhatItShows() throws Exception {
        threeStudentsAt(23.131, 113.26);
        MainActivity main = nearbyTabAt(23.13, 113.26);
        View screen = main.getWindow().getDecorView();
        filter(main, R.id.nearby_filter_gender_girl, 18, 23);
        await(() -> withText(screen, "林雪") != null && withText(screen, "周海") == null && withText(screen, "陈云") == null);
        // its 保存 left off, the filter opens again on 女 and all ages, and 确定 as it stands keeps the two girls
        main.findViewById(R.id.nearby_filter_iv).performClick();
        // Reopened without 保存, the filter must still have 女 picked but its age label back at the
        // full range.
        MoreNearbyFilterActivity again = Robolectric.buildActivity(MoreNearbyFilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.nearby_filter_gender_girl)).isChecked());
        assertEquals("17-32+", ((TextView) again.findViewById(R.id.age_range_tv)).getText().toString());
        // 确定 on the filter as reopened means girls of any age, so the 30-year-old girl comes back
        // and the boy stays out.
        again.findViewById(R.id.toolbar_menu_title).performClick();
        // The returning girl is awaited first; by then the list has been redrawn, so the other two
        // are checked at once.
        await(() -> withText(screen, "陈云") != null);
        assertTrue(withText(screen, "林雪") != null && withText(screen, "周海") == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aVipsConstellationFilterKeepsTheStudentOfThatSign() throws Exception {
        // 天蝎座, 狮子座 and 金牛座 by the birthdays their profile edit set
        String[][] students = {{"秋实", "2004-11-01"}, {"夏阳", "2004-08-01"}, {"春草", "2004-05-01"}};
        // Only birthdays are set, each in a different sign, and every student searches from
        // 45.751, north of the viewer.
        for (String[] student : students) {
            MainRest.signIn();
            Seed.send("PUT", "user", "{\"nickname\":\"" + student[0] + "\",\"birthday\":\"" + student[1] + "\"}");
            MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(45.751, 126.63, 20, 0)).ok();
        }
        MainActivity main = nearbyTabAt(45.75, 126.63);
        View screen = main.getWindow().getDecorView();
        await(() -> withText(screen, "秋实") != null && withText(screen, "夏阳") != null && withText(screen, "春草") != null);
        Seed.send("PUT", "user", "{\"summer_coins_count\":1}"); // coins I am given redeem a week of VIP
        // The week of VIP is redeemed by its item id; ok() is taken on the result, so the redeem
        // must succeed on the coin just given.
        MainRest.run(new RedeemVIPUseCase(new CommonRepo()), new IdReq("exp_vip_one_week")).ok();
        // The user is fetched again and installed with MainRest.as, so the app holds the state
        // after the redeem before the filter is opened.
        MainRest.as(MainRest.run(new GetUserUseCase(new UserRepo()), new DefaultReq()).ok());

        main.findViewById(R.id.nearby_filter_iv).performClick();
        MoreNearbyFilterActivity filter = Robolectric.buildActivity(MoreNearbyFilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        filter.findViewById(R.id.constellation_ll).performClick();
        // The constellation row opens a popup list; idling the looper lets it show before it is
        // looked up through the application's latest PopupWindow.
        shadowOf(main.getMainLooper()).idle();
        View sign = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "狮子座");
        ListView signs = (ListView) sign.getParent();
        // performItemClick on the ListView fires its item-click listener as a tap would, which a
        // plain performClick on the row view would not.
        signs.performItemClick(sign, signs.getPositionForView(sign), 0);
        filter.findViewById(R.id.toolbar_menu_title).performClick();
        // Only the student whose birthday falls in the picked sign must remain.
        await(() -> withText(screen, "夏阳") != null && withText(screen, "秋实") == null && withText(screen, "春草") == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStudentWhoSangBearsTheKaraokeMarkAndRowThatListsHerSings() throws Exception {
        // The first student becomes the singer: they post a song record, sing it, and then run a
        // nearby search so that they are listed.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"歌手\"}");
        // The created song's id is read from the server's JSON reply and used by the sing below.
        String song = Seed.send("POST", "small_karaoke_songs", "{\"name\":\"江南\",\"singer\":\"林俊杰\","
                + "\"lyric_one\":\"风到这里就是粘\",\"lyric_two\":\"粘住过客的思念\"}").getAsJsonObject().get("id").getAsString();
        // The sing's audio URL is built from the test server's base URL.
        MainRest.run(new PostKaraokeSingUseCase(new KaraokeRepo()), new StringReq(song, TestServer.get().baseUrl() + "sings/a.mp3")).ok();
        MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(39.901, 116.4, 20, 0)).ok();
        // A second student with no sings gives a row to contrast with.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"静静\"}");
        // The singer and the quiet student stand 0.001° and 0.002° north of the viewer at 39.9.
        MainRest.run(new NearbyUseCase(new NearbyRepo()), new NearbyReq(39.902, 116.4, 20, 0)).ok();
        MainActivity main = nearbyTabAt(39.9, 116.4);
        View screen = main.getWindow().getDecorView();
        await(() -> withText(screen, "歌手") != null && withText(screen, "静静") != null);
        View mark = row(withText(screen, "歌手")).findViewById(R.id.karaoke_iv);
        // isShown alone would pass for a view of zero width, so the width is checked too: the mark
        // must take room in the row.
        assertTrue(mark.isShown() && mark.getWidth() > 0);
        // The row of the student who did not sing must show no mark.
        assertFalse(row(withText(screen, "静静")).findViewById(R.id.karaoke_iv).isShown());

        row(withText(screen, "静静")).performClick();
        OtherActivity quiet = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> withText(quiet.getWindow().getDecorView(), "静静") != null);
        // The profile of the student who did not sing must show nothing with 唱的歌.
        assertEquals(0, Screens.shown(quiet.getWindow().getDecorView(), "唱的歌"));
        row(withText(screen, "歌手")).performClick();
        // Started intents are taken off the queue in order, so this is the profile from the second
        // row click.
        OtherActivity singer = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> withText(singer.getWindow().getDecorView(), "歌手") != null);
        // On the singer's profile, the sings row must show 她唱的歌 exactly once.
        assertEquals(1, Screens.shown(singer.findViewById(R.id.karaoke_ll), "她唱的歌"));
        singer.findViewById(R.id.karaoke_ll).performClick();
        // Tapping the sings row starts KaraokeMainActivity, which is built from the recorded
        // intent.
        KaraokeMainActivity sings = Robolectric.buildActivity(KaraokeMainActivity.class, shadowOf(singer).getNextStartedActivity()).setup().get();
        RecyclerView list = sings.findViewById(R.id.rv);
        // Because the load wait sits inside the await, it is retried until the list has loaded and
        // holds the song.
        await(() -> {
            Screens.awaitLoaded(list);
            return withText(list, "江南") != null;
        });
        View sung = row(withText(list, "江南"));
        // The row must carry the first lyric line as posted and the singer's nickname, not the
        // song record's own singer field.
        assertEquals("风到这里就是粘", ((TextView) sung.findViewById(R.id.lyric_one_tv)).getText().toString());
        assertEquals("歌手", ((TextView) sung.findViewById(R.id.nickname_tv)).getText().toString());
    }
}
