/*
 * Shows a list of OrderSlotDataEntity rows, each with a name, a value and a third column whose
 * meaning depends on the position. Row 0 shows a comparison label built from the item's dv text.
 * Every later row parses dv as a number and shows it as flat, as up in red with an up arrow, or as
 * down in green with a down arrow. Construction and view creation follow ManageFlowAdapter and
 * reuse the item_manage_order_data layout.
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

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderSlotDataEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpaceItemDecoration;

public class ManageOrderAdapter extends BaseListAdapter<OrderSlotDataEntity,ManageOrderAdapter.ViewHolder> {

    public ManageOrderAdapter(List<OrderSlotDataEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // parseDouble throws on a null or non-numeric dv, and the catch swallows it. The name and
        // value are already set by then, so only the third column keeps its earlier content.
        try {
            OrderSlotDataEntity data = items.get(position);

            holder.manageTime.setText(StringUtils.nullToEmpty(data.getName()));
            holder.manageCount.setText(StringUtils.nullToEmpty(data.getValue()));


            // Only the first row takes the label branch; every other row treats dv as a signed
            // difference.
            if (position != 0) {
                // Example: a dv of "0" shows the flat string with no icon. A dv of "2.5" is
                // positive and shows red, an up arrow and the formatDiff text. A dv of "-1" takes
                // the else branch and shows green with a down arrow.
                if (Double.parseDouble(data.getDv()) == 0) {
                    holder.manageLast.setTextColor(context.getColor(R.color.color_1A1A1A));
                    holder.manageLast.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0);
                    holder.manageLast.setText(context.getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(data.getDv())  > 0) {
                    holder.manageLast.setTextColor(context.getColor(R.color.color_ff0000));
                    holder.manageLast.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.manger_up, 0, 0, 0);
                    holder.manageLast.setText(StringUtils.formatDiff(data.getDv()));
                } else {
                    holder.manageLast.setTextColor(context.getColor(R.color.color_00a305));
                    holder.manageLast.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.manger_down, 0, 0, 0);
                    holder.manageLast.setText(StringUtils.formatDiff(data.getDv()));
                }
            } else {
                String text;
                // If dv contains the custom string, the whole dv follows the ad_man_compare
                // prefix. Otherwise its first character is dropped, so a dv of "X7" shows
                // ad_man_compare_to followed by "7".
                if (data.getDv().contains(context.getString(R.string.custom)))
                    text = context.getString(R.string.ad_man_compare) + data.getDv();
                else
                    text = context.getString(R.string.ad_man_compare_to) + data.getDv().substring(1);

                holder.manageLast.setText(text);
                holder.manageLast.setTextColor(context.getColor(R.color.color_1A1A1A));
                // Color and icon are reset because holders are recycled. A holder that last showed
                // a red up arrow would otherwise keep it on row 0.
                holder.manageLast.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_manage_order_data, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_manage_order_time)
        public TextView manageTime;
        @BindView(R.id.item_manage_order_count)
        public TextView manageCount;
        @BindView(R.id.item_manage_order_last)
        public TextView manageLast;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields before the holder is first bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
