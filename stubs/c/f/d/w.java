package c.f.d;

/**
 * Stand-in for one of the interstitial ad SDK's managers (an ad service is not rebuilt here).
 * Nothing loads an interstitial, so none is ready.
 */
public class w {
    public boolean e() {
        return false;
    }
}
