/*
 * Reports ad shows and clicks to the ReYun tracking SDK, and shuts that SDK down before the
 * process exits. The constructor starts tracking and stores the activity that exitApp needs.
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;
import com.zenbevio.gs.AppExit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ReYunTracking {
    private final String appId;

    public ReYunTracking(Cocos2dxActivity _activity) {
        appId = "";
        activity = _activity;
        Tracking.initWithKeyAndChannelId(activity.getApplication(), appId, "_default_");
    }

    /**
     * A ReYunTracking must be constructed first: while activity is still null, AppExit.init fails
     * at con.getMainLooper().
     */
    public static void exitApp() {
        Tracking.exitSdk();
        AppExit.init(activity);
    }

    public static void setAdShow(String adSourceId, String placementId, String value) {
        Tracking.setAdShow(adSourceId, placementId, value);
    }

    public static void setAdClick(String adSourceId, String placementId) {
        Tracking.setAdClick(adSourceId, placementId);
    }

    private static Cocos2dxActivity activity;
}
