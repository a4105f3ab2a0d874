/*
 * Robolectric tests for the splash screen's timed move to Act_Start, the app-open ad shown over
 * it, and Act_Splash.showInterstitialAd against the stubbed interstitial SDK. The SDK is one
 * shared b0 instance whose public fields pick the path each call takes. reset puts those fields
 * and the static ad flags back before every test. Results are read from started intents, the
 * static flags and the android.util.Log lines the stubs write.
 */
package com.torterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.AppOpenAdCallback;
import c.f.d.b0;
import c.f.d.g0;
import c.f.d.w;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torterix.Constant.AppOpenManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The single shared stub instance; a field set here stays set until reset clears it.
     */
    private final b0 sdk = b0.c();
    /**
     * A w that reports an interstitial ready, where the stub's own w says no.
     */
    private final w readyDefault = new w() {
        @Override
        public boolean e() {
            return true;
        }
    };

    @Before
    public void reset() {
        AppOpenManager.isShowingAd = false;
        Act_Splash.adShown = false;
        sdk.C = false;
        sdk.z = null;
        sdk.b = null;
        sdk.initialized = false;
        sdk.defaultPlacement = null;
    }

    /**
     * Starts the splash from the manifest's launcher intent, first checking that the launcher is
     * Act_Splash.
     */
    private ActivityController<Act_Splash> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torterix");
        assertEquals(Act_Splash.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Splash.class, launch).setup();
    }

    /**
     * Each call takes the intent off Robolectric's queue, so a second call gives null unless
     * something new was started.
     */
    private static String startedActivity(ActivityController<?> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Message of the last line logged under the tag, or null when there is none.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void splashOpensStartAfterTheDelayRestartedOnReturn() {
        AppOpenManager.isShowingAd = true; // an ad is already up, so the manager shows none
        ActivityController<Act_Splash> splash = launch();
        // Half the configured delay. If splash_delay were 2000 ms: 1000 ms pass, pause and resume
        // restart the timer, 1000 ms more starts nothing, and only after a further 1000 ms, 2000
        // since the resume, does Act_Start open.
        Duration half = Duration.ofMillis(splash.get().getResources().getInteger(R.integer.splash_delay) / 2);
        shadowOf(Looper.getMainLooper()).idleFor(half);
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(half);
        assertNull(startedActivity(splash));
        shadowOf(Looper.getMainLooper()).idleFor(half);
        assertEquals(Act_Start.class.getName(), startedActivity(splash));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void appOpenAdShownOverSplashMovesOnAtOnceOnlyOnce() {
        // The App built its manager at startup, and the stub load has already filled appOpenAd.
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        AppOpenAd first = manager.appOpenAd;
        ActivityController<Act_Splash> splash = launch();
        // The stub ad shows and dismisses itself during setup, so Act_Start opens with no wait.
        assertEquals(Act_Start.class.getName(), startedActivity(splash));
        assertFalse(Act_Splash.adShown);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        // Dismissal loaded a new ad in place of the first.
        assertNotSame(first, manager.appOpenAd);
        // A second resume must not start Act_Start again.
        splash.pause().resume();
        assertNull(startedActivity(splash));
    }

    @Test
    public void adCallbackKeepsFlagsInStep() {
        AppOpenManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        AppOpenAd ad = manager.appOpenAd;
        AppOpenAdCallback callback = new AppOpenAdCallback(manager);
        // Showing sets both flags. A failed show keeps isShowingAd set and the same ad. Only
        // dismissal clears the flag and loads a new ad.
        callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        assertTrue(Act_Splash.adShown);
        callback.onAdFailedToShowFullScreenContent(null);
        assertTrue(AppOpenManager.isShowingAd);
        assertSame(ad, manager.appOpenAd);
        callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void interstitialReadinessIsAskedOfTheManagerThatCPicks() {
        // Default state, with no manager set and the SDK not initialised: the event logged begins
        // with 2102.
        Act_Splash.showInterstitialAd();
        assertTrue(lastLog("Event").startsWith("2102 "));
        // With C true, z (still null) answers rather than the ready b, so readiness is false and
        // the API log says so.
        sdk.b = readyDefault;
        sdk.C = true;
        Act_Splash.showInterstitialAd();
        assertTrue(lastLog("Event").startsWith("2102 "));
        assertEquals("isInterstitialReady():false", lastLog("API"));
        // With z ready, the SDK initialised and a default placement, the show goes through on that
        // placement and the event begins with 2101.
        sdk.z = new g0() {
            @Override
            public boolean b() {
                return true;
            }
        };
        sdk.initialized = true;
        sdk.defaultPlacement = new c.f.d.r0.d_2("DefaultPlacement");
        Act_Splash.showInterstitialAd();
        assertTrue(lastLog("Event").startsWith("2101 "));
        assertEquals("show DefaultPlacement", lastLog("Interstitial"));
        // b answers again, and readyDefault is ready too, so the outcome is unchanged. The log is
        // cleared so the checks read only this call's lines.
        sdk.C = false;
        ShadowLog.reset();
        Act_Splash.showInterstitialAd();
        assertTrue(lastLog("Event").startsWith("2101 "));
        assertEquals("show DefaultPlacement", lastLog("Interstitial"));
    }

    @Test
    public void interstitialErrorsGoToTheListener() {
        // Ready but not initialised: the error goes to the SDK's listener, which logs it under
        // Interstitial.
        sdk.b = readyDefault;
        Act_Splash.showInterstitialAd();
        assertTrue(lastLog("Interstitial").contains("before the Interstitial ad unit initialization"));
        sdk.initialized = true;
        // Initialised but with no default placement, the call fails with the error code and
        // message asserted below.
        Act_Splash.showInterstitialAd();
        assertEquals("1020 showInterstitial error: empty default placement in response",
                lastLog("Interstitial"));
    }
}
