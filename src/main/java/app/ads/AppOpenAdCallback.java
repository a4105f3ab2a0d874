/*
 * Reacts to a full-screen app-open ad's events by updating shared static flags. When the ad is
 * dismissed, it clears the manager's held ad and asks for a new one. When the ad is shown, it
 * marks both the manager and the splash screen.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.torterix.Act_Splash;
import com.torterix.Constant.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        // Makes Act_Splash.onResume go straight to Act_Start instead of waiting out the splash
        // delay.
        Act_Splash.adShown = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
