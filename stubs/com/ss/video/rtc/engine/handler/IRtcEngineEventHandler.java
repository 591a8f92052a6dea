// Stand-in for the RTC SDK's event handler (com.ss.video.rtc.engine, served by no registry): the callbacks the app
// overrides, all empty here, and the value types they carry.
package com.ss.video.rtc.engine.handler;

import com.ss.video.rtc.engine.ByteStream;

public abstract class IRtcEngineEventHandler {

    public enum RtcLogLevel {
        RTC_LOG_LEVEL_TRACE, RTC_LOG_LEVEL_DEBUG, RTC_LOG_LEVEL_INFO, RTC_LOG_LEVEL_WARNING, RTC_LOG_LEVEL_ERROR
    }

    public enum RtcStreamRemoveReason {
        RTC_STREAM_REMOVE_REASON_UNPUBLISH, RTC_STREAM_REMOVE_REASON_PUBLISH_FAILED
    }

    /** Statistics of a call; the stand-in carries no audio, so it only counts the time in the channel. */
    public static class RtcStats {
        public int totalDuration;
    }

    public static class LocalVideoStats {
    }

    /** How loud one speaker is (0 - 255). */
    public static class AudioVolumeInfo {
        public String uid;
        public int volume;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(String uid, int elapsed) {
    }

    public void onUserOffline(String uid, int reason) {
    }

    public void onUserMuteVideo(String uid, boolean muted) {
    }

    public void onUserMuteAudio(String uid, boolean muted) {
    }

    public void onUserEnableLocalVideo(String uid, boolean enabled) {
    }

    public void onUserEnableLocalAudio(String uid, boolean enabled) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onActiveSpeaker(String uid) {
    }

    public void onStreamAdd(ByteStream stream) {
    }

    public void onStreamRemove(ByteStream stream, RtcStreamRemoveReason reason) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onUserMessageReceived(String uid, String message) {
    }

    public void onUserMessageSendResult(long msgId, int error) {
    }

    public void onRoomMessageReceived(String uid, String message) {
    }
}
