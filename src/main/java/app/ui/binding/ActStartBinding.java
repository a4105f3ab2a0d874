/*
 * Holds typed references to the start-screen views that Act_Start reads: the root, the start card,
 * the name and number fields and the settings layout. The constructor receives every view from the
 * layout, so a missing one already fails in the caller's lookup, but it stores only these five.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ActStartBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout lySetting;

  public ActStartBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnStart,
      @NonNull EditText etName, @NonNull EditText etNumber, @NonNull ImageView imageMore,
      @NonNull ImageView imagelogo, @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyLogo,
      @NonNull LinearLayout lySetting, @NonNull RelativeLayout rlyLogo,
      @NonNull RelativeLayout rlyTop) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.etName = etName;
    this.etNumber = etNumber;
    this.lySetting = lySetting;
  }
}
