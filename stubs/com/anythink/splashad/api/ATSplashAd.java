// Stand-in for the TopOn (AnyThink) ad SDK's splash: shows the placeholder ad beneath the
// container's own views, then dismisses itself after a countdown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StubAds;

import java.util.Map;

public class ATSplashAd {
    static final long COUNTDOWN_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> extras;
    private boolean ready;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, so onAdLoadTimeout never fires,
     * unlike the real SDK, which times out slow loads.
     */
    public ATSplashAd(Context context, String placementId, String defaultAdSourceConfig,
            ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extras) {
        Log.i(StubAds.TAG, "setLocalExtra " + extras);
        this.extras = extras;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        StubAds.load(handler, placementId, () -> {
            ready = true;
            listener.onAdLoaded(false);
        }, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        Log.i(StubAds.TAG, "show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        container.addView(StubAds.placeholder(activity, v -> listener.onAdClick(info), null), 0,
                new ViewGroup.LayoutParams((Integer) extras.get("key_width"),
                        (Integer) extras.get("key_height")));
        listener.onAdShow(info);
        // Dismissal always comes 3000 ms after show here, not from the ad's own countdown.
        handler.postDelayed(() -> {
            Log.i(StubAds.TAG, "dismiss " + placementId);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, COUNTDOWN_MS);
    }

    public void onDestory() {
        Log.i(StubAds.TAG, "onDestory " + placementId);
        handler.removeCallbacksAndMessages(null);
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId,
            Map<String, Object> localExtra) {
        Log.i(StubAds.TAG, "checkSplashDefaultConfigList " + placementId);
    }
}
