/*
 * Reads the gap from the sw_10dp dimension on every call and, when the layout manager is a
 * GridLayoutManager, splits that gap across the columns by adapter position.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;

/**
 * Standard 10dp gap below each item; in a grid the same gap is shared between the columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Returns this same instance, not a copy.
     */
    public RecyclerView.ItemDecoration createDecoration() {
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = parent.getContext().getResources().getDimensionPixelSize(R.dimen.sw_10dp);
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            // The bottom gap is already set, so an unbound view still gets it but gets no side
            // offsets.
            if (position < 0) return;
            int column = position % spanCount;
            // With 2 columns and a 30px gap, column 0 gets 0/15 left/right and column 1 gets 15/0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
    }
}
