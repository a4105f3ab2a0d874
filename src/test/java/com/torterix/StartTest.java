/*
 * Robolectric tests for the start screen: restoring the saved name and number, checking them
 * before opening Act_Trackdata, opening settings, and the exit dialog shown on back. PrefsHelper's
 * static fields are set before each launch so the screen has values to restore. The static helpers
 * started and pressBack are shared with the other screen tests.
 */
package com.torterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import app.ads.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Act_Start activity;

    @Before
    public void open() {
        // Set before setup, because the first test expects these values in the fields as soon as
        // the screen is created.
        PrefsHelper.userName = "Ann";
        PrefsHelper.userNumber = "5550100";
        activity = Robolectric.setupActivity(Act_Start.class);
    }

    /** The screen the activity started, or null; a screen change also asks the ad SDK. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Every screen change in these tests must finish the old screen, so a change that leaves
        // it open fails here.
        assertTrue(activity.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("Event").isEmpty());
        return next.getComponent().getClassName();
    }

    static void pressBack(Activity activity) {
        // Sends down and then up, as a real key press does, so a handler on either event sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Returns the error set by the click. Old errors are cleared first so nothing left from an
     * earlier call is read; the name field's error is taken when both are set.
     */
    private CharSequence startWith(String name, String number) {
        activity.binding.etName.setError(null);
        activity.binding.etNumber.setError(null);
        activity.binding.etName.setText(name);
        activity.binding.etNumber.setText(number);
        activity.binding.btnStart.performClick();
        // Rejected input must start no screen.
        assertNull(started(activity));
        EditText field = activity.binding.etName.getError() != null ? activity.binding.etName : activity.binding.etNumber;
        return field.getError();
    }

    @Test
    public void goodInputRestoredAndStartOpensTrackdata() {
        assertEquals("Ann", activity.binding.etName.getText().toString());
        assertEquals("5550100", activity.binding.etNumber.getText().toString());
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(Act_Trackdata.class.getName(), started(activity));
    }

    @Test
    public void startChecksEachFieldInTurn() {
        assertEquals("Please enter name", startWith("", "5550100"));
        assertEquals("Please enter number", startWith("Ann", ""));
        // Six digits are too short and sixteen too long; the seven used in setup pass.
        assertEquals("Enter valid number", startWith("Ann", "555010"));
        assertEquals("Invalid number. Length should be less than 15 digit)",
                startWith("Ann", "5550100555010055"));
    }

    @Test
    public void settingOpensAppSetting() {
        activity.findViewById(R.id.ly_setting).performClick();
        assertEquals(Act_AppSetting.class.getName(), started(activity));
    }

    @Test
    public void backShowsExitDialogThatOnlyItsButtonsClose() {
        pressBack(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back leaves the dialog open because it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Cancel closes only the dialog; OK below closes it and also finishes the screen.
        dialog.findViewById(R.id.txt_exitcancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_exitOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
