/*
 * Computes each cell's offsets from its adapter position alone, and splits hSpacing across a row
 * so every column loses the same total width.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: hSpacing between columns (none at the outer edges) and
 * vSpacing above every row but the first; with a fourth size, that much space below the last row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int hSpacing;
    public final int vSpacing;
    public final int bottomSpacing;

    public GridSpacingDecoration(int spanCount, int hSpacing, int vSpacing) {
        this(spanCount, hSpacing, vSpacing, 0);
    }

    public GridSpacingDecoration(int spanCount, int hSpacing, int vSpacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position means the view is no longer bound to the adapter, so it keeps zero
        // offsets.
        if (position < 0) return;
        int column = position % spanCount;
        // With 3 columns and hSpacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
        // 20/0, so each gap is 30 and each cell loses 20.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = vSpacing;
        }
        int count = state.getItemCount();
        // Integer division compares row indices. For example, with 7 items in 3 columns, (7-1)/3 =
        // 2, so only position 6 is in the last row.
        if (position / spanCount == (count - 1) / spanCount) {
            outRect.bottom = bottomSpacing;
        }
    }
}
