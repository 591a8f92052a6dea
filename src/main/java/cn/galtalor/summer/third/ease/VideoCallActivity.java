/*
 * onCreate reads the extras, builds the screen in code, and registers a call-state listener whose
 * callbacks are replayed on the UI thread into onCallState. It then takes one of three paths. An
 * incoming call shows the answer button. A session already open with this peer is shown as in
 * progress. Otherwise the screen dials through the base handler, starts the dialling sound and
 * arms the 60-second hang-up. On acceptance the sound and timer stop and the clock starts. On a
 * disconnect the error and the isRefused, isAnswered and isInComingCall flags become a
 * CallingState, a record is saved unless the call is a random match, and the screen closes.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomVideoCallConnectedEvent;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.UUID;

/**
 * Video call screen. Extras: "username" (the peer's chat id), "isComingCall", "summerUID" (the
 * peer's user id) and "videoType": "random_call_video" (a random match, blurred), or
 * "msg_mosaic_call_video" (a blurred call from the chat), or none (a plain video call). The video
 * itself needs a camera and a call engine, which this build has not; the screen shows the call's
 * state and time and hangs it up.
 */
public class VideoCallActivity extends CallActivity {

    /**
     * Read from the extra; "random_call_video" also decides whether acceptance posts an event and
     * whether a record is kept.
     */
    private String videoType;
    private TextView stateView;
    private Chronometer chronometer;
    private TextView hangupView;
    private TextView answerView;

    /**
     * Does nothing while EaseCommonUtils reports a call in progress, so a second incoming call
     * opens no other screen; NEW_TASK lets a non-Activity context start it.
     */
    public static void receiveNewCall(Context context, String username, String videoType) {
        if (EaseCommonUtils.isInCalling()) {
            return;
        }
        context.startActivity(new Intent(context, VideoCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("username", username)
                .putExtra("isComingCall", true)
                .putExtra("videoType", videoType));
    }

    /**
     * Takes a random match's peer on to a blurred video call.
     */
    public static void sendBlurCall(Context context, String username) {
        // No summerUID extra is put, so onCreate reads null for it when it builds the CallExt.
        context.startActivity(new Intent(context, VideoCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("username", username)
                .putExtra("isComingCall", false)
                .putExtra("videoType", "random_call_video"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen rebuilt from saved state closes at once, rather than dialling again or
        // registering a second listener.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // 1 marks video, so saveCallRecord tags the record is_video_call.
        callType = 1;
        // A fresh id for each screen, which saveCallRecord uses as the record's message id.
        msgid = UUID.randomUUID().toString();
        username = getIntent().getStringExtra("username");
        isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        videoType = getIntent().getStringExtra("videoType");
        // The view must exist before the branches below write to stateView and answerView;
        // createView also reads username, which is set just above.
        setContentView(createView());
        // Set here and cleared in onDestroy.
        EaseCommonUtils.isVideoCalling = true;

        callStateListener = new EMCallStateChangeListener() {
            @Override
            public void onCallStateChanged(final CallState callState, final CallError error) {
                // onCallState changes views, so each callback is moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCallState(callState, error);
                    }
                });
            }
        };
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);

        if (isInComingCall) {
            // An incoming call only waits for a tap; this path sets up no sound and no timeout.
            stateView.setText("邀请你视频通话");
            answerView.setVisibility(View.VISIBLE);
        } else if (EMClient.getInstance().callManager().getCurrentCallSession() != null
                && TextUtils.equals(username, EMClient.getInstance().callManager().getCurrentCallSession().getRemoteName())) {
            // The call with this peer is already on (a random match handed over): show it.
            showInCall();
        } else {
            stateView.setText(R.string.Are_connected_to_each_other);
            String summerUID = getIntent().getStringExtra("summerUID");
            // With no videoType, callExt stays null and the handler passes an empty ext.
            if (!TextUtils.isEmpty(videoType)) {
                callExt = new CallExt(summerUID, SummerApplication.getInstance().getCurrentUser().getId());
                callExt.type = videoType;
            }
            // A single stream on the ring stream; outgoing holds the sound id that
            // playMakeCallSounds plays in a loop.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoing = soundPool.load(this, R.raw.em_outgoing, 1);
            // A dial that throws shows a toast, stops the sound and closes the screen, through the
            // base handler.
            handler.sendEmptyMessage(MSG_CALL_MAKE_VIDEO);
            // Playback starts 300 ms later; SoundPool.load finishes in the background, and a sound
            // that has not loaded yet does not play.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    streamID = playMakeCallSounds();
                }
            }, 300);
            // After 60 s without an answer the base handler ends the call; ACCEPTED, DISCONNECTED
            // and onDestroy each cancel this.
            handler.postDelayed(timeoutHangup, 60000);
        }
    }

    private View createView() {
        int pad = DensityUtil.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView nickView = new TextView(this);
        EaseUserUtils.setUserNick(username, nickView);
        stateView = new TextView(this);
        chronometer = new Chronometer(this);
        chronometer.setVisibility(View.GONE);
        answerView = new TextView(this);
        answerView.setText("接听");
        answerView.setPadding(pad, pad, pad, pad);
        answerView.setVisibility(View.GONE);
        hangupView = new TextView(this);
        hangupView.setText("挂断");
        hangupView.setPadding(pad, pad, pad, pad);
        root.addView(nickView);
        root.addView(stateView);
        root.addView(chronometer);
        root.addView(answerView);
        root.addView(hangupView);
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot answer twice; the handler sets
                // isAnswered when the answer succeeds.
                answerView.setEnabled(false);
                handler.sendEmptyMessage(MSG_CALL_ANSWER);
            }
        });
        hangupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupView.setEnabled(false);
                // Before an incoming call is answered, hanging up rejects it and marks isRefused,
                // so its record reads REFUSED; in every other case it ends the call.
                if (isInComingCall && !isAnswered) {
                    isRefused = true;
                    handler.sendEmptyMessage(MSG_CALL_REJECT);
                } else {
                    handler.sendEmptyMessage(MSG_CALL_END);
                }
            }
        });
        return root;
    }

    private void onCallState(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError error) {
        switch (callState) {
            case ACCEPTED:
                handler.removeCallbacks(timeoutHangup);
                if (soundPool != null) {
                    // soundPool is null on the incoming and hand-over paths, which load no sound.
                    soundPool.stop(streamID);
                }
                isAnswered = true;
                showInCall();
                if ("random_call_video".equals(videoType)) {
                    EventBus.getDefault().post(new RandomVideoCallConnectedEvent());
                }
                break;
            case DISCONNECTED:
                handler.removeCallbacks(timeoutHangup);
                chronometer.stop();
                // The clock's text is read in every case but appears only in the NORMAL record;
                // before showInCall the clock was never started.
                callDruationText = chronometer.getText().toString();
                // SDK errors take priority over the local flags, which are then checked in the
                // order refused, answered, incoming. E.g. an answered incoming call whose error
                // matches none of the four is NORMAL; an outgoing call that was never answered and
                // matches none is CANCELLED.
                if (error == EMCallStateChangeListener.CallError.REJECTED) {
                    callingState = CallingState.BEREFUSED;
                } else if (error == EMCallStateChangeListener.CallError.ERROR_UNAVAILABLE) {
                    callingState = CallingState.OFFLINE;
                } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
                    callingState = CallingState.BUSY;
                } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
                    callingState = CallingState.NO_RESPONSE;
                } else if (isRefused) {
                    callingState = CallingState.REFUSED;
                } else if (isAnswered) {
                    callingState = CallingState.NORMAL;
                } else if (isInComingCall) {
                    callingState = CallingState.UNANSWERED;
                } else {
                    callingState = CallingState.CANCELLED;
                }
                stateView.setText(R.string.hang_up);
                // A random match leaves no call record.
                if (!"random_call_video".equals(videoType)) {
                    saveCallRecord();
                }
                // finish leads to onDestroy; with minimized still false, the base class ends any
                // session left open and resets the audio mode.
                finish();
                break;
            default:
                break;
        }
    }

    private void showInCall() {
        answerView.setVisibility(View.GONE);
        stateView.setText(R.string.In_the_call);
        chronometer.setVisibility(View.VISIBLE);
        // The clock counts from the moment the call is shown as connected, on the hand-over path
        // too.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    @Override
    protected void onDestroy() {
        // Cleared even when onCreate closed the screen early without setting it.
        EaseCommonUtils.isVideoCalling = false;
        super.onDestroy();
    }
}
