/*
 * Gets the device location once for a caller, after asking for location permission, and saves the
 * latitude and longitude on the current user. requestLocation shows a permission tip and then the
 * runtime request. On grant, doLocation uses either the AMap single-shot client or the platform
 * LocationManager, depending on the map_switch config flag. The platform path takes the newest
 * last-known fix, or else requests one update, and reverse-geocodes it into an AMapLocation with
 * country, city and district. Results reach the caller through OnLocationListener.onLocation, with
 * null on denial or when geocoding finds nothing.
 */
package cn.galtalor.summer.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationManager {


    private static LocationManager sLocationManager;



    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LocationManager getInstance() {
        if (sLocationManager == null) {
            sLocationManager = new LocationManager();
        }
        return sLocationManager;
    }


    /**
     * Request code used when opening the app's permission settings page from the always-denied
     * dialog.
     */
    private static final int REQUEST_CODE_SETTING = 300;


    public void requestLocation(final Activity activity, final OnLocationListener listener) {
        checkPermissions(activity, listener);
    }

    /**
     * Set to true once the always-denied dialog has been shown, so this singleton shows it at most
     * once.
     */
    private boolean showTips = false;

    private void doLocation(OnLocationListener listener) {
        // The config is read on every request, so a changed switch applies to the next call.
        boolean useMap = SummerKeeper.readConfig().map_switch;
        SLog.d("map_switch -> " + useMap);

        if(useMap) {
            // Exceptions thrown while setting up the AMap client are printed and are not reported
            // to the listener.
            try {
                doLocationAMap(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        doLocationPhone(listener);
    }

    private void doLocationPhone(OnLocationListener listener) {
        // Saved so that the shared mLocationListener01 callback reports to the latest caller; a
        // newer request replaces it.
        locationListener = listener;
        Location location = getLocation();
        if(location != null) {
            showLocation(listener, location);
        } else {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            android.location.LocationManager lManager = (android.location.LocationManager) SummerApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
            // Reached only when neither provider has a cached fix; the single update is delivered
            // through the calling thread's Looper.
            lManager.requestSingleUpdate(criteria, mLocationListener01, Looper.myLooper());
        }
    }

    /**
     * Creates a new AMap client for each request, set for a single high-accuracy fix with a 5000
     * ms HTTP timeout. The callback saves a successful fix on the user, and for error code 12
     * offers a button that opens the system location settings. It then forwards the result to the
     * listener and destroys the client.
     */
    private void doLocationAMap(final OnLocationListener listener) {
        //初始化定位
        final AMapLocationClient mLocationClient = new AMapLocationClient(SummerApplication.getInstance());
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                SLog.d("!!!!!!", "onLocationChanged, errCode=" + (aMapLocation == null ? "null" : aMapLocation.getErrorCode()));

                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        User user = SummerApplication.getInstance().getCurrentUser();

                        user.setLat(aMapLocation.getLatitude());
                        user.setLng(aMapLocation.getLongitude());
                        SummerApplication.getInstance().setUser(user);
                    } else {

                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        SLog.d("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                        if(aMapLocation.getErrorCode() == 12) {
                            if(SummerApplication.getInstance().getTopActivity() != null) {
                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要开放位置权限").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        SummerApplication.getInstance().getTopActivity().startActivity(intent);
                                    }
                                }).setNegativeButton("不要", null).create().show();
                            }
                        }
                    }
                }

                // This is also called for a null or failed result, so listeners must check for
                // null and for a non-zero error code.
                listener.onLocation(aMapLocation);

                mLocationClient.onDestroy();
            }
        });
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setHttpTimeOut(5*1000);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    private void checkPermissions(final Activity activity, final OnLocationListener listener) {

        // The runtime request is passed as the callback to showRequestPermissionTip and starts
        // when that helper invokes it.
        AppUtils.showRequestPermissionTip(activity, "接下来，我们会请求位置权限，用于获取最近的同学和学校", new String[][]{Permission.Group.LOCATION}, ()->
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        SLog.d("!!!!!!", "start doLocation");
                        doLocation(listener);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 请求权限失败
                        if (listener != null) {
                            // Denial reports null before any dialog is shown; unlike the location
                            // paths, this one checks for a null listener.
                            listener.onLocation(null);
                        }
                        // Only permanently denied permissions lead to the settings dialog, because
                        // the system no longer prompts for them.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            if(!showTips) {
                                showTips = true;
                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要开放位置权限才能正常使用").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING);
                                    }
                                }).setNegativeButton("不要", null).create().show();
                            }
                        }
                    }
                }).start());
    }

    public static final String POI_TYPE = "商务住宅|路口名|门牌信息|标志性建筑物|政府机构及社会团体|学校|综合医院|餐饮服务|购物服务|生活服务|医疗保健服务|住宿服务|科教文化服务|公司企业|银行|保险公司";

    /**
     * @return "城市·标题"
     */
    public static String getSummerPoiName(PoiItem poiItem) {
        // Returns "" for null; city "A" and title "B" give "A·B".
        if(poiItem == null) {
            return "";
        }
        return poiItem.getCityName() + "·" + poiItem.getTitle();
    }

    public interface OnLocationListener {
        void onLocation(AMapLocation location);
    }

    private LocationManager.OnLocationListener locationListener;

    /**
     * Reverse-geocodes the fix and reports the first address. An empty or failed lookup shows a
     * toast and reports null, while a null first address reports nothing.
     */
    private void showLocation(LocationManager.OnLocationListener listener, Location location) {
        List<Address> list = getAddress(location);
        if(list == null || list.size() == 0) {
            ToastUtils.show("获取定位失败");
            listener.onLocation(null);
            return;
        }
        Address address = list.get(0);
        if(address != null) {
            SLog.d("address----------->" + address.toString());
            SLog.d("city----------->" + address.getSubLocality());
            // Wraps the platform Location, so both paths hand the listener the same type; the
            // country, city and district come from the Address.
            AMapLocation mapLocation = new AMapLocation(location);
            mapLocation.setCountry(address.getCountryName());
            mapLocation.setCity(address.getLocality());
            mapLocation.setDistrict(address.getSubLocality());

            User user = SummerApplication.getInstance().getCurrentUser();
            user.setLat(mapLocation.getLatitude());
            user.setLng(mapLocation.getLongitude());
            SummerApplication.getInstance().setUser(user);

            listener.onLocation(mapLocation);
        }
    }

    /**
     * Shared by all platform requests; it reports through whichever listener doLocationPhone
     * stored last, and a provider being disabled mid-request reports null.
     */
    public LocationListener mLocationListener01 = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (locationListener != null) {
                showLocation(locationListener, location);
            }
        }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) {
            if (locationListener != null) {
                ToastUtils.show("获取定位失败");
                locationListener.onLocation(null);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Returns the newer of the network provider's fix and the best fix found while GPS is on,
     * compared by getTime(). Network at 2000 and GPS at 1000 returns the network fix, and equal
     * times prefer GPS. It returns null when there is no fix at all.
     */
    private Location getLocation(){
        Location location=null;

        android.location.LocationManager locationManager= (android.location.LocationManager) SummerApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);

        if (netWorkIsOpen(locationManager)) {
            location = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        }

        Location gpsLocation=null;
        if (gpsIsOpen(locationManager)) {
            // Runs only while GPS is enabled, and then considers every enabled provider, not just
            // GPS.
            gpsLocation = getLastKnownLocation(locationManager);
        }

        if (gpsLocation==null&&location==null) {
            return null;
        }else {
            if (gpsLocation!=null&&location!=null) {
                if (gpsLocation.getTime()<location.getTime()) {
                    return location;
                }else {
                    return gpsLocation;
                }

            }else if (gpsLocation==null) {
                return location;
            }else {
                return gpsLocation;
            }
        }
    }

    /**
     * get last known location
     */
    private Location getLastKnownLocation(android.location.LocationManager locationManager) {
        Location lastKnownLocation = null;
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller getAccuracy() value means a tighter radius, so the lowest value wins: a 30
            // m fix replaces a 100 m one.
            if (lastKnownLocation == null || l.getAccuracy() < lastKnownLocation.getAccuracy()) {
                lastKnownLocation = l;
            }
        }

        return lastKnownLocation;
    }

    /**
     * gps是否打开
     */
    private boolean gpsIsOpen(android.location.LocationManager locationManager) {
        boolean isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * 判断网络定位是否打开
     */
    private boolean netWorkIsOpen(android.location.LocationManager locationManager) {
        boolean isOpen = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return isOpen;
    }

    /**
     * Asks the Geocoder for at most one address; a null location or a thrown exception both leave
     * the empty list.
     */
    private List<Address> getAddress(Location location){
        List<Address> result = new ArrayList<Address>();
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(SummerApplication.getInstance(), Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
