// Stand-in for the chat SDK's (Hyphenate, served by no registry) call manager (voice and video alike), keeping the call in this
// process. A call made goes to CONNECTING; the callee is not reachable here (no client of theirs runs in this
// process), so, as for a callee that is offline, it is sent a push through the push provider and the call keeps
// waiting when the options say so; else it ends at once (DISCONNECTED, ERROR_UNAVAILABLE), but for a callee who has
// logged in here, online on their own device (the tests switch users on this one), whom it rings and waits for. A
// test may answer the waiting call as its callee (answerForTest), which reports CONNECTED and ACCEPTED to the caller,
// as the SDK does.
// Ending the call (endCall, or a logout) reports DISCONNECTED; so does refusing one that rings (rejectCall), whose caller alone is told REJECTED. A call from another user comes in only when a test rings the logged-in user
// (ringForTest), as the chat service would bring it: it rings, with the incoming-call broadcast, and answering it
// reports CONNECTED and ACCEPTED. Each state goes to the listeners on the caller's thread. Written from its callers
// in this app.
package com.hyphenate.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {

    /** Told when a callee can't be reached, to send it a push in its place. */
    public interface EMCallPushProvider {
        void onRemoteOffline(String to);
    }

    private final EMClient client;
    private final EMCallOptions callOptions = new EMCallOptions();
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private EMCallPushProvider pushProvider;
    private EMCallSession currentSession;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    public synchronized void setPushProvider(EMCallPushProvider provider) {
        this.pushProvider = provider;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMCallSession getCurrentCallSession() {
        return currentSession;
    }

    /** The broadcast an incoming call would be announced with. */
    public String getIncomingCallBroadcastAction() {
        String pkg = client.getContext() != null ? client.getContext().getPackageName() : "com.hyphenate";
        return pkg + ".action.incomingcall";
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        makeVoiceCall(username, "");
    }

    public void makeVoiceCall(String username, String ext) throws HyphenateException {
        makeCall(username, ext);
    }

    public void makeVideoCall(String username, String ext) throws HyphenateException {
        makeCall(username, ext);
    }

    private void makeCall(String username, String ext) throws HyphenateException {
        client.checkLoggedIn();
        if (TextUtils.isEmpty(username) || username.equals(client.getCurrentUser())) {
            throw new HyphenateException(EMError.CALL_INVALID_ID, "can't call " + username);
        }
        EMCallPushProvider provider;
        synchronized (this) {
            if (currentSession != null) {
                throw new HyphenateException(EMError.CALL_BUSY, "a call is in progress");
            }
            currentSession = new EMCallSession(username, ext);
            provider = pushProvider;
        }
        notifyState(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        if (callOptions.isSendPushIfOffline()) {
            if (provider != null) {
                provider.onRemoteOffline(username);
            }
        } else if (!client.hasLoggedIn(username)) {
            disconnect(EMCallStateChangeListener.CallError.ERROR_UNAVAILABLE);
        }
    }

    /**
     * A call from another user (from; type "voice" or "video"; the caller's ext) reaches the logged-in user, as the
     * chat service brings one: the session rings and the incoming-call broadcast (from, to, type) goes out. No other
     * client runs in this process, so only a test rings.
     */
    public void ringForTest(String from, String type, String ext) throws HyphenateException {
        client.checkLoggedIn();
        synchronized (this) {
            if (currentSession != null) {
                throw new HyphenateException(EMError.CALL_BUSY, "a call is in progress");
            }
            currentSession = new EMCallSession(from, ext);
            currentSession.incoming = true;
        }
        client.getContext().sendBroadcast(new Intent(getIncomingCallBroadcastAction()).putExtra("from", from)
                .putExtra("to", client.getCurrentUser()).putExtra("type", type));
    }

    /** Answers the incoming call that rings: it connects and is accepted. */
    public void answerCall() throws HyphenateException {
        answer(true);
    }

    /** The callee of the call made here answers it (a test stands for them): the caller is told it connects and is accepted. */
    public void answerForTest() throws HyphenateException {
        answer(false);
    }

    private void answer(boolean incoming) throws HyphenateException {
        synchronized (this) {
            if (currentSession == null || currentSession.incoming != incoming || currentSession.answered) {
                throw new HyphenateException(EMError.CALL_INVALID_ID, "no " + (incoming ? "incoming" : "outgoing") + " call to answer");
            }
            currentSession.answered = true;
        }
        notifyState(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
        notifyState(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /** Refuses the incoming call that rings, unanswered: it ends here, and its caller would be told it is refused. */
    public void rejectCall() throws HyphenateException {
        synchronized (this) {
            if (currentSession == null || !currentSession.incoming || currentSession.answered) {
                throw new HyphenateException(EMError.CALL_INVALID_ID, "no incoming call to reject");
            }
        }
        disconnect(EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void endCall() throws HyphenateException {
        if (getCurrentCallSession() == null) {
            throw new HyphenateException(EMError.CALL_INVALID_ID, "no call in progress");
        }
        disconnect(EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    void endCallOnLogout() {
        if (getCurrentCallSession() != null) {
            disconnect(EMCallStateChangeListener.CallError.ERROR_NONE);
        }
    }

    public synchronized void pauseVoiceTransfer() throws HyphenateException {
        checkInCall();
    }

    public synchronized void resumeVoiceTransfer() throws HyphenateException {
        checkInCall();
    }

    private void checkInCall() throws HyphenateException {
        if (currentSession == null) {
            throw new HyphenateException(EMError.CALL_INVALID_ID, "no call in progress");
        }
    }

    private void disconnect(EMCallStateChangeListener.CallError error) {
        synchronized (this) {
            if (currentSession == null) {
                return;
            }
            currentSession = null;
        }
        notifyState(EMCallStateChangeListener.CallState.DISCONNECTED, error);
    }

    private void notifyState(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, error);
        }
    }
}
