/*
 * Location and page come only through the constructor and have getters only. The filters are set
 * afterwards, through setters or public fields. Most filters start at 0, null or false;
 * constellation starts at -1 instead of 0.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Nearby people around (lat, lng), with the filters of the nearby screens. Unset filters (0, -1,
 * null, false) are left out of the query.
 */
public class NearbyReq implements IReq {
    private double lat;
    private double lng;
    private int limit;
    private int offset;
    private int gender;               //0 不限，1 男，2 女
    private int relationship_status;  //0 不限
    private String province_id;
    private String city_id;
    private String school_id;
    private String age_start;         //出生日期区间
    private String age_end;
    private int constellation = -1;   //-1 不限
    public int sexual;                //0 不限
    public String department;
    public String view_mode;
    public boolean today_active_eq;
    public boolean need_has_photo;
    public String current_situation_id_in;

    /**
     * Only location and page are taken here. lat, lng, limit and offset have no setters, so moving
     * to another page or place needs a new request.
     */
    public NearbyReq(double lat, double lng, int limit, int offset) {
        this.lat = lat;
        this.lng = lng;
        this.limit = limit;
        this.offset = offset;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRelationship_status() {
        return relationship_status;
    }

    public void setRelationship_status(int relationship_status) {
        this.relationship_status = relationship_status;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    /**
     * The accessors use camelCase names while the fields stay age_start and age_end. Both hold
     * strings, so the range is passed in whatever date text the caller builds.
     */
    public String getAgeStart() {
        return age_start;
    }

    public void setAgeStart(String ageStart) {
        this.age_start = ageStart;
    }

    public String getAgeEnd() {
        return age_end;
    }

    public void setAgeEnd(String ageEnd) {
        this.age_end = ageEnd;
    }

    public int getConstellation() {
        return constellation;
    }

    /**
     * Setting -1 restores the default this field starts with.
     */
    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }
}
