package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SLog;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.event.RefreshMessageListEvent;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

/**
 * Base of the call screens. It keeps the call's peer (username), direction and state, plays the
 * dialling sound, and does the call through its handler: 0 dials a video call, 1 a voice call (with
 * callExt, when set, as the call's ext), 2 answers, 3 rejects, 4 hangs up. A call that nobody
 * answers is hung up by timeoutHangup. saveCallRecord keeps a text record of the call in the
 * conversation with the peer.
 */
public class CallActivity extends EaseBaseActivity {

    protected static final String TAG = "CallActivity";

    /**
     * How a call ended, for its record. CANCELLED is also the state of a call that never changed.
     */
    public enum CallingState {
        CANCELLED, NORMAL, REFUSED, BEREFUSED, UNANSWERED, OFFLINE, NO_RESPONSE, BUSY, VERSION_NOT_SAME
    }

    protected static final int MSG_CALL_MAKE_VIDEO = 0;
    protected static final int MSG_CALL_MAKE_VOICE = 1;
    protected static final int MSG_CALL_ANSWER = 2;
    protected static final int MSG_CALL_REJECT = 3;
    protected static final int MSG_CALL_END = 4;

    protected String username;
    protected CallExt callExt;
    protected boolean isInComingCall;
    protected boolean isRefused = false;
    protected boolean isAnswered = false;
    /**
     * 0 voice, 1 video.
     */
    protected int callType = 0;
    protected String msgid;
    protected CallingState callingState = CallingState.CANCELLED;
    protected String callDruationText;
    /**
     * Set when the call goes on in the floating window after this screen closes.
     */
    protected boolean minimized = false;

    protected AudioManager audioManager;
    protected SoundPool soundPool;
    protected Ringtone ringtone;
    protected int outgoing;
    protected int streamID = -1;
    protected EMCallStateChangeListener callStateListener;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            SLog.d(TAG, "call message " + msg.what + ", username=" + username);
            try {
                switch (msg.what) {
                    case MSG_CALL_MAKE_VIDEO:
                        EMClient.getInstance().callManager().makeVideoCall(username, callExt != null ? callExt.toJsonString() : "");
                        break;
                    case MSG_CALL_MAKE_VOICE:
                        EMClient.getInstance().callManager().makeVoiceCall(username, callExt != null ? callExt.toJsonString() : "");
                        break;
                    case MSG_CALL_ANSWER:
                        EMClient.getInstance().callManager().answerCall();
                        isAnswered = true;
                        break;
                    case MSG_CALL_REJECT:
                        EMClient.getInstance().callManager().rejectCall();
                        break;
                    case MSG_CALL_END:
                        EMClient.getInstance().callManager().endCall();
                        break;
                    default:
                        break;
                }
            } catch (HyphenateException e) {
                // A call that can't be made, answered or ended leaves nothing to wait for.
                SLog.d(TAG, "call message " + msg.what + " failed: " + e.getMessage());
                Toast.makeText(CallActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                if (soundPool != null) {
                    soundPool.stop(streamID);
                }
                finish();
            }
        }
    };

    protected Runnable timeoutHangup = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_CALL_END);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Plays the dialling sound loaded as outgoing, on the speaker; returns its stream id.
     */
    protected int playMakeCallSounds() {
        try {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            return soundPool.play(outgoing, 0.3f, 0.3f, 1, -1, 1);
        } catch (Exception e) {
            return -1;
        }
    }

    protected void openSpeakerOn() {
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    protected void closeSpeakerOn() {
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Keeps a text record of the call: sent to username when outgoing, received from username when
     * incoming, with the text chosen by callingState.
     */
    protected void saveCallRecord() {
        EMMessage message;
        if (!isInComingCall) {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setTo(username);
        } else {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(username);
        }
        String text;
        switch (callingState) {
            case NORMAL:
                text = getString(R.string.call_duration) + (callDruationText == null ? "" : callDruationText);
                break;
            case REFUSED:
                text = getString(R.string.Refused);
                break;
            case BEREFUSED:
                text = getString(R.string.The_other_party_has_refused_to);
                break;
            case OFFLINE:
                text = getString(R.string.The_other_is_not_online);
                break;
            case BUSY:
                text = getString(R.string.The_other_is_on_the_phone);
                break;
            case NO_RESPONSE:
                text = getString(R.string.The_other_party_did_not_answer);
                break;
            case UNANSWERED:
                text = getString(R.string.did_not_answer);
                break;
            case VERSION_NOT_SAME:
                text = getString(R.string.call_version_inconsistent);
                break;
            default:
                text = getString(R.string.Has_been_cancelled);
                break;
        }
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute(callType == 0 ? "is_voice_call" : "is_video_call", true);
        if (msgid != null) {
            message.setMsgId(msgid);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
        EventBus.getDefault().post(new RefreshMessageListEvent());
    }

    private LoadingDialogFragment loadingDialogFragment;

    public void showLoadingDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeoutHangup);
        if (soundPool != null) {
            soundPool.release();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        if (callStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        }
        if (!minimized) {
            // A call still on when the screen closes, and not carried on by the floating window, ends.
            if (EMClient.getInstance().callManager().getCurrentCallSession() != null) {
                try {
                    EMClient.getInstance().callManager().endCall();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }
}
