// Stand-in for the TopOn (AnyThink) ad SDK's rewarded video: shows the placeholder ad full screen
// and rewards when it is closed, or, while StubAds.failCode is set, fails to play.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAds;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StubAds.load(handler, placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, listener::onRewardedVideoAdFailed);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        Log.i(StubAds.TAG, "show " + placementId);
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        // Here a play fails only when failCode is set at show time, otherwise the placeholder
        // always plays; the real SDK plays a video served over the network.
        final String code = StubAds.failCode;
        if (code != null) {
            handler.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError(code), info));
            return;
        }
        StubAds.showFullScreen(activity, v -> listener.onRewardedVideoAdPlayClicked(info), () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        listener.onRewardedVideoAdPlayStart(info);
    }
}
