/*
 * id, name and icon are read-only after parsing. checked starts false, and setChecked is the only
 * setter.
 */
package cn.galtalor.summer.feature.main.presentation.model;

/**
 * One "current situation" choice. checked is local selection state only.
 */
public class SelectAtTheMomentBean {
    private String id;
    private String name;
    private String icon;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
