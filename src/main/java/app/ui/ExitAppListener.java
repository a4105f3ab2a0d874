/*
 * Click handler for the exit dialog's confirm button: it dismisses Act_Start's exitDialog when
 * set, then finishAffinity closes this activity and those below it sharing its affinity.
 */
package app.ui;

import android.view.View;

import com.torterix.Act_Start;

public class ExitAppListener implements View.OnClickListener {

    public final Act_Start activity;

    public ExitAppListener(Act_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.finishAffinity();
    }
}
