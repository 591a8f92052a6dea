/*
 * A started service that listens on the EventBus for MediaPlayEvent and keeps a playing flag and
 * an overlay bubble in step with it. Play, Prepare, Playing and Resume set the flag and show or
 * update the bubble. Pause only clears the flag and leaves the bubble up, so a tap can resume
 * playback. Any other action clears the flag and removes the bubble. The static instance lets
 * other code call isAlive and isPlaying without binding to the service.
 */
package cn.galtalor.summer.feature.mediaplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The floating player: follows what MediaPlayUtil plays, so audio keeps playing while the user
 * moves between screens, and (when the app may draw over others) shows the speaker's avatar in a
 * small bubble that pauses and resumes it.
 */
public class FloatMediaPlayer extends Service {

    /**
     * The single running instance, set in onCreate and cleared in onDestroy. Null means the
     * service is not running.
     */
    private static FloatMediaPlayer sInstance;

    private boolean mPlaying;
    private WindowManager mWindowManager;
    private CircleImageView mBubble;

    public static boolean isAlive() {
        return sInstance != null;
    }

    /**
     * Whether the audio the floating player follows is playing (or about to).
     */
    public static boolean isPlaying() {
        return sInstance != null && sInstance.mPlaying;
    }

    /**
     * Any exception from startService is printed and swallowed, so callers never see a failure.
     */
    public static void startSelf(Context context) {
        try {
            context.startService(new Intent(context, FloatMediaPlayer.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Registering is what makes onEventMainThread receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers this method on the main thread, which the window manager calls below
     * require.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        switch (event.action) {
            case Play:
            case Prepare:
            case Playing:
            case Resume:
                mPlaying = true;
                showBubble(event.avatar);
                break;
            case Pause:
                mPlaying = false;
                break;
            // Every action not listed above clears the flag and removes the bubble.
            default:
                mPlaying = false;
                hideBubble();
                break;
        }
    }

    private void showBubble(String avatar) {
        // Without overlay permission on Android 6.0 and later, nothing is shown. The caller has
        // already set mPlaying, though, so isPlaying still reports playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        // The bubble is created and added once; later calls only reload the avatar, so a new
        // speaker's picture replaces the old one.
        if (mBubble == null) {
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            mBubble = new CircleImageView(this);
            // The tap reads mPlaying at click time: while playing it pauses, otherwise it resumes.
            mBubble.setOnClickListener(v -> {
                if (mPlaying) {
                    MediaPlayUtil.getInstance().pause();
                } else {
                    MediaPlayUtil.getInstance().resume();
                }
            });
            // 48 dp converted to pixels; for example, 144 px at density 3.
            int size = (int) (getResources().getDisplayMetrics().density * 48);
            // Android 8.0 and later require TYPE_APPLICATION_OVERLAY, while earlier releases use
            // TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input go to the window underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.BOTTOM;
            mWindowManager.addView(mBubble, params);
        }
        ImageUtils.loadAvatar(this, mBubble, avatar);
    }

    private void hideBubble() {
        // Does nothing when no bubble is shown, so onDestroy may call it unconditionally.
        if (mBubble != null) {
            mWindowManager.removeView(mBubble);
            mBubble = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps a late event from adding the bubble back after it is removed.
        EventBus.getDefault().unregister(this);
        hideBubble();
        sInstance = null;
        super.onDestroy();
    }
}
