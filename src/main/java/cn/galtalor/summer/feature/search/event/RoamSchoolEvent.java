/*
 * Carries a single School as a plain message object whose field is public and mutable.
 */
package cn.galtalor.summer.feature.search.event;

import cn.galtalor.summer.base.presentation.model.School;

public class RoamSchoolEvent {
    public School school;

    public RoamSchoolEvent(School school) {
        this.school = school;
    }
}
