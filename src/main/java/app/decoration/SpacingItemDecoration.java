/*
 * Stores the sizes at construction, and the constructor that ran decides the mode; left and right
 * are applied the same way in both modes.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list. With four sizes every item gets them as its left, top, right and bottom
 * offsets. With a fifth, left and right still go to every item, top only to the first item,
 * bottom only to the last, and the fifth size separates the items.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left, top, right, bottom;
    public final int space;
    public final boolean edgesOnly;

    /**
     * The context is not used in either constructor.
     */
    public SpacingItemDecoration(Context context, int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.space = 0;
        this.edgesOnly = false;
    }

    public SpacingItemDecoration(Context context, int left, int top, int right, int bottom, int space) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.space = space;
        this.edgesOnly = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        if (!edgesOnly) {
            outRect.top = top;
            outRect.bottom = bottom;
            return;
        }
        // With 3 items, position 0 gets top above and nothing below, position 1 gets space above,
        // and position 2 gets space above and bottom below. A single item gets both top and
        // bottom.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // An unbound view at position -1 matches neither edge and gets space above.
        outRect.top = position == 0 ? top : space;
        outRect.bottom = position == count - 1 ? bottom : 0;
    }
}
