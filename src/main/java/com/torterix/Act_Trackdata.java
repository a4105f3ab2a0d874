/*
 * Shows a list of randomly generated online and offline sessions for the user name and number held
 * in PrefsHelper, gated by a start time kept in the "Pref_wapptracker" preferences. onCreate binds
 * the layout by hand and reads or records that start time. It then uses the one-hour cutoff, the
 * 24-hour end and the "firsttime_data_shown" flag to decide between calling generateEntries and
 * showing an error dialog. generateEntries appends UserData rows to entries, which TrackAdapter
 * shares by reference and binds into a one-column grid. The add button and back press both return
 * to Act_Start and then ask Act_Splash to show an interstitial ad.
 */
package com.torterix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PrefsHelper;
import app.model.UserData;
import app.ui.binding.ActTrackdataBinding;
import app.ui.binding.TextItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class Act_Trackdata extends Activity {


    public Dialog errorDialog;
    /**
     * Start times are written and read back with this 12-hour pattern with an AM/PM marker, so a
     * stored value in any other shape fails to parse in onCreate.
     */
    public SimpleDateFormat dtime_format = new SimpleDateFormat("dd-MM-yyyy h:mm:ss a");
    /**
     * Formats the start and end of each generated session for display as hour and minutes with
     * AM/PM.
     */
    public SimpleDateFormat time_format = new SimpleDateFormat("h:mm a");
    /**
     * start_time and stored_time are both parsed from the same preference; cutoff_time and
     * end_time are stored_time plus one and 24 hours, and now_time is the current clock.
     */
    public Date start_time, stored_time, cutoff_time, end_time, now_time;
    public static String cur_dtime;
    /**
     * Current hour (0 to 23) and minute, read in onCreate; generateEntries uses them as the point
     * that no stored session may start at or pass.
     */
    public int c_hr, c_min;
    /**
     * Hour of day of the stored start time, where generated sessions begin; it stays 0 if the
     * stored value does not parse.
     */
    public int s_hr;
    public ActTrackdataBinding binding;

    public TrackAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * These flags are static, so they outlive the activity. generateEntries resets generating at
     * its start and sets wrapped to whether the stored time is today, and data_shown is reloaded
     * from preferences only once the one-hour cutoff has passed.
     */
    public static Boolean wrapped = false,data_shown = false,generating = true;
    /**
     * The adapter holds this same list, so the rows generated before the adapter is built are the
     * ones it shows.
     */
    public ArrayList<UserData> entries = new ArrayList<UserData>();


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Act_Trackdata.this, Act_Start.class));
        finish();
        Act_Splash.showInterstitialAd();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.act_trackdata, null, false);
        int missingId;
        // missingId is set before each lookup, so a null result breaks out of the labelled block
        // and the throw after it names the exact resource that was not found.
        missingId: {
            missingId = R.id.image_more;
            ImageView imageMore = root.findViewById(missingId);
            if (imageMore == null) break missingId;
            missingId = R.id.img_logo;
            ImageView imgLogo = root.findViewById(missingId);
            if (imgLogo == null) break missingId;
            missingId = R.id.img_refresh;
            ImageView imgRefresh = root.findViewById(missingId);
            if (imgRefresh == null) break missingId;
            missingId = R.id.ly_activitytitle;
            RelativeLayout lyActivitytitle = root.findViewById(missingId);
            if (lyActivitytitle == null) break missingId;
            missingId = R.id.ly_add;
            LinearLayout lyAdd = root.findViewById(missingId);
            if (lyAdd == null) break missingId;
            missingId = R.id.ly_logo;
            LinearLayout lyLogo = root.findViewById(missingId);
            if (lyLogo == null) break missingId;
            missingId = R.id.ly_refresh;
            LinearLayout lyRefresh = root.findViewById(missingId);
            if (lyRefresh == null) break missingId;
            missingId = R.id.rcv_activity;
            RecyclerView rcvActivity = root.findViewById(missingId);
            if (rcvActivity == null) break missingId;
            missingId = R.id.rly_userdetail;
            RelativeLayout rlyUserdetail = root.findViewById(missingId);
            if (rlyUserdetail == null) break missingId;
            missingId = R.id.txt_uname;
            TextView txtUname = root.findViewById(missingId);
            if (txtUname == null) break missingId;
            missingId = R.id.txt_unumber;
            TextView txtUnumber = root.findViewById(missingId);
            if (txtUnumber == null) break missingId;

            binding = new ActTrackdataBinding((RelativeLayout) root, imageMore, imgLogo, imgRefresh, lyActivitytitle,
                    lyAdd, lyLogo, lyRefresh, rcvActivity, rlyUserdetail, txtUname, txtUnumber);
            // super.onCreate runs only once every view is found, and the binding's root becomes
            // the content view.
            super.onCreate(savedInstanceState);
            setContentView(binding.rootView);

            // An absent key yields the default, which the check below treats the same as a value
            // that failed to parse.
            cur_dtime = getSharedPreferences("Pref_wapptracker", MODE_PRIVATE).getString("current_dtime", "");
            try {
                // A value that fails to parse, empty or not, is cleared and leaves s_hr at 0. The
                // check below then records a new start time.
                start_time = dtime_format.parse(cur_dtime);
                s_hr = start_time.getHours();
            } catch (ParseException e) {
                e.printStackTrace();
                cur_dtime = "";
            }

            // On this path only the current time is saved and an error is shown; no entries are
            // generated until a later launch finds the saved time more than an hour old.
            if (cur_dtime.matches("")) {
                showErrorDialog(getResources().getString(R.string.msg_error_1));
                String currentTime = dtime_format.format(new Date());
                SharedPreferences.Editor editor = getSharedPreferences("Pref_wapptracker", MODE_PRIVATE).edit();
                editor.putString("current_dtime", currentTime);
                editor.apply();
            } else {
                cur_dtime = getSharedPreferences("Pref_wapptracker", MODE_PRIVATE).getString("current_dtime", "");
                try {
                    stored_time = dtime_format.parse(cur_dtime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example: a stored time of 10:15 AM gives a cutoff of 11:15 AM the same day and
                // an end of 10:15 AM the next day.
                Calendar cal = Calendar.getInstance();
                cal.setTime(stored_time);
                cal.add(Calendar.HOUR, 1);
                cutoff_time = cal.getTime();

                cal.setTime(stored_time);
                cal.add(Calendar.HOUR, 24);
                end_time = cal.getTime();

                String currentTime = dtime_format.format(new Date());
                try {
                    now_time = dtime_format.parse(currentTime);  // set now date and time in variable
                    now_time = new Date();
                    // c_hr and c_min come from the device clock at this moment.
                    c_hr = now_time.getHours();
                    c_min = now_time.getMinutes();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Before the cutoff only the first error message is shown and the list stays
                // empty.
                if (cutoff_time.compareTo(now_time) < 0)
                {
                    // Once this flag is saved as true, later launches generate entries only after
                    // 24 hours from the stored time have passed; the stored time is written only
                    // when it was missing or unreadable.
                    data_shown = getSharedPreferences("Pref_wapptracker",MODE_PRIVATE).getBoolean("firsttime_data_shown", false);
                    if(!data_shown)
                    {
                        generateEntries();
                        data_shown = true;
                        PrefsHelper.savePreference(Act_Trackdata.this, "firsttime_data_shown", true);
                        adapter = new TrackAdapter(Act_Trackdata.this, entries);

                        layoutManager = new GridLayoutManager(this, 1);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(adapter);
                    }
                    else
                    {
                        if(end_time.compareTo(now_time) < 0)
                        {
                            generateEntries();
                            data_shown = true;
                            PrefsHelper.savePreference(Act_Trackdata.this, "firsttime_data_shown", true);
                            adapter = new TrackAdapter(Act_Trackdata.this, entries);

                            layoutManager = new GridLayoutManager(this, 1);
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.setAdapter(adapter);
                        }
                        else
                        {
                            showErrorDialog(getResources().getString(R.string.msg_error_2));
                        }
                    }
                }
                else
                {
                    showErrorDialog(getResources().getString(R.string.msg_error_1));
                }
            }

            // Name and number come from static PrefsHelper fields and are shown whichever branch
            // ran above.
            binding.txtUname.setText(PrefsHelper.userName);
            binding.txtUnumber.setText(PrefsHelper.userNumber);

            binding.lyAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Act_Trackdata.this, Act_Start.class));
                    finish();
                    Act_Splash.showInterstitialAd();
                }
            });

            binding.lyRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refresh only shows a toast chosen by the static flag; it neither regenerates
                    // entries nor touches the adapter.
                    if (data_shown)
                        Toast.makeText(Act_Trackdata.this, "Data refreshed.", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(Act_Trackdata.this, "Data will refresh soon.", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    // Fills entries with random online/offline sessions from the stored start hour up to the current time.
    public void generateEntries() {
        // entries is not cleared here, so each call appends to it.
        // A start earlier today needs no wrap, so reaching c_hr stops the loop from the outset.
        wrapped = start_time.getDate() == now_time.getDate() && end_time.after(now_time);
        generating = true;

        String t;
        Date wa_time_start, wa_time_end;
        Calendar cal;
        // Sessions begin at the stored start hour with minute 0 as the floor; prev_hour and
        // prev_min then carry each session's hour and end minute into the next pick.
        int prev_hour = s_hr;
        int prev_min = 0;
        int cur_hr, cur_min, cur_sec;
        int end_min, end_sec;

        while (true) {
            // Each step moves the hour forward by 0 to 3, so sessions stay in order; for example
            // prev_hour 22 can give 22 through 25, and 24 or 25 triggers the wrap below.
            cur_hr = randomBetween(prev_hour, prev_hour + 3);

            // Hours past 23 restart at 6 and mark the run as wrapped, once. Only a wrapped run
            // stops on reaching c_hr.
            if (cur_hr >= 24 && !wrapped) {
                cur_hr = 6;
                wrapped = true;
            }

            if (wrapped && cur_hr >= c_hr)
                generating = false;

            cur_min = randomBetween(0, 59);

            // Within the same hour a start must follow the previous end; for example prev_min 55
            // gives 65, which the lenient Calendar turns into 5 minutes past the next hour when it
            // is set.
            if (cur_hr == prev_hour && cur_min <= prev_min)
                cur_min = prev_min + 10;

            // A start at or after now, also one that the minutes above carried into c_hr,
            // moves back to before now.
            if (cur_hr <= c_hr && cur_hr * 60 + cur_min >= c_hr * 60 + c_min) {
                cur_hr = c_hr;
                // Example: c_hr 14 and c_min 30 give a minute of at most 25, so the start falls
                // between 14:00 and 14:25.
                cur_min = Math.min(randomBetween(0, c_min - 5), c_min - 1);
            }

            cur_sec = randomBetween(0, 59);
            // Calendar.getInstance starts from the current date, so every session is placed on
            // today with only hour, minute and second replaced.
            cal = Calendar.getInstance();

            cal.set(Calendar.HOUR_OF_DAY, cur_hr);
            cal.set(Calendar.MINUTE, cur_min);
            cal.set(Calendar.SECOND, cur_sec);

            wa_time_start = cal.getTime();

            UserData obj = new UserData();
            obj.name = time_format.format(wa_time_start);

            cal = Calendar.getInstance();

            // With end_sec adding at most 118 seconds, each span stays under twenty minutes.
            int duration = randomBetween(0, 15); // maximum duration in minutes

            end_min = cur_min + duration;

            // A session in the current hour is cut off at c_min, and cur_sec is zeroed so the end
            // seconds then come only from the random offset.
            if (cur_hr == c_hr && end_min >= c_min) {
                end_min = c_min;
                cur_sec = 0;
            }

            end_sec = randomBetween(0, 59) + cur_sec; // random offset added to the start seconds
            cal.set(Calendar.HOUR_OF_DAY, cur_hr);
            cal.set(Calendar.MINUTE, end_min);
            cal.set(Calendar.SECOND, end_sec);
            wa_time_end = cal.getTime();

            // The end is checked again after the Calendar has carried any excess seconds and
            // minutes, since they can land it in the current hour at or past c_min; it is then
            // pinned to c_min exactly.
            if (wa_time_end.getHours() == c_hr && wa_time_end.getMinutes() >= c_min) {
                wa_time_end.setMinutes(c_min);
                wa_time_end.setSeconds(0);
            }

            obj.number = time_format.format(wa_time_end);

            // Example, ignoring milliseconds: a start of 9:12:40 and an end of 9:20:05 give 445000
            // ms, that is 0 hours, 7 minutes and 25 seconds, shown as 00:07:25.
            long diff = (wa_time_end.getTime() - wa_time_start.getTime());
            long diffHours = diff / (60 * 60 * 1000);
            long diffMinutes = diff / (60 * 1000) - diffHours * 60;
            long diffSeconds = diff % (60 * 1000) / 1000;

            // diffHours is 0 for spans this short, so the Online label applies only when c_hr is 0
            // and the span's minutes equal end_min.
            if (diffMinutes == end_min && diffHours == c_hr)
                t = "Online";
            else {
                t = diffHours < 10 ? "0" + diffHours : "" + diffHours;
                t += ":";
                t += diffMinutes < 10 ? "0" + diffMinutes : "" + diffMinutes;
                t += ":";
                t += diffSeconds < 10 ? "0" + diffSeconds : "" + diffSeconds;
            }

            obj.tag = t;

            // The iteration that ends generation is not stored, so after the wrap no entry starts
            // at or after now.
            if (generating)
                entries.add(obj);

            // The next session must start after this one's end, so prev_min takes end_min rather
            // than the start minute.
            prev_hour = cur_hr;
            prev_min = end_min;

            if (!generating)
                break;
        }
    }


    /**
     * Returns an int from start to end inclusive, with both ends half as likely as inner values
     * because of rounding. Example: (0, 3) maps [0, 0.5) to 0 and [2.5, 3) to 3, one sixth each,
     * while 1 and 2 get one third each. If end is below start, the result lies between end and
     * start.
     */
    public static int randomBetween(int start, int end) {
        return start + (int) Math.round(Math.random() * (end - start));
    }


    public void showErrorDialog(String msg) {
        // A new non-cancelable dialog is built on each call and replaces any earlier reference in
        // errorDialog; both buttons only dismiss it.
        errorDialog = new Dialog(Act_Trackdata.this, R.style.Theme_AppCompat_Dialog_Alert);

        View dialogView = getLayoutInflater().inflate(R.layout.ly_dialog_errormsg, null, false);
        int missingId;
        // Same lookup scheme as onCreate; lyLogo and txtUname are checked for presence but not
        // used.
        missingId: {
            missingId = R.id.ly_logo;
            LinearLayout lyLogo = dialogView.findViewById(missingId);
            if (lyLogo == null) break missingId;
            missingId = R.id.txt_errortext;
            TextView txtErrortext = dialogView.findViewById(missingId);
            if (txtErrortext == null) break missingId;
            missingId = R.id.txt_FirstOk;
            TextView txtFirstOk = dialogView.findViewById(missingId);
            if (txtFirstOk == null) break missingId;
            missingId = R.id.txt_Firstcancle;
            TextView txtFirstcancle = dialogView.findViewById(missingId);
            if (txtFirstcancle == null) break missingId;
            missingId = R.id.txt_uname;
            TextView txtUname = dialogView.findViewById(missingId);
            if (txtUname == null) break missingId;

            errorDialog.setContentView(dialogView);
            // requireNonNull throws if the dialog has no window; the transparent drawable replaces
            // the window's default background around the inflated layout.
            Objects.requireNonNull(errorDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorDialog.setCancelable(false);
            txtErrortext.setText(msg);

            txtFirstcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorDialog != null) {
                        errorDialog.dismiss();
                    }
                }
            });

            txtFirstOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorDialog != null) {
                        errorDialog.dismiss();
                    }
                }
            });

            errorDialog.show();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }


    /**
     * The constructor replaces the field's initial empty list with the caller's list, so adapter
     * and activity refer to the same rows.
     */
    public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {
        public Activity act;
        public ArrayList<UserData> entries = new ArrayList<UserData>();

        public TrackAdapter(Activity act, ArrayList<UserData> entries) {
            this.act = act;
            this.entries = entries;
        }


        @NonNull
        @Override
        public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, as RecyclerView needs; a missing view
            // throws the same way as in onCreate.
            View itemView = act.getLayoutInflater().inflate(R.layout.ly_single_trackdata_view, parent, false);
            int missingId;
            missingId: {
                missingId = R.id.txt_timeduration;
                TextView txtTimeduration = itemView.findViewById(missingId);
                if (txtTimeduration == null) break missingId;
                missingId = R.id.txt_title_offline;
                TextView txtTitleOffline = itemView.findViewById(missingId);
                if (txtTitleOffline == null) break missingId;
                missingId = R.id.txt_title_online;
                TextView txtTitleOnline = itemView.findViewById(missingId);
                if (txtTitleOnline == null) break missingId;
                missingId = R.id.txt_uname;
                TextView txtUname = itemView.findViewById(missingId);
                if (txtUname == null) break missingId;
                missingId = R.id.txt_utime_offline;
                TextView txtUtimeOffline = itemView.findViewById(missingId);
                if (txtUtimeOffline == null) break missingId;
                missingId = R.id.txt_utime_online;
                TextView txtUtimeOnline = itemView.findViewById(missingId);
                if (txtUtimeOnline == null) break missingId;

                TextItemBinding itemBinding = new TextItemBinding((RelativeLayout) itemView, txtTimeduration,
                        txtTitleOffline, txtTitleOnline, txtUname, txtUtimeOffline, txtUtimeOnline);
                return new TrackViewHolder(itemBinding);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }

        public class TrackViewHolder extends RecyclerView.ViewHolder {
            public TextItemBinding binding;

            public TrackViewHolder(TextItemBinding itemBinding) {
                super(itemBinding.rootView);
                binding = itemBinding;
            }
        }


        @Override
        public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
            // The start time goes to txtTimeduration, the duration or Online label to
            // txtUtimeOffline, and the end time to txtUtimeOnline.
            holder.binding.txtTimeduration.setText(entries.get(position).name);
            holder.binding.txtUtimeOffline.setText(entries.get(position).tag);
            holder.binding.txtUtimeOnline.setText(entries.get(position).number);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView keeps a separate pool per row
            // and reuses a holder only for the same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

    }

}
