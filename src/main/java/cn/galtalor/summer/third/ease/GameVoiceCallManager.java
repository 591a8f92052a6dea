/*
 * Runs a voice call with no call screen for a game session, driven by SummerBridge: sendVoiceCall
 * places a call, answerVoiceCall accepts one, pause and resume toggle voice transfer, and
 * endVoiceCall tears it down. The gameVoiceCallStarted flag gates all of these; it is set when a
 * call is answered or accepted and cleared in endVoiceCall, and outcomes are reported through
 * bridge.notifyCallSuccess or notifyCallFail. One Handler holds a 60-second timeout and a 3-second
 * game check, and both are cleared when a new call is sent or answered. The game check asks the
 * server for the game's user ids and fails the call unless exactly two ids include one other than
 * the current user.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.SummerBridge;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetGameVoiceCallIdsUseCase;
import cn.galtalor.summer.common.model.GameVoiceCallInfo;
import cn.galtalor.summer.common.model.req.GetGameVoiceCallInfoReq;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

public class GameVoiceCallManager {

    public static final String TAG = "GameVoiceCallManager";
    private Context context;
    private AudioManager audioManager;
    /**
     * True from the moment a call is answered or accepted until endVoiceCall; while it is set, new
     * send and answer requests are refused.
     */
    public boolean gameVoiceCallStarted = false;
    private EMCallStateChangeListener callStateListener;
    private boolean isInComingCall;
    private String summerId;
    private SummerBridge bridge;
    private String gameKey;
    private String imId;
    /**
     * Created on the constructing thread, so the manager must be constructed on a thread with a
     * Looper.
     */
    protected Handler handler = new Handler();



    public GameVoiceCallManager(Context context, SummerBridge bridge){
        this.context = context;
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.bridge = bridge;
    }

    public void sendVoiceCall(String key,String summerId,String imId){
        if(gameVoiceCallStarted){
            SLog.d(TAG,"In calling NOW, can not send another call!!!!");
            return;
        }
        isInComingCall = false;
        // Drops any timeout or game check still pending from an earlier call.
        handler.removeCallbacksAndMessages(null);
        this.summerId = summerId;
        this.gameKey = key;
        this.imId = imId;



        EMClient.getInstance().callManager().setPushProvider(null);
        // The listener is added before the call is made so that ACCEPTED and DISCONNECTED are not
        // missed.
        addCallStateListener();

        // The call type and game key travel to the peer as the call's ext JSON string.
        CallExt callExt = new CallExt(summerId,SummerApplication.getInstance().getCurrentUser().getId());
        callExt.type = "VoiceCallTypeGameNoUI";
        callExt.game_call_token_key = key;
        try {
            SLog.d(TAG,"send call, ext=" + callExt.toJsonString());
            EMClient.getInstance().callManager().makeVoiceCall(imId,callExt.toJsonString() );
        } catch (Exception e) {
            SLog.d(TAG,"send call fail!!-->" + e.getMessage());
            e.printStackTrace();
            bridge.notifyCallFail();
            // The started flag is still false here, so endVoiceCall returns at once; the listener
            // therefore has to be removed explicitly.
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
            endVoiceCall();
        }
        // Sixty seconds after sending, a call in progress is ended; a call that was never accepted
        // is left alone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(gameVoiceCallStarted){
                    endVoiceCall();
                }
            }
        }, 60 * 1000);
    }

    public void pauseVoiceCall(){
        // Has no effect unless a call has started; SDK errors are only printed.
        if(gameVoiceCallStarted) {
            try {
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    public void resumeVoiceCall(){
        if(gameVoiceCallStarted){
            try {
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    public void endVoiceCall(){
        // Removing the listener before endCall keeps the resulting disconnect from reaching it and
        // reporting a failure while the flag is still true. Audio mode and the microphone are
        // restored, and the flags are cleared last.
        if(!gameVoiceCallStarted)
            return;
        if(callStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();;
        }
        gameVoiceCallStarted = false;
        EaseCommonUtils.isVoiceCalling = false;

    }

    /**
     * The state listener is added once answerCall returns, so it sees the call end (its accepting is
     * handled here). The call counts as started as soon as answerCall returns without throwing.
     */
    public void answerVoiceCall(String key,String imId){
        if(gameVoiceCallStarted){
            SLog.d(TAG,"In calling NOW, can not answer another call!!!!");
            return;
        }
        handler.removeCallbacksAndMessages(null);
        gameKey = key;
        this.imId = imId;

        try {
            EMClient.getInstance().callManager().answerCall();
            addCallStateListener();
            gameVoiceCallStarted = true;
            EaseCommonUtils.isVoiceCalling = true;
            bridge.notifyCallSuccess();
            openSpeakerOn();
        } catch (Exception e) {
            e.printStackTrace();
            bridge.notifyCallFail();
            endVoiceCall();
            // endVoiceCall returns early when the call never started, so the call is also ended
            // directly here.
            try {
                EMClient.getInstance().callManager().endCall();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Runs both after answering and on ACCEPTED; any failure is only printed.
     */
    private void openSpeakerOn(){
        try {
            EaseUtils.openSpeakerOn(audioManager);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private void addCallStateListener(){

        // Each call replaces the callStateListener field with a new listener object.
        callStateListener = new EMCallStateChangeListener(){

            @Override
            public void onCallStateChanged(CallState callState, CallError error) {
                SLog.d(TAG,"onCallStateChanged:" + callState);
                switch (callState) {
                    case CONNECTING: // 正在连接对方
                        break;
                    case CONNECTED: // 双方已经建立连接
                        break;

                    case ACCEPTED: // 电话接通成功
                        // Marks the call as started, then after 3 s checks the game, but only if
                        // the call is still running.
                        openSpeakerOn();
                        bridge.notifyCallSuccess();
                        gameVoiceCallStarted = true;
                        EaseCommonUtils.isVoiceCalling = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(gameVoiceCallStarted){
                                    checkGameValid(gameKey);
                                }
                            }
                        }, 3000);
                        break;
                    case DISCONNECTED: // 电话断了
                        // A failure is reported only for a call that was running; endVoiceCall is
                        // a no-op otherwise, so the listener removes itself as well.
                        if(gameVoiceCallStarted)
                            bridge.notifyCallFail();
                        SLog.d(TAG, "GAME VOICE CALL DISCONNETED");
                        endVoiceCall();
                        EMClient.getInstance().callManager().removeCallStateChangeListener(this);
                        break;
                    case NETWORK_UNSTABLE:
                        // Reports a failure without ending the call.
                        if(gameVoiceCallStarted)
                            bridge.notifyCallFail();
                        break;
                    case NETWORK_NORMAL:
                        break;
                    default:
                        break;
                }

            }
        };

        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    /**
     * Skips the check for an empty key. For example, with ids ["u1","u2"] and current user u1, the
     * id u2 differs, so the game is valid; ["u1","u1"], a null response or any size other than two
     * fails. On a server error the result is only logged and the call goes on.
     */
    private void checkGameValid(String gameKey){
        SLog.d(TAG,"checkGameValid, key->" + gameKey);
        if(TextUtils.isEmpty(gameKey))
            return;
        CommonRepo commonRepo = new CommonRepo();
        GetGameVoiceCallIdsUseCase useCase = new GetGameVoiceCallIdsUseCase(commonRepo);
        useCase.execute(new GetGameVoiceCallInfoReq(gameKey), new UseCase.UseCaseCallback<GameVoiceCallInfo>() {
            @Override
            public void onSuccess(GameVoiceCallInfo response) {
                if(response == null || response.UIDs.size() != 2){
                    SLog.d(TAG,"Game is INVALID!!");
                    bridge.notifyCallFail();
                    return;
                }
                for(String id : response.UIDs){
                    if(!SummerApplication.getInstance().getCurrentUser().getId().equals(id)){
                        SLog.d(TAG,"Game is VALID!!");
                        return;
                    }
                }
                SLog.d(TAG,"Game is INVALID!!");
                bridge.notifyCallFail();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                SLog.d(TAG, "checkGameValid error: " + resp.getMessage());
            }
        });
    }

}
