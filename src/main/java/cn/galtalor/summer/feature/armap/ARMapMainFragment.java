/*
 * Overlays nearby users or nearby activities as labels on the live camera preview. refreshData
 * marks the selected tab, gets a location (falling back to the current user's stored coordinates)
 * and fetches up to 15 items. refreshMarkers turns each item into a CameraPoint on a strip 3600
 * pixels plus one screen wide: the x comes from its bearing, and the y and the scale come from its
 * distance. The orientation sensor scrolls that strip so labels at the phone's heading sit
 * mid-screen, and the accelerometer triggers autofocus once the phone settles. The camera opens
 * once permissions are granted and is released in onPause or when the surface is destroyed.
 */
package cn.galtalor.summer.feature.armap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.armap.domain.GetARMapNearbyActivitiesUseCase;
import cn.galtalor.summer.feature.armap.model.ARMapNearbyAct;
import cn.galtalor.summer.feature.armap.model.CameraPoint;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.domain.GetNearbyActiveUsersUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetNearbyActiveUsersReq;
import cn.galtalor.summer.feature.maprecent.FilterDialogFragment;
import cn.galtalor.summer.feature.maprecent.domain.DeleteNearbyActiveInfoUseCase;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyActReq;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.amap.api.location.AMapLocation;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own SurfaceHolder.Callback so the camera preview follows the lifetime of svCamera's
 * surface.
 */
@SuppressWarnings("DuplicatedCode")
public class ARMapMainFragment extends BaseLoadFragment implements SurfaceHolder.Callback{

    private static final String TAG = "ARMapMainFragment";
    /**
     * Null whenever no camera is open; startCamera only opens it while null and releaseCamera sets
     * it back to null.
     */
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private Calendar mCalendar;
    /**
     * Previous accelerometer reading truncated to ints, compared with the next reading in
     * tryAutoFocus.
     */
    private int mX, mY, mZ;
    private MySensorEventListener mySensorEventListener;
    private SensorManager sensorManager;
    private ArrayList<User> users = new ArrayList<>();
    private ArrayList<ARMapNearbyAct> acts = new ArrayList<>();
    /**
     * True shows users, false shows activities; refreshData, refreshReal and refreshMarkers all
     * branch on it.
     */
    private boolean isShowUserMode = true;
    /**
     * Distance in metres that maps onto the full label height, and the base of the thresholds in
     * getScaleSize.
     */
    private static final int radius = 3000;
    /**
     * Screen width read in initData; added to the strip width, and half of it is added to every
     * label's x so a label is centred when the strip is scrolled to its bearing.
     */
    private int widthPixels;
    // 标签区域的宽度，对应360度
    private static final int width = 360 * 10, height = ToolUtils.getScreenHeight() / 2;

    @BindView(R.id.sv_camera)
    SurfaceView svCamera;
    @BindView(R.id.hsv_labels)
    HorizontalScrollView hsvLabels;
    @BindView(R.id.sensor_data)
    TextView sensorData;
    @BindView(R.id.compass_view)
    ChaosCompassView compassView;
    @BindView(R.id.label_track)
    RelativeLayout layout;
    @BindView(R.id.tv_nearby_user)
    TextView nearbyUserTV;
    @BindView(R.id.tv_nearby_act)
    TextView nearbyActTV;
    @BindView(R.id.menu_iv)
    View menuIV;
    /**
     * Rebuilt on each refreshMarkers call: initCameraPoint appends to it, and reviseViewLayout
     * sorts it and lays it out.
     */
    private final List<CameraPoint> pointList = new ArrayList<>();

    /**
     * States of the motion detector in tryAutoFocus: no reading yet, phone still, phone moving.
     */
    public final static int STATUS_NONE = 0;
    public final static int STATUS_STATIC = 1;
    public final static int STATUS_MOVE = 2;
    /**
     * Milliseconds the phone must stay still after moving before autofocus is requested.
     */
    public final static int DELEY_DURATION = 500;
    /**
     * Only logs whether focusing succeeded; nothing else depends on the result.
     */
    private final Camera.AutoFocusCallback myAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            SLog.d(TAG, "AutoFocus --> " + success);
        }
    };

    @OnClick(R.id.menu_iv)
    public void onMenuClicked() {
        // The dialog reports either a gender filter, which reloads the data, or an exit request.
        FilterDialogFragment dialogFragment = FilterDialogFragment.newInstance(new FilterDialogFragment.ConfirmListener() {
            @Override
            public void onFilter(int gender) {
                onFilterChanged(gender);
            }

            @Override
            public void onExit() {
                onExitClicked();
            }
        });
        dialogFragment.show(getFragmentManager(), "filter_dialog");
    }

    /**
     * Stores the filter for the next users request; it is not sent with the activities request.
     */
    public void onFilterChanged(int val) {
        gender = val;
        refreshData();
    }

    /**
     * Deletes this user's nearby-active record and closes the hosting activity only on success; on
     * error a toast is shown and the screen stays open.
     */
    public void onExitClicked() {
        showLoadingDialog();
        new DeleteNearbyActiveInfoUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                ((Activity) ARMapMainFragment.this.getContext()).finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    @OnClick(R.id.iv_goback)
    public void goback() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_nearby_user)
    public void onNearbyUserClicked() {
        // show users
        if (!isShowUserMode) {
            isShowUserMode = true;
            refreshData();
        }
        // Logged on every tap, even when the tab is already selected and nothing reloads.
        ThrdStatisticsAPI.submitLog("ev_ar_map_near_users");
    }

    @OnClick(R.id.tv_nearby_act)
    public void onNearbyActClicked() {
        // show activities
        if (isShowUserMode) {
            isShowUserMode = false;
            refreshData();
        }
        ThrdStatisticsAPI.submitLog("ev_ar_map_near_activities");
    }

    public static ARMapMainFragment newInstance() {
        return new ARMapMainFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ar_map_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Consuming every touch blocks manual scrolling, so only the orientation sensor moves the
        // label strip.
        hsvLabels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // initData creates the sensor manager and the listener that onResume registers, and
        // attaches the surface callback.
        initData();
        refreshData();
    }

    @Override
    public void refreshData() {
        // 如果展示的是NearbyUser
        if (isShowUserMode){
            // Highlights the selected tab; the filter menu is visible only in users mode, because
            // the gender filter only applies to the users request.
            nearbyUserTV.setBackgroundResource(R.drawable.button_ar_map_bottom_btn_selected);
            nearbyActTV.setBackgroundResource(R.drawable.button_ar_map_bottom_btn_unselected);
            menuIV.setVisibility(View.VISIBLE);
        }else {
            nearbyUserTV.setBackgroundResource(R.drawable.button_ar_map_bottom_btn_unselected);
            nearbyActTV.setBackgroundResource(R.drawable.button_ar_map_bottom_btn_selected);
            menuIV.setVisibility(View.INVISIBLE);
        }

        // The location arrives asynchronously; a null result falls back to the coordinates stored
        // on the current user.
        LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    User myself = SummerApplication.getInstance().getCurrentUser();
                    refreshReal(myself.getLat(), myself.getLng());
                    return;
                }
                refreshReal(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        });
    }

    private void refreshReal(double latitude, double longitude) {
        // 如果展示的是NearbyUser
        if (isShowUserMode){
            // 这里是特别的处理，用GetNearbyActiveUsersUseCase是去请求数据
            GetNearbyActiveUsersUseCase getNearbyActiveUsersUseCase = new GetNearbyActiveUsersUseCase(new UserRepo());
            // 这里为了带上请求分页信息，带上请求经纬度信息，带上筛选身份信息
            GetNearbyActiveUsersReq getNearbyActiveUsersReq = new GetNearbyActiveUsersReq(1, latitude, longitude, gender);
            // Requests page 1 of users near the given point, filtered by gender.
            getNearbyActiveUsersUseCase.execute(getNearbyActiveUsersReq, new UseCase.UseCaseCallback<List<User>>(){

                @Override
                public void onSuccess(List<User> response) {
                    // Cleared first so a reload replaces the old list; a null response leaves the
                    // list empty, which removes all user markers.
                    users.clear();
                    if (response != null) {
                        // 为了优化，这里只显示前15个就行了
                        // 如果数据比15多，就只显示前15个
                        if (response.size() > 15){
                            users.addAll(response.subList(0, 15));
                        }else {
                            users.addAll(response);
                        }

                    }
                    refreshMarkers();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    // On error the previous list and markers stay as they were.
                    ToastUtils.show(codeMessageResp);
                }
            });
        }else {
            // Activities are capped at 15 through the request's limit field, whereas users are cut
            // to 15 on the client.
            MapNearbyActReq req = new MapNearbyActReq(latitude, longitude);
            // 限定查询个数
            req.limit = 15;

            new GetARMapNearbyActivitiesUseCase(new NearbyRepo()).execute(req, new UseCase.UseCaseCallback<List<ARMapNearbyAct>>() {
                @Override
                public void onSuccess(List<ARMapNearbyAct> response) {
                    acts.clear();
                    acts.addAll(response);
                    refreshMarkers();
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    ToastUtils.show(codeMessageResp);
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Both sensors share one listener, which tells them apart by sensor type.
        Sensor aSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        Sensor bSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        sensorManager.registerListener(mySensorEventListener, aSensor, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(mySensorEventListener, bSensor, SensorManager.SENSOR_DELAY_UI);
        // Without both camera and location permission the camera stays closed; onStart is where
        // they are requested.
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.LOCATION)) {
            startCamera();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the listener from both sensors and frees the camera; startCamera opens it
        // again from onStart or onResume.
        sensorManager.unregisterListener(mySensorEventListener);
        releaseCamera();
    }

    @Override
    protected void initData() {
        // Registering as the surface callback lets surfaceCreated start the preview once the
        // surface exists.
        mHolder = svCamera.getHolder();
        mHolder.addCallback(this);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mySensorEventListener = new MySensorEventListener();
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        SLog.d(TAG, "widthPixels" + widthPixels);
    }

    /**
     * Resizes the strip, rebuilds pointList from the list for the current tab and re-creates every
     * label view.
     */
    private void refreshMarkers() {
        layout.setBackgroundColor(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Strip width is 3600 plus one screen, so scrolling to the 360° end (offset 3600) still
        // fills the screen; e.g. 3600 + 1080 = 4680 pixels.
        params.width = width + widthPixels;
        params.height = ToolUtils.getScreenHeight();
        layout.setLayoutParams(params);
        pointList.clear();
        // initCameraPoint already appends each point to pointList; the returned point is then
        // tagged with its user or activity, which getPointView reads.
        if (isShowUserMode){
            // show users
            for (User user: users){
                CameraPoint cameraPoint = initCameraPoint(user.getLat(), user.getLng());
                cameraPoint.user = user;
            }
        }else {
            for (ARMapNearbyAct act: acts){
                CameraPoint cameraPoint = initCameraPoint(act.lat, act.lng);
                cameraPoint.act = act;
            }
        }
        // Old labels are removed before new ones are added, so child index i matches sorted
        // pointList index i, which the overlap check in reviseViewLayout relies on.
        layout.removeAllViews();
        reviseViewLayout(pointList);
    }

    /**
     * Places a target on the strip relative to the current user's stored coordinates, not the
     * location fetched in refreshData.
     */
    private CameraPoint initCameraPoint(double que_lat, double que_lng){
        User user = SummerApplication.getInstance().getCurrentUser();
        CameraPoint cameraPoint = new CameraPoint();
        // 计算出目前用户所处的经纬度，和目标用户所处的经纬度，相距多少米
        int distance = Distance.getDistanceNum(user.getLng(), user.getLat(), que_lng, que_lat);
        // 计算出用户面部的照相机所对应的角度，主要是用于计算两点（点一个是用户的当前位置）之间的线与北方向所形成的夹角
        double angle = calAngle(que_lat, que_lng);
        // 计算出来的夹角是0到360，显示时把它映射到宽度为width的标签区域上，
        // 所以需要做这一步转换，

        // step1: 计算出所对应的角度与width所对应的比例
        int sinceDiff = (int) (width * angle / 360);
        // step 2: 选定其实点是屏幕的最中间，所以就是所有的坐标加上widthPixels / 2
        int posX =  sinceDiff + widthPixels / 2;
        // step 3: 计算出距离对应的高度情况。广角可以显示最远3000米，也就是height高度是代表3000米
        // 这里需要做一个换算，[0, 3000]范围的映射到[0, 有效摄像头的高度]
        int posY = (radius - distance) * height / radius;
        // The bearing is truncated to whole degrees only for sorting; posX above used the
        // unrounded value.
        cameraPoint.angle = (int)angle;
        cameraPoint.distance = distance;
        // Example with widthPixels 1080 and height 1000: a target at bearing 90° and 1500 m gets x
        // = 3600*90/360 + 540 = 1440 and y = (3000-1500)*1000/3000 = 500. Nearer targets get a
        // larger y and sit lower, and targets beyond 3000 m get a negative y.
        cameraPoint.point = new Point(posX, posY);
        pointList.add(cameraPoint);
        return cameraPoint;
    }

    /**
     * While false, reviseViewLayout skips the overlap shift and places every label exactly at its
     * computed point.
     */
    private boolean canOverLay = false;

    /**
     * Sorts by whole-degree bearing so that strip neighbours are handled in order, then adds one
     * label per point.
     */
    private void reviseViewLayout(List<CameraPoint> pointList) {
        Collections.sort(pointList, new Comparator<CameraPoint>() {
            @Override
            public int compare(CameraPoint t1, CameraPoint t2) {
                return t1.angle - t2.angle;
            }
        });
        int length = pointList.size();
        for (int i = 0; i < length; i++){
            CameraPoint point = pointList.get(i);
            // 这里为了避免用户的头像重叠到一起的时候，影响用户体验，所以采用了位移的方法避免重叠
            if (canOverLay && i > 0){
                // Compares only with the label placed just before, measuring it to get its box on
                // the strip.
                View forward = layout.getChildAt(i - 1);
                CameraPoint forwardPoint = pointList.get(i - 1);
                forward.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int leftForward = forwardPoint.point.x;
                int rightForward = leftForward + forward.getMeasuredWidth();
                int topForward = forwardPoint.point.y;
                int bottomForward = topForward + forward.getMeasuredHeight();
                SLog.d(TAG, "left:" + leftForward + " right:" + rightForward + "  top:" + topForward + " bottom:" + bottomForward);
                int leftBack = point.point.x;
                // Despite its name, rightBack holds the current label's top y.
                int rightBack = point.point.y;
                View backView = getPointView(point);
                backView.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int height = backView.getMeasuredHeight();
                SLog.d(TAG, "height:" + height);
                int alterBack = rightBack + height;
                // When the current label starts inside the previous label's horizontal span, it
                // moves down by its own height if its top falls inside the previous vertical span,
                // or up by its height if its bottom does.
                if (leftBack >= leftForward && leftBack <= rightForward){
                    // 如果后一个的top点在前一个top与bottom之间，那么进行操作
                    if (rightBack >= topForward && rightBack <= bottomForward){
                        point.point = new Point(leftBack, alterBack);
                    }else if (alterBack >= topForward && alterBack <= bottomForward){
                        point.point = new Point(leftBack, rightBack - height);
                    }
                }
            }
            layoutChildView(point);
        }
    }

    /**
     * Margins inside the RelativeLayout strip put the label's top-left corner at the point.
     */
    private void layoutChildView(CameraPoint cameraPoint) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View pointView = getPointView(cameraPoint);

        params.leftMargin = cameraPoint.point.x;
        params.topMargin = cameraPoint.point.y;

        layout.addView(pointView, params);
        // Scale is applied to the view after it is added, so its layout box keeps the unscaled
        // size while distant labels draw smaller.
        float scaleSize = getScaleSize(cameraPoint.distance);
        pointView.setScaleX(scaleSize);
        pointView.setScaleY(scaleSize);
    }

    private View getPointView(CameraPoint cameraPoint) {
        NearbyItemView cameraView = new NearbyItemView(getContext());
        // A point carries either an activity or a user; an activity is used first when set.
        if (cameraPoint.act != null) {
            cameraView.setData(cameraPoint.act);
            return cameraView;
        }
        cameraView.setData(cameraPoint.user);
        return cameraView;
    }

    private final class MySensorEventListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 方向传感器用于滚动标签，加速计用于判断是否需要对焦
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // For the orientation sensor, values[0] is the azimuth in degrees, from 0 up to
                // 360.
                float x = event.values[SensorManager.DATA_X];
                float y = event.values[SensorManager.DATA_Y];
                float z = event.values[SensorManager.DATA_Z];
                String txt = "方向： " + x + "°";
                // E.g. a heading of 90° scrolls to 900, which puts a label at bearing 90° (x = 900
                // + widthPixels/2) in the middle of the screen.
                hsvLabels.post(new Runnable() {
                    @Override
                    public void run() {
                        // 把[0, 360]的方向映射到宽度为width的标签区域中
                        hsvLabels.smoothScrollTo(((int)(x * width) / 360), 0);
                    }
                });
                sensorData.setText(txt);
                // Also updates the heading readout and the compass dial with the raw azimuth.
                compassView.setVal(x);
            } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Accelerometer events only drive focusing and never move the labels.
                tryAutoFocus(event);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera may not be open yet; in that case setStartPreview does nothing, and
        // startCamera starts the preview itself once the camera opens.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Stops any running preview before restarting it on the changed surface; errors while
        // stopping are ignored.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            if (null != mCamera) {
                mCamera.stopPreview();
            }
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera when the surface goes away, so the next onStart or onResume opens it
        // again.
        releaseCamera();
        svCamera = null;
    }

    /**
     * Does nothing for a null camera; preview errors are only logged, and a later surface callback
     * tries again.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                SLog.d(TAG, "Error starting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1023 is the request code used when onStart sends the user to the permission settings; on
        // return the permissions are checked again.
        if (requestCode == 1023) {
            if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.LOCATION)) {
                startCamera();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If permission is missing, an explanation tip is shown first and its callback starts the
        // runtime request. A grant opens the camera; a permanent denial offers a dialog that opens
        // the settings screen.
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.LOCATION)) {
            startCamera();
        } else {
            AppUtils.showRequestPermissionTip(getContext(), "接下来，我们会请求相机和位置权限，用于调起摄像头和绑定当前位置", new String[][]{Permission.Group.CAMERA, Permission.Group.LOCATION}, () -> AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA, Permission.Group.LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            startCamera();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要相机和位置权限，才能正常使用该功能").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndPermission.with(getContext())
                                                .runtime()
                                                .setting()
                                                .start(1023);
                                    }
                                }).setNegativeButton("不要", null).create().show();
                            }
                        }
                    })
                    .start());
        }
    }

    /**
     * Opens the default camera, sets JPEG capture, 90° rotation for both pictures and preview, and
     * auto-focus mode, then starts the preview if the holder is set.
     */
    private void startCamera() {
        if (checkCameraHardware(getContext())) {
            // This null check makes the repeated calls from onStart, onResume and onActivityResult
            // open at most one camera.
            if (mCamera == null) {
                mCamera = getCamera();
                // 摄像头不可用时不再继续
                if (mCamera == null) {
                    return;
                }
                Camera.Parameters p = mCamera.getParameters();
                p.setPictureFormat(PixelFormat.JPEG);
                p.setRotation(90);
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setDisplayOrientation(90);
                mCamera.setParameters(p);
                if (null != mHolder) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    // 这里是检查设备是否有摄像头
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null instead of throwing when the camera is busy or missing, and startCamera then
     * stops.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            SLog.d(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }

    /**
     * Does nothing when no camera is open, so onPause and surfaceDestroyed can both call it.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Returns the bearing from the current user's stored location to the target, from 0 to 360
     * with 0 at north and 90 at east, treating the latitude and longitude differences as flat
     * offsets.
     */
    private float calAngle(double divX, double divY){
        User user = SummerApplication.getInstance().getCurrentUser();
        double dX = user.getLat(),
                dY = user.getLng();
        double distanceX = divY - dY,
                distanceY = divX - dX,
                distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
        // The arcsine of the east-west share gives 0 to 90 degrees; e.g. offsets of 1 on both axes
        // give asin(1/1.414) = 45.
        float angle = radiansToDegrees((float) Math.asin(Math.abs(distanceX) / distance));
        // A target further south moves the angle into 90..180, and a target further west mirrors
        // it into 180..360; e.g. south-west with equal offsets goes 45 → 135 → 225.
        if (divX < dX){
            angle = 180 - angle;
        }
        if (divY < dY){
            angle = 360 - angle;
        }
        return angle;
    }


    /**
     * Shrinks labels in steps by distance: at least 3000 m gives 0.2, at least 1500 gives 0.5, at
     * least 1000 gives 0.8, at least 750 gives 0.9, and anything nearer gives full size; e.g. 1200
     * m gives 0.8.
     */
    private float getScaleSize(double distance) {
        if (distance >= radius)
            return 0.2f;
        if (distance >= radius / 2)
            return 0.5f;
        if (distance >= radius / 3)
            return 0.8f;
        if (distance >= radius / 4)
            return 0.9f;
        return 1f;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * State for tryAutoFocus, kept between accelerometer events: the motion state, whether a focus
     * is pending since the last move, and the time the phone last became still.
     */
    private int STATUE = STATUS_NONE;
    boolean isFocusing = false;
    boolean canFocusIn = false;
    boolean canFocus = false;
    private long lastStaticStamp = 0;

    /**
     * Treats the phone as moving when the truncated acceleration changes by more than 1.4 since
     * the previous event. Autofocus is requested once the phone has stayed still for longer than
     * DELEY_DURATION after a move.
     */
    private void tryAutoFocus(SensorEvent event){
        int px = (int) event.values[0];
        int py = (int) event.values[1];
        int pz = (int) event.values[2];
        mCalendar = Calendar.getInstance();
        long stamp = mCalendar.getTimeInMillis();
        int second = mCalendar.get(Calendar.SECOND);
        if (STATUE != STATUS_NONE) {
            int px1 = Math.abs(mX - px);
            int py1 = Math.abs(mY - py);
            int pz1 = Math.abs(mZ - pz);
            // Because the readings are ints, a change of 1 on one axis gives 1.0 and counts as
            // still, while a change of 1 on two axes gives about 1.41 and counts as moving.
            double value = Math.sqrt(px1 * px1 + py1 * py1 + pz1
                    * pz1);
            if (value > 1.4) {
                STATUE = STATUS_MOVE;
            } else {

                // 上一次状态是move，则赋值
                // DELEY_DURATION=500，为了防止详细摇动的时候，检测静止后就此刻进行对焦。此时很有可能画面仍然是模糊的。
                if (STATUE == STATUS_MOVE) {
                    lastStaticStamp = stamp;
                    canFocusIn = true;
                }
                // Fires on the first still event more than 500 ms after movement stopped, then
                // clears canFocusIn so focus is requested once per settle.
                if (canFocusIn) {
                    if ((stamp - lastStaticStamp) > DELEY_DURATION && !isFocusing) {
                        canFocusIn = false;
                        // With no open camera, the pending focus is dropped rather than kept for
                        // later.
                        if (mCamera != null) {
                            SLog.d(TAG, "autoFocus!!!!!");
                            mCamera.autoFocus(myAutoFocusCallback);
                        }
                    }
                }

                STATUE = STATUS_STATIC;
            }
        } else {
            // 赋值.只有从未开始到开始的时候会用到
            lastStaticStamp = stamp;
            STATUE = STATUS_STATIC;
        }
        // The latest reading becomes the baseline for the next event.
        mX = px;
        mY = py;
        mZ = pz;
    }


    /**
     * Gender filter from the dialog; it is 0 until the user picks one and is sent only with the
     * users request.
     */
    private int gender = 0;

    /**
     * E.g. π/4 becomes 45.
     */
    private float radiansToDegrees(float rad) {
        return (float) (rad / Math.PI * 180);
    }
}
