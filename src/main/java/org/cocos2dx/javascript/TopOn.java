/*
 * Drives the AnyThink (TopOn) ad SDK for a Cocos2d-x activity. The constructor initializes the
 * SDK, measures the screen and attaches a bottom-centred strip; unless IS_BaiBao is set, it also
 * preloads banner, interstitial and rewarded ads and requests a splash ad. Each ad type is created
 * lazily by its init method, and its show method calls that init method with autoShow set to true.
 * Banner and splash instances are set back to null on close or hide so the next call rebuilds
 * them, while interstitial and rewarded instances persist and reload after each close. Listeners
 * forward shows and clicks to ReYunTracking and send rewarded-ad outcomes to the script side as
 * Jsni events.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {
    /**
     * Passed with appKey to ATSDK.init in the constructor, before any ad object is created.
     */
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";

    /**
     * Each placement id selects the ad unit that one ad object requests: banner, interstitial,
     * rewarded and splash in that order.
     */
    private final String bannerId = "b62f095fe72ec1";  //banner
    private final String interstitialId = "b62f095ff23089";    //插屏
    private final String rewardId = "b62f095fed09ed"; //激励视频
    private final String splashId = "b62f0960005c67";  //开屏

    /**
     * Read only in the constructor, so it must be set before a TopOn is built. When it is true, no
     * ad object is created there, and each one is created on its first init or show call.
     */
    public static boolean IS_BaiBao = false;

    /**
     * Created lazily by the matching init method; mBannerView and splashAd go back to null on
     * close or hide, so a fresh one is built next time.
     */
    private ATBannerView mBannerView;
    private ATInterstitial mInterstitialAd;
    private ATRewardVideoAd mRewardVideoAd;
    private ATSplashAd splashAd;

    private View bannerView;
    private View splashView;

    /**
     * Full-screen overlay holding the splash ad and its skip view; it is non-null only from
     * initSplashAd until hideSplashAd.
     */
    private FrameLayout mSplashContainer;

    private final boolean countDownSplash = false;

    private Cocos2dxActivity activity = null;

    private final String TAG = "TopOn";

    /**
     * Both stay 0 until the constructor sets them, and they are read only when a splash ad is
     * built.
     */
    private int expressViewWidth = 0;
    private int expressViewHeight = 0;
    /**
     * Full-width strip placed over the game view at the bottom edge; the banner view lives inside
     * it.
     */
    private FrameLayout mExpressContainer;

    /**
     * Order matters: the SDK is initialized before any ad object, and mExpressContainer must be
     * attached before initBannerAd adds the banner to it. Only the splash is requested with
     * autoShow true here, and it appears as soon as it loads.
     */
    public TopOn(Cocos2dxActivity _activity) {
        activity = _activity;
        ATSDK.init(activity, appId, appKey);
        ATSDK.setNetworkLogDebug(true);

        //固定banner位置
        DisplayMetrics dm = new DisplayMetrics();
        // Full screen size is read here for the splash ad; the banner width below comes from
        // resources instead.
        WindowManager windowManager = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width with bottom gravity pins the strip to the bottom of the screen, and
        // WRAP_CONTENT lets it take the banner's height.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        activity.addContentView(mExpressContainer, params);
        if (IS_BaiBao) {
        } else {
            initBannerAd(false);
            initInterstitialAd(false);
            initRewardAd(false);
            initSplashAd(true);
        }
    }

    /**
     * Creates, sizes and attaches the banner on first use, then requests an ad on every call.
     * Because the view already sits in mExpressContainer, a loaded banner appears without any
     * separate show step.
     */
    public void initBannerAd(final boolean autoShow) {
        //横向banner
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(bannerId);
            // Attached once, when the view is created; later calls only reload this same view.
            mExpressContainer.addView(mBannerView);
            // Gives the banner a fixed pixel width equal to the display width, for example 1080 on
            // a 1080-pixel-wide display, and leaves its height to the loaded ad.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;

            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(widthPixels,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            mBannerView.setLayoutParams(layoutParams);
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                }

                // Clicks and shows go to the same two ReYunTracking calls that every ad type uses,
                // keyed by ad source id and placement id.
                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId(), "1");
                }

                // Detaches the banner and drops it, so the next call builds and attaches a new one.
                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    if (mBannerView != null) {
                        if (mBannerView.getParent() != null) {
                            ViewGroup vg = (ViewGroup) mBannerView.getParent();
                            vg.removeView(mBannerView);
                        }
                        mBannerView = null;
                    }
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

                }
            });

        }

        // Runs on every call, including repeat calls on an existing view, so each showBannerAd
        // call requests a fresh banner.
        mBannerView.loadAd();

    }

    public void showBannerAd() {
        initBannerAd(true);
    }

    /**
     * Creates the interstitial once, with its listener. If an ad is cached, it is shown when
     * autoShow is true. Otherwise a load starts and nothing is shown now, so a show request on an
     * unready ad is dropped rather than deferred.
     */
    public void initInterstitialAd(final boolean autoShow) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId(), "1");
                    Log.v(null, "ReYunTracking.setAdShow");

                }

                // Reloading after close keeps an ad cached for the next showInterstitialAd call.
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }

        if (mInterstitialAd.isAdReady()) {
            if (autoShow) {
                mInterstitialAd.show(activity);
            } else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    /**
     * Same as initInterstitialAd(true): shows the ad if one is ready, and otherwise only starts a
     * load.
     */
    public void showInterstitialAd() {
        initInterstitialAd(true);
    }

    /**
     * When nothing is cached, a show request gets playADFailed at once while a load starts. When
     * an ad is shown, the listener later sends playADSuccess from onReward, or playADFailed on a
     * playback error.
     */
    public void initRewardAd(final boolean autoShow) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);

            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

                @Override
                public void onRewardedVideoAdLoaded() {

                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    // A load failure whose code equals "4004" reaches the script side as
                    // playADSuccess, the same event a granted reward sends; any other load failure
                    // is only logged.
                    if (adError.getCode().equals("4004")){
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId(), "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                // The script side learns of the failure, and a new load replaces the ad that could
                // not play.
                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    Jsni.java2JsEvent("playADFailed");
                    mRewardVideoAd.load();
                }

                // Reloads so the next showRewardAd finds a cached ad. Closing sends no event of
                // its own; the success event comes only from onReward.
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    mRewardVideoAd.load();
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    Jsni.java2JsEvent("playADSuccess");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId());
                }
            });
        }

        if (mRewardVideoAd.isAdReady()) {
            if (autoShow) {
                mRewardVideoAd.show(activity);
            } else {
                Log.v(TAG, "ad is ready");
            }
        } else {
            mRewardVideoAd.load();
            // Only a show request reports failure; a preload from the constructor stays silent.
            if (autoShow) {
                Jsni.java2JsEvent("playADFailed");
            }
        }
    }

    public void showRewardAd() {
        initRewardAd(true);
    }

    /**
     * Does nothing while a splash ad exists, so repeat calls cannot stack splash screens. Once
     * hideSplashAd clears splashAd, the next call builds a new container and a new ad. The splash
     * is shown as soon as it is cached or finishes loading.
     */
    public void initSplashAd(final boolean autoShow) {
        if (splashAd == null) {
            // The container with its skip view is inflated and added for each splash ad;
            // hideSplashAd removes it.
            if (mSplashContainer == null) {
                //定义一个FrameLayout来放开屏视图
                mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(
                        R.layout.topon_splash,
                        null);
                // The skip view closes the splash through hideSplashAd, which also destroys the
                // ad.
                View textView = mSplashContainer.findViewById(R.id.toponTextView);
                textView.setOnClickListener(v -> hideSplashAd());

                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                activity.addContentView(mSplashContainer, params);
            }

            // The callbacks work on the current splashAd and mSplashContainer fields when they
            // fire, not on values captured here.
            splashAd = new ATSplashAd(activity,splashId, null, new ATSplashAdListener() {
                // Shows the ad in the full-screen container as soon as loading ends, whether or
                // not the load timed out.
                @Override
                public void onAdLoaded(boolean isTimeout) {
                    //展示开屏广告
                    splashAd.show(activity, mSplashContainer);
                }

                @Override
                public void onAdLoadTimeout() {

                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId(), "1");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(),
                            atAdInfo.getTopOnPlacementId());
                }

                // Dismissal ends in hideSplashAd, which removes the overlay so the game is visible
                // again.
                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo
                        atSplashAdExtraInfo) {
                    hideSplashAd();
                }

                // A no-fill error also tears the overlay down, so a failed request does not leave
                // the full-screen container covering the game.
                @Override
                public void onNoAdError(AdError adError) {
                    Log.i(TAG, adError.getPlatformMSG());
                    Log.i(TAG, adError.getCode());
                    Log.i(TAG, adError.getDesc());
                    hideSplashAd();
                }
            }, 5000);
            Map<String, Object> extras = new HashMap<>();
            // The splash fills the screen measured in the constructor, in pixels.
            extras.put("key_width", expressViewWidth);
            extras.put("key_height", expressViewHeight);
            splashAd.setLocalExtra(extras);
            // A cached ad is shown now; otherwise loadAd starts a request, and onAdLoaded shows
            // the result.
            if(splashAd.isAdReady()){
                Log.i(TAG, "SplashAd is ready to show.");
                splashAd.show(activity, mSplashContainer);
            }else{
                Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }
            ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null);
        }
    }

    public void showSplashAd() {
        initSplashAd(true);
    }

    /**
     * Child views are removed and the container is detached and set to null, so the next
     * initSplashAd inflates and attaches a new one. The ad is then destroyed and cleared, so
     * initSplashAd's null check lets a new one be built. A second call finds both fields null and
     * does nothing.
     */
    public void hideSplashAd() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
            mSplashContainer = null;
        }
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
    }

    /**
     * Full-screen video uses the interstitial placement; this method and showFullScreenVideoAd
     * only forward to the interstitial methods.
     */
    public void initFullScreenVideoAd(final boolean autoShow) {
        initInterstitialAd(autoShow);
    }

    public void showFullScreenVideoAd() {
        showInterstitialAd();
    }


    public void hideBannerAd() {

    }

    public void hideFullScreenVideoAd() {

    }

    public void hideRewardAd() {

    }
}
