/*
 * Holds one user's profile as private fields that are exposed only through getters. No constructor
 * argument or setter in this class assigns a field, so the values are filled in from outside its
 * own code. question_card is the one public field and has no getter. photos and voices carry the
 * nested PhotoWallItem and VoiceBean entries.
 */
package cn.galtalor.summer.base.presentation.model;

import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.room.entity.BaseBean;

import java.util.List;

/**
 * One card of the lucky users page. Unlike User, it carries display strings: gender, degree,
 * province, city, school and certification status come as text.
 */
public class UserBean extends BaseBean {
    private String id;
    private String nickname;
    private String avatar;
    private String avatar_status;// "avatar_success" 头像审核通过
    private String gender;
    private int age;
    /**
     * Kept as an int rather than text, unlike gender or degree, so any display name has to be
     * looked up by the caller.
     */
    private int constellation;
    private String bio;
    private String hopes;
    private String future_planning;
    private String future_province;
    private String future_city;
    private String province;
    private String city;
    private String location_name;
    private String school;
    /**
     * Read through isShow_school, apart from school itself, so a caller can hold the school name
     * and still decide from this flag whether to show it.
     */
    private boolean show_school;
    private String major;
    private String degree;
    /**
     * An int like age, so the getter returns 0 when the value was never set, since Java defaults
     * int fields to 0.
     */
    private int enroll;
    private String certification_status;// "success" 认证通过
    private String wall;
    private String share_url;
    /**
     * The getters return these list references directly, so changes made through them reach this
     * bean; either may be null when no list was set.
     */
    private List<PhotoWallItem> photos;
    private List<VoiceBean> voices;
    /**
     * Public and without a getter, unlike every other field, so callers read it as
     * bean.question_card.
     */
    public List<String> question_card;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_status() {
        return avatar_status;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getConstellation() {
        return constellation;
    }

    public String getBio() {
        return bio;
    }

    public String getHopes() {
        return hopes;
    }

    public String getFuture_planning() {
        return future_planning;
    }

    public String getFuture_province() {
        return future_province;
    }

    public String getFuture_city() {
        return future_city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getSchool() {
        return school;
    }

    public boolean isShow_school() {
        return show_school;
    }

    public String getMajor() {
        return major;
    }

    public String getDegree() {
        return degree;
    }

    public int getEnroll() {
        return enroll;
    }

    public String getCertification_status() {
        return certification_status;
    }

    public String getWall() {
        return wall;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<PhotoWallItem> getPhotos() {
        return photos;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }
}
