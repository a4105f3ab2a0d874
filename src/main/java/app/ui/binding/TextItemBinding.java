package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Only the three value views (txt_timeduration, txt_utime_offline, txt_utime_online) are kept. The
 * other text views are accepted and dropped.
 */
public final class TextItemBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtTimeduration;

  @NonNull
  public final TextView txtUtimeOffline;

  @NonNull
  public final TextView txtUtimeOnline;

  public TextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTimeduration,
      @NonNull TextView txtTitleOffline, @NonNull TextView txtTitleOnline,
      @NonNull TextView txtUname, @NonNull TextView txtUtimeOffline,
      @NonNull TextView txtUtimeOnline) {
    this.rootView = rootView;
    this.txtTimeduration = txtTimeduration;
    this.txtUtimeOffline = txtUtimeOffline;
    this.txtUtimeOnline = txtUtimeOnline;
  }
}
