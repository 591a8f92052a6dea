/*
 * Carries one audio playback state change: the item's playId, its URL and avatar, the Action
 * taken, and the current position and duration. All fields are public and mutable, and the
 * constructor only assigns them.
 */
package cn.galtalor.summer.util;

public class MediaPlayEvent {
    public String playId; //播放标识
    public String url; // 音频播放地址
    public String avatar; // 头像
    public Action action; // 播放动作
    public int curPosition; // 当前播放的进度
    public int duration; // 播放的时长

    public MediaPlayEvent(String playId, String url, String avatar, Action action, int curPosition, int duration) {
        this.playId = playId;
        this.url = url;
        this.action = action;
        this.curPosition = curPosition;
        this.duration = duration;
        this.avatar = avatar;
    }

    public enum Action {
        Play, // 播放
        Prepare, // 播放准备中
        Playing, // 播放中
        Pause, // 暂停
        Resume, // 恢复播放
        Stop, // 播放停止 释放播放资源
        Error; // 播放错误
    }
}
