/*
 * Robolectric tests for the settings screen's back key, back button, share card and rate card.
 * Each test opens a fresh Act_AppSetting and reads the intents it fires from Robolectric's record
 * of started activities. StartTest's helpers press back and check the screen changed.
 */
package com.torterix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {
    private Act_AppSetting activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(Act_AppSetting.class);
    }

    @Test
    public void backKeyReturnsToStart() {
        // started also requires that the screen is finishing and that an ad SDK event was logged.
        StartTest.pressBack(activity);
        assertEquals(Act_Start.class.getName(), StartTest.started(activity));
    }

    @Test
    public void backButtonReturnsToStart() {
        activity.findViewById(R.id.ly_back).performClick();
        assertEquals(Act_Start.class.getName(), StartTest.started(activity));
    }

    @Test
    public void shareSendsAppLink() {
        activity.findViewById(R.id.card_shareapp).performClick();
        // Sharing goes through a chooser, so the send intent has to be taken out of the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text ends in two line breaks, and the match is exact.
        assertEquals("https://play.google.com/store/apps/details?id=com.torterix\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketOrElseTheWeb() {
        activity.findViewById(R.id.card_rateus).performClick();
        // Robolectric does not check by default whether an intent can be resolved, so the market
        // link is started as it is.
        assertEquals(Uri.parse("market://details?id=com.torterix"),
                shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.torterix");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the web link only, and activity checks are turned on, so the
        // market link can no longer be started and the screen must fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.card_rateus).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
