/*
 * Shows a list of stores from which the user picks one. Each store's isClick flag holds the pick,
 * and selectedPosition remembers the row that has it. setItems seeds selectedPosition from the
 * incoming list. A row click moves the flag from the old row to the new one and redraws the list.
 * getSelectedStoreId reads the flags back to report the pick.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.StoreEntity;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

public class TransferAdapter extends BaseListAdapter<StoreEntity, TransferAdapter.VH> {

    /**
     * -1 means no row holds the pick; any other value indexes the item whose isClick is true.
     */
    public int selectedPosition = -1;

    public TransferAdapter(List<StoreEntity> items, Context context) {
        super(items, context);
    }

    @Override
    public void setItems(List<StoreEntity> items) {
        // Reset first, so a null list or a list with no flagged store leaves nothing selected.
        selectedPosition = -1;
        // Remember the first store that is already marked as selected.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isClick()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        super.setItems(items);
    }

    public String getSelectedStoreId() {
        // Counts the flagged stores. With none, or with two or more, the method returns null, so
        // only a single pick yields an id.
        List<StoreEntity> allIsSelect = getItems().stream().filter(s -> s.isClick()).collect(Collectors.toList());
        if (!allIsSelect.isEmpty() && allIsSelect.size() == 1) {
            return allIsSelect.get(0).getStoreId();
        }
        return null;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        StoreEntity item = getItems().get(position);
        ImageLoader.load(holder.itemStoreIcon, item.getLogo());
        holder.itemStoreName.setText(StringUtils.nullToEmpty(item.getName()));
        // The select button's selected state mirrors the item's flag, so what is drawn depends
        // only on the item data.
        holder.itemStoreSelectButton.setSelected(item.isClick());
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_store_icon)
        public ImageView itemStoreIcon;
        @BindView(R.id.item_store_name)
        public TextView itemStoreName;
        @BindView(R.id.item_store_select_button)
        public ImageView itemStoreSelectButton;
        @BindView(R.id.item_store_layout)
        public RelativeLayout itemStoreLayout;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example: with row 1 picked, tapping row 3 clears row 1's flag, sets row 3's flag and
         * stores 3. The full refresh then redraws the select buttons of both rows.
         */
        @OnClick(R.id.item_store_layout)
        public void onViewClicked() {
            if (selectedPosition != -1) {
                getItems().get(selectedPosition).setClick(false);
            }
            selectedPosition = getAdapterPosition();
            getItems().get(getAdapterPosition()).setClick(true);
            notifyDataSetChanged();
        }
    }
}
