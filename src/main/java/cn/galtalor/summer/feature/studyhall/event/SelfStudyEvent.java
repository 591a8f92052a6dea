/*
 * Carries a SelfStudy together with a type code, TYPE_ADD for a new record or TYPE_UPDATE for a
 * changed one, so listeners can react to it.
 */
package cn.galtalor.summer.feature.studyhall.event;

import cn.galtalor.summer.feature.studyhall.model.SelfStudy;

public class SelfStudyEvent {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;
    public int type;
    public SelfStudy selfStudy;

    public SelfStudyEvent(int type,  SelfStudy selfStudy) {
        this.type = type;
        this.selfStudy = selfStudy;
    }
}
