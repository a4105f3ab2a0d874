package c.d;

import c.f.d.q0.c_2;

/**
 * Stand-in for the interstitial ad SDK's error helper (an ad service is not rebuilt here).
 */
public class p {
    /** An error for a call made in the wrong state; the stand-in gives such errors code 0. */
    public static c_2 d(String message, String adUnit) {
        return new c_2(0, adUnit + ": " + message);
    }
}
