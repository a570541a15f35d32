// Stand-in for the TopOn (AnyThink) ad SDK's impression info: the placement loaded and the stand-in's ad source.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getAdsourceId() {
        return StubAds.AD_SOURCE_ID;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }
}
