/*
 * Handles JPush broadcasts by action: registrations and custom messages are only logged, received
 * notifications have their title, alert and extras logged, and opened notifications launch a
 * screen. Opening is handled only for a current user with a non-empty nickname. It refreshes the
 * auth token, reads target_type, id and title from the extras JSON, and then either starts
 * MainActivity with those values when no activity is on top or uses the intent EaseUtils builds.
 */
package cn.galtalor.summer.third.jpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.third.ease.EaseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";
    private NotificationManager nm;

    public JpushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched once, on the first broadcast this receiver instance
        // gets, and reused afterwards.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            SLog.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            SLog.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            SLog.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            SLog.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            SLog.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        SLog.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        SLog.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        SLog.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user == null || TextUtils.isEmpty(user.getNickname())) {
            SLog.d(TAG, "Did not login, NEED NOT to handle message!!!");
            return;
        }
        // The stored token is pushed to ServiceGenerator before any screen is started from the
        // notification.
        ServiceGenerator.refreshAuthToken(user.getToken());

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String target_type;
        String quote_id;
        String title;
        try {
            // Malformed extras JSON ends handling without starting anything; missing keys give an
            // empty string rather than throwing.
            JSONObject jsonObject = new JSONObject(extras);
            target_type = jsonObject.optString("target_type");
            quote_id = jsonObject.optString("id");
            title = jsonObject.optString("title");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        Intent intent;
        // With no activity on top, MainActivity gets from_push set to true plus the raw
        // target_type, id and title as extras.
        if (SummerApplication.getInstance().getTopActivity() == null) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("from_push", true);
            intent.putExtra("target_type", target_type);
            intent.putExtra("id", quote_id);
            intent.putExtra("title", title);
        } else {
            intent = EaseUtils.getTargetIntent("romote_push", true, target_type, quote_id);
        }

        // A receiver's context is normally not an Activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If the launch fails, the exception is printed and the broadcast still finishes normally.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
