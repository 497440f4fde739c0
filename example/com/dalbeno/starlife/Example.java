// The start: this does the GameMaker runner's part for IronSourceAds, in a game's order, under Robolectric (Android's
// host here), and prints each function's return value and, through Robolectric's log, each async event of the game.
package com.dalbeno.starlife;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric's runner is needed so that the Android classes the game uses work off a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Lets the test run as a plain program; JUnit's runner prints the result.
     */
    public static void main(String[] args) {
        JUnitCore.main(Example.class.getName());
    }

    /**
     * Robolectric's main looper is paused, so what is posted to it runs only here.
     */
    private static void runMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void game() throws InterruptedException {
        // Sends the log, where the game's async events appear, to standard output.
        ShadowLog.stream = System.out;
        // This comes first because its onCreate sets the runner's current activity and view
        // handler.
        Robolectric.buildActivity(RunnerActivity.class).setup();
        IronSourceAds ads = new IronSourceAds();
        ads.ironSrc_setConsent(1);
        ads.ironSrc_init("starlife-app-key");
        // the advertiser id is looked up on AsyncTask's serial executor: once what follows it there has run, it is done
        CountDownLatch lookedUp = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(lookedUp::countDown);
        lookedUp.await();
        // Runs what init left waiting on the main looper.
        runMainLooper();

        System.out.println("ironSrc_isInterstitialReady: " + ads.ironSrc_isInterstitialReady());
        ads.ironSrc_showInterstitial();
        System.out.println("ironSrc_isRewardedVideoAvailable: " + ads.ironSrc_isRewardedVideoAvailable());
        ads.ironSrc_showRewardedVideo();
        System.out.println("ironSrc_isOfferwallAvailable: " + ads.ironSrc_isOfferwallAvailable());
        ads.ironSrc_showOfferwall();

        ads.ironSrc_bannerDefaultPosition(0);
        System.out.println("ironSrc_getBannerDefaultPosition: " + ads.ironSrc_getBannerDefaultPosition());
        ads.ironSrc_createBanner();
        // Banner changes are posted, and each takes effect only once the looper runs.
        runMainLooper();
        System.out.println("ironSrc_bannerWidth: " + ads.ironSrc_bannerWidth());
        System.out.println("ironSrc_bannerHeight: " + ads.ironSrc_bannerHeight());
        ads.ironSrc_hideBanner();
        runMainLooper();
        ads.ironSrc_restoreBanner();
        runMainLooper();
        ads.ironSrc_removeBanner();
        runMainLooper();

        ads.onPause();
        ads.onResume();
    }
}
