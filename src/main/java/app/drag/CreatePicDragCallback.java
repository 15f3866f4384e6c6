/*
 * Drag-to-reorder handler for CreatePicAdapter: rows move in any of four directions and never
 * swipe. Items with an empty URL can neither be dragged nor displaced. Each onMove rewrites the
 * adapter's item list directly, and clearView restores the row's size and rebinds every row when
 * the finger lifts.
 */
package app.drag;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.adapter.CreatePicAdapter;

import app.util.AppLog;

public class CreatePicDragCallback extends ItemTouchHelper.Callback {
    public CreatePicAdapter adapter;

    public CreatePicDragCallback(CreatePicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        AppLog.debug("onMove", "onMove");
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A position of -1 means the row is not yet laid out. That, or an empty URL at either end,
        // returns false, so ItemTouchHelper keeps both rows where they are.
        if (fromPosition == -1 || toPosition == -1 || TextUtils.isEmpty(adapter.getItems().get(fromPosition).getUrl()) || TextUtils.isEmpty(adapter.getItems().get(toPosition).getUrl())) {
            return false;
        }
        // Remove-then-add moves one item and shifts the rest: [A,B,C,D] moved from 3 to 1 gives
        // [A,D,B,C].
        adapter.getItems().add(toPosition, adapter.getItems().remove(fromPosition));
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setScaleX(1.08f);
            viewHolder.itemView.setScaleY(1.08f);
        }

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);


        adapter.notifyDataSetChanged();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Returning 0 flags makes ItemTouchHelper refuse to start a drag on this row.
        if (position == -1 || TextUtils.isEmpty(adapter.getItems().get(position).getUrl())) {
            return 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }
}
