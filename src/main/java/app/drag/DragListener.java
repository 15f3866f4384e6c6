/*
 * Callbacks that ItemDragCallback uses to ask whether dragging is allowed, to apply moves and to
 * report the drag's end.
 */
package app.drag;

import android.view.View;

public interface DragListener {
    boolean isDragEnabled();

    boolean moveItem(int oldPos, int newPos);

    default void onDragCleared() {

    }

    void onItemSelected(int position);

    void animateItem(View itemView, int position, boolean start);
}
