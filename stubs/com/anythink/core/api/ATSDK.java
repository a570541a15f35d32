// Stand-in for the TopOn (AnyThink) ad SDK's entry point: logs what it is given.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i(StubAds.TAG, "init " + appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(StubAds.TAG, "setNetworkLogDebug " + debug);
    }
}
