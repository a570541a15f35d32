// Stand-in for the ReYun tracking SDK (an ad attribution service): logs each call.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Each call only logs here; the real SDK reports it to ReYun's service.
 */
public class Tracking {
    private static final String TAG = "Tracking";

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i(TAG, "initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static void setAdShow(String adPlatform, String adId, String fill) {
        Log.i(TAG, "setAdShow " + adPlatform + " " + adId + " " + fill);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i(TAG, "setAdClick " + adPlatform + " " + adId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
