/*
 * Lets the user pick a map spot for a slip whose message and images come from the fragment
 * arguments, then publishes it. initView sets up the AMap map and moves the camera to the current
 * user's stored coordinates. Location updates write new coordinates back to that user, and each
 * finished camera move is stored in curPosition. onConfirm sends a SendSlipReq built from the
 * camera target. On success it posts a SlipEvent and finishes the activity. MapView lifecycle
 * calls are forwarded from the fragment's resume, pause and destroy-view callbacks.
 */
package cn.galtalor.summer.feature.maprecent;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.maprecent.domain.SendSlipUseCase;
import cn.galtalor.summer.feature.maprecent.event.SlipEvent;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SendSlipFragment extends BaseLoadFragment implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {

    private static final String TAG = "SendSlipFragment";//debug
    MapView mMapView;
    private AMap mAMap;
    private static float MAP_DEFAULT_ZOOM_LEVEL = 15f;//初始化地图默认放大比例
    /**
     * Holds the last camera position after a move finished. It stays null until the first move
     * completes, and onConfirm sends nothing while it is null.
     */
    private CameraPosition curPosition;

    public static SendSlipFragment newInstance() {
        return new SendSlipFragment();
    }

    private String message;
    private List<ImageExt> images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    protected int getLayoutResId() {
        return R.layout.fragment_send_slip;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        // Requires an arguments bundle. An absent message key gives null, and an absent images key
        // leaves images null.
        message = getArguments().getString("message", null);
        images = getArguments().getParcelableArrayList("images");
        // MapView.onCreate has to run, with the saved state, before getMap and the settings below.
        mMapView.onCreate(saveInstanceState);
        mAMap = mMapView.getMap();
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // Location tracking is enabled but drawn invisibly: a transparent one-pixel icon, no
        // stroke and a transparent fill. FOLLOW_NO_CENTER keeps updates coming without recentering
        // the camera away from the user's chosen spot.
        mAMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.transparent_one_px));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setOnMyLocationChangeListener(this);
        mAMap.setOnCameraChangeListener(this);

        User user = SummerApplication.getInstance().getCurrentUser();
        LatLng position = new LatLng(user.getLat(), user.getLng());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, MAP_DEFAULT_ZOOM_LEVEL);
        // Coordinates that are not both above zero are treated as unknown, so only the zoom is
        // applied. For example, lat 0 and lng 0 give zoomTo(15) and the center stays unchanged.
        if (user.getLat() <= 0 || user.getLng() <= 0) {
            cameraUpdate = CameraUpdateFactory.zoomTo(MAP_DEFAULT_ZOOM_LEVEL);
        }

        mAMap.moveCamera(cameraUpdate);

    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only fixes that carry extras and have positive latitude and longitude update the shared
        // user. This is the same positivity rule initView uses.
        if (location != null &&
                location.getExtras() != null &&
                location.getLatitude() > 0 &&
                location.getLongitude() > 0) {
            User user = SummerApplication.getInstance().getCurrentUser();
            if (user != null) {
                user.setLat(location.getLatitude());
                user.setLng(location.getLongitude());
            }
        }

    }

    public void onRelocationClicked() {
        // Recenters on the coordinates last stored on the user, which onMyLocationChange keeps
        // current, at the default zoom.
        User user = SummerApplication.getInstance().getCurrentUser();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(user.getLat(), user.getLng()), MAP_DEFAULT_ZOOM_LEVEL));
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stored only when a move ends, so confirm uses where the camera settled rather than
        // positions in between.
        curPosition = cameraPosition;
    }

    public void onConfirm() {
        // Does nothing until a camera move has finished, because the request needs the camera
        // target's coordinates.
        if (curPosition != null) {
            sendSlip();
        }
    }

    private void sendSlip() {
        showLoadingDialog();
        SendSlipUseCase slipUseCase = new SendSlipUseCase(new CommonRepo());
        slipUseCase.execute(new SendSlipReq(message,
                curPosition.target.latitude,
                curPosition.target.longitude,
                images), new UseCase.UseCaseCallback<SlipPaper>() {
            @Override
            public void onSuccess(SlipPaper slip) {
                // The loading dialog is hidden on both outcomes. On success the new slip is posted
                // on EventBus before the activity closes. On failure the error is shown as a toast
                // and the screen stays open.
                hideLoadingDialog();
                EventBus.getDefault().post(new SlipEvent(SlipEvent.TYPE_PUBLISH, slip));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
    }


    public void onBack() {
        getActivity().finish();
    }
}
