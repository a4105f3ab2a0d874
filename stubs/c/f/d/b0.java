package c.f.d;

import android.util.Log;

import c.f.d.q0.c_2;
import c.f.d.q0.d_2;

/**
 * Stand-in for the interstitial ad SDK's shared instance (an ad service is not rebuilt here).
 * Nothing in the app initialises the SDK or loads an interstitial, so by default no manager is set
 * and it is not initialised; its public fields may be set to other states. Showing only logs.
 */
public class b0 {
    private static final b0 INSTANCE = new b0();

    /** Whether z, rather than b, answers the readiness check. */
    public boolean C;
    public g0 z;
    public w b;
    public boolean initialized;
    public c.f.d.r0.d_2 defaultPlacement;
    public final d_2 e_2 = new d_2();
    public final Listener f = new Listener();

    public static b0 c() {
        return INSTANCE;
    }

    public boolean k() {
        return initialized;
    }

    public c.f.d.r0.d_2 a() {
        return defaultPlacement;
    }

    public void l(String placementName) {
        Log.i("Interstitial", "show " + placementName);
    }

    /** Takes the errors of the interstitial calls. */
    public static class Listener {
        public void b(c_2 error) {
            Log.e("Interstitial", error.toString());
        }
    }
}
