package cn.galtalor.summer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.activity.RoomActivity;

/**
 * Foreground service that keeps a voice room running while the screen is off or the app is in the
 * background. RoomActivity starts it when the screen goes off and stops it when it resumes; the
 * lifecycle handler stops it when the app comes back to the foreground.
 */
public class DeskService extends Service {

    private static final String CHANNEL_ID = "Summer_room";
    private static final int NOTIFICATION_ID = 0x5355;

    /**
     * True while the service is meant to run; set by whoever starts or stops it.
     */
    public static boolean TAG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Summer", NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(this, RoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_wall_share_summer)
                .setContentTitle("Summer")
                .setContentText("语音房间正在运行")
                .setContentIntent(pendingIntent)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!TAG) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
