/*
 * Supplies an AdapterView with single text rows, each showing an item's name; every row view is
 * inflated once and reused, with its holder cached in the view tag. Although the class is generic,
 * getView reads every item as an OrderType, so the list must hold OrderType objects.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderType;

import java.util.List;

public class TextListAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;

    public TextListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Copies the new items into the existing list instead of swapping the reference, so others
     * holding that list see the change. With no list stored, nothing is kept, but views are still
     * refreshed.
     */
    public void replaceItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            holder = new TextViewHolder();
            // Inflated with no parent, so the layout params from the row layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text2, null, false);
            holder.tagView = convertView.findViewById(R.id.item_tag);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        if (items != null){
            OrderType item = (OrderType) items.get(position);

            if (holder.tagView != null) {
                holder.tagView.setText(item.getName());
            }
            // Every row but the last gets the line background: with 3 items, rows 0 and 1 are
            // lined and row 2 is plain white.
            holder.tagView.setBackgroundResource(position < getCount() - 1 ? R.drawable.bg_line_fff6f7fb : R.color.color_FFFFFF);
        }
        return convertView;
    }

    public class TextViewHolder {
        public TextView tagView;

        public TextViewHolder() {
        }
    }
}
