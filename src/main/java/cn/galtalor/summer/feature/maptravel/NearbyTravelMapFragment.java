/*
 * Map screen for picking a place to travel to. initView sets up the AMap view with fixed gestures
 * and zoom, turns on hidden location tracking and centres on the current user's stored position.
 * Camera callbacks lift the UFO pin while the map moves and drop it when movement ends, keeping
 * the last position in cameraPositionOld. Location fixes are written into the current user,
 * relocation reads them back, and travelHere uses the kept position. The fragment forwards its
 * lifecycle calls to the MapView.
 */
package cn.galtalor.summer.feature.maptravel;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class NearbyTravelMapFragment extends BaseLoadFragment implements AMap.OnMyLocationChangeListener {

    MapView mMapView;
    ImageView iv_ufo;
    private AMap mAMap;
    /**
     * Serves both as the start zoom and, through setMaxZoomLevel, as the cap: the user can zoom
     * out but never in past 13.5.
     */
    private static float MAP_DEFAULT_ZOOM_LEVEL = 13.5f;
    /**
     * Last camera position from either camera callback; it stays null until the first callback,
     * and travelHere treats null as no place chosen.
     */
    private CameraPosition cameraPositionOld;
    private TranslateAnimation pinAnim;
    /**
     * True from the first detected camera change until onCameraChangeFinish, so the lift animation
     * starts once per move.
     */
    private boolean isInMove;

    public static NearbyTravelMapFragment newInstance() {
        return new NearbyTravelMapFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby_travel_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView only follows the host lifecycle through these forwarded calls; onPause
        // reaches it before super, and onDestroyView destroys the map with the fragment's view.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        final UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        mAMap.setMaxZoomLevel(MAP_DEFAULT_ZOOM_LEVEL);

        //开启定位，定位点使用透明图标隐藏
        mAMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // FOLLOW_NO_CENTER keeps delivering fixes without recentring the camera, so the user's own
        // panning is not overridden.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.transparent_one_px));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setOnMyLocationChangeListener(this);

        User myUser = SummerApplication.getInstance().getCurrentUser();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(myUser.getLat(), myUser.getLng()), MAP_DEFAULT_ZOOM_LEVEL);
        // A stored coordinate of zero or less counts as unknown, and the camera then only zooms
        // and keeps its current target. Example: lat 31.2 with lng 0 fails the check, so no
        // recentre happens.
        if (myUser.getLat() <= 0 || myUser.getLng() <= 0) {
            cameraUpdate = CameraUpdateFactory.zoomTo(MAP_DEFAULT_ZOOM_LEVEL);
        }
        mAMap.moveCamera(cameraUpdate);

        //地图移动时抬起UFO，移动结束后落下，并记录当前视角
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                cameraPositionOld = cameraPosition;
                isInMove = false;
                moveMapFinish();
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The lift fires only for a real change after a known position, and only once per
                // move; the very first callback merely seeds cameraPositionOld.
                if (cameraPositionOld != null
                        && !cameraPositionOld.equals(cameraPosition) && !isInMove) {
                    isInMove = true;
                    beforeMoveMap();
                }
                cameraPositionOld = cameraPosition;
            }
        });
    }

    /**
     * Moves the UFO from 5dp below to 30dp above its layout position over 300ms. The animation is
     * built once and reused, and fillAfter holds the UFO raised until moveMapFinish runs.
     */
    private void beforeMoveMap() {

        iv_ufo.clearAnimation();
        if (pinAnim == null) {
            pinAnim = new TranslateAnimation(0,
                    0, UnitUtils.dip2px(5),
                    -UnitUtils.dip2px(30));
            pinAnim.setDuration(300);
            pinAnim.setInterpolator(new AnticipateOvershootInterpolator());
            pinAnim.setFillAfter(true);
        }
        iv_ufo.startAnimation(pinAnim);
    }

    /**
     * Drops the UFO back from 30dp above to 5dp below over 600ms. A new local animation, separate
     * from the pinAnim field, is built on each call, and fillAfter leaves the UFO at the lower
     * point.
     */
    private void moveMapFinish() {
        TranslateAnimation pinAnim;
        pinAnim = new TranslateAnimation(0,
                0, -UnitUtils.dip2px(30),
                UnitUtils.dip2px(5));
        pinAnim.setDuration(600);
        pinAnim.setInterpolator(new AnticipateOvershootInterpolator());
        pinAnim.setFillAfter(true);
        iv_ufo.startAnimation(pinAnim);
    }


    @Override
    public void onMyLocationChange(Location location) {

        // 定位回调监听
        if (location != null) {
            Bundle bundle = location.getExtras();
            // Only a fix that has an extras bundle and both coordinates above zero is stored,
            // which matches initView's rule for what counts as a known position.
            if (bundle != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
                User myUser = SummerApplication.getInstance().getCurrentUser();
                myUser.setLat(location.getLatitude());
                myUser.setLng(location.getLongitude());
            }
        }
    }


    public void onRelocationClicked() {
        User myUser = SummerApplication.getInstance().getCurrentUser();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myUser.getLat(), myUser.getLng()), MAP_DEFAULT_ZOOM_LEVEL));
    }

    public void travelHere() {
        if (cameraPositionOld == null) {
            ToastUtils.show("请先选择一个位置");
            return;
        }
        // Non-VIP users get the pay dialog with code 0 and key site_crossing instead of
        // travelling; its onSuccess body is empty.
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            PayDialogFragment.startSelf(getFragmentManager(), 0, "site_crossing", new PayResultListener() {
                @Override
                public void onSuccess() {
                }
            });
        } else {
            // VIP users open the user list in map mode for the target of the last camera position,
            // the point at the map's centre.
            CommonUsersListActivity.startNearbyTravelMap(getActivity(), "map",
                    cameraPositionOld.target, "位置穿越");
        }
    }

}
