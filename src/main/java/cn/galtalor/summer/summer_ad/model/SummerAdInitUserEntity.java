/*
 * Response body of the user registration call, carrying the user ID that gets cached.
 */
package cn.galtalor.summer.summer_ad.model;

public class SummerAdInitUserEntity extends SummerAdBaseEntity {

    private String auid;

    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }
}
