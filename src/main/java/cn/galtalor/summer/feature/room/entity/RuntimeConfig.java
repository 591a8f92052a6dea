/*
 * Mutable runtime flags for a session, starting unmuted, at first init, on the front camera and
 * with no new message.
 */
package cn.galtalor.summer.feature.room.entity;

public class RuntimeConfig {
    /** 是否静音 */
    public boolean muteAudio = false;
    /**
     * 是否首次初始化
     */
    public boolean isFirstInit = true;
    /**
     * 获取是使用前置摄像头还是后置摄像头
     */
    public boolean isFrontCamera = true;

    /**
     * 是否有新消息
     */
    public boolean hasNewMessage = false;
}
