package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx.recyclerview's GridLayoutManager, which no registry here serves; see
 * RecyclerView.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * spanCount is ignored here, while androidx lays items out in that many columns.
     */
    public GridLayoutManager(Context context, int spanCount) {
    }
}
