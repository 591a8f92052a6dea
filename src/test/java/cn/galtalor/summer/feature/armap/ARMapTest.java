package cn.galtalor.summer.feature.armap;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.GetNearbyActiveUsersUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetNearbyActiveUsersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AR map: locked until three shares, then the users checked in nearby stand on the label strip, which turns with the
 * phone; 附近的活动 puts there the posts nearby that have a place and a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ARMapTest {

    /** A student of this school posts these words (at 西湖 here, with a picture where asked), as the publish screen sends it. */
    private static void post(String schoolId, String school, String words, double lat, double lng, boolean picture) {
        // Each post comes from a newly signed-in user made a student of the given school, so every
        // label on the strip carries that post's own school.
        MainRest.signIn();
        Screens.studentOf(schoolId, school);
        // A picture is a single 48 by 48 image pointing at the server's default avatar; without
        // one the image list is null.
        PostActivitiesReq req = new PostActivitiesReq(null, words, picture ? Collections.singletonList(
                new ImageExt(TestServer.get().baseUrl() + "avatars/default.png", 48, 48)) : null, "global");
        // A lat of 0 means no place. Latitude, longitude and point name are then left unset, as
        // for the 同济大学 post.
        if (lat != 0) {
            req.lat = lat;
            req.lng = lng;
            req.point_name = "西湖";
        }
        MainRest.run(new PostActivitiesUseCase(new UserRepo()), req).ok();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void nearbyActivitiesAreThePostsNearbyWithAPlaceAndAPicture() throws Exception {
        // The viewer stands at 30.25, 120.14, and only the 浙江大学 and 中国美术学院 posts are both close
        // and carry a picture and a place. 杭州师范大学 has no picture. 复旦大学 is about a degree of
        // latitude away, roughly 109 km. 同济大学 has no place.
        post("31", "浙江大学", "断桥看雪", 30.259, 120.15, true);
        post("32", "中国美术学院", "湖边写生", 30.245, 120.14, true);
        post("33", "杭州师范大学", "没有照片", 30.25, 120.15, false);
        post("34", "复旦大学", "外滩夜景", 31.23, 121.47, true);
        post("35", "同济大学", "没有地点", 0, 0, true);
        // A final sign-in makes the viewer a user distinct from every poster.
        MainRest.signIn();
        shadowOf(SummerApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        User me = SummerApplication.getInstance().getCurrentUser();
        me.setLat(30.25);
        me.setLng(120.14);
        SensorManager sensors = (SensorManager) SummerApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // Registering the sensor lets getDefaultSensor return it, so the page has an orientation
        // source and its listener can be fed events.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // Writing 3 unlocks the map immediately. The other test shows the locked state when no
        // count has been written.
        SummerKeeper.writeARMapSharedCount(3);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://ar_map");
        // The page is built from the intent the router started, not started directly.
        ARMapMainActivity activity = Robolectric.buildActivity(ARMapMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.nearby_act_tv).performClick();
        ViewGroup strip = activity.findViewById(R.id.layout);
        Seed.await(() -> strip.getChildCount() == 2);
        // Idles the main looper so that view updates posted after loading are applied before
        // colours and texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> schools = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView school = strip.getChildAt(i).findViewById(R.id.school_tv);
            schools.add(school.getText().toString());
            // on the camera's picture, black here
            assertTrue(ColorUtils.calculateContrast(school.getCurrentTextColor(), Color.BLACK) > 3);
        }
        // Sorting leaves only which schools appear under test, not the strip's order.
        Collections.sort(schools);
        assertEquals(Arrays.asList("中国美术学院", "浙江大学"), schools);
    }

    @Test
    public void theMapIsLockedUntilThreeSharesThenShowsNearbyUsers() throws Exception {
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小李\"}");
        Screens.studentOf("3", "复旦大学");
        // The nearby-users query, sent as this user at 39.91, 116.4, is what records their
        // position for others to find.
        MainRest.run(new GetNearbyActiveUsersUseCase(new UserRepo()), new GetNearbyActiveUsersReq(1, 39.91, 116.4, 0)).ok(); // 小李 checks in on the map there
        // Signs in afresh so the viewer is not 小李.
        MainRest.signIn();
        shadowOf(SummerApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        User me = SummerApplication.getInstance().getCurrentUser();
        me.setLat(39.9); // the last fix (AndPermission's own checks find no location here, so the page uses it)
        me.setLng(116.4);
        SensorManager sensors = (SensorManager) SummerApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://ar_map");
        ARMapMainActivity welcome = Robolectric.buildActivity(ARMapMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With no share count written, the entry is hidden and the locker container shows.
        assertEquals(View.GONE, welcome.findViewById(R.id.entry_tv).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.locker_container_ll).getVisibility());

        SummerKeeper.writeARMapSharedCount(3); // what three shares to WeChat leave
        // Routing again starts a fresh page, which reads the new count.
        Router.route(host, "summer://ar_map");
        ARMapMainActivity activity = Robolectric.buildActivity(ARMapMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertNotNull(activity.findViewById(R.id.ccv));
        ViewGroup strip = activity.findViewById(R.id.layout);
        Seed.await(() -> strip.getChildCount() == 1);
        assertEquals("复旦大学", ((TextView) strip.getChildAt(0).findViewById(R.id.school_tv)).getText().toString());
        // The viewer and 小李 differ by 0.01 degree of latitude at the same longitude, about 1.11
        // km. The page shows this rounded to one decimal as 1.1km.
        assertEquals("1.1km", ((TextView) strip.getChildAt(0).findViewById(R.id.distance_tv)).getText().toString());

        // the phone turns east: the strip scrolls to the markers at 90°
        SensorEvent heading = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[]{90f, 0f, 0f}).build();
        shadowOf(sensors).sendSensorEventToListeners(heading);
        shadowOf(Looper.getMainLooper()).idle();
        // The event's first value is read as the heading and shown with one decimal place.
        assertEquals("方向： 90.0°", ((TextView) activity.findViewById(R.id.sensorData)).getText().toString());
        assertEquals(900, activity.findViewById(R.id.hsvLabels).getScrollX());
    }
}
