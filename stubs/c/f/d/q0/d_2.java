package c.f.d.q0;

import android.util.Log;

/**
 * Stand-in for the interstitial ad SDK's logger (an ad service is not rebuilt here): it writes to
 * android.util.Log under the tag's name.
 */
public class d_2 {
    public enum a_2 { API }

    public void a(a_2 tag, String message, int level) {
        Log.i(tag.name(), message);
    }

    public void b(a_2 tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
