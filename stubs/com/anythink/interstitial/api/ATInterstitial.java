// Stand-in for the TopOn (AnyThink) ad SDK's interstitial: shows the placeholder ad full screen.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StubAds;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Here a load requests nothing and fills unless failCode is set; the real SDK requests an ad
     * over the network.
     */
    public void load() {
        StubAds.load(handler, placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, listener::onInterstitialAdLoadFail);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        Log.i(StubAds.TAG, "show " + placementId);
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        StubAds.showFullScreen(activity, v -> listener.onInterstitialAdClicked(info), () -> {
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
    }
}
