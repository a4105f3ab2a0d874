/*
 * Settings screen that inflates its layout, checks that every expected view exists and wires three
 * actions: back, share and rate. A missing view throws with its resource name before the activity
 * is set up. Share sends a plain-text store link through a chooser. Rate opens the store by its
 * market scheme and falls back to a web address when no app handles that scheme. Leaving the
 * screen always restarts Act_Start and then asks Act_Splash to show an interstitial ad.
 */
package com.torterix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.ActAppSettingBinding;

public class Act_AppSetting extends Activity {
    public static final int DEFAULT_VALUE = 0;

    public ActAppSettingBinding binding;

    /**
     * Act_Start finishes itself before opening this screen, so nothing sits below it.
     * super.onBackPressed finishes this activity, and starting Act_Start here is what returns the
     * user to the start screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Act_Start.class));
        finish();
        Act_Splash.showInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inflated tree has no parent until setContentView; the cast at binding creation
        // assumes the layout's root is a RelativeLayout and throws ClassCastException otherwise.
        View root = getLayoutInflater().inflate(R.layout.act_appsetting, null, false);
        // Look up every view of the layout; a missing one aborts with its resource name
        int id;
        // The labelled block works as an early exit: each lookup stores its id first, so a break
        // leaves id naming the missing view and control falls through to the throw below. The
        // success path returns from inside the block.
        missingId: {
            id = R.id.card_notification;
            CardView cardNotification = root.findViewById(id);
            if (cardNotification == null) {
                break missingId;
            }

            id = R.id.card_notification_sound;
            CardView cardNotificationSound = root.findViewById(id);
            if (cardNotificationSound == null) {
                break missingId;
            }

            id = R.id.card_rateus;
            CardView cardRateus = root.findViewById(id);
            if (cardRateus == null) {
                break missingId;
            }

            id = R.id.card_shareapp;
            CardView cardShareapp = root.findViewById(id);
            if (cardShareapp == null) {
                break missingId;
            }

            id = R.id.card_vibrate;
            CardView cardVibrate = root.findViewById(id);
            if (cardVibrate == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = root.findViewById(id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.ly_back;
            LinearLayout lyBack = root.findViewById(id);
            if (lyBack == null) {
                break missingId;
            }

            id = R.id.rly_top;
            RelativeLayout rlyTop = root.findViewById(id);
            if (rlyTop == null) {
                break missingId;
            }

            id = R.id.txt_uname;
            TextView txtUname = root.findViewById(id);
            if (txtUname == null) {
                break missingId;
            }

            binding = new ActAppSettingBinding((RelativeLayout) root, cardNotification,
                    cardNotificationSound, cardRateus, cardShareapp, cardVibrate, imageMore, lyBack,
                    rlyTop, txtUname);
            // super.onCreate runs only once every view has been found, so a missing view throws
            // before the base activity is set up.
            super.onCreate(savedInstanceState);
            setContentView(binding.rootView);
            binding.lyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing through onBackPressed makes this button and the system back key do
                    // the same thing.
                    onBackPressed();
                }
            });

            // Share Card Listener
            binding.cardShareapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The subject is the app name and the text is a store link built from this
                        // package name. Any exception, such as no app accepting the chooser, is
                        // swallowed, so the tap does nothing.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(shareIntent, "Choose one"));
                    } catch (Exception e) {
                        // No error message
                    }
                }
            });

            // Rate Us Card Listener
            binding.cardRateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store screen off this app's back stack, and
                    // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // Reached only when no activity handles the market scheme; the same
                        // details page is then requested as a web address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            // Skips the throw below, which only the missing-view breaks reach.
            return;
        }
        // getResourceName gives the full package:type/entry name, so the message shows exactly
        // which view the layout lacks.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
