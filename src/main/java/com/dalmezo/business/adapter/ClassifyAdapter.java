/*
 * Shows CategoryEntity rows with a name, an optional description in parentheses, a count string
 * and a must marker, and switches them between a normal and an edit layout through the editMode
 * flag. Changing editMode refreshes every row. onBindViewHolder then shows sort and cancel in edit
 * mode and edit otherwise, and shows tow only when showTow is set and edit mode is off. The
 * constructor attaches an ItemTouchHelper built on an ItemDragCallback that receives this adapter
 * as its DragListener. Through that interface, isDragEnabled reports editMode and moveItem swaps
 * entries. Button taps go to actionListener with the row position, and removeItem drops a row and
 * rebinds the rows after it.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CategoryEntity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.drag.DragListener;
import app.drag.ItemDragCallback;

import app.util.StringUtils;

/**
 * Category list with an edit mode. In edit mode rows can be dragged and show sort and cancel
 * buttons. Row actions go to actionListener.
 */
public class ClassifyAdapter extends BaseListAdapter<CategoryEntity, ClassifyAdapter.VH> implements DragListener {
    /**
     * May be null, in which case button taps are ignored.
     */
    public OnItemActionListener actionListener;
    public boolean editMode;
    /**
     * Set only when the constructor receives a non-null view.
     */
    public RecyclerView recyclerView;
    /**
     * A row shows the tow button only while this is true and editMode is false.
     */
    public boolean showTow = false;

    /**
     * Every row's buttons depend on the mode, so all rows are redrawn. The new value is also what
     * isDragEnabled returns.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * The flag is assigned before the list is replaced, so rows bound for the new list already see
     * it.
     */
    public void setDataWithFlag(List<CategoryEntity> list,boolean isAddButton) {
       this.showTow = isAddButton;
       super.setItems(list);
    }

    public ClassifyAdapter(List<CategoryEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // With null, no layout manager, spacing or drag helper is installed, and the recyclerView
        // field stays null.
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The super call leaves all sides at zero, so each row gets only a sw_10dp gap
                    // below it.
                    outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }
            });
            new ItemTouchHelper(new ItemDragCallback(this)).attachToRecyclerView(recyclerView);

        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CategoryEntity entity = items.get(position);
        holder.itemClassifyTow.setVisibility(showTow && !editMode ? View.VISIBLE : View.GONE);
        holder.itemClassifySort.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemClassifyCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemClassifyEdit.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.name.setText(StringUtils.nullToEmpty(entity.getName()));


        // Example: a description "cold" shows as "(cold)". A description that StringUtils.isEmpty
        // rejects clears the text, with no parentheses.
        if (!StringUtils.isEmpty(entity.getDescription())) {
            holder.desc.setText(String.format("(%s)", StringUtils.nullToEmpty(entity.getDescription())));
        } else {
            holder.desc.setText("");
        }
        holder.itemClassifyMust.setVisibility(entity.isIsMust()?View.VISIBLE: View.GONE);
        // The count is the single argument to the count_hints2 format string, with null replaced
        // by empty text.
        holder.count.setText(String.format(context.getString(R.string.count_hints2), StringUtils.nullToEmpty(entity.getCount())));
    }

    /**
     * Positions at or past the size, and a null list, are ignored. Example: with 5 rows,
     * removeItem(1) leaves 4, reports the removal, and marks the 3 rows now at positions 1 to 3 as
     * changed so they rebind.
     */
    public void removeItem(int position) {
        if (items != null && items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }

    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void animateItem(View itemView, int actionState, boolean select) {

    }

    @Override
    public boolean isDragEnabled() {
        return editMode;
    }


    /**
     * An inner class, so clicks can reach actionListener.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classify_count)
        public TextView count;
        @BindView(R.id.item_classify_name)
        public TextView name;
        @BindView(R.id.item_classify_edit)
        public TextView itemClassifyEdit;
        @BindView(R.id.item_classify_cancel)
        public ImageView itemClassifyCancel;
        @BindView(R.id.item_classify_sort)
        public ImageView itemClassifySort;
        @BindView(R.id.item_classify_description)
        public TextView desc;
        @BindView(R.id.item_classify_must)
        public TextView itemClassifyMust;
        @BindView(R.id.item_classify_tow)
        public TextView itemClassifyTow;

        public VH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }




        @OnClick({R.id.item_classify_sort, R.id.item_classify_cancel, R.id.item_classify_edit,R.id.item_classify_tow})
        public void onViewClicked(View view) {
            // Without a listener, taps on any of the four buttons do nothing.
            if (actionListener == null) return;
            // Each button maps to one callback, and each callback receives the holder's current
            // adapter position.
            switch (view.getId()) {
                case R.id.item_classify_tow:
                    actionListener.onTow(getAdapterPosition());
                    break;
                case R.id.item_classify_sort:
                    actionListener.onSort(getAdapterPosition());
                   break;
                case R.id.item_classify_edit:
                    actionListener.onEdit(getAdapterPosition());
                    break;
                case R.id.item_classify_cancel:
                    actionListener.onCancel(getAdapterPosition());
                    break;
            }
        }


    }


    /**
     * Receives the adapter position of the tapped row. onTow, onEdit, onCancel and onSort match
     * the four row buttons.
     */
    public interface OnItemActionListener {
        void onTow(int position);

        void onEdit(int position);

        void onCancel(int position);

        void onMove(int oldPosition, int newPosition);
        void onSort(int position);
    }


}
