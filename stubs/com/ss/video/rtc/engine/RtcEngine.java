// Stand-in for the RTC SDK's engine (com.ss.video.rtc.engine, served by no registry). There is no RTC server here
// and no audio: the engine joins and leaves channels for the local user alone and reports that to its handler on the
// main thread; the role, the mute state and the audio mixing are only kept. A message to a user reaches the handler
// only when it is addressed to the local user; a room message reaches nobody (no one else is in the channel).
package com.ss.video.rtc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;

public class RtcEngine {

    public enum CHANNEL_PROFILE_TYPE {
        CHANNEL_PROFILE_COMMUNICATION, CHANNEL_PROFILE_LIVE_BROADCASTING, CHANNEL_PROFILE_GAME, CHANNEL_PROFILE_CLOUD_GAME
    }

    public enum CLIENT_ROLE_TYPE {
        CLIENT_ROLE_BROADCASTER, CLIENT_ROLE_AUDIENCE, CLIENT_ROLE_SILENT_AUDIENCE
    }

    /** Error codes as the handler gets them. */
    public static final int ERROR_NOT_IN_CHANNEL = -101;
    public static final int ERROR_ALREADY_IN_CHANNEL = -102;

    private static final String SDK_VERSION = "stand-in";
    private static RtcEngine sInstance;
    private static RtcHttpClient sHttpClient;
    private static IRtcEngineEventHandler.RtcLogLevel sLogLevel;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler mHandler;
    private CHANNEL_PROFILE_TYPE mChannelProfile;
    private CLIENT_ROLE_TYPE mClientRole = CLIENT_ROLE_TYPE.CLIENT_ROLE_AUDIENCE;
    private String mChannel;
    private String mUid;
    private long mJoinedAt;
    private boolean mLocalAudioMuted;
    private int mVolumeIndicationInterval;
    private String mMixingPath;
    private boolean mMixingPaused;
    private int mMixingVolume = 100;
    private long mNextMessageId = 1;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setHttpClient(RtcHttpClient client) {
        sHttpClient = client;
    }

    public static void setLoggerMessageLevel(IRtcEngineEventHandler.RtcLogLevel level) {
        sLogLevel = level;
    }

    public synchronized int setChannelProfile(CHANNEL_PROFILE_TYPE profile) {
        mChannelProfile = profile;
        return 0;
    }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth) {
        mVolumeIndicationInterval = interval;
        return 0;
    }

    /**
     * Joins channel as uid; the handler hears onJoinChannelSuccess, or onError when already in a channel.
     */
    public synchronized int joinChannel(String token, String channel, String extraInfo, String uid) {
        if (mChannel != null) {
            report(() -> mHandler.onError(ERROR_ALREADY_IN_CHANNEL));
            return ERROR_ALREADY_IN_CHANNEL;
        }
        mChannel = channel;
        mUid = uid;
        mJoinedAt = SystemClock.elapsedRealtime();
        report(() -> mHandler.onJoinChannelSuccess(channel, uid, 0));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (mChannel == null) {
            return ERROR_NOT_IN_CHANNEL;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mUid = null;
        report(() -> mHandler.onLeaveChannel(stats));
        return 0;
    }

    public synchronized int setClientRole(CLIENT_ROLE_TYPE role) {
        mClientRole = role;
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean mute) {
        mLocalAudioMuted = mute;
        return 0;
    }

    public synchronized int switchCamera() {
        return 0;
    }

    /**
     * Sends message to user uid in the channel; returns its id, which onUserMessageSendResult reports back.
     */
    public synchronized long sendUserMessage(String uid, String message) {
        long id = mNextMessageId++;
        if (mChannel == null) {
            report(() -> mHandler.onUserMessageSendResult(id, ERROR_NOT_IN_CHANNEL));
            return id;
        }
        String from = mUid;
        report(() -> mHandler.onUserMessageSendResult(id, 0));
        if (uid != null && uid.equals(from)) {
            report(() -> mHandler.onUserMessageReceived(from, message));
        }
        return id;
    }

    /**
     * Sends message to the others in the channel; returns its id, or an error when not in a channel.
     */
    public synchronized long sendRoomMessage(String message) {
        if (mChannel == null) {
            return ERROR_NOT_IN_CHANNEL;
        }
        return mNextMessageId++;
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mMixingPath = filePath;
        mMixingPaused = false;
        return 0;
    }

    public synchronized int stopAudioMixing() {
        mMixingPath = null;
        mMixingPaused = false;
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        mMixingPaused = mMixingPath != null;
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        mMixingPaused = false;
        return 0;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        mMixingVolume = volume;
        return 0;
    }

    private void report(Runnable callback) {
        if (mHandler != null) {
            mMainHandler.post(callback);
        }
    }
}
