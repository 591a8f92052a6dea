/*
 * Serializable room message tagged by target_type. Two constructors take the type from the caller
 * and fill room and user ids, one of them also an invite id. Two more fix the type:
 * room_gift_records for gift records and group_chat for chat text. Fields a constructor skips stay
 * null or false, and bg_url, bg_id and gift_icon_url are set only through setters.
 */
package cn.galtalor.summer.feature.room.entity;

public class RoomMessage extends BaseBean {

    private String target_type;
    private String room_id;
    private String user_id;
    private String invite_id;
    private String user_avatar;
    private String user_name;
    private String gift_name;
    private String to_user_name;
    private String bg_url;
    private String bg_id;
    private String msg;
    private boolean enable_messages;
    private String gift_icon_url;

    /**
     * target_type stays null here until setTarget_type is called.
     */
    public RoomMessage(){}

    public RoomMessage(String target_type, String room_id, String user_id){
        this.target_type = target_type;
        this.room_id = room_id;
        this.user_id = user_id;
    }

    /**
     * Same as the three-argument form plus invite_id.
     */
    public RoomMessage(String target_type, String room_id, String user_id, String invite_id){
        this.target_type = target_type;
        this.room_id = room_id;
        this.user_id = user_id;
        this.invite_id = invite_id;
    }

    /**
     * These two overloads differ only in the last parameter: a String selects this gift form and a
     * boolean selects the chat form. room_id is not set here, so it stays null unless setRoom_id
     * is called.
     */
    public RoomMessage(String user_id, String user_avatar, String user_name, String gift_name, String to_user_name){
        this.target_type = "room_gift_records";
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.user_name = user_name;
        this.gift_name = gift_name;
        this.to_user_name = to_user_name;
    }

    /**
     * Chat form: msg carries the text, the boolean goes into enable_messages, and room_id stays
     * null.
     */
    public RoomMessage(String user_id, String user_avatar, String user_name, String msg, boolean enable_messages){
        this.target_type = "group_chat";
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.user_name = user_name;
        this.msg = msg;
        this.enable_messages = enable_messages;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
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

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    /**
     * Unlike RoomReq and RoomBean, enable_messages is a boolean here.
     */
    public boolean isEnable_messages() {
        return enable_messages;
    }

    public void setEnable_messages(boolean enable_messages) {
        this.enable_messages = enable_messages;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getBg_id() {
        return bg_id;
    }

    public void setBg_id(String bg_id) {
        this.bg_id = bg_id;
    }

    public String getGift_icon_url() {
        return gift_icon_url;
    }

    public void setGift_icon_url(String gift_icon_url) {
        this.gift_icon_url = gift_icon_url;
    }
}
