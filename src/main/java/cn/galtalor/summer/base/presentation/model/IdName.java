package cn.galtalor.summer.base.presentation.model;

import java.io.Serializable;

/**
 * An id with its display name (a province, city, department, category ...).
 */
public class IdName implements Serializable {
    private String id;
    private String name;
    private String color_code;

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

    /**
     * Hex colour without the leading '#'.
     */
    public String getColor_code() {
        return color_code;
    }
}
