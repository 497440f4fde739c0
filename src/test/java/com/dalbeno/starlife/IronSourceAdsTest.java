/*
 * Checks the IronSourceAds extension under Robolectric by reading two logs: what reached the SDK
 * classes, logged under the tag "ironSource", and the game's async events, logged under "yoyo".
 * Each test gets a fresh RunnerActivity and IronSourceAds from startRunner, and most then call
 * init. init runs the advertiser id lookup on a real thread, then idles the main looper so the SDK
 * setup it posts has run before anything is checked. events() clears the whole log, so each later
 * sdkLog() or events() call sees only what happened after it.
 */
package com.dalbeno.starlife;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest {
    /**
     * events() keeps only "yoyo" lines with this prefix and strips it, so "async event 70:
     * {type=ironSrc, event=adLoaded}" is compared as "{type=ironSrc, event=adLoaded}"; the keys
     * come out in the order they were added because RunnerJNILib keeps each map in a
     * LinkedHashMap.
     */
    private static final String EVENT = "async event 70: ";
    private FrameLayout content;
    private IronSourceAds ads;

    @Before
    public void startRunner() {
        // setup() takes the activity through onCreate, so RunnerActivity.CurrentActivity and
        // ViewHandler are set before the extension is built.
        RunnerActivity activity = Robolectric.buildActivity(RunnerActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // IronSource keeps its app key, readiness flag and listeners in static fields, so only a
        // call to init resets them between tests.
        ads = new IronSourceAds();
    }

    // Runs ironSrc_init as the game does: the advertiser id is fetched on a thread of its own, and the rest waits for the main looper.
    private void init(String appKey) throws InterruptedException {
        List<Thread> background = new ArrayList<>();
        // Each AsyncTask started from here runs on a new thread of its own and is recorded, so
        // that init can wait for it.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            Thread thread = new Thread(command);
            background.add(thread);
            thread.start();
        });
        ads.ironSrc_init(appKey);
        // Waits for the lookup; get(0) throws if ironSrc_init started no AsyncTask.
        background.get(0).join();
        // Nothing may reach the SDK from the lookup thread: the SDK calls must be posted to the
        // main looper and only run at the idle below.
        assertEquals(List.of(), sdkLog());
        shadowOf(getMainLooper()).idle();
    }

    private List<String> sdkLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ironSource")) {
            lines.add(item.msg);
        }
        return lines;
    }

    // What reached the game since the last call, as the runner's stand-in logged it.
    private List<String> events() {
        List<String> events = new ArrayList<>();
        // Reads without clearing, so the result holds everything since the last events() call or
        // since the test began.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("yoyo")) {
            if (item.msg.startsWith(EVENT)) {
                events.add(item.msg.substring(EVENT.length()));
            }
        }
        // Clears the "ironSource" lines as well, which is why several tests call events() once
        // just to discard what init produced.
        ShadowLog.clear();
        return events;
    }

    private static String event(String name) {
        return "{type=ironSrc, event=" + name + "}";
    }

    private IronSourceBannerLayout banner() {
        // Asserting exactly one child also catches a second createBanner that adds a second view.
        assertEquals(1, content.getChildCount());
        return (IronSourceBannerLayout) content.getChildAt(0);
    }

    private void createBanner() {
        ads.ironSrc_createBanner();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void consentIsGivenAboveOneHalf() {
        ads.ironSrc_setConsent(0.51);
        // 0.51 gives true and 0.5 gives false, so consent is given only for values strictly above
        // 0.5.
        ads.ironSrc_setConsent(0.5);
        assertEquals(List.of("setConsent true", "setConsent false"), sdkLog());
    }

    @Test
    public void initSetsUpTheSdkWithTheFallbackUserIdAndLoadsAnInterstitial() throws Exception {
        init("app-key");
        // The user id falls back to "user_id" because getAdvertiserId gives an empty string here.
        assertEquals(List.of("setClientSideCallbacks true", "setUserId user_id", "init app-key", "validateIntegration"), sdkLog());
        // The two availability events come from IronSource.init calling its listeners, which it
        // dereferences whenever the key is not empty, so the extension must register its listeners
        // before calling init.
        assertEquals(List.of(event("rewardAvailable"), event("offerwallAvailable"), event("adLoaded")), events());
    }

    @Test
    public void bannerIsAddedAtTheDefaultPositionAndMeasured() throws Exception {
        init("app-key");
        events();
        createBanner();
        // With no position set the banner goes to the bottom; after
        // ironSrc_bannerDefaultPosition(0) it goes to the top.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        assertEquals(List.of(event("bannerLoaded")), events());
        assertEquals(content.getWidth(), ads.ironSrc_bannerWidth(), 0);
        // Guards against both widths being 0, which would make the previous check pass trivially.
        assertTrue(content.getWidth() > 0);
        // ISBannerSize.BANNER is 50 dp, so at a density of 2.0 the expected height is 100; the
        // delta of 0 needs an exact match.
        assertEquals(50 * content.getResources().getDisplayMetrics().density, ads.ironSrc_bannerHeight(), 0);

        ads.ironSrc_removeBanner();
        ads.ironSrc_bannerDefaultPosition(0);
        // There is no idle between remove and create, so the single idle in createBanner must
        // leave exactly one child.
        createBanner();
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
    }

    @Test
    public void bannerIsHiddenRestoredAndRemoved() throws Exception {
        init("app-key");
        createBanner();
        ads.ironSrc_hideBanner();
        shadowOf(getMainLooper()).idle();
        // INVISIBLE rather than GONE, so the banner keeps its place in the layout.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        ads.ironSrc_restoreBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        ads.ironSrc_removeBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
        // Removing both detaches the view and calls IronSource.destroyBanner, which the
        // "ironSource" log records.
        assertTrue(sdkLog().contains("destroyBanner"));
    }

    @Test
    public void interstitialIsShownAndTheNextOneLoaded() throws Exception {
        init("app-key");
        events();
        // The availability functions return doubles for the game: 1 means ready and 0 means not
        // ready.
        assertEquals(1, ads.ironSrc_isInterstitialReady(), 0);
        ads.ironSrc_showInterstitial();
        // adShown comes from onInterstitialAdShowSucceeded, and the trailing adLoaded shows that
        // the next interstitial is loaded after the close.
        assertEquals(List.of(event("adOpened"), event("adShown"), event("adClosed"), event("adLoaded")), events());
    }

    @Test
    public void rewardedVideoIsShownAndRewards() throws Exception {
        init("app-key");
        events();
        assertEquals(1, ads.ironSrc_isRewardedVideoAvailable(), 0);
        ads.ironSrc_showRewardedVideo();
        // Placement("coins", 10) reaches the game as reward=coins, amount=10.0.
        assertEquals(List.of(event("rewardOpened"), event("rewardStarted"), event("rewardEnded"),
                "{type=ironSrc, event=rewardReceived, reward=coins, amount=10.0}", event("rewardClosed")), events());
    }

    @Test
    public void offerwallIsShown() throws Exception {
        init("app-key");
        events();
        assertEquals(1, ads.ironSrc_isOfferwallAvailable(), 0);
        ads.ironSrc_showOfferwall();
        assertEquals(List.of(event("offerwallOpened"), event("offerwallClosed")), events());
    }

    @Test
    public void pauseAndResumeReachTheSdk() {
        ads.onPause();
        ads.onResume();
        assertEquals(List.of("onPause", "onResume"), sdkLog());
    }

    @Test
    public void showingWhatIsNotReadyFails() throws Exception {
        // An empty key leaves the SDK uninitialised, so init sends no events; each availability
        // value is 0 or 1, so a sum of 0 means all three are 0.
        init("");
        assertEquals(0, ads.ironSrc_isInterstitialReady() + ads.ironSrc_isRewardedVideoAvailable() + ads.ironSrc_isOfferwallAvailable(), 0);
        ads.ironSrc_showInterstitial();
        ads.ironSrc_showRewardedVideo();
        ads.ironSrc_showOfferwall();
        assertEquals(List.of(event("adShowFailed"), event("rewardShowFailed"), event("offerwallShowFailed")), events());
    }

    @Test
    public void failedInterstitialLoadTellsTheGameAndLoadsAgain() throws Exception {
        init("app-key");
        events();
        // The failure is simulated by calling the listener directly; the extension reports it and
        // loads again, and the SDK answers that load at once with adLoaded.
        ads.onInterstitialAdLoadFailed(new IronSourceError(1, "no fill"));
        assertEquals(List.of(event("adLoadFailed"), event("adLoaded")), events());
    }

    @Test
    public void creatingAnExistingBannerReloadsOrRestoresIt() throws Exception {
        init("app-key");
        createBanner();
        // The second create loads the existing banner again, giving a second bannerLoaded but no
        // second view.
        createBanner();
        banner();
        assertEquals(List.of(event("rewardAvailable"), event("offerwallAvailable"), event("adLoaded"),
                event("bannerLoaded"), event("bannerLoaded")), events());
        ads.ironSrc_hideBanner();
        shadowOf(getMainLooper()).idle();
        // Creating a hidden banner only makes it visible again, with no load and so no event.
        createBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(List.of(), events());
    }

    @Test
    public void hidingOrRestoringWithNoBannerChangesNothing() throws Exception {
        init("app-key");
        events();
        ads.ironSrc_hideBanner();
        // With no banner, hide and restore add no view, and a later create still loads normally.
        ads.ironSrc_restoreBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
        createBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(List.of(event("bannerLoaded")), events());
    }

    @Test
    public void bannerLoadBeforeInitFails() throws Exception {
        init("");
        // With an empty key, IronSource.loadBanner reports a load failure instead.
        createBanner();
        assertEquals(List.of(event("bannerLoadFailed")), events());
    }

    @Test
    public void sdkCallbacksTheStandInNeverMakesReachTheGame() throws Exception {
        init("");
        createBanner();
        events();
        // These callbacks are reached by calling the listeners directly, the banner's through the
        // listener the extension set on the banner view; booleans reach the game as 1.0 or 0.0, as
        // isTotal shows.
        BannerListener bannerListener = banner().getBannerListener();
        bannerListener.onBannerAdClicked();
        bannerListener.onBannerAdScreenPresented();
        bannerListener.onBannerAdScreenDismissed();
        bannerListener.onBannerAdLeftApplication();
        ads.onInterstitialAdClicked();
        ads.onRewardedVideoAdClicked(new Placement("gems", 3));
        ads.onRewardedVideoAvailabilityChanged(false);
        ads.onOfferwallAvailable(false);
        ads.onGetOfferwallCreditsFailed(new IronSourceError(2, "offline"));
        ads.onOfferwallAdCredited(5, 12, true);
        ads.onOfferwallAdCredited(7, 19, false);
        assertEquals(List.of(event("bannerClicked"), event("bannerPresented"), event("bannerDismissed"), event("bannerLeftApp"),
                event("adClicked"), "{type=ironSrc, event=rewardClicked, reward=gems, amount=3.0}",
                event("rewardUnavailable"), event("offerwallUnavailable"), event("offerwallCreditFailed"),
                "{type=ironSrc, event=offerwallCredited, credits=5.0, totalCredits=12.0, isTotal=1.0}",
                "{type=ironSrc, event=offerwallCredited, credits=7.0, totalCredits=19.0, isTotal=0.0}"), events());
    }
}
