/*
 * Posts a system notification for incoming chat messages and helps the user reach notification
 * settings. notify() first checks the user's notify and silent-hours settings. It then builds a
 * launch intent from the message's ext fields or, failing that, from its chat type, choosing
 * MainActivity when no activity is on top and a direct target otherwise. Finally it ensures an
 * Android O channel, posts the notification under an incrementing id, optionally vibrates and adds
 * one to the app badge.
 */
package cn.galtalor.summer.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerBadgeManager;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.EaseUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.Calendar;
import java.util.Map;

public class NotificationUtil {
    /**
     * Serves as both notification id and PendingIntent request code. It is incremented after each
     * post, so messages get separate notifications and intents with different extras do not
     * replace each other. Being static, it restarts at 1 with the process.
     */
    private static int notificationId = 1;
    public final static int NOTIFICATION_CHECK_CODE = 10011;

    /**
     * Encodes the system switch as "1" or "0"; isNotificationEnabled treats anything but "0" as
     * enabled.
     */
    public static String getNotificationState(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? "1" : "0";
    }

    public static boolean isNotificationEnabled(Context context) {
        String str = getNotificationState(context);
        return !str.equalsIgnoreCase("0");
    }

    /**
     * Opens this package's app-details settings page and falls back to the general settings screen
     * if starting it throws. NEW_TASK is set because the context need not be an activity.
     */
    public static void gotoSettingNotification(Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:cn.galtalor.summer"));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the same pages launched for a result, so the context must be an Activity; no NEW_TASK
     * flag is set here.
     */
    public static void gotoSettingNotificationForResult(Context context, int requestCode) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:cn.galtalor.summer"));
            ((Activity)context).startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Intent intent = new Intent("android.settings.SETTINGS");
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }

    public static void notify(EMMessage message) {
        // Returns without posting when notifications are off in the app settings, or in silent
        // mode from 00:00 through 08:59, since HOUR_OF_DAY values 0 to 8 pass the check.
        if (!SummerKeeper.readSetNotify()) {
            return;
        }
        // silent mode: no notifications in the early morning hours
        if (SummerKeeper.readSetSilent() && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= 8) {
            return;
        }
        Map<String, Object> ext = message.ext();
        Intent intent = null;
        // Ext fields come first, with user_id preferred over target_id as the id. With no top
        // activity, MainActivity is launched with from_push and the target fields. Otherwise
        // EaseUtils builds the target intent, but only when target_type is present.
        if (ext != null && !ext.isEmpty()) {
            String targetType = (String) ext.get("target_type");
            String targetId = (String) ext.get("target_id");
            String userId = (String) ext.get("user_id");
            if (SummerApplication.getInstance().getTopActivity() == null) {
                SLog.d("!!!!!!", "push open MainActivity");
                intent = new Intent(SummerApplication.getInstance(), MainActivity.class);
                intent.putExtra("from_push", true);
                intent.putExtra("target_type", targetType);
                intent.putExtra("id", !TextUtils.isEmpty(userId) ? userId : targetId);
            } else {
                if (targetType != null) {
                    SLog.d("!!!!!!", "push open Intent, targetType=" + targetType + ",targetId=" + targetId + ",userId=" + userId);
                    intent = EaseUtils.getTargetIntent("romote_push", true, targetType, !TextUtils.isEmpty(userId) ? userId : targetId);
                }
            }
        }
        // Reached when ext is empty or gave no intent, such as a null target_type while an
        // activity is on top; the chat itself is opened instead.
        if (intent == null) {
            String toId = SummerApplication.getInstance().getCurrentUser().getIm_id();
            String fromId = message.getFrom();
            // A single chat is keyed by its sender. For group and chat-room messages, both ids
            // become the conversation id from getTo(). MainActivity still receives the raw sender
            // as im_from_id.
            int chatType = EaseConstant.CHATTYPE_SINGLE;
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                toId = message.getTo();
                fromId = toId;
                chatType = EaseConstant.CHATTYPE_GROUP;
            } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
                toId = message.getTo();
                fromId = toId;
                chatType = EaseConstant.CHATTYPE_CHATROOM;
            }
            if (SummerApplication.getInstance().getTopActivity() == null) {
                intent = new Intent(SummerApplication.getInstance(), MainActivity.class);
                intent.putExtra("from_push", true);
                intent.putExtra("im_chat_type", chatType);
                intent.putExtra("im_to_id", toId);
                intent.putExtra("im_from_id", message.getFrom());
            } else {
                intent = new Intent(SummerApplication.getInstance(), ChatActivity.class);
                intent.putExtra("userId", fromId);
                intent.putExtra("chatType", chatType);
            }
        }
        // FLAG_ONE_SHOT lets each pending intent fire once, and notificationId gives each
        // notification its own request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(SummerApplication.getInstance(), notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager manager = (NotificationManager) SummerApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android O and later, so the channel and its vibration pattern are
        // registered only there.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Summer_notification", "Summer", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            manager.createNotificationChannel(channel);
        }
        Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(SummerApplication.getInstance(), "Summer_notification")
                : new Notification.Builder(SummerApplication.getInstance()))
                .setSmallIcon(R.drawable.icon_wall_share_summer)
                .setContentTitle("新的消息")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // With the detail setting off, only the fixed title is shown and the sender and content
        // stay hidden. The "admin" sender gets a fixed display name, and any other sender is
        // looked up with a group-chat flag.
        if (SummerKeeper.readSetDetail()) {
            String nickname = "admin".equals(message.getFrom()) ? "Summer小秘书" : EaseUtils.getEMUser(message.getChatType() == EMMessage.ChatType.GroupChat, message.getFrom()).getNickname();
            builder.setContentText(nickname + "：" + EaseUtils.getMsgContent(message));
        }
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        if (SummerKeeper.readSetVibrate()) {
            VibratorUtil.Vibrate(SummerApplication.getInstance(), 100);
        }
        notificationId++;
        // Each posted notification raises the launcher badge count by one.
        SummerBadgeManager.addBadgeNum(SummerApplication.getInstance(), 1);
    }

    /**
     * Read by Android as alternating off and on durations in ms: no delay, 180 ms on, 80 ms off,
     * 120 ms on. It is applied only through the O channel.
     */
    protected static final long[] VIBRATION_PATTERN = new long[]{
            0
            , 180
            , 80
            , 120
    };
}
