/*
 * Carries a change to a nearby activity: an int type, meant to be compared against the three TYPE
 * constants, and the NearbyAct it concerns.
 */
package cn.galtalor.summer.feature.nearbyactivity.event;

import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

public class NearbyActEvent {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;
    public int type;
    public NearbyAct nearbyAct;

    public NearbyActEvent(int type, NearbyAct nearbyAct) {
        this.type = type;
        this.nearbyAct = nearbyAct;
    }
}
