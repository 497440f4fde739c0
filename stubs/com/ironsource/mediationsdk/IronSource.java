// Stand-in for the ironSource mediation SDK, an ad service that can't be had here. Once initialised with an app key it
// serves a test ad at once, and answers through the listeners that it is handed, on the caller's thread; it logs under
// the tag "ironSource" what it is given.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "ironSource";
    private static final int NOT_READY = 509;
    private static String appKey;
    private static boolean interstitialReady = false;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static InterstitialListener interstitialListener;

    private static boolean initialised() {
        return !TextUtils.isEmpty(appKey);
    }

    public static void setConsent(boolean consent) {
        Log.i(TAG, "setConsent " + consent);
    }

    /**
     * This stub always returns an empty string, whereas the SDK looks up the device's advertising
     * id.
     */
    public static String getAdvertiserId(Activity activity) {
        return "";
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /**
     * Here any non-empty key counts as initialised and the availability callbacks fire at once on
     * the caller's thread, whereas the SDK initialises in the background and reports availability
     * later.
     */
    public static void init(Activity activity, String key) {
        appKey = key;
        interstitialReady = false;
        Log.i(TAG, "init " + key);
        if (initialised()) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            offerwallListener.onOfferwallAvailable(true);
        }
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void loadInterstitial() {
        if (initialised()) {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        } else {
            Log.i(TAG, "loadInterstitial: not initialised");
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(NOT_READY, "no interstitial ready"));
        } else {
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return initialised();
    }

    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable()) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(NOT_READY, "no rewarded video available"));
        } else {
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("coins", 10));
            rewardedVideoListener.onRewardedVideoAdClosed();
        }
    }

    public static boolean isOfferwallAvailable() {
        return initialised();
    }

    public static void showOfferwall() {
        if (!isOfferwallAvailable()) {
            offerwallListener.onOfferwallShowFailed(new IronSourceError(NOT_READY, "no offerwall available"));
        } else {
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (initialised()) {
            banner.getBannerListener().onBannerAdLoaded();
        } else {
            banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(NOT_READY, "not initialised"));
        }
    }

    /**
     * This stub only logs, whereas the SDK tears the banner down.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        Log.i(TAG, "destroyBanner");
    }
}
