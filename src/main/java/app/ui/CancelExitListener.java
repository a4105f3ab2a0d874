/*
 * Click handler for the exit dialog's cancel button: it dismisses Act_Start's exitDialog when one
 * exists and leaves the activity running.
 */
package app.ui;

import android.view.View;

import com.torterix.Act_Start;

public class CancelExitListener implements View.OnClickListener {

    public final Act_Start activity;

    public CancelExitListener(Act_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
    }
}
