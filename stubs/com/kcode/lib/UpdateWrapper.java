// Stand-in for the update-check module com.kcode.lib (a local module of the app, not served by a registry): checks
// the update URL at most once every "time" ms (in between, the last answer is used again), tells the callback,
// and when the answer names a newer version code than the app's, shows the update dialog (UpdateActivity) and posts
// a notification (with the given icon) that opens the answer's download URL. With isShowToast, "no update" is also shown as a toast.
package com.kcode.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kcode.lib.bean.VersionModel;
import com.kcode.lib.dialog.UpdateActivity;
import com.kcode.lib.net.CheckUpdateTask;

public class UpdateWrapper {

    private static final String PREFS = "com.kcode.lib.update";
    private static final String KEY_TIME = "last_check_time";
    private static final String KEY_ANSWER = "last_answer";
    private static final String CHANNEL = "update";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final Context context;
    private final long time;
    private final int notificationIcon;
    private final String url;
    private final boolean isShowToast;
    private final CheckUpdateTask.Callback callback;

    private UpdateWrapper(Builder builder) {
        context = builder.context.getApplicationContext();
        time = builder.time;
        notificationIcon = builder.notificationIcon;
        url = builder.url;
        isShowToast = builder.isShowToast;
        callback = builder.callback;
    }

    public void start() {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long last = prefs.getLong(KEY_TIME, 0);
        String answer = prefs.getString(KEY_ANSWER, null);
        if (answer != null && System.currentTimeMillis() - last < time) {
            onAnswer(new Gson().fromJson(answer, VersionModel.class));
            return;
        }
        new CheckUpdateTask(url, new CheckUpdateTask.Callback() {
            @Override
            public void callBack(VersionModel versionModel) {
                prefs.edit().putLong(KEY_TIME, System.currentTimeMillis())
                        .putString(KEY_ANSWER, new Gson().toJson(versionModel)).apply();
                onAnswer(versionModel);
            }
        }).start();
    }

    private void onAnswer(VersionModel model) {
        if (callback != null) {
            callback.callBack(model);
        }
        if (model.getVersion_code() > appVersionCode()) {
            UpdateActivity.show(context, model);
            notifyNewVersion(model);
        } else if (isShowToast) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("deprecation")
    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void notifyNewVersion(VersionModel model) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(notificationIcon)
                .setContentTitle("发现新版本 " + (model.getVersion() == null ? "" : model.getVersion()))
                .setContentText(model.getContent())
                .setAutoCancel(true);
        if (!TextUtils.isEmpty(model.getUrl())) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static class Builder {

        private final Context context;
        private long time;
        private int notificationIcon;
        private String url;
        private boolean isShowToast = true;
        private CheckUpdateTask.Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** The least time between two requests to the update URL, in ms. */
        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setIsShowToast(boolean isShowToast) {
            this.isShowToast = isShowToast;
            return this;
        }

        public Builder setCallback(CheckUpdateTask.Callback callback) {
            this.callback = callback;
            return this;
        }

        public UpdateWrapper build() {
            return new UpdateWrapper(this);
        }
    }
}
