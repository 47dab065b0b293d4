// Stand-in for the Pangle (ByteDance) ad SDK class com.bytedance.sdk.openadsdk.AdSlot.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in: one ad request (ad slot id, user, orientation, load type), made with {@link Builder}.
 * The reward is not part of the request: as with Pangle, it is the slot's setting on the ad
 * platform (see {@link TTRewardVideoAd}).
 */
public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private String userID;
    private String mediaExtra;
    private int orientation;
    private TTAdLoadType adLoadType;

    String getCodeId() {
        return codeId;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", supportDeepLink=" + supportDeepLink + ", userID=" + userID + ", mediaExtra=" + mediaExtra
                + ", orientation=" + orientation + ", adLoadType=" + adLoadType + "}";
    }

    /**
     * Builder for {@link AdSlot}.
     */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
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

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
