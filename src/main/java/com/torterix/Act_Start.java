/*
 * Start screen that collects a name and a number, keeps them in PrefsHelper's static fields and
 * opens Act_Trackdata once they pass checks. It also opens settings and shows a custom exit dialog
 * on back. Views are looked up by hand into ActStartBinding, and a missing view throws naming its
 * resource. Each screen switch finishes this activity and then asks Act_Splash to show an
 * interstitial. The exit dialog is kept in exitDialog so its two listener classes can dismiss it.
 */
package com.torterix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.CancelExitListener;
import app.ui.ExitAppListener;
import app.ads.PrefsHelper;
import app.ui.binding.ActStartBinding;

public class Act_Start extends Activity {
    public ActStartBinding binding;
    /**
     * Replaced with a new Dialog on each back press; CancelExitListener and ExitAppListener read
     * it to dismiss the dialog.
     */
    public Dialog exitDialog;

    /**
     * super is not called, so back never closes this screen directly; the app exits only through
     * the dialog's confirm button.
     */
    @Override
    public void onBackPressed() {
        // Show custom exit dialog
        exitDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        View dialogView = getLayoutInflater().inflate(R.layout.ly_dialog_exit, null, false);
        int id;
        // Same early-exit pattern as onCreate. ly_logo and txt_uname are checked for presence only
        // and are not used afterwards.
        missingId: {
            id = R.id.ly_logo;
            LinearLayout lyLogo = dialogView.findViewById(id);
            if (lyLogo == null) {
                break missingId;
            }

            id = R.id.txt_exitOk;
            TextView txtExitOk = dialogView.findViewById(id);
            if (txtExitOk == null) {
                break missingId;
            }

            id = R.id.txt_exitcancle;
            TextView txtExitcancle = dialogView.findViewById(id);
            if (txtExitcancle == null) {
                break missingId;
            }

            id = R.id.txt_uname;
            TextView txtUname = dialogView.findViewById(id);
            if (txtUname == null) {
                break missingId;
            }

            exitDialog.setContentView(dialogView);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the theme's box.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside touches do not dismiss the dialog, so only the two buttons can
            // close it.
            exitDialog.setCancelable(false);
            txtExitcancle.setOnClickListener(new CancelExitListener(Act_Start.this));
            txtExitOk.setOnClickListener(new ExitAppListener(Act_Start.this));
            exitDialog.show();
            return;
        }
        String missingId = dialogView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent; the cast when building the binding assumes the layout root is
        // a RelativeLayout.
        View root = getLayoutInflater().inflate(R.layout.act_start, null, false);
        // Look up every view of the layout; a missing one aborts with its resource name
        int id;
        // A break leaves id holding the view that failed, which the throw after the block reports.
        missingId: {
            id = R.id.btn_start;
            CardView btnStart = root.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = root.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_number;
            EditText etNumber = root.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = root.findViewById(id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.imagelogo;
            ImageView imagelogo = root.findViewById(id);
            if (imagelogo == null) {
                break missingId;
            }

            id = R.id.ly_bottom;
            LinearLayout lyBottom = root.findViewById(id);
            if (lyBottom == null) {
                break missingId;
            }

            id = R.id.ly_logo;
            LinearLayout lyLogo = root.findViewById(id);
            if (lyLogo == null) {
                break missingId;
            }

            id = R.id.ly_setting;
            LinearLayout lySetting = root.findViewById(id);
            if (lySetting == null) {
                break missingId;
            }

            id = R.id.rly_logo;
            RelativeLayout rlyLogo = root.findViewById(id);
            if (rlyLogo == null) {
                break missingId;
            }

            id = R.id.rly_top;
            RelativeLayout rlyTop = root.findViewById(id);
            if (rlyTop == null) {
                break missingId;
            }

            binding = new ActStartBinding((RelativeLayout) root, btnStart, etName, etNumber, imageMore,
                    imagelogo, lyBottom, lyLogo, lySetting, rlyLogo, rlyTop);
            // Called only after every lookup succeeds, so a missing view throws before the base
            // activity is set up.
            super.onCreate(savedInstanceState);
            setContentView(binding.rootView);

            // Restores the last typed values from static fields, which last only while the process
            // lives; nothing is read from disk here.
            binding.etName.setText(PrefsHelper.userName);
            binding.etNumber.setText(PrefsHelper.userNumber);

            binding.lySetting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This screen finishes itself, which is why Act_AppSetting restarts it on
                    // back.
                    startActivity(new Intent(Act_Start.this, Act_AppSetting.class));
                    finish();
                    Act_Splash.showInterstitialAd();
                }
            });

            // Start Button
            binding.btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are stored before validation, so even rejected input is kept and
                    // shown again next time.
                    PrefsHelper.userName = binding.etName.getText().toString();
                    PrefsHelper.userNumber = binding.etNumber.getText().toString();

                    // Only an empty string fails here; input of spaces passes this check.
                    if (PrefsHelper.userName.matches("")) {
                        binding.etName.setError("Please enter name");
                    } else if (PrefsHelper.userNumber.matches("")) {
                        binding.etNumber.setError("Please enter number");
                    } else if (PrefsHelper.userNumber.length() < 7) {
                        binding.etNumber.setError("Enter valid number");
                    } else if (PrefsHelper.userNumber.length() > 15) {
                        binding.etNumber.setError("Invalid number. Length should be less than 15 digit)");
                    } else {
                        // Reached only when both fields pass; the screen then finishes, and the
                        // interstitial is requested after the switch.
                        startActivity(new Intent(Act_Start.this, Act_Trackdata.class));
                        finish();
                        Act_Splash.showInterstitialAd();
                    }
                }
            });
            return;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
