/*
 * Most fields are plain values that Gson fills. A few checks interpret them: hasSchool,
 * hasProvince, hasCity and hasHometown test for a non-empty id, and isLocked and isLogout match
 * status. getSchoolId and getSchoolName cope with a missing school in different ways.
 * SummerApplication.getFriends builds partial users from SimpleUser with the copy constructor.
 */
package cn.galtalor.summer.base.presentation.model;

import android.text.TextUtils;

import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfoInMine;
import cn.galtalor.summer.feature.room.entity.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * A user as the server sends it, the signed-in one (kept through SummerKeeper) and any other. Gson
 * reads and writes the fields by their names, so a field name is the JSON key.
 */
public class User extends BaseBean {
    private String id;
    private String token;
    private String im_id;
    private String im_password;
    private String nickname;
    private String name;// 真实姓名
    private String avatar;
    private int gender;
    private String birthday;
    /**
     * Index into Const.constellations, where 1 to 12 are signs and 0 is unknown; for example, 3
     * gives "双子".
     */
    private int constellation;
    private String bio;
    private int relationship_status;
    private double lat;
    private double lng;
    private SimpleSchool school;
    private IdName department;
    private String major;
    /**
     * One of the ApiConstants.USER_DEGREE_* ids. Const.getEducationName turns it into a name and
     * returns "" for an unknown id.
     */
    private int degree;
    private int enroll;
    private IdName province;
    private IdName city;
    /**
     * Index into Const.cert_status_desc: for example, 2 shows "审核中" and 3 shows "已认证".
     */
    private int certification_status;
    private String paper_id;
    private boolean vip;
    private boolean vip_expired;
    private boolean official;
    private boolean message_roaming;
    private boolean enable_messages;
    private boolean enable_relationship;
    private String voice_desc_url;
    private String base_invite_friend_url;
    private String current_situation_content;
    private String user_scope;
    /**
     * Gson leaves a missing key at its Java default, so counts the server omits read as 0.
     */
    private int followings_count;
    private int followers_count;
    private int friends_count;
    private int visitors_count;
    private int today_visitors_count;
    private boolean is_following;
    private boolean is_follower;
    private boolean in_blocks;
    private boolean is_select;
    private boolean owner;
    private boolean followed;

    public String user_alias;
    public String anonymous_id;
    public String summer_no;
    public String status;// "locked" 被封禁, "cancelled" 已注销
    public Level level;
    public LoverZoneInfoInMine love_zone;
    public VideoTrendsInfo last_video_activity;
    public Map<String, List<String>> tags;
    public String accessory;
    public String chat_bubble;
    public String avatar_icon;
    public String diary_bg_img;
    public String song_list_url;
    public String greeting;
    public String interviewee_time;
    public String visits_count;
    public String love_at;
    public String current_situation_at;
    public String real_birthday;
    public String real_birthday_format;
    public int real_birthday_type;
    public String gift_points;
    public int summer_coins_count;
    public int current_points;
    public int total_points;
    public int next_level_points_difference;
    public int joined_days;
    public int friend_days;
    public int photos_count;
    public int received_coin_gifts_count;
    public int presented_gifts_count;
    public boolean show_vip;
    public boolean anonymous_visit;
    public boolean in_shields;
    public boolean same_city;
    public boolean has_radio;
    public boolean has_photo;
    public boolean has_activities;
    public boolean has_current_situation;
    public boolean greeted;
    public boolean invited;
    public boolean is_admin;
    public boolean is_school_manager;
    public boolean sexual_orientation;
    public boolean can_use_radar;
    public boolean can_search;
    public boolean can_quiz;

    /**
     * No-arg constructor, so Gson can create the object and fields absent from the JSON keep their
     * defaults.
     */
    public User() {
    }

    /**
     * Copies only id, im id, nickname, avatar, alias, friend days and gender. Every other field
     * keeps its default, so such a user has isVip false and hasSchool false.
     */
    public User(SimpleUser user) {
        id = user.id;
        im_id = user.im_id;
        nickname = user.nickname;
        avatar = user.avatar;
        user_alias = user.user_alias;
        friend_days = user.friend_days;
        gender = user.gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_id() {
        return im_id;
    }

    public String getIm_password() {
        return im_password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getConstellation() {
        return constellation;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getRelationship_status() {
        return relationship_status;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public SimpleSchool getSchool() {
        return school;
    }

    /**
     * A school whose id is null or empty counts as no school, even though getSchoolId would still
     * return that empty id.
     */
    public boolean hasSchool() {
        return school != null && !TextUtils.isEmpty(school.getId());
    }

    /**
     * Returns null when there is no school, whereas getSchoolName returns "" in that case.
     */
    public String getSchoolId() {
        return school == null ? null : school.getId();
    }

    /**
     * Returns "" only when the school object is missing; a school with a null name still gives
     * null.
     */
    public String getSchoolName() {
        return school == null ? "" : school.getName();
    }

    public IdName getDepartment() {
        return department;
    }

    public String getMajor() {
        return major;
    }

    public int getDegree() {
        return degree;
    }

    public int getEnroll() {
        return enroll;
    }

    public IdName getProvince() {
        return province;
    }

    /**
     * Same rule as hasSchool: the province must have a non-empty id.
     */
    public boolean hasProvince() {
        return province != null && !TextUtils.isEmpty(province.getId());
    }

    public IdName getCity() {
        return city;
    }

    public boolean hasCity() {
        return city != null && !TextUtils.isEmpty(city.getId());
    }

    /**
     * Needs both a province and a city; a province with no city gives false.
     */
    public boolean hasHometown() {
        return hasProvince() && hasCity();
    }

    public int getCertification_status() {
        return certification_status;
    }

    public void setCertification_status(int certification_status) {
        this.certification_status = certification_status;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    /**
     * Reads only vip. vip_expired is a separate flag and is not combined here.
     */
    public boolean isVip() {
        return vip;
    }

    public boolean isVipExpired() {
        return vip_expired;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isMessageRoaming() {
        return message_roaming;
    }

    public boolean isEnable_messages() {
        return enable_messages;
    }

    public boolean isEnable_relationship() {
        return enable_relationship;
    }

    /**
     * Compares against status. A null status is neither locked nor cancelled, so both checks
     * return false.
     */
    public boolean isLocked() {
        return "locked".equals(status);
    }

    /**
     * The value checked is "cancelled".
     */
    public boolean isLogout() {
        return "cancelled".equals(status);
    }

    public String getVoiceDescUrl() {
        return voice_desc_url;
    }

    public String getBaseInviteFriendUrl() {
        return base_invite_friend_url;
    }

    public String getCurrent_situation_content() {
        return current_situation_content;
    }

    public String getUser_scope() {
        return user_scope;
    }

    public void setUser_scope(String user_scope) {
        this.user_scope = user_scope;
    }

    public int getFollowings_count() {
        return followings_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public int getVisitors_count() {
        return visitors_count;
    }

    public int getToday_visitors_count() {
        return today_visitors_count;
    }

    public boolean isIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public boolean isIs_follower() {
        return is_follower;
    }

    public boolean isIn_blocks() {
        return in_blocks;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    /**
     * followed and is_following are separate fields, and setting one leaves the other as it was.
     */
    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }
}
