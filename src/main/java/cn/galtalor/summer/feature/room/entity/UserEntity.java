/*
 * Holds one user's media state. Defaults are not self, unmuted, audio and video enabled, and
 * volume -1.
 */
package cn.galtalor.summer.feature.room.entity;

public class UserEntity {

    /** 用户Id*/
    public String userId;
    /** 是否是自己*/
    public boolean isSelf = false;
    /** 是否静音音频*/
    public boolean muteAudio = false;
    /** 是否静音视频*/
    public boolean muteVideo = false;
    /** 是否启用视频*/
    public boolean enableVideo = true;
    /** 是否启用音频*/
    public boolean enableAudio = true;
    /** 音量*/
    public int volume = -1;

    public UserEntity(){

    }

    /**
     * Copies every field into entityOut and returns it, so callers can refill an existing
     * instance; entityOut must be non-null or this throws.
     */
    public UserEntity deepCopy(UserEntity entityOut){
        entityOut.userId = this.userId;
        entityOut.isSelf = this.isSelf;
        entityOut.muteAudio = this.muteAudio;
        entityOut.muteVideo = this.muteVideo;
        entityOut.enableVideo = this.enableVideo;
        entityOut.enableAudio = this.enableAudio;
        entityOut.volume = this.volume;

        return entityOut;
    }
}
