/*
 * Works out which runtime permissions a TakePhoto method needs, requests the missing ones,
 * classifies the grant result, and then either replays the held call or reports failure. Calls run
 * in this order: checkPermission (which can return WAIT after starting a request with
 * REQUEST_CODE), then the host's onRequestPermissionsResult, then handlePermissionsResult with the
 * saved InvokeParam. What a method needs is decided from its name alone.
 */
package cn.galtalor.summer.third.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.InvokeParam;
import cn.galtalor.summer.third.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * TakePhoto 的运行时权限：拍照要相机权限，拍照与选图在 Android 10 以下还要存储权限。
 */
public class PermissionManager {

    /**
     * Request code shared by every request made here; onRequestPermissionsResult returns NOT_NEED
     * for any other code.
     */
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        /**
         * 已有权限
         */
        GRANTED,
        /**
         * 相机与存储都被拒
         */
        DENIED,
        /**
         * 已发起申请，等 onRequestPermissionsResult
         */
        WAIT,
        /**
         * 不需要权限(或不是 TakePhoto 的申请)
         */
        NOT_NEED,
        /**
         * Camera refused while storage was granted or never requested, as on Android 10 and above.
         */
        ONLY_CAMERA_DENIED,
        /**
         * Storage refused while the camera was granted or never requested.
         */
        ONLY_STORAGE_DENIED
    }

    /**
     * The name decides: any onPick* method needs storage below Android 10, and onPickFromCapture*
     * also needs CAMERA; any other method gets an empty array. Example: onPickFromCapture gives
     * [CAMERA, WRITE_EXTERNAL_STORAGE] on API 28 and just [CAMERA] on API 29.
     */
    static String[] permissionsOf(Method method) {
        List<String> permissions = new ArrayList<>();
        if (method.getName().startsWith("onPick")) {
            if (method.getName().startsWith("onPickFromCapture")) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * 缺权限时向用户申请并返回 WAIT
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = permissionsOf(method);
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // Checks against the host activity, so a wrapped fragment has to be attached at this
            // point.
            if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        // Asks only for the missing permissions; the answer arrives later through the host's
        // onRequestPermissionsResult.
        contextWrap.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /**
     * A refused CAMERA entry clears cameraGranted, and any other refused entry clears
     * storageGranted. Example: [CAMERA, WRITE_EXTERNAL_STORAGE] with [DENIED, GRANTED] gives
     * ONLY_CAMERA_DENIED. Empty arrays skip the loop and give GRANTED.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        boolean cameraGranted = true;
        boolean storageGranted = true;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraGranted = false;
                } else {
                    storageGranted = false;
                }
            }
        }
        if (cameraGranted && storageGranted) {
            return TPermissionType.GRANTED;
        }
        if (!cameraGranted && !storageGranted) {
            return TPermissionType.DENIED;
        }
        return cameraGranted ? TPermissionType.ONLY_STORAGE_DENIED : TPermissionType.ONLY_CAMERA_DENIED;
    }

    /**
     * 授权后继续执行被拦下的调用；被拒时提示并回调 takeFail
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        String msg;
        switch (type) {
            // Replays the call on the proxy rather than the delegate, so it goes through the
            // InvokeListener again before it reaches the delegate.
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.takeFail(null, "操作失败");
                    }
                }
                return;
            case DENIED:
                msg = "没有相机和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                msg = "没有相机权限";
                break;
            case ONLY_STORAGE_DENIED:
                msg = "没有存储权限";
                break;
            // WAIT and NOT_NEED show nothing and report nothing.
            default:
                return;
        }
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
        // listener must be non-null for every refused case and for a failed replay.
        listener.takeFail(null, msg);
    }
}
