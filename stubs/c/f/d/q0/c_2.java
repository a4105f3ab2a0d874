package c.f.d.q0;

/**
 * Stand-in for the interstitial ad SDK's error (an ad service is not rebuilt here).
 */
public class c_2 {
    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
