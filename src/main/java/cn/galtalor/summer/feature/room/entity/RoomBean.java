/*
 * Mutable, Serializable model of one room. It holds id, status, counts, title and description,
 * avatar and nickname, a speakers list and a user, a start time, flags for notice, moderator,
 * reserved and manager, school, and category and background settings. The no-arg constructor
 * leaves everything empty and setters fill each field. Counts and start_at are kept as strings, so
 * callers parse them if they need numbers or times.
 */
package cn.galtalor.summer.feature.room.entity;

import cn.galtalor.summer.base.presentation.model.SimpleSchool;

import java.util.List;

public class RoomBean extends BaseBean {

    private String id;
    private String status;
    /**
     * Both counts are Strings, and the class does no numeric conversion.
     */
    private String speakers_count;
    private String listeners_count;
    private String avatar;
    /**
     * title is read and written only through getTopic and setTopic.
     */
    private String title;
    private String nickname;
    private String description;
    private String role;
    private List<RoomUserBean> speakers;
    private RoomUserBean user;
    /**
     * start_at is a raw string, and no date parsing happens in this class.
     */
    private String start_at;
    /**
     * The four boolean flags start false on a new bean until a setter changes them.
     */
    private boolean is_notice;
    private boolean is_moderator;
    private boolean is_reserved;
    private boolean is_manager;
    private SimpleSchool school;
    /**
     * Category and background share the RoomSettingBean type, whereas RoomReq carries only
     * voice_room_bg_id and voice_room_category_id strings.
     */
    private RoomSettingBean voice_room_category;
    /**
     * A String here, while RoomMessage.enable_messages is a boolean, so moving the value between
     * the two needs a conversion.
     */
    private String enable_messages;
    private RoomSettingBean voice_room_bg;

    /**
     * Every field starts null or false, and values arrive only through the setters.
     */
    public RoomBean(){
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the title field under the topic name.
     */
    public String getTopic() {
        return title;
    }

    public void setTopic(String topic) {
        this.title = topic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSpeakers_count() {
        return speakers_count;
    }

    public void setSpeakers_count(String speakers_count) {
        this.speakers_count = speakers_count;
    }

    public String getListeners_count() {
        return listeners_count;
    }

    public void setListeners_count(String listeners_count) {
        this.listeners_count = listeners_count;
    }

    public RoomUserBean getUser() {
        return user;
    }

    public void setUser(RoomUserBean user) {
        this.user = user;
    }

    public List<RoomUserBean> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<RoomUserBean> speakers) {
        this.speakers = speakers;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    /**
     * Boolean getter names are mixed: isIs_notice and isIs_manager, but getIs_moderator and
     * getIs_reserved. Callers must use these exact names.
     */
    public boolean isIs_notice() {
        return is_notice;
    }

    public void setIs_notice(boolean is_notice) {
        this.is_notice = is_notice;
    }

    public boolean getIs_moderator() {
        return is_moderator;
    }

    public void setIs_moderator(boolean is_moderator) {
        this.is_moderator = is_moderator;
    }

    public boolean getIs_reserved() {
        return is_reserved;
    }

    public void setIs_reserved(boolean is_reserved) {
        this.is_reserved = is_reserved;
    }

    public SimpleSchool getSchool() {
        return school;
    }

    public void setSchool(SimpleSchool school) {
        this.school = school;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public RoomSettingBean getVoice_room_category() {
        return voice_room_category;
    }

    public void setVoice_room_category(RoomSettingBean voice_room_category) {
        this.voice_room_category = voice_room_category;
    }

    public String getEnable_messages() {
        return enable_messages;
    }

    public void setEnable_messages(String enable_messages) {
        this.enable_messages = enable_messages;
    }

    /**
     * Returns the full background setting object rather than just an id.
     */
    public RoomSettingBean getVoice_room_bg() {
        return voice_room_bg;
    }

    public void setVoice_room_bg(RoomSettingBean voice_room_bg) {
        this.voice_room_bg = voice_room_bg;
    }
}
