package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores the root, the ad and scroll containers, the list, and the two text views. The image and
 * other layout arguments are not kept.
 */
public final class ActTrackdataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyAdlayout;

  @NonNull
  public final LinearLayout lyScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNodataFound;

  @NonNull
  public final TextView txtUserName;

  public ActTrackdataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout innerLayout, @NonNull LinearLayout lyAdlayout,
      @NonNull LinearLayout lyAddres, @NonNull LinearLayout lyScroll,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlyToolbartxt,
      @NonNull TextView txtNodataFound, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.lyAdlayout = lyAdlayout;
    this.lyScroll = lyScroll;
    this.recyclerView = recyclerView;
    this.txtNodataFound = txtNodataFound;
    this.txtUserName = txtUserName;
  }
}
