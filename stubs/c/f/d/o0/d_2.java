package c.f.d.o0;

import android.util.Log;

import c.f.c.b_2;

/**
 * Stand-in for the interstitial ad SDK's event manager (an ad service is not rebuilt here): it
 * reports events to android.util.Log under the tag "Event".
 */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 q() {
        return INSTANCE;
    }

    public void k(b_2 event) {
        Log.i("Event", event.toString());
    }
}
