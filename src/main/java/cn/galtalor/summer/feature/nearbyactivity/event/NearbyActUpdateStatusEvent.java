/*
 * Pairs a status-change kind, one of the two TYPE constants, with the string id of the nearby
 * activity it applies to.
 */
package cn.galtalor.summer.feature.nearbyactivity.event;

public class NearbyActUpdateStatusEvent {
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_AGREE = 2;
    public int type;
    public String actId;

    public NearbyActUpdateStatusEvent(int type, String actId) {
        this.type = type;
        this.actId = actId;
    }
}
