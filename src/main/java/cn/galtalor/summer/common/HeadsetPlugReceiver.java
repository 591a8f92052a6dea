/*
 * Registers a receiver for headset plug broadcasts. Only while the audio mode is
 * MODE_IN_COMMUNICATION, it forces the speakerphone off on plug-in and turns it back on at unplug
 * if it was on before.
 */
package cn.galtalor.summer.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 通话中监测耳机插拔：插上耳机关闭外放，拔出后恢复插入前的外放状态。
 * 注册者需在结束时 unregisterReceiver。
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    /**
     * Speaker state captured at the latest plug-in during a call. It is not cleared after
     * restoring, so a later unplug without a new plug-in reuses the old value.
     */
    private boolean mSpeakerOnBeforePlug;

    public static HeadsetPlugReceiver registerSelf(Context context) {
        HeadsetPlugReceiver receiver = new HeadsetPlugReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            return;
        }
        if (intent.getIntExtra("state", 0) == 1) {
            mSpeakerOnBeforePlug = audioManager.isSpeakerphoneOn();
            audioManager.setSpeakerphoneOn(false);
        } else if (mSpeakerOnBeforePlug) {
            audioManager.setSpeakerphoneOn(true);
        }
    }
}
