/*
 * Shared base for the demo's activities. onCreate applies the status bar style and arranges one
 * callback after the first layout pass. requestPermissions reports permissions already held at
 * once through onPermissionResult and sends the missing ones to the system under a generated
 * request code. onRequestPermissionsResult accepts only codes recorded in mRequestCodes and
 * reports each returned permission through the same hook. Subclasses therefore override
 * onPermissionResult and onGlobalLayoutCompleted rather than the framework callbacks.
 */
package com.ss.video.rtc.demo.basic_module.acivities;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Request codes handed out by generateRequestCode; a result carrying a code not in this set is
     * ignored.
     */
    private final HashSet<Integer> mRequestCodes = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar();

        final View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes onGlobalLayoutCompleted run once, on the first
                // layout when views have their sizes; later layouts do not call it.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onGlobalLayoutCompleted();
            }
        });
    }

    protected void setupStatusBar() {
        WindowUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    protected void onGlobalLayoutCompleted() {
    }

    protected final void requestPermissions(String... permissions) {
        // Null or empty input does nothing; if every permission is already granted, no system
        // dialog appears and each is reported as true here.
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = hasPermission(permission);
            if (!granted) {
                missingPermissions.add(permission);
            } else {
                onPermissionResult(permission, true);
            }
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    generateRequestCode());
        }
    }

    protected final boolean hasPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private int generateRequestCode() {
        // Starts from the current time modulo 100 (0 to 99) and steps up past codes already in
        // use: with 42 and 43 taken, it returns 44.
        int requestCode = (int) (System.currentTimeMillis() % 100);
        while (mRequestCodes.contains(requestCode)) {
            requestCode++;
        }
        mRequestCodes.add(requestCode);
        return requestCode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!mRequestCodes.contains(requestCode)) {
            return;
        }

        // Each outcome comes from rechecking the permission's current state, not from
        // grantResults.
        for (String permission : permissions) {
            boolean granted = hasPermission(permission);
            if (!granted) {
                onPermissionResult(permission, false);
            } else {
                onPermissionResult(permission, true);
            }
        }
    }

    protected void onPermissionResult(String permission, boolean result) {
    }
}
