/*
 * Routes an incoming call broadcast to a call screen or an event. It reads the caller and call
 * type from the intent extras. It then parses the current call session's ext JSON into CallExt and
 * picks a handler by its type field. Video calls go to VideoCallActivity with a mode string or
 * null. Voice calls go to VoiceCallActivity, or to an EventBus event for the no-UI game type.
 */
package cn.galtalor.summer.third.ease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.event.ReceiveGameVoiceCall;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

/**
 * 电话接收器
 *
 */
public class CallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
		// Returns early when the client has not logged in before, so no call screen opens.
		if(!EMClient.getInstance().isLoggedInBefore())
			return;
		String from = intent.getStringExtra("from");
		//type可以为voice、video
		String type = intent.getStringExtra("type");
		SLog.d("CallReceiver", "app received a incoming call, type-->" + type + ",from="+from);
		// Any type other than "video", including a missing extra, falls through to the voice
		// branch.
		if ("video".equals(type)) { //视频通话


            // The session may be null, which leaves ext null so the call is handled as a plain
            // matched video call.
            String ext = EMClient.getInstance().callManager().getCurrentCallSession() != null
                    ? EMClient.getInstance().callManager().getCurrentCallSession().getExt() : null;
            SLog.d("CallReceiver", "app received a incoming call, ext-->" + ext);
            if (!TextUtils.isEmpty(ext)) {
                CallExt callExt = new Gson().fromJson(ext, CallExt.class);
                if ("random_call_video".equals(callExt.type)) {// 随机视频
                    VideoCallActivity.receiveNewCall(context, from, "random_call_video");
                } else if ("msg_mosaic_call_video".equals(callExt.type)) {// 消息马赛克视频
                    VideoCallActivity.receiveNewCall(context, from, "msg_mosaic_call_video");
                } else {// 匹配视频
                    VideoCallActivity.receiveNewCall(context, from, null);
                }
            } else {
                VideoCallActivity.receiveNewCall(context, from, null);
            }
		}else{ //语音通话

            String ext = EMClient.getInstance().callManager().getCurrentCallSession() != null
                    ? EMClient.getInstance().callManager().getCurrentCallSession().getExt() : null;
            SLog.d("CallReceiver", "app received a incoming call, ext-->" + ext);
            if (!TextUtils.isEmpty(ext)) {
                CallExt callExt = new Gson().fromJson(ext, CallExt.class);
                // Both types open the random-call screen with the parsed ext rather than just the
                // caller name.
                if ("random_call".equals(callExt.type) || "secret_voice_call".equals(callExt.type)) {// 随机语音 或者 暗恋语音
                    VoiceCallActivity.receiveRandomCall(context, callExt);
                } else if("VoiceCallTypeGameNoUI".equals(callExt.type)) {
                    // Game calls open no activity; the event carries the parsed ext so a
                    // subscriber can handle the call.
                    EventBus.getDefault().post(new ReceiveGameVoiceCall(callExt));
                } else {// 匹配语音 or 群组语音
                    VoiceCallActivity.receiveNewCall(context, from);
                }
            } else {
                VoiceCallActivity.receiveNewCall(context, from);
            }

		}
		
    }

}
