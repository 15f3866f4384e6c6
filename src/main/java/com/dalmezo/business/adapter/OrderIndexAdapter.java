/*
 * Shows choice items as labels, with one selected at a time. selectedPosition is the shared state:
 * a full bind marks the label at that index. A click on another label sends partial updates:
 * payload 1 to the old selection to clear it, and payload 2 to the new one to set it and move
 * selectedPosition. removeItem and setSelectedPosition keep the index in step with changes made
 * from outside.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.SpacingItemDecoration;

public class OrderIndexAdapter extends BaseListAdapter<Data.ChoiceItem, OrderIndexAdapter.VH> {
    public RecyclerView recyclerView;
    public int selectedPosition = 0;

    public OrderIndexAdapter(List<Data.ChoiceItem> items, Context context,RecyclerView recyclerView) {
        super(items, context);
        if(recyclerView!=null) {
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, 0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), 0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, List<Object> payloads) {
        Data.ChoiceItem item = items.get(position);
        // No payloads means a full bind, which also caches the position in the holder for click
        // handling.
        if (payloads.isEmpty()) {
            holder.selectedItem.setText(item.getName());
            holder.position=position;
            holder.selectedItem.setSelected(position==selectedPosition);
        } else {
            for (Object payload : payloads) {
                // For example, clicking item 3 while item 0 is selected posts 1 to item 0 and 2 to
                // item 3.
                switch ((Integer) payload) {
                    case 1:
                        holder.selectedItem.setSelected(false);
                        break;
                    case 2:
                        holder.selectedItem.setSelected(true);
                        // The selection moves when this rebind runs, not during the click itself.
                        selectedPosition=holder.position;
                        break;
                    case 3:
                        super.onBindViewHolder(holder,position,payloads);
                        break;
                }
            }
        }

    }


    @NonNull
    @Override
    public OrderIndexAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_index_order, parent,false));
    }

    public void removeItem(int position) {
        try{
            if (items != null && position < items.size() && position != -1) {
                items.remove(position);
                // A selection after the removed item shifts down with it; for example, with 5
                // selected, removing 2 gives 4.
                if (position < selectedPosition) {
                    selectedPosition--;
                }
                notifyItemRemoved(position);
                // Rebinds the rows from the removed index onward so their cached positions match
                // the shifted list.
                notifyItemRangeChanged(position, items.size()-position);
            }
        }catch (Exception e){}

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // With no items, the index is stored but nothing is redrawn or scrolled.
        if(items.isEmpty()){
            return;
        }
        notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(selectedPosition);
        }
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tem_selected)
        public TextView selectedItem;
       public int position;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.tem_selected)
        public void onViewClicked() {
            // Uses the position cached at the last full bind, so clicking the already selected
            // label sends no payloads but still reaches the listener.
            if(position!=selectedPosition){
                notifyItemChanged(selectedPosition,1);
                notifyItemChanged(position,2);
            }
            if(listener!=null) {
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
