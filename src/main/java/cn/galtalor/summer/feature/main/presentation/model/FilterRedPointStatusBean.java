/*
 * Holds four properties: an id, a flag for having a current situation, a flag for shielding school
 * within that situation, and that situation's id. The boolean getters keep the field's underscores
 * behind an is prefix, as in isHas_current_situation. Nothing here ties the flags to
 * current_situation_id, so the id may be null even when has_current_situation is true.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class FilterRedPointStatusBean {
    private String id;
    private boolean has_current_situation;
    private boolean current_situation_shield_school;
    private String current_situation_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHas_current_situation() {
        return has_current_situation;
    }

    public void setHas_current_situation(boolean has_current_situation) {
        this.has_current_situation = has_current_situation;
    }

    public boolean isCurrent_situation_shield_school() {
        return current_situation_shield_school;
    }

    public void setCurrent_situation_shield_school(boolean current_situation_shield_school) {
        this.current_situation_shield_school = current_situation_shield_school;
    }

    public String getCurrent_situation_id() {
        return current_situation_id;
    }

    public void setCurrent_situation_id(String current_situation_id) {
        this.current_situation_id = current_situation_id;
    }
}
