/*
 * Splash screen that moves on to Act_Start after a delay read from the splash_delay integer
 * resource. It moves on at once instead when the static adShown flag was set by an app-open ad
 * having been shown. The delayed move is posted in onResume and removed in onPause, so leaving the
 * screen cancels it and returning reposts it with the full delay. It also offers a static helper
 * that the other screens call to show an interstitial ad when the ad SDK reports one ready.
 */
package com.torterix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import c.d.p;
import c.f.d.b0;
import c.f.d.g0;
import c.f.d.q0.c_2;
import c.f.d.q0.d_2;
import c.f.d.w;

import org.json.JSONObject;

public class Act_Splash extends Activity {
    /**
     * Created in onCreate and shared by onResume and onPause, which must post and remove the same
     * navigateRunnable instance.
     */
    public Handler handler;
    public Runnable navigateRunnable;

public static boolean adShown = false;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new Handler();
    navigateRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(Act_Splash.this, Act_Start.class));
            finish();
        }
    };
}

@Override
public void onResume() {
    super.onResume();
    // The flag is cleared after use, so the next splash visit waits for the normal delay again.
    if (adShown) {
        startActivity(new Intent(Act_Splash.this, Act_Start.class));
        finish();
        adShown = false;
    } else {
        int delay = getResources().getInteger(R.integer.splash_delay);
        handler.postDelayed(navigateRunnable, delay);
    }
}

@Override
public void onPause() {
    super.onPause();
    handler.removeCallbacks(navigateRunnable);
}

    /**
     * Shows the interstitial ad if it is ready.
     * Called from Act_Start, Act_AppSetting and Act_Trackdata.
     */
    public static void showInterstitialAd() {
        // Works in two phases: a readiness check, then a show attempt made only when the check
        // returned true.
        d_2.a_2 logTag = d_2.a_2.API;
        b0 manager = b0.c();
        boolean ready = false;
        boolean available = false;
        try {
            // This flag selects which of two managers answers readiness; a null manager or one
            // reporting false counts as unavailable.
            if (manager.C) {
                g0 alternateManager = manager.z;
                if (alternateManager == null || !alternateManager.b()) {
                    available = false;
                } else {
                    available = true;
                }
            } else {
                w defaultManager = manager.b;
                if (defaultManager == null) {
                    available = false;
                } else if (!defaultManager.e()) {
                    available = false;
                } else {
                    available = true;
                }
            }
            JSONObject data = c.f.d.t0.e.e(false, manager.C, 1);
            // An event whose code depends on availability is reported before the result is logged
            // and copied into ready.
            c.f.c.b_2 event = new c.f.c.b_2(available ? 2101 : 2102, data);
            c.f.d.o0.d_2.q().k(event);
            manager.e_2.a(logTag, "isInterstitialReady():" + available, 1);
            ready = available;
        } catch (Throwable t) {
            manager.e_2.a(logTag, "isInterstitialReady():" + available, 1);
            manager.e_2.b(logTag, "isInterstitialReady()", t);
        }
        if (ready) {
            b0 showManager = b0.c();
            showManager.e_2.a(logTag, "showInterstitial()", 1);
            try {
                // Show failures are reported through showManager.f as error objects rather than
                // thrown, so callers never see an exception from here.
                if (!showManager.k()) {
                    showManager.f.b(p.d("showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                            "Interstitial"));
                } else {
                    c.f.d.r0.d_2 placement = showManager.a();
                    if (placement != null) {
                        showManager.l(placement.a);
                    } else {
                        showManager.f.b(new c_2(1020, "showInterstitial error: empty default placement in response"));
                    }
                }
            } catch (Exception e) {
                showManager.e_2.b(logTag, "showInterstitial()", e);
                showManager.f.b(new c_2(510, e.getMessage()));
            }
        }
    }

}
