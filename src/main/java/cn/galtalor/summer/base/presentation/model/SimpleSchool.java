/*
 * A serializable holder with public fields and matching getters. getInstanceWithSchool turns a
 * School into this form.
 */
package cn.galtalor.summer.base.presentation.model;

import java.io.Serializable;

/**
 * A school as it is nested in a user or room, and as the roam details screen gets it.
 */
public class SimpleSchool implements Serializable {
    public String id;
    public String name;
    public String logo;
    public String description;
    public IdName province;
    public boolean followed;

    /**
     * Copies id, name, logo, description and followed. province is not copied and stays null on
     * the result. A null school throws NullPointerException.
     */
    public static SimpleSchool getInstanceWithSchool(School school) {
        SimpleSchool simpleSchool = new SimpleSchool();
        simpleSchool.id = school.id;
        simpleSchool.name = school.name;
        simpleSchool.logo = school.logo;
        simpleSchool.description = school.description;
        simpleSchool.followed = school.followed;
        return simpleSchool;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public IdName getProvince() {
        return province;
    }
}
