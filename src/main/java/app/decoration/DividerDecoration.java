/*
 * getItemOffsets reserves a strip under each row except the last, and onDraw paints that strip, so
 * the two must agree on the height and on which rows are skipped.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px light grey line between the rows of a vertical list (none after the last row).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final int height = 1;

    public DividerDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    /**
     * The context is not used; this constructor only runs the colour setup.
     */
    public DividerDecoration(Context context) {
        this();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only rows before the last adapter position get space. For example, with 5 items,
        // positions 0 to 3 get a strip and position 4 does not.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the same rule as the offsets, so no line is drawn under the last row.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) continue;
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
