package c.f.d.t0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the interstitial ad SDK's event data helper (an ad service is not rebuilt here).
 */
public class e {
    public static JSONObject e(boolean a, boolean b, int c) {
        try {
            return new JSONObject().put("a", a).put("b", b).put("c", c);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
