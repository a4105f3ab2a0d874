/*
 * Robolectric tests for the tracking screen: the first visit, an unreadable stored start, when the
 * data may show, its dialogs, refresh and leaving. Each test seeds the screen's shared preferences
 * with a start time and a shown flag before the activity is created, then reads the dialog
 * message, the rows in the stubbed list and toasts. The default time zone is moved so local time
 * is just past noon, and put back afterwards, so a start a few hours ago stays on today.
 */
package com.torterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.PrefsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackdataTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;
    /**
     * The default zone found before the test, put back by restoreZone.
     */
    private TimeZone zone;

    @Before
    public void reset() {
        PrefsHelper.userName = "Ann";
        PrefsHelper.userNumber = "5550100";
        Act_Trackdata.data_shown = false;
        // Local time is put at noon, so a start a few hours ago falls on the same day.
        zone = TimeZone.getDefault();
        // Current UTC hour, since epoch time counts from UTC midnight. At 16:30 UTC this gives 16,
        // the zone becomes GMT-04:00 and local time is 12:30; at 23:10 UTC it gives GMT-11:00, at
        // 00:10 GMT+12:00, both valid zones.
        int hour = (int) (System.currentTimeMillis() / HOUR % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - hour)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the screen with tracking started hoursAgo (none when null) and the data shown or not. */
    private Act_Trackdata open(Double hoursAgo, boolean dataShown) {
        // Built but not yet created, so the preferences can be written before the screen reads
        // them.
        ActivityController<Act_Trackdata> controller = Robolectric.buildActivity(Act_Trackdata.class);
        SharedPreferences.Editor prefs =
                controller.get().getSharedPreferences("Pref_wapptracker", Context.MODE_PRIVATE).edit();
        if (hoursAgo != null) {
            // For example 0.5 hours puts the start 1,800,000 ms before now.
            long then = System.currentTimeMillis() - (long) (hoursAgo * HOUR);
            // Written in the screen's own dtime_format so it parses back; with null no start is
            // stored.
            prefs.putString("current_dtime", controller.get().dtime_format.format(new Date(then)));
        }
        // commit writes at once, so the values are in place before setup runs.
        prefs.putBoolean("firsttime_data_shown", dataShown).commit();
        return controller.setup().get();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown since the last reset.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.txt_errortext)).getText().toString();
    }

    /** The listed rows' start times; each row must show start and end times, and a duration or "Online". */
    private static List<String> rows(Act_Trackdata activity) {
        // The stubbed RecyclerView is a ScrollView whose single child holds the rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rcv_activity)).getChildAt(0);
        List<String> starts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // One or two hour digits, two minute digits, then a space and one word.
            String time = "\\d{1,2}:\\d\\d \\S+";
            starts.add(((TextView) row.findViewById(R.id.txt_timeduration)).getText().toString());
            assertTrue(starts.get(i).matches(time));
            // The row's other time field has the same form.
            assertTrue(((TextView) row.findViewById(R.id.txt_utime_online)).getText().toString().matches(time));
            assertTrue(((TextView) row.findViewById(R.id.txt_utime_offline)).getText().toString()
                    .matches("\\d\\d:\\d\\d:\\d\\d|Online"));
        }
        return starts;
    }

    @Test
    public void firstVisitStartsTrackingAndShowsHeader() throws Exception {
        Act_Trackdata activity = open(null, false);
        // A first visit shows the msg_error_1 dialog.
        assertEquals(activity.getString(R.string.msg_error_1), message());
        String stored = activity.getSharedPreferences("Pref_wapptracker", Context.MODE_PRIVATE)
                .getString("current_dtime", "");
        // The stored start is less than a minute old, so tracking began on this visit.
        assertTrue(System.currentTimeMillis() - activity.dtime_format.parse(stored).getTime() < 60_000);
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.txt_uname)).getText().toString());
        assertEquals("5550100", ((TextView) activity.findViewById(R.id.txt_unumber)).getText().toString());
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void unreadableStartTimeStartsTrackingAgain() throws Exception {
        ActivityController<Act_Trackdata> controller = Robolectric.buildActivity(Act_Trackdata.class);
        SharedPreferences prefs = controller.get().getSharedPreferences("Pref_wapptracker", Context.MODE_PRIVATE);
        // A stored start that dtime_format cannot parse.
        prefs.edit().putString("current_dtime", "16-12-2026 9:00:00 nachm.").commit();
        Act_Trackdata activity = controller.setup().get();
        assertEquals(activity.getString(R.string.msg_error_1), message());
        String stored = prefs.getString("current_dtime", "");
        // The screen replaced it with a start from this visit.
        assertTrue(System.currentTimeMillis() - activity.dtime_format.parse(stored).getTime() < 60_000);
    }

    @Test
    public void dataWaitsForTheHourThenShowsOnceThenWaitsForTheDay() throws Exception {
        // Half an hour in, the screen still waits: the msg_error_1 message and no rows.
        Act_Trackdata activity = open(0.5, false);
        assertEquals(activity.getString(R.string.msg_error_1), message());
        assertTrue(rows(activity).isEmpty());
        // Cleared so the next message call reads only the next screen's dialog.
        ShadowDialog.reset();

        // Five hours in: rows show and no dialog appears.
        activity = open(5.0, false);
        assertNull(message());
        List<String> starts = rows(activity);
        assertFalse(starts.isEmpty());
        // Started earlier today: every session starts before now.
        Date now = activity.time_format.parse(activity.time_format.format(new Date()));
        for (String start : starts) {
            assertTrue(start, activity.time_format.parse(start).before(now));
        }
        // Showing the data sets the stored flag.
        assertTrue(activity.getSharedPreferences("Pref_wapptracker", Context.MODE_PRIVATE)
                .getBoolean("firsttime_data_shown", false));

        open(2.0, true);
        // Once the data has been shown, two hours in gives the msg_error_2 message instead.
        assertEquals(activity.getString(R.string.msg_error_2), message());
        ShadowDialog.reset();

        // Twenty-five hours in, the rows show again with no dialog.
        assertFalse(rows(open(25.0, true)).isEmpty());
        assertNull(message());
    }

    @Test
    public void dialogButtonsCloseIt() {
        open(null, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not close the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_FirstOk).performClick();
        assertFalse(dialog.isShowing());
        // Shown again so the second button can be tried.
        dialog.show();
        dialog.findViewById(R.id.txt_Firstcancle).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshTellsWhetherDataWasShown() {
        // With no start stored, refresh shows the message that data will come; two hours in, it
        // says the data was refreshed.
        open(null, false).findViewById(R.id.ly_refresh).performClick();
        assertEquals("Data will refresh soon.", ShadowToast.getTextOfLatestToast());
        open(2.0, false).findViewById(R.id.ly_refresh).performClick();
        assertEquals("Data refreshed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAndBackReturnToStart() {
        Act_Trackdata activity = open(null, false);
        activity.findViewById(R.id.ly_add).performClick();
        // started also requires the screen to be finishing and an ad SDK event to be logged.
        assertEquals(Act_Start.class.getName(), StartTest.started(activity));
        activity = open(null, false);
        StartTest.pressBack(activity);
        assertEquals(Act_Start.class.getName(), StartTest.started(activity));
    }
}
