/*
 * Connects the ad SDK to the game runner. Script-facing ironSrc_ methods start the SDK, set
 * consent, and load or show banners, interstitials, rewarded videos and offerwalls. The SDK's
 * listener callbacks, implemented on this same object, turn each ad event into a map with type
 * "ironSrc" and an event name, posted as an async event with code EVENT_OTHER_SOCIAL. ironSrc_init
 * must run first: it fetches the advertising ID on a background thread, then registers this object
 * as listener, starts the SDK and requests the first interstitial. Banner state lives in the two
 * layout fields and the bannerViewExists and bannerHidden flags; view changes are posted to
 * RunnerActivity.ViewHandler, and booleans go back to the runner as 1 or 0.
 */
package com.dalbeno.starlife;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.yoyogames.runner.RunnerJNILib;

/**
 * Implements the three SDK listener interfaces itself, so one instance both sends requests and
 * receives their outcomes; banner events use a separate anonymous listener set in
 * ironSrc_createBanner.
 */
public class IronSourceAds extends ExtensionBase implements RewardedVideoListener,OfferwallListener,InterstitialListener {
    /**
     * Event code passed with every map this class sends to CreateAsynEventWithDSMap, so changing
     * it changes the code of all ad events at once.
     */
    int EVENT_OTHER_SOCIAL = 70;
	/**
	 * Banner view created by the SDK; null until the first posted creation runs, and
	 * ironSrc_removeBanner does not clear this field.
	 */
	private IronSourceBannerLayout mIronSourceBannerLayout;
	/**
	 * Activity content view, looked up through android.R.id.content, that the banner is added to
	 * and removed from.
	 */
	private FrameLayout mBannerParentLayout;
    private final String TAG = "yoyo";
    /**
     * User ID given to the SDK when the advertising ID lookup returns null or an empty string.
     */
    private final String FALLBACK_USER_ID = "user_id";
    /**
     * Set only after a banner was made invisible; cleared on restore or removal, and checked first
     * by ironSrc_createBanner.
     */
    private boolean bannerHidden = false;
    /**
     * Becomes true only when the posted creation has added the view, and false on removal.
     */
    private boolean bannerViewExists = false;
    /**
     * Placement for the next newly created banner, bottom by default; changing it does not move a
     * banner that already exists.
     */
    private int bannerPos = BANNER_BOTTOM;

    static final int BANNER_TOP = 0;
    static final int BANNER_BOTTOM = 1;
    public IronSourceAds() {}
    /**
     * Maps the runner's numeric flag to a boolean with a 0.5 threshold: 1 gives consent, while 0
     * or exactly 0.5 withholds it.
     */
    public void ironSrc_setConsent(double val){
        if(val > 0.5) {
            IronSource.setConsent(true);
        } else {
            IronSource.setConsent(false);
        }
    }

	/**
	 * Returns before the SDK is started, because the real initialization runs later in
	 * onPostExecute once the advertising ID is known.
	 */
	public void ironSrc_init(final String appKey) {
	    // Fetch the advertising ID off the main thread, then continue initialization with it
		AsyncTask<Void,Void,String> task = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return IronSource.getAdvertiserId(RunnerActivity.CurrentActivity);
			}
			@Override
			protected void onPostExecute(String advertiserId) {
                // onPostExecute runs back on the main thread; TextUtils.isEmpty is true for both
                // null and "", and either case is replaced with FALLBACK_USER_ID so the SDK always
                // gets a non-empty user ID.
                if (TextUtils.isEmpty(advertiserId)) {
                    advertiserId = FALLBACK_USER_ID;
                }
                // Logs the device model and the ID actually used, so a fallback to
                // FALLBACK_USER_ID shows up in the log.
                Log.i(TAG, "///////////////////////////////IronSource DeviceInfo/////////////////////////////");
                Log.i(TAG, "Device:        " + Build.MODEL);
                Log.i(TAG, "AdvertisingID: " + advertiserId);
                Log.i(TAG, "///////////////////////////////IronSource DeviceInfo /////////////////////////////");
				initWithUserId(appKey, advertiserId);
			}
        };
        // AsyncTask requires execute on the main thread; the background lookup then finishes
        // before onPostExecute runs.
        task.execute();
	}

	/**
	 * Sets the rewarded video, offerwall and interstitial listeners and the user ID before
	 * IronSource.init, so they are in place when the SDK starts; then validates the integration
	 * and requests the first interstitial.
	 */
	private void initWithUserId(String appKey, String userID) {
        IronSource.setRewardedVideoListener(this);
        IronSource.setOfferwallListener(this);

        // Turns on client-side callbacks in the adapter's shared config before init runs.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userID);
		IronSource.init(RunnerActivity.CurrentActivity, appKey);
		IntegrationHelper.validateIntegration(RunnerActivity.CurrentActivity);
        _prepareInterstitial();
    }

    /**
     * Only place where an interstitial is requested again: called after init, after a failed load
     * and after an ad closes, so a new one starts loading after each of these.
     */
    private void _prepareInterstitial() {
        ironSrc_loadInterstitial();
    }

    /**
     * Forwards the activity lifecycle to the SDK after the base class has handled it; onResume
     * below does the same for resuming.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(RunnerActivity.CurrentActivity);
        Log.i(TAG, "[ironSrc] onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(RunnerActivity.CurrentActivity);
        Log.i(TAG, "[ironSrc] onResume");
    }

    /**
     * Stores the position for the next banner creation; the double is truncated, so 0.9 becomes 0
     * (top) and 1.7 becomes 1 (bottom).
     */
    public void ironSrc_bannerDefaultPosition(double pos)
    {
        bannerPos = (int)pos;
        Log.i(TAG, "Set banner default position to " + (bannerPos==BANNER_TOP?"TOP":"BOTTOM"));
    }
    /**
     * Returns the stored position as a double, 0 for top or 1 for bottom unless another value was
     * set.
     */
    public double ironSrc_getBannerDefaultPosition()
    {
        return bannerPos;
    }

    /**
     * Three cases: a hidden banner is only made visible again; an existing visible one gets a new
     * ad loaded and is raised above other views; otherwise a new view is built, attached and
     * loaded on the view handler.
     */
    public void ironSrc_createBanner() {
        if(bannerHidden) {
            ironSrc_restoreBanner();
        } else if(bannerViewExists) {
            Log.i(TAG, "Banner Ad view already exists, reloading banner");
            // The reload is requested on the calling thread, while only the bringToFront is posted
            // to the view handler.
            IronSource.loadBanner(mIronSourceBannerLayout);
            RunnerActivity.ViewHandler.post(new Runnable() {
                @Override
                public void run() {
                    mIronSourceBannerLayout.bringToFront();

                }
            });
        } else if(!bannerViewExists) {
            Log.i(TAG, "Creating new banner view (" + (bannerPos==BANNER_TOP?"TOP":"BOTTOM") + ")");
        	// bannerViewExists turns true when this runnable runs, not when it is posted.
        	RunnerActivity.ViewHandler.post(new Runnable() {
				@Override
				public void run() {
                    // Creates a banner of the SDK's standard BANNER size for the current activity.
                    mIronSourceBannerLayout = IronSource.createBanner(RunnerActivity.CurrentActivity, ISBannerSize.BANNER);
                    mBannerParentLayout = RunnerActivity.CurrentActivity.findViewById(android.R.id.content);
                    // Full width with height wrapped to the ad; gravity is BOTTOM only when
                    // bannerPos equals 1, so 1 puts it at the bottom and 0 or any other number
                    // puts it at the top.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, (bannerPos==BANNER_BOTTOM?Gravity.BOTTOM:Gravity.TOP) );
                    mIronSourceBannerLayout.setLayoutParams(layoutParams);
                    // A FrameLayout draws later children over earlier ones, so the banner is drawn
                    // over the content already in the view.
                    mBannerParentLayout.addView(mIronSourceBannerLayout);
                    mIronSourceBannerLayout.setVisibility(View.VISIBLE);
                    bannerViewExists = true;
                    if (mIronSourceBannerLayout != null) {
                        // Each banner callback logs and posts a map with type "ironSrc" and its
                        // own event name, from bannerLoaded to bannerLeftApp.
                        mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                            @Override
                            public void onBannerAdLoaded() {
                                Log.i(TAG, "onBannerAdLoaded");
                                // Measured size is only known after Android has measured the view;
                                // before that both values read 0.
                                Log.i(TAG, "Banner View size: " + mIronSourceBannerLayout.getMeasuredWidth() + "x" + mIronSourceBannerLayout.getMeasuredHeight());
                                Log.i(TAG, "Bringing Banner View to front");
                                // Raised again on each load so the banner stays above views added
                                // since it was created.
                                mIronSourceBannerLayout.bringToFront();
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLoaded");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }

                            @Override
                            public void onBannerAdLoadFailed(IronSourceError error) {
                                Log.i(TAG, "onBannerAdLoadFailed: " + error);
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLoadFailed");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }

                            @Override
                            public void onBannerAdClicked() {
                                Log.i(TAG, "onBannerAdClicked");
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerClicked");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }

                            @Override
                            public void onBannerAdScreenPresented() {
                                Log.i(TAG, "onBannerAdScreenPresented");
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerPresented");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }

                            @Override
                            public void onBannerAdScreenDismissed() {
                                Log.i(TAG, "onBannerAdScreenDismissed");
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerDismissed");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
                            }

                            @Override
                            public void onBannerAdLeftApplication() {
                                Log.i(TAG, "onBannerAdLeftApplication");
                                int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
                                RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
                                RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLeftApp");
                                RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);

                            }
                        });
                        // The first ad is requested only after the listener is set, so the load
                        // result reaches it.
                        IronSource.loadBanner(mIronSourceBannerLayout);
                    } else {
                        Log.i(TAG, "IronSource banner could not be created");
                    }
				}
        	});
        }
    }

    /**
     * Destroys and detaches the banner on the view handler, while both flags are reset right away
     * on the calling thread, so a later ironSrc_createBanner builds a new view.
     */
    public void ironSrc_removeBanner() {    
        RunnerActivity.ViewHandler.post(new Runnable() {
		@Override
		public void run() {
			IronSource.destroyBanner(mIronSourceBannerLayout);
			// The parent is null when no banner was ever created, and removeView is then skipped.
			if (mBannerParentLayout!=null) {
				mBannerParentLayout.removeView(mIronSourceBannerLayout);
			}
		}
		});
        bannerViewExists = false;
        bannerHidden = false;
    }

    /**
     * Makes the banner invisible but keeps it attached and keeps its layout space; the checks run
     * inside the runnable, so they see the state at the time it runs.
     */
    public void ironSrc_hideBanner() {
        RunnerActivity.ViewHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mIronSourceBannerLayout==null || !bannerViewExists) {
                    Log.i(TAG, "No Banner Ad to hide");
                } else {
                    mIronSourceBannerLayout.setVisibility(View.INVISIBLE);
                    bannerHidden = true;
                    Log.i(TAG, "Banner Ad hidden");
                }
			}
        });
    }

    /**
     * Reverses ironSrc_hideBanner and raises the banner above other views; ironSrc_createBanner
     * also comes here when bannerHidden is set.
     */
    public void ironSrc_restoreBanner() {
        RunnerActivity.ViewHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mIronSourceBannerLayout==null || !bannerViewExists) {
                    Log.i(TAG, "No Banner Ad to restore");
                } else {
                    mIronSourceBannerLayout.setVisibility(View.VISIBLE);
                    mIronSourceBannerLayout.bringToFront();
                    bannerHidden = false;
                    Log.i(TAG, "Banner Ad restored");
                }
			}
		});
    }

    /**
     * Returns 0 when no banner view exists; otherwise the measured width in pixels, which stays 0
     * until the view has been measured.
     */
    public double ironSrc_bannerWidth() {
    	return (mIronSourceBannerLayout!=null?mIronSourceBannerLayout.getMeasuredWidth():0);
    }

    /**
     * Same rules as ironSrc_bannerWidth, applied to the height.
     */
    public double ironSrc_bannerHeight() {
    	return (mIronSourceBannerLayout!=null?mIronSourceBannerLayout.getMeasuredHeight():0);
    }

    /**
     * The outcome arrives later through onInterstitialAdReady or onInterstitialAdLoadFailed.
     */
    public void ironSrc_loadInterstitial() {
        IronSource.loadInterstitial();
    }

    /**
     * Converts the SDK's boolean to 1 or 0 for the runner; the rewarded video and offerwall checks
     * below do the same.
     */
    public double ironSrc_isInterstitialReady() {
        return (IronSource.isInterstitialReady()?1:0);
    }

    /**
     * Results come back through the show-succeeded, show-failed and closed interstitial callbacks
     * below.
     */
    public void ironSrc_showInterstitial() {
        IronSource.showInterstitial();
    }

    public double ironSrc_isRewardedVideoAvailable() {
        return IronSource.isRewardedVideoAvailable()?1:0;
    }

    /**
     * Results arrive through the rewarded video callbacks, and the reward itself through
     * onRewardedVideoAdRewarded.
     */
    public void ironSrc_showRewardedVideo() {

        IronSource.showRewardedVideo();
    }

    public double ironSrc_isOfferwallAvailable() {
        return (IronSource.isOfferwallAvailable()?1:0);
    }

    /**
     * Results arrive through the offerwall callbacks, with earned credits in
     * onOfferwallAdCredited.
     */
    public void ironSrc_showOfferwall() {
        IronSource.showOfferwall();

    }

    /**
     * Each interstitial callback sends the same map shape, type "ironSrc" plus an event name, here
     * adClicked.
     */
    @Override
    public void onInterstitialAdClicked() {
        Log.i(TAG, "onInterstitialAdClicked");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adClicked");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onInterstitialAdReady() {
        Log.i(TAG, "onInterstitialAdReady");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adLoaded");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.i(TAG, "onInterstitialAdLoadFailed: " + ironSourceError);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adLoadFailed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        // A new interstitial is requested right after each failed load, so every failure is
        // followed at once by another request.
        _prepareInterstitial();
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.i(TAG, "onInterstitialAdOpened");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adOpened");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.i(TAG, "onInterstitialAdClosed");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adClosed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        // Requests the next interstitial once the shown one closes.
        _prepareInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.i(TAG, "onInterstitialAdShowSucceeded");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adShown");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.i(TAG, "onInterstitialAdShowFailed: " + ironSourceError);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adShowFailed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }
    @Override
    public void onRewardedVideoAdOpened() {
        Log.i(TAG, "onRewardedVideoAdOpened");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardOpened");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i(TAG, "onRewardedVideoAdClosed");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardClosed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    /**
     * Sends rewardAvailable or rewardUnavailable to match the new state, so the runner hears of
     * changes without calling ironSrc_isRewardedVideoAvailable.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.i(TAG, "onRewardedVideoAvailabilityChanged: "+available);
        if(available) {
            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
            RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
            RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardAvailable");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        }else{//not available
            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
            RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
            RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardUnavailable");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Log.i(TAG, "onRewardedVideoAdStarted");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardStarted");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }


    @Override
    public void onRewardedVideoAdEnded() {
        Log.i(TAG, "onRewardedVideoAdEnded");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardEnded");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    /**
     * Adds the placement's reward name and amount; a reward of 10 named coins reaches the runner
     * as reward "coins" and amount 10.
     */
    @Override
    public void onRewardedVideoAdRewarded (Placement placement) {
        Log.i(TAG, "onRewardedVideoAdRewarded: "+placement);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardReceived");
        RunnerJNILib.DsMapAddString(dsMapIndex, "reward", placement.getRewardName());
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "amount", placement.getRewardAmount());
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onRewardedVideoAdShowFailed (IronSourceError ironSourceError) {
        Log.i(TAG, "onRewardedVideoAdShowFailed: "+ironSourceError);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardShowFailed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    /**
     * Sends the same reward fields as onRewardedVideoAdRewarded under event rewardClicked; unlike
     * the other callbacks it writes no log line.
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardClicked");
        RunnerJNILib.DsMapAddString(dsMapIndex, "reward", placement.getRewardName());
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "amount", placement.getRewardAmount());
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    /**
     * Picks offerwallAvailable or offerwallUnavailable from the flag, as the rewarded video
     * availability callback does, and writes no log line.
     */
    @Override
    public void onOfferwallAvailable(boolean available) {
        if(available) {
            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
            RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
            RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallAvailable");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        }else{//not available
            int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
            RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
            RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallUnavailable");
            RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        }
    }

    @Override
    public void onOfferwallOpened() {
        Log.i(TAG, "onOfferwallOpened");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallOpened");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {
        Log.i(TAG, "onOfferwallShowFailed: "+ironSourceError);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallShowFailed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    /**
     * Passes both counts and the flag as doubles, so credits 5, totalCredits 20 and flag true
     * arrive as credits 5, totalCredits 20, isTotal 1; the method always returns false to the SDK.
     */
    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        Log.i(TAG, "onOfferwallAdCredited { credits: "+credits+", totalCredits: "+totalCredits+", totalCreditsFlag: "+totalCreditsFlag+"}");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallCredited");
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "credits", credits);
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "totalCredits", totalCredits);
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "isTotal", totalCreditsFlag?1:0);
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
        return false;
    }

    /**
     * Reported to the runner as offerwallCreditFailed; nothing here requests the credits again.
     */
    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
        Log.i(TAG, "onGetOfferwallCreditsFailed: "+ironSourceError);
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallCreditFailed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    @Override
    public void onOfferwallClosed() {
        Log.i(TAG, "onOfferwallClosed");
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
        RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallClosed");
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

}
