/*
 * Serializable event that carries one WallMySchoolNoticesInfo, passed in through the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.io.Serializable;

public class WallMySchoolNoticesUpdateEvent implements Serializable {
    /**
     * Explicit id that Java serialization checks instead of a value computed from the class shape.
     */
    private static final long serialVersionUID = 5431348487693599348L;
    public WallMySchoolNoticesInfo mySchoolNoticesInfo;

    public WallMySchoolNoticesUpdateEvent(WallMySchoolNoticesInfo mySchoolNoticesInfo) {
        this.mySchoolNoticesInfo = mySchoolNoticesInfo;
    }
}
