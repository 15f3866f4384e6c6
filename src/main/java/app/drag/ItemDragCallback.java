/*
 * Generic ItemTouchHelper callback that hands every drag decision to a DragListener. Vertical
 * dragging is offered only while isDragEnabled is true, and each hover step calls moveItem with
 * the two adapter positions and returns its result. Release calls onDragCleared. The row being
 * dragged shrinks to 90% and is restored in clearView.
 */
package app.drag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    public DragListener listener;

    public ItemDragCallback(DragListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        AppLog.debug("onMove", source.getAdapterPosition() + "," + target.getAdapterPosition());
        // The listener owns the data; returning false tells ItemTouchHelper the rows were not
        // moved.
        return listener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        // holder is null when the state returns to idle, which this check skips.
        if (holder != null) {
            holder.itemView.setScaleX(0.9F);
            holder.itemView.setScaleY(0.9F);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder != null) {
            viewHolder.itemView.setScaleX(1.0F);
            viewHolder.itemView.setScaleY(1.0F);
        }
        listener.onDragCleared();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = listener.isDragEnabled() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }
}
