/*
 * Background service that keeps the call manager wired up during a call and records the call's
 * outcome. onCreate marks the service as running and installs a push provider. When the callee is
 * offline, that provider sends a text invitation and then deletes it from the local conversation.
 * onCreate also registers a headset receiver, and onDestroy undoes each of these and clears the
 * flag. finishCall ends the call and stops the service, and saveCallRecord turns the protected
 * state fields into a locally stored text message.
 */
package cn.galtalor.summer.third.ease;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.HeadsetPlugReceiver;
import cn.galtalor.summer.common.SLog;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.event.RefreshMessageListEvent;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.MyChronometer;

import de.greenrobot.event.EventBus;

public class CallService extends Service {

    public static final String TAG = "CallService";
    /**
     * Static, so other code can ask isRunning() whether an instance is alive; it is set in
     * onCreate and cleared at the end of onDestroy.
     */
    protected static boolean isRunning = false;

    public static boolean isRunning() {
        return isRunning;
    }

    protected boolean isRefused = false;
    /**
     * Starts as CANCELLED, so a record saved before any state change reads as cancelled.
     */
    protected CallActivity.CallingState callingState = CallActivity.CallingState.CANCELLED;
    protected boolean isInComingCall;
    
    protected String username;

    protected boolean isAnswered = false;// 通话是否已经接通
    protected int streamID = -1;
    protected MyChronometer mTimeCounter;
    /**
     * 0 means voice; any other value is treated as video in both the push attribute and the saved
     * record.
     */
    protected int callType = 0;
    
    protected String msgid;
    protected EMCallStateChangeListener callStateListener;

    protected boolean isRandomCall;

    HeadsetPlugReceiver headsetPlugReceiver;// 监测耳机插拔
    
    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        pushProvider = new EMCallManager.EMCallPushProvider() {

            // Deletes the invitation from the conversation named by the message's recipient, so it
            // does not stay in the local chat history.
            void updateMessageText(EMMessage oldMsg, String to) {
                // remove the local push message
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(oldMsg.getTo());
                conversation.removeMessage(oldMsg.getMsgId());
            }

            @Override
            public void onRemoteOffline(final String to) {
                SLog.d(TAG, "onRemoteOffline, to:" + to);
                final EMMessage message = EMMessage.createTxtSendMessage(
                        "你有一个通话邀请",
                        to);
                message.setAttribute("em_apns_ext", true);
                message.setAttribute("is_voice_call", callType == 0);
                // The local copy is removed whether the send succeeds or fails.
                message.setMessageStatusCallback(new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        SLog.d(TAG, "onRemoteOffline success");
                        updateMessageText(message, to);
                    }

                    @Override
                    public void onError(int code, String error) {
                        SLog.d(TAG, "onRemoteOffline Error");
                        updateMessageText(message, to);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                });
                EMClient.getInstance().chatManager().sendMessage(message);
            }
        };
        // Only installed for the service's lifetime; onDestroy sets it back to null.
        EMClient.getInstance().callManager().setPushProvider(pushProvider);
        headsetPlugReceiver = HeadsetPlugReceiver.registerSelf(this);
    }
    
    @Override
    public void onDestroy() {
        // Pairs with registerSelf in onCreate.
        unregisterReceiver(headsetPlugReceiver);
        if (callStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        }
        if (pushProvider != null) {
            EMClient.getInstance().callManager().setPushProvider(null);
            pushProvider = null;
        }
        super.onDestroy();
        isRunning = false;
    }
    
    EMCallManager.EMCallPushProvider pushProvider;

    
    /**
     * 结束通话
     */
    public void finishCall() {
        SLog.d(TAG, "Stop call");
        // endCall may throw; catching it makes sure stopSelf still runs and isVoiceCalling is
        // still reset.
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // stopSelf leads to onDestroy, which detaches the push provider and headset receiver.
        super.stopSelf();
        EaseCommonUtils.isVoiceCalling = false;
    }
    
    protected void saveCallRecord() {
        EMMessage message = null;
        String msgStr = "";

        // An outgoing call is stored as a message sent to username, an incoming one as a message
        // received from username.
        if(!isInComingCall){// 拨打
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setTo(username);
        } else {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(username);
        }

        String duration = getResources().getString(R.string.call_duration);
        String refused = getResources().getString(R.string.Refused);
        String beRefused = getResources().getString(R.string.The_other_party_has_refused_to);
        String offline = getResources().getString(R.string.The_other_is_not_online);
        String busy = getResources().getString(R.string.The_other_is_on_the_phone);
        String no_response = getResources().getString(R.string.The_other_party_did_not_answer);
        String did_not_answer = getResources().getString(R.string.did_not_answer);
        String cancelled = getResources().getString(R.string.Has_been_cancelled);

        switch (callingState) {
            case NORMAL:
                // Only this case reads mTimeCounter, so it must be set before a connected call is
                // recorded. The text is the duration label followed by whatever the chronometer
                // currently shows.
                msgStr = duration+mTimeCounter.getText().toString();
                break;
            case REFUSED:
                msgStr = refused;
                break;
            case BEREFUSED:
                msgStr = beRefused;
                break;
            case OFFLINE:
                msgStr = offline;
                break;
            case BUSY:
                msgStr = busy;
                break;
            case NO_RESPONSE:
                msgStr = no_response;
                break;
            case UNANSWERED:
                msgStr = did_not_answer;
                break;
            case VERSION_NOT_SAME:
                msgStr = getString(R.string.call_version_inconsistent);
                break;
            // CANCELLED and any state without its own case fall back to the cancelled text.
            default:
                msgStr = cancelled;
                break;
        }

        EMTextMessageBody txtBody = new EMTextMessageBody(msgStr);
        message.addBody(txtBody);
        if(callType == 0) {//语音通话
            message.setAttribute("is_voice_call", true);
        } else {
        message.setAttribute("is_video_call", true);
        }
        // The record takes msgid and SUCCESS status and is only saved locally, not sent.
        message.setMsgId(msgid);
        message.setStatus(EMMessage.Status.SUCCESS);
        //保存电话消息
        EMClient.getInstance().chatManager().saveMessage(message);
        // Lets open message lists reload and show the new record.
        EventBus.getDefault().post(new RefreshMessageListEvent());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }
}
