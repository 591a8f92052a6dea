/*
 * Describes the ad position to request and holds only its ID. Instances come from the nested
 * Builder, which copies the ID into a new object on build.
 */
package cn.galtalor.summer.summer_ad.model;

public class SummerAdSolt {

    private String adId;

    public String getAdId() {
        return adId;
    }

    public static class Builder {
        private String adId;

        public Builder() {

        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public SummerAdSolt build() {
            SummerAdSolt summerAdSolt = new SummerAdSolt();
            summerAdSolt.adId = adId;
            return  summerAdSolt;
        }

    }


}
