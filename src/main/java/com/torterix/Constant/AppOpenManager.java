/*
 * Hooked into every activity's lifecycle, the manager starts one ad load as it is built and reacts
 * only to activity starts. appOpenAd holds the latest loaded ad and stays null until a load
 * answers. isShowingAd is static, so all instances share it and it lasts from one test to the next
 * unless a test resets it.
 */
package com.torterix.Constant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torterix.Act_Splash;

import app.ads.AppOpenAdCallback;

/**
 * Loads an app-open ad and shows it over Act_Splash when the splash starts. AppOpenAdCallback
 * keeps the flags in step and loads the next ad once this one is dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /** Google's sample app-open ad unit. */
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registered before the first load, so starts are seen from the outset; until an ad
        // arrives, a start shows nothing.
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        // Only onAdLoaded is overridden, so a load that fails leaves appOpenAd as it was, null or
        // the previous ad.
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Shows only over the splash, only with an ad in hand and never while one is already up.
        if (activity instanceof Act_Splash && appOpenAd != null && !isShowingAd) {
            // A new callback is set before each show, so it hears the show and the dismissal of
            // this ad.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        }
    }

    /**
     * The other lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
