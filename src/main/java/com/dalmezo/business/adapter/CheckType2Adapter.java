/*
 * Single-choice list of CheckListEntity rows, each showing the goods name and, when chosen, a
 * marker image. The entities' sel flags hold the choice. The holder's click handler rewrites those
 * flags and refreshes the whole list. onBindViewHolder then redraws each row from its flag and
 * records the chosen row's index in selectedPosition. Rows are inflated from item_record_date2,
 * and spacing comes from a decoration added in the constructor.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import app.decoration.SpacingItemDecoration;

public class CheckType2Adapter extends BaseListAdapter<CheckListEntity, CheckType2Adapter.VH> {
    /**
     * Starts at 0 and follows the selected row as it is bound. Clicks read the entities' flags
     * instead.
     */
    public int selectedPosition = 0;

    /**
     * Passing a null recyclerView skips the decoration. Four of the five spacing arguments use the
     * sw_10dp size, and the fourth is 0.
     */
    public CheckType2Adapter(List<CheckListEntity> items, Context context, RecyclerView recyclerView) {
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
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_record_date2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Any exception while binding, such as a position past the list end, is swallowed, and the
        // row keeps whatever its recycled views last showed.
        try {
            CheckListEntity entity = getItems().get(position);
            holder.itemCheckTypeAll.setText(entity.getGoodsName());
            // The selected state on the text view lets state-based drawables or colors in the
            // layout react to the choice.
            holder.itemCheckTypeAll.setSelected(entity.isSel());
            holder.itemCheckTypeSel.setVisibility(entity.isSel() ? View.VISIBLE : View.GONE);
            if (entity.isSel()) {
                // If no row is selected, the field keeps its earlier value. If several rows are
                // selected, it ends at the last one bound.
                selectedPosition = position;
            }
        } catch (Exception e) {

        }
    }


    /**
     * An inner, non-static class, so the click handler can reach the adapter's items and notify
     * methods.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check_type_all)
        public TextView itemCheckTypeAll;
        @BindView(R.id.item_check_type_sel)
        public ImageView itemCheckTypeSel;

        public VH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.item_check_type_all})
        public void onClicked(View view) {
            switch (view.getId()) {
                case  R.id.item_check_type_all:
                    // Tapping the row that is already chosen does nothing, so the choice can be
                    // moved but not cleared. Example: with rows A, B and C and B chosen, tapping C
                    // clears all three flags and then sets C, while tapping B returns at once.
                    if(getItems().get(getAdapterPosition()).isSel()) return;
                    // Clear every row first. The clicked row was not selected, so the toggle
                    // below turns the clicked row on.
                    for (CheckListEntity item : getItems()) item.setSel(false);
                    boolean selected = getItems().get(getAdapterPosition()).isSel();
                    getItems().get(getAdapterPosition()).setSel(!selected);
                    // A full refresh is needed because the previously chosen row, wherever it is,
                    // must also lose its marker.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
