// Stand-in for the TopOn (AnyThink) ad SDK's banner: once filled it holds the placeholder ad.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StubAds;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Here the load requests nothing and shows the placeholder as soon as it fills; the real SDK
     * fetches its ad over the network.
     */
    public void loadAd() {
        StubAds.load(handler, placementId, () -> {
            listener.onBannerLoaded();
            ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            addView(StubAds.placeholder(getContext(), v -> listener.onBannerClicked(info), v -> {
                Log.i(StubAds.TAG, "close " + placementId);
                listener.onBannerClose(info);
            }), new LayoutParams(-1, (int) (50 * getResources().getDisplayMetrics().density)));
            Log.i(StubAds.TAG, "show " + placementId);
            listener.onBannerShow(info);
        }, listener::onBannerFailed);
    }
}
