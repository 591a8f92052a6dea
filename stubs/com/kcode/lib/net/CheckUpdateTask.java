// Stand-in for the update-check module com.kcode.lib (a local module of the app, not served by a registry): fetches
// the update URL on a background thread and hands the parsed answer to the callback on the main thread; a failed
// request or an unreadable answer calls nothing.
package com.kcode.lib.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.kcode.lib.bean.VersionModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckUpdateTask implements Runnable {

    public interface Callback {
        void callBack(VersionModel versionModel);
    }

    private static final String TAG = "CheckUpdateTask";

    private final String url;
    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CheckUpdateTask(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    public void start() {
        new Thread(this, TAG).start();
    }

    @Override
    public void run() {
        try {
            final String body = fetch(url);
            final VersionModel model = new Gson().fromJson(body, VersionModel.class);
            if (model == null) {
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.callBack(model);
                }
            });
        } catch (Exception e) {
            Log.w(TAG, "update check failed: " + e);
        }
    }

    /** The body of a GET of the URL; throws on a status other than 2xx. */
    public static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
