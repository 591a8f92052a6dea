/*
 * Serializable record of one nearby activity, holding its text, times, place, poster, a User, a
 * category, status values and member count in public fields.
 */
package cn.galtalor.summer.feature.nearbyactivity.model;

import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class NearbyAct implements Serializable {
    public String id;
    public String point_name;
    public String start_at;
    public String end_at;
    public int gender_scope;
    public String fee_description;
    public String photo;
    public String title;
    public String description;
    public User user;
    public IdName nearby_activity_category;
    public String created_at;
    /**
     * status and registration_status are raw ints with no constants declared here.
     */
    public int status;
    public int registration_status;
    public int members_count;
}
