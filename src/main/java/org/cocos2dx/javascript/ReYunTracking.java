package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ReYunTracking {
    private final String appId;

    /**
     * Stores the activity in a static field, so the last constructed instance decides the activity
     * for every static call.
     */
    public ReYunTracking(Cocos2dxActivity _activity) {
        appId = "";
        activity = _activity;
    }

    public static void exitApp() {
    }

    /**
     * Called by the ad callbacks with the ad source id, the placement id and the value "1" on each
     * impression.
     */
    public static void setAdShow(String adType, String placementId, String value) {
    }

    public static void setAdClick(String adType, String placementId) {
    }

    private static Cocos2dxActivity activity;
}
