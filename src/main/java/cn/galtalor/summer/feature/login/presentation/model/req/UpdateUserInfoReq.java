/*
 * Collects a partial profile update: callers use one of the three constructors, the setters or the
 * public fields, and only the fields they touch carry values. Most profile fields are private
 * behind setters, while the rest are public and set directly.
 */
package cn.galtalor.summer.feature.login.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;
import java.util.Map;

/**
 * The user's fields to change, sent with PUT user. Every field is an object type, so a field that
 * no caller set stays null and is left out of the JSON; the server keeps its stored value.
 */
public class UpdateUserInfoReq implements IReq {

    /**
     * Set together by the seven-argument constructor as the basic profile fields.
     */
    private String nickname;
    private String avatar;
    private Integer gender;
    private String birthday;
    private Integer relationship_status;
    private String voice_desc_url;
    /**
     * Boxed Boolean here, but the constructor takes a primitive boolean, so that constructor
     * always sends a value for it, true or false.
     */
    private Boolean sexual_orientation;

    /**
     * Set only through the setters below; no constructor sets any of these.
     */
    private String name;
    private String bio;
    private String city_id;
    private String department_id;
    private String major;
    /**
     * degree and enroll are Integer, yet their setters take int, so once set they cannot be put
     * back to null through this class.
     */
    private Integer degree;
    private Integer enroll;
    private List<String> certificates;
    private List<String> movies;
    private List<String> music;
    private List<String> books;

    /**
     * Public fields set directly by callers; only diary_bg_img also has a constructor of its own.
     */
    public String diary_bg_img;
    public String song_list_url;
    public Map<String, List<String>> tags;
    public String accessory;
    public String chat_bubble;
    public String real_birthday;
    public Integer real_birthday_type;
    public String current_situation_id;
    public Boolean current_situation_shield_school;
    public Boolean anonymous_visit;
    public String enable_relationship;
    public Boolean message_roaming;
    public Boolean show_vip;
    public Boolean can_quiz;
    public Boolean can_search;
    public Boolean visitor;
    public String visitor_school;

    /**
     * An empty request with every field null, to be filled through setters or the public fields.
     */
    public UpdateUserInfoReq() {
    }

    /**
     * Changes only the diary background image.
     */
    public UpdateUserInfoReq(String diary_bg_img) {
        this.diary_bg_img = diary_bg_img;
    }

    /**
     * gender and relationship_status may be null and are then left out, but sexual_orientation is
     * autoboxed and always present.
     */
    public UpdateUserInfoReq(String nickname, String avatar, Integer gender, String birthday,
                             Integer relationship_status, String voice_desc_url, boolean sexual_orientation) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
        this.birthday = birthday;
        this.relationship_status = relationship_status;
        this.voice_desc_url = voice_desc_url;
        this.sexual_orientation = sexual_orientation;
    }

    public Integer getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public Integer getDegree() {
        return degree;
    }

    /**
     * The int is boxed into the Integer field, e.g. setDegree(2) stores Integer 2.
     */
    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    public List<String> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public void setMovies(List<String> movies) {
        this.movies = movies;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public void setBooks(List<String> books) {
        this.books = books;
    }
}
