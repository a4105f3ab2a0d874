package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores the root, the add and refresh buttons, the list, and the name and number text views. The
 * image and other layout arguments are not kept.
 */
public final class ActTrackdataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtUname;

  @NonNull
  public final TextView txtUnumber;

  public ActTrackdataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMore,
      @NonNull ImageView imgLogo, @NonNull ImageView imgRefresh,
      @NonNull RelativeLayout lyActivitytitle, @NonNull LinearLayout lyAdd,
      @NonNull LinearLayout lyLogo, @NonNull LinearLayout lyRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlyUserdetail,
      @NonNull TextView txtUname, @NonNull TextView txtUnumber) {
    this.rootView = rootView;
    this.lyAdd = lyAdd;
    this.lyRefresh = lyRefresh;
    this.recyclerView = recyclerView;
    this.txtUname = txtUname;
    this.txtUnumber = txtUnumber;
  }
}
