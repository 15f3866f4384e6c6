/*
 * Lists gift entries. Each row shows the entry's remarks and a day amount with the package_det_day
 * suffix. The first row also shows a header built from item_inventory_leave_text and the entry's
 * leave value. The day text is colored color_FF554F when it contains "-" and color_01B100
 * otherwise.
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
import com.dalmezo.business.bean.EventGiftDetEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

public class EventGiftAdapter extends BaseListAdapter<EventGiftDetEntity, EventGiftAdapter.VH> {

    public EventGiftAdapter(List<EventGiftDetEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_event_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        EventGiftDetEntity entity = getItems().get(position);
        setTextFormatted(holder.itemName, entity.getRemarks());
        // getDay is treated as text and simply concatenated with the day suffix string.
        setTextFormatted(holder.itemTime,entity.getDay()+context.getString(R.string.package_det_day));

        // Only position 0 shows the header. The else branch sets GONE so that a recycled holder
        // that once showed row 0 does not keep the header visible.
        if(position==0){
            holder.itemDayRl.setVisibility(View.VISIBLE);
            setTextFormatted(holder.itemDay,context.getString(R.string.item_inventory_leave_text)+entity.getLeave()+context.getString(R.string.package_det_day));
        }else {
            holder.itemDayRl.setVisibility(View.GONE);
        }
        // A "-" anywhere in the day text picks color_FF554F; for example, "-3" turns it that
        // color. Both branches set a color, so recycled holders never keep a stale one.
        if (entity.getDay().contains("-")) {
            holder.itemTime.setTextColor(context.getColor(R.color.color_FF554F));
        } else {
            holder.itemTime.setTextColor(context.getColor(R.color.color_01B100));
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_event_gift_day)
        public TextView itemDay;
        @BindView(R.id.item_event_gift_day_rl)
        public View itemDayRl;
        @BindView(R.id.item_event_gift_name)
        public TextView itemName;
        @BindView(R.id.item_event_gift_time)
        public TextView itemTime;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
