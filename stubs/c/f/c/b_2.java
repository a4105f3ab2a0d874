package c.f.c;

import org.json.JSONObject;

/**
 * Stand-in for the interstitial ad SDK's event (an ad service is not rebuilt here).
 */
public class b_2 {
    private final int id;
    private final JSONObject data;

    public b_2(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String toString() {
        return id + " " + data;
    }
}
