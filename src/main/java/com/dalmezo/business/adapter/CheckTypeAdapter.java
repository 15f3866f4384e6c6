/*
 * Multi-choice list of CheckListEntity rows. Row 0 is drawn as an "all" entry, and every later row
 * as a goods card showing the name, the formatted price, the date, the status text and
 * status-dependent backgrounds. Choices live in each entity's sel flag: the holder's click handler
 * updates the flags and notifies the adapter, and onBindViewHolder redraws from them, showing the
 * marker image on each chosen row. A click that chooses row 0 clears every other row, and one that
 * chooses any other row clears row 0.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CheckListEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpacingItemDecoration;

public class CheckTypeAdapter extends BaseListAdapter<CheckListEntity, CheckTypeAdapter.VH> {



    /**
     * Same spacing setup as the single-choice list: a null view skips it, and four of the five
     * arguments use sw_10dp.
     */
    public CheckTypeAdapter(List<CheckListEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(context,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));

        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, row 0 included, is inflated from item_record_date. Row 0 differs only in
        // which children are visible.
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_record_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // getGoodsStatus() is called with equals, so a null status throws below. The catch then
        // skips the rest of that row's binding, including the marker.
        try {
            CheckListEntity entity = getItems().get(position);
            // Row 0's goods fields are never shown. Only its sel flag matters, through the marker
            // below.
            if(position == 0){
                holder.itemCheckTypeAll.setVisibility(View.VISIBLE);
                holder.itemCheckTypeLl.setVisibility(View.GONE);
                holder.itemCheckTypeDes.setVisibility(View.GONE);

            }else{
                holder.itemCheckTypeAll.setVisibility(View.GONE);
                holder.itemCheckTypeLl.setVisibility(View.VISIBLE);
                holder.itemCheckTypeDes.setVisibility(View.VISIBLE);
                // A status equal to "1" selects the first of the two backgrounds for the card, and
                // any other value selects the second. The status label below uses the same rule.
                holder.itemCheckTypeLl.setBackgroundResource(entity.getGoodsStatus().equals("1")?R.drawable.bg_8_008bff:R.drawable.bg_8_92a0ab);
                holder.itemCheckTypeName.setText(entity.getGoodsName());
                holder.itemCheckTypePrice.setText(StringUtils.formatAmount(entity.getGoodsPrice()));
                holder.itemCheckTypeDate.setText(entity.getDateStr());
                holder.itemCheckTypeState.setText(entity.getStatusDesc());
                holder.itemCheckTypeState.setBackgroundResource(entity.getGoodsStatus().equals("1")?R.drawable.bg_100_0055dd:R.drawable.bg_100_5d6e7b);
            }
            // Marker visibility is set on every row because a recycled holder may still show a
            // marker from another position.
            holder.itemCheckTypeSel.setVisibility(entity.isSel()?View.VISIBLE: View.GONE);
        } catch (Exception e) {

        }
    }


    /**
     * An inner class, so that clicks can read and change the adapter's items and trigger
     * notifications.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check_type_date)
        public TextView itemCheckTypeDate;
        @BindView(R.id.item_check_type_state)
        public TextView itemCheckTypeState;
        @BindView(R.id.item_check_type_ll)
        public LinearLayout itemCheckTypeLl;
        @BindView(R.id.item_check_type_name)
        public TextView itemCheckTypeName;
        @BindView(R.id.item_check_type_price)
        public TextView itemCheckTypePrice;
        @BindView(R.id.item_check_type_des)
        public LinearLayout itemCheckTypeDes;
        @BindView(R.id.item_check_type_all)
        public TextView itemCheckTypeAll;
        @BindView(R.id.item_check_type_sel)
        public ImageView itemCheckTypeSel;

        public VH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Tapping the description layout of a goods row or the "all" text of row 0 runs the same
         * logic. Only one of these two views is visible in any row.
         */
        @OnClick({R.id.item_check_type_all, R.id.item_check_type_des})
        public void onClicked(View view) {
            switch (view.getId()) {
                case R.id.item_check_type_des:
                case R.id.item_check_type_all:
                    boolean selected = getItems().get(getAdapterPosition()).isSel();
                    // Row 0 is the "all" entry: selecting it clears every other selection
                    if (getAdapterPosition() == 0) {
                        // Example with rows [all, A, B] and A chosen: tapping "all" sets row 0,
                        // clears A and B, and refreshes everything.
                        if (!selected) {
                            for (int i = 0; i < getItemCount(); i++) {
                                if (i == 0) {
                                    getItems().get(i).setSel(true);
                                } else {
                                    getItems().get(i).setSel(false);
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // Tapping "all" when it is already chosen just clears it, which can
                            // leave no row chosen. Only that row is redrawn.
                            getItems().get(getAdapterPosition()).setSel(!selected);
                            notifyItemChanged(getAdapterPosition());
                        }
                    } else {
                        // Choosing a goods row also clears row 0, so two rows change and the whole
                        // list is refreshed. Example: with [all on, A off, B off], tapping B gives
                        // [off, off, on].
                        if (!selected) {
                            getItems().get(0).setSel(false);
                            getItems().get(getAdapterPosition()).setSel(!selected);
                            notifyDataSetChanged();
                        }else{
                            // Deselecting a goods row changes only that row, so notifyItemChanged
                            // is enough. If that row was the only one chosen, none is chosen
                            // afterwards.
                            getItems().get(getAdapterPosition()).setSel(!selected);
                            notifyItemChanged(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

}
