// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by a registry; no ad network here): what an ad request
// asks for.
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the SDK's AdSlot, this one keeps the builder's values but offers no getters to read them
 * back, and nothing here reads them, since every loader in TTAdSdk ignores the slot it is given.
 */
public class AdSlot {

    private String codeId;
    private int imageWidth;
    private int imageHeight;
    private float expressWidth;
    private float expressHeight;
    private boolean supportDeepLink;
    private String rewardName;
    private int rewardAmount;
    private String userID;
    private String mediaExtra;
    private int orientation;
    private int adCount = 1;
    private int nativeAdType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            slot.nativeAdType = nativeAdType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
