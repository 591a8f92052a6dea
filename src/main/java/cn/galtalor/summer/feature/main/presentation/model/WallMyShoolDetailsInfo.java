/*
 * Serializable school detail record for the wall, with private fields and getter and setter pairs
 * named after the snake_case fields. It also has getRankColor, which turns the current rank into a
 * display color. Accessors do no checking or derivation, so each count and flag holds whatever was
 * last set. Boolean fields use is-prefixed getters such as isSchool_zone and isBoosted.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.galtalor.summer.R;

import java.io.Serializable;

public class WallMyShoolDetailsInfo implements Serializable{
    /**
     * Explicit serial id that Java serialization compares instead of a value computed from the
     * class members.
     */
    private static final long serialVersionUID = 868822443781548208L;
    private String id;
    private String name;
    private String logo;
    private boolean school_zone;
    private int popularity_count;
    /**
     * Nothing here ties this value to managers_count; the two are set independently.
     */
    private int managers_maximum_count; //可容纳的最大管理员数
    private int managers_count; //当前管理员人数
    /**
     * Previous ranking. getRankColor ignores it and reads only current_ranking.
     */
    private int pre_ranking; //排名
    private int current_ranking;
    private int boosts_count; //支持人数
    /**
     * Set independently of boosts_count, so a change to one does not update the other.
     */
    private boolean boosted; //是否支持
    private String school_manager_id; //学校的管理员的id

    /**
     * Returns a resolved color int, not a resource id. current_ranking 1, 2 and 3 each map to
     * their own rank color. Every other value, including 0 for an unset rank, falls back to
     * gray_666666, so a school ranked 4 gets the gray color. The lookup goes through
     * ContextCompat.getColor, so the context must be able to resolve the app's color resources.
     */
    public int getRankColor(Context context) {
        if (current_ranking == 1) {
            return ContextCompat.getColor(context, R.color.rank_1);
        } else if (current_ranking == 2) {
            return ContextCompat.getColor(context, R.color.rank_2);
        } else if (current_ranking == 3) {
            return ContextCompat.getColor(context, R.color.rank_3);
        }
        return ContextCompat.getColor(context, R.color.gray_666666);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSchool_zone() {
        return school_zone;
    }

    public void setSchool_zone(boolean school_zone) {
        this.school_zone = school_zone;
    }

    public int getPopularity_count() {
        return popularity_count;
    }

    public void setPopularity_count(int popularity_count) {
        this.popularity_count = popularity_count;
    }

    public int getManagers_maximum_count() {
        return managers_maximum_count;
    }

    public void setManagers_maximum_count(int managers_maximum_count) {
        this.managers_maximum_count = managers_maximum_count;
    }

    public int getManagers_count() {
        return managers_count;
    }

    public void setManagers_count(int managers_count) {
        this.managers_count = managers_count;
    }

    public int getPre_ranking() {
        return pre_ranking;
    }

    public void setPre_ranking(int pre_ranking) {
        this.pre_ranking = pre_ranking;
    }

    public int getCurrent_ranking() {
        return current_ranking;
    }

    public void setCurrent_ranking(int current_ranking) {
        this.current_ranking = current_ranking;
    }

    public int getBoosts_count() {
        return boosts_count;
    }

    public void setBoosts_count(int boosts_count) {
        this.boosts_count = boosts_count;
    }

    public boolean isBoosted() {
        return boosted;
    }

    public void setBoosted(boolean boosted) {
        this.boosted = boosted;
    }

    public String getSchool_manager_id() {
        return school_manager_id;
    }

    public void setSchool_manager_id(String school_manager_id) {
        this.school_manager_id = school_manager_id;
    }
}
