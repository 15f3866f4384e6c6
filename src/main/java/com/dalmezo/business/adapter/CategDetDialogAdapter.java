/*
 * Shows a list of categories as selectable text rows in a dialog list. Binding writes each item's
 * name and selected flag into the row's text view. A tap on that view, routed through the binding
 * class, marks the item selected and hands it, with its position, to itemClickListener. The
 * clickEnabled flag is shared by every row; once disableClick clears it, taps are ignored, and no
 * shown code sets it back.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.views.LayouManager.TopLayoutManager;

import java.util.List;

import ui.adapter.BaseListAdapter;
import ui.adapter.ItemListener;

public class CategDetDialogAdapter extends BaseListAdapter<CateGory, CategDetDialogAdapter.ViewHolder> {
    public volatile CategDetDialogAdapter.ViewHolder cachedHolder = null;
    public volatile boolean clickEnabled = true;

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public List<Integer> selectedIds;

    public CategDetDialogAdapter(List<CateGory> items, Context context, RecyclerView recyclerView){
        super(items, context);
        // With a null list view the adapter still builds, but no layout manager is set here.
        if(recyclerView!=null){
            recyclerView.setLayoutManager(new TopLayoutManager(context));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CateGory product = items.get(position);

        String name = product.getName();
        holder.selectedItem.setText(name);
        // The selected state mirrors the item's flag only at bind time, so a later change to the
        // flag shows after the row is bound again.
        holder.selectedItem.setSelected(product.isSelected());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_product_item, parent, false));
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public CategDetDialogAdapter.ItemClickListener itemClickListener;

    public interface ItemClickListener extends ItemListener {
        void onItemClick(CateGory item, int position);

    }

    public  class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.dialog_item_selected)
        public TextView selectedItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The root handler does nothing, so only taps on the text view reach onViewClicked.
            itemView.setOnClickListener(v -> onRootClick(v));
        }

        @OnClick(R.id.dialog_item_selected)
        public void onViewClicked() {

            // The flag is read on every tap, so disableClick also affects rows already on screen.
            if (!clickEnabled) {
                return;
            }
            CateGory item = getItems().get(getAdapterPosition());
            // This only sets the flag to true. Other items keep their flags, and no notify call
            // follows, so the row's look updates on its next bind.
            item.setSelected(true);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, getAdapterPosition());
            }
        }

        public void onRootClick(View v) {

        }
    }

    public void disableClick() {
        clickEnabled = false;
    }
}
