/*
 * Obtains a single device location and hands it to a MyLocListener, falling back to a cached or
 * random default point when no fix can be had. getLocation picks a provider, registers one
 * LocationListener for GPS and network updates, and arms a 5-second timeout. The listener and the
 * timeout share the LocCallback's callbackDone flag, so whichever reaches the caller first
 * delivers and the later one is suppressed. Each received fix is cached in sLastLocation, which
 * useDefaultLocation prefers over a random point. isLocationEnabled separately reports whether
 * either provider is switched on.
 */
package cn.galtalor.summer.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Random;

public class LocationUtils {
    public static final String TAG = LocationUtils.class.getSimpleName();

    // 最后一次获取到的位置
    private static Location sLastLocation;

    /**
     * Pairs the caller's listener with the callbackDone flag that the location listener and the
     * timeout runnable both read and set, so one instance should serve one request at a time.
     */
    public static class LocCallback{

        public LocCallback(MyLocListener locListener) {
            this.myLocListener = locListener;
        }

        public boolean callbackDone = false;
        public MyLocListener myLocListener;
    }

    /**
     * Scales a uniform draw into [min, max) and rounds it half-up to three decimals, which can
     * yield max itself; e.g. min 39.80, max 40.00, draw 0.5 gives 39.90.
     */
    private static double genRanomDouble(double min, double max) {
        double ll = min + new Random().nextDouble() * (max - min);
        return new BigDecimal(ll).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Prefers the most recent real fix; only when none has been seen yet does it build a random
     * point with latitude 39.80–40.00 and longitude 116.20–116.50.
     */
    private static void useDefaultLocation(MyLocListener myLocListener) {
        Log.d("!!!!!!", "use default location...");
        Location location;
        if (sLastLocation != null) {
            location = sLastLocation;
        } else {
            location = new Location("gps");
            double lat = genRanomDouble(39.80, 40.00);
            double lng = genRanomDouble(116.20, 116.50);
            location.setLatitude(lat);
            location.setLongitude(lng);
            Log.d("!!!!!!", "genRanom-->lat=" + lat + ",lng=" + lng);
        }
        if (myLocListener != null) {
            myLocListener.onLocGeted(location);
        }
    }

    public interface MyLocListener {
        void onLocGeted(Location location);
    }

    /**
     * Call this on a thread with a Looper. The Handler and the location updates both bind to the
     * calling thread. The provider name only decides whether to fall back at once; updates come
     * from network, and also from GPS when fine location is granted.
     */
    public static void getLocation(final Context context, final LocCallback locCallback) {

        //获取地理位置管理器
        final LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // To obtain the best matching provider, an application can create a Criteria object,
        // setting its fields appropriately for its location requirements, and then call getBestProvider(Criteria, boolean).
        String provider = locationManager.getBestProvider(criteria, true);
        // getBestProvider with enabledOnly true returns null when no enabled provider matches, so
        // the default is delivered synchronously and nothing is registered.
        if (TextUtils.isEmpty(provider)) {
            useDefaultLocation(locCallback.myLocListener);
            return;
        }
        Log.d("!!!!!!", "request location, locCallback=" + locCallback);
        // Resetting the flag lets a reused LocCallback deliver again for this new request.
        locCallback.callbackDone = false;


        final LocationListener locationListener = new LocationListener() {
            // 当位置有变化的时候这里会会掉
            @Override
            public void onLocationChanged(Location location) {
                Log.d("!!!!!!", "onLocationChanged location: " + location);
                if (location == null) {
                    useDefaultLocation(locCallback.myLocListener);
                }
                sLastLocation = location;
                // Only the first fix to arrive, from either provider, reaches the caller; later
                // ones just refresh sLastLocation.
                if (locCallback.myLocListener != null && !locCallback.callbackDone) {
                    locCallback.myLocListener.onLocGeted(location);
                    locCallback.callbackDone = true;
                }
                //将更新移除。避免循环回调
                locationManager.removeUpdates(this);
            }

            // 状态改变
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.d("!!!!!!", "onStatusChanged..." + provider + ", status: " + status + ", extras: " + extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.d("!!!!!!", "onProviderEnabled...provider: " + provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.d("!!!!!!", "onProviderDisabled: " + provider);
            }
        };

        // 未授予定位权限时回调null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // On Android M and later with neither permission granted, the caller gets null at once
            // and no updates or timeout are set up; below M the else branch always runs.
            Log.d("!!!!!!", "checkSelfPermission...");
            if (locCallback.myLocListener != null) {
                locCallback.myLocListener.onLocGeted(null);
            }
        } else {
            // 设置监听位置信息
            //第二个参数：时间间隔 第三个参数：距离间隔
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Both requests use a minimum time and distance of 0, asking for updates as often
                // as the provider can give them; network is registered even without fine
                // permission because coarse suffices for it.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,
                        locationListener);
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,0,0,
                    locationListener);

            // 5秒内未获取到位置则使用默认位置
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs only if no fix was delivered in 5000 ms; it unregisters the listener
                    // from both providers before falling back so a late fix cannot deliver a
                    // second result.
                    if (!locCallback.callbackDone) {
                        locationManager.removeUpdates(locationListener);
                        useDefaultLocation(locCallback.myLocListener);
                        locCallback.callbackDone = true;
                    }
                }
            }, 5000);
        }

    }

    /**
     * 检测GPS和网络定位是否开启
     * @return true 表示开启
     */
    public static boolean isLocationEnabled() {
        // Uses the context held by Utils rather than a caller-supplied one.
        LocationManager lm = (LocationManager) Utils.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Reflects the providers' on/off settings, not whether the app holds location permission.
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
