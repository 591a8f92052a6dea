/*
 * Carries the nearby filter in two forms: the criteria values, and the checked ids of the filter
 * screen's radio buttons, so the screen can be restored. The copy constructor duplicates a filter,
 * for example to keep a backup to roll back to. It copies every field except
 * current_situation_id_in and need_has_photo, which come out null and false in the copy.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.R;

import java.io.Serializable;

public class NearbyFilterEvent implements Serializable {

    public int gender;
    public int status;
    public String provId;
    /**
     * -1 marks no constellation chosen; ageStart, ageEnd and provPosition use the same -1 marker
     * for unset.
     */
    public int constellation = -1;
    public int sexual = 0;
    public String department;
    public String current_situation_id_in;//当前情况筛选

    public int ageStart = -1;
    public int ageEnd = -1;

    public int provPosition = -1;
    /**
     * Each default points at the resource id of that group's "all" option, so a fresh filter shows
     * nothing narrowed.
     */
    public int genderCheckedId = R.id.nearby_filter_gender_all;
    public int statusCheckedId = R.id.nearby_filter_relationship_status_all;
    public int sexualCheckedId = R.id.sexual_all_rb;
    public int activeTodayCheckedId = R.id.nearby_filter_active_status_all;
    public boolean todayActive = false;
    public boolean need_has_photo = false;// 只看有照片

    public NearbyFilterEvent() {
    }

    /**
     * Copies field by field. current_situation_id_in and need_has_photo are not copied, so the
     * copy holds null and false for them whatever the source held.
     */
    public NearbyFilterEvent(NearbyFilterEvent backupEvent) {
        gender = backupEvent.gender;
        status = backupEvent.status;
        provId = backupEvent.provId;
        constellation = backupEvent.constellation;
        sexual = backupEvent.sexual;
        department = backupEvent.department;

        ageStart = backupEvent.ageStart;
        ageEnd = backupEvent.ageEnd;

        provPosition = backupEvent.provPosition;
        genderCheckedId = backupEvent.genderCheckedId;
        statusCheckedId = backupEvent.statusCheckedId;
        sexualCheckedId = backupEvent.sexualCheckedId;
        activeTodayCheckedId = backupEvent.activeTodayCheckedId;
        todayActive = backupEvent.todayActive;

    }

    public String getCurrent_situation_id_in() {
        return current_situation_id_in;
    }

    public void setCurrent_situation_id_in(String current_situation_id_in) {
        this.current_situation_id_in = current_situation_id_in;
    }
}
