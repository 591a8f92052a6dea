/*
 * Wraps a radio station with an integer type, one of the EVENT_ constants, saying whether it was
 * created, deleted, updated, favorited or unfavorited.
 */
package cn.galtalor.summer.feature.radio.event;

import cn.galtalor.summer.feature.radio.model.RadioStation;

public class RadioEvent {
    public static final int EVENT_CREATE = 0;
    public static final int EVENT_DELETE = 1;
    public static final int EVENT_UPDATE = 2;
    public static final int EVENT_FAV = 3;
    public static final int EVENT_UNFAV = 4;
    public int type;
    public RadioStation radioStation;
    public RadioEvent(int type, RadioStation radioStation) {
        this.type = type;
        this.radioStation = radioStation;
    }
}
