package c.f.d.r0;

/**
 * Stand-in for the interstitial ad SDK's placement (an ad service is not rebuilt here).
 */
public class d_2 {
    public final String a;

    public d_2(String name) {
        a = name;
    }
}
