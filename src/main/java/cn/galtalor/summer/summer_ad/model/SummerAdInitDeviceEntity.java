/*
 * Response body of the device registration call, carrying the device ID that gets cached.
 */
package cn.galtalor.summer.summer_ad.model;

public class SummerAdInitDeviceEntity extends SummerAdBaseEntity {

    private String adid;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }
}
