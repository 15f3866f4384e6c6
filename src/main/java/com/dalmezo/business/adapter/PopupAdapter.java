/*
 * Backs a popup list with one text row per entry, reusing row views through a holder kept in the
 * view's tag so findViewById runs only when a row is first inflated.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PopupBean;

import java.util.List;

public class PopupAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> list;


    public PopupAdapter(Context context, List<T> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PopupHolder holder;
        if (view == null) {
            holder = new PopupHolder();
            // Inflated with no parent, so layout_ attributes on the item_text2 root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_text2, null, false);
            holder.nameView = view.findViewById(R.id.item_tag);
            view.setTag(holder);
        } else {
            holder = (PopupHolder) view.getTag();
        }
        if (list != null) {
            // Whatever T is, every entry must be a PopupBean or this cast throws
            // ClassCastException.
            PopupBean item = (PopupBean) list.get(position);
            if (holder.nameView != null) {
                holder.nameView.setText(item.getName());
            }
            // Every row but the last gets the bg_line_fff6f7fb drawable and the last gets plain
            // white; with 3 entries, rows 0 and 1 get the drawable and row 2 white.
            holder.nameView.setBackgroundResource(position < getCount() - 1 ? R.drawable.bg_line_fff6f7fb : R.color.color_FFFFFF);
        }
        return view;
    }

    public class PopupHolder {
        public TextView nameView;
    }
}
