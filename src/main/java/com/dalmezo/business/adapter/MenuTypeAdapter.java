/*
 * Lists menu categories, highlighting the one at selectedPosition and showing each category's
 * count badge. A tap moves the selection, redraws only the old and new rows, then notifies the
 * inherited listener. Loading a new list puts the selection back on the first row.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MenuManEntity;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Menu category column: the selected row is highlighted and each row shows how many of its dishes
 * are picked (getCount), hidden at 0.
 */
public class MenuTypeAdapter extends BaseListAdapter<MenuManEntity, MenuTypeAdapter.VH> {

    /**
     * Index into items, not clamped: with an empty list no row matches. Writes from outside need a
     * notifyItemChanged before they show.
     */
    public int selectedPosition = 0;
    /**
     * The screen's style value, kept as given.
     */
    public int style;

    public MenuTypeAdapter(List<MenuManEntity> items, Context context, RecyclerView recyclerView, int style) {
        super(items, context);
        this.style = style;
    }

    @Override
    public void setItems(List<MenuManEntity> items) {
        // Reset before super.setItems so the new list is drawn with row 0 highlighted, not with an
        // index left over from the old list.
        selectedPosition = 0;
        super.setItems(items);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_menu_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MenuManEntity entity = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(entity.getTitle()));
        // Selection state and background are both set on every bind, because a recycled holder
        // would otherwise keep an old highlight.
        holder.name.setSelected(position == selectedPosition);
        holder.name.setBackgroundResource(position == selectedPosition ? R.color.color_FFFFFF : android.R.color.transparent);
        // A zero or negative count hides the badge. The text is still set, so it is already right
        // when the count later turns positive.
        holder.count.setVisibility(entity.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.count.setText(String.valueOf(entity.getCount()));
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView count;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_menu_type_name);
            count = itemView.findViewById(R.id.item_menu_type_count);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position < 0) return;
                // With row 2 selected, tapping row 5 rebinds rows 2 and 5 only. Tapping the
                // already selected row rebinds it twice and still reports the click.
                int old = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
                if (listener != null) listener.onItemClick(items.get(position), position);
            });
        }
    }
}
