/*
 * Checks the travel map's gate on a picked spot and on VIP status. With no spot picked, the travel
 * button only toasts. After a settle, a non-VIP user gets the pay dialog and no screen starts.
 * Once the server marks the user VIP and the app's current user is replaced with that answer, the
 * same tap starts the common user list with the spot's coordinates.
 */
package cn.galtalor.summer.feature.maptravel;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.maprecent.MapEngine;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.Seed;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The travel map: a spot is picked on the map; only a VIP (as the server says) travels there, others get the pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTravelMapTest {

    @Test
    public void aNonVipGetsThePayDialogAndAVipTravelsToThePickedSpot() throws Exception {
        MainRest.signIn();
        // A product with id p1 is seeded before the screen opens.
        Seed.send("POST", "products", "{\"id\":\"p1\",\"duration\":12,\"price\":\"30\",\"avg_price\":\"2.5\"}");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        NearbyTravelMapActivity.startSelf(host, "map", null); // as the roaming page does
        NearbyTravelMapActivity activity = Robolectric.buildActivity(NearbyTravelMapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        NearbyTravelMapFragment fragment = (NearbyTravelMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);

        // Tapped before any settle, so no spot has been picked yet.
        activity.findViewById(R.id.travel_here_tv).performClick();
        assertEquals("请先选择一个位置", ShadowToast.getTextOfLatestToast());

        // MapEngine hands the fragment's camera listener a settle at 31.23, 121.47. The idle lets
        // the screen act on it before the tap.
        MapEngine.settle(fragment.mMapView.getMap(), new LatLng(31.23, 121.47));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.travel_here_tv).performClick();
        // The pay dialog is polled for by its tag, since it comes after the server answers.
        Seed.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pay_dialog") instanceof PayDialogFragment);
        // Null means the non-VIP tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The PUT answer is the updated user with vip true, and it also replaces the app's current
        // user.
        User vip = new Gson().fromJson(Seed.send("PUT", "user", "{\"vip\":true}"), User.class);
        SummerApplication.getInstance().setUser(vip);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.travel_here_tv).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonUsersListActivity.class.getName(), list.getComponent().getClassName());
        // The coordinates travel as double extras. The 0 default would fail the compare if either
        // extra were missing.
        assertEquals(31.23, list.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.47, list.getDoubleExtra("lng", 0), 1e-9);
    }
}
