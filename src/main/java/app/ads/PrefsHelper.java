package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * userName and userNumber are process-wide statics and are not written to preferences. They start
 * empty and are lost when the process ends.
 */
public class PrefsHelper {
    public static String userName = "";
    public static String userNumber = "";

    /**
     * Writes to the "Pref_wapptracker" file in private mode. A null value throws when it is
     * unboxed for putBoolean. apply writes to disk in the background and reports no failure.
     */
    public static void savePreference(Activity context, String key, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_wapptracker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
