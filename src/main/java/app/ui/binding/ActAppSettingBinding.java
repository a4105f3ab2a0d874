/*
 * Holds typed references to the settings-screen views that Act_AppSetting reads: the root, the
 * rate and share cards and the back layout. The constructor takes every looked-up view, so callers
 * must first find them all, but it keeps only these four and drops the rest.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ActAppSettingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardRateus;

  @NonNull
  public final CardView cardShareapp;

  @NonNull
  public final LinearLayout lyBack;

  public ActAppSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardNotification, @NonNull CardView cardNotificationSound,
      @NonNull CardView cardRateus, @NonNull CardView cardShareapp, @NonNull CardView cardVibrate,
      @NonNull ImageView imageMore, @NonNull LinearLayout lyBack, @NonNull RelativeLayout rlyTop,
      @NonNull TextView txtUname) {
    this.rootView = rootView;
    this.cardRateus = cardRateus;
    this.cardShareapp = cardShareapp;
    this.lyBack = lyBack;
  }
}
