/*
 * Holds the parameters for room requests in one mutable object. Each constructor fills only the
 * fields one kind of call needs and leaves the rest null, zero or false; getters and setters cover
 * every field. The use cases in this package read it field by field, for example room id, user id
 * and the manager flag, or room id, user id and the enable_messages string. The topic accessors
 * read and write the title field, so topic and title are the same value.
 */
package cn.galtalor.summer.feature.room.domain;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;

public class RoomReq implements IReq{

    private String room_id;
    private String user_id;
    /**
     * limit and offset stay 0 when a constructor leaves them out, and no range check is made on
     * them anywhere in the class.
     */
    private int limit;
    private int offset;
    private List<String> user_ids;
    private boolean manager;
    private String title;
    private String description;
    /**
     * No constructor sets voice_room_bg_id, so it is filled only through setVoice_room_bg_id.
     */
    private String voice_room_bg_id;
    /**
     * enable_messages is a String here and is passed through unchanged by
     * SetRoomEmableMessageRoomCase, while RoomMessage holds a field of the same name as a boolean.
     */
    private String enable_messages;
    private String voice_room_category_id;

    public RoomReq() {
    }

    public RoomReq(String room_id){
        this.room_id = room_id;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up through
     * getUser_ids.
     */
    public RoomReq(String room_id, List<String> user_ids){
        this.room_id = room_id;
        this.user_ids = user_ids;
    }

    public RoomReq(String room_id, String user_id){
        this.room_id = room_id;
        this.user_id = user_id;
    }

    /**
     * The boolean parameter ends up in manager, which SetRoomManagerRoomCase reads through
     * isManager(); every other constructor leaves it false.
     */
    public RoomReq(String room_id, String user_id, boolean isManager){
        this.manager = isManager;
        this.room_id = room_id;
        this.user_id = user_id;
    }

    /**
     * The paging forms differ only by whether room_id is given; without it, room_id stays null.
     */
    public RoomReq(String room_id, int limit, int offset) {
        this.room_id = room_id;
        this.limit = limit;
        this.offset = offset;
    }

    public RoomReq(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * The topic argument is stored in title, and room_id stays null in this form; the next
     * constructor is the same except that it also sets room_id.
     */
    public RoomReq(String topic, String description, String enable_messages, String voice_room_category_id) {
        this.title = topic;
        this.description = description;
        this.enable_messages = enable_messages;
        this.voice_room_category_id = voice_room_category_id;
    }

    public RoomReq(String room_id, String topic, String description, String enable_messages, String voice_room_category_id) {
        this.room_id = room_id;
        this.title = topic;
        this.description = description;
        this.enable_messages = enable_messages;
        this.voice_room_category_id = voice_room_category_id;
    }

    /**
     * There is no getTitle or setTitle, so title is reachable only through these topic accessors.
     */
    public String getTopic() {
        return title;
    }

    public void setTopic(String topic) {
        this.title = topic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public String getVoice_room_bg_id() {
        return voice_room_bg_id;
    }

    public void setVoice_room_bg_id(String voice_room_bg_id) {
        this.voice_room_bg_id = voice_room_bg_id;
    }

    public String getEnable_messages() {
        return enable_messages;
    }

    public void setEnable_messages(String enable_messages) {
        this.enable_messages = enable_messages;
    }

    public String getVoice_room_category_id() {
        return voice_room_category_id;
    }

    public void setVoice_room_category_id(String voice_room_category_id) {
        this.voice_room_category_id = voice_room_category_id;
    }
}
