/*
 * Binds each MessageEntity's title, content and creation time into a simple row. It lets the
 * screen delete one row at a time with a removal animation.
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
import com.dalmezo.business.bean.MessageEntity;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Message list: title, content and creation time of each message.
 */
public class MessageAdapter extends BaseListAdapter<MessageEntity, MessageAdapter.VH> {

    public MessageAdapter(List<MessageEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MessageEntity entity = items.get(position);
        holder.title.setText(StringUtils.nullToEmpty(entity.getTitle()));
        holder.content.setText(StringUtils.nullToEmpty(entity.getContent()));
        // The creation time is shown as its raw string; no date formatting happens here.
        holder.time.setText(StringUtils.nullToEmpty(entity.getCreateTime()));
    }

    /**
     * An index outside the list is ignored.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) return;
        items.remove(position);
        // notifyItemRemoved animates the gap, and the range call then rebinds the rows that moved
        // up. With 5 items, removing position 1 leaves 4 and refreshes positions 1 to 3, a count
        // of 4 - 1 = 3.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * Only looks up views; rows here have no click handling.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;

        public VH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_message_title);
            content = itemView.findViewById(R.id.item_message_content);
            time = itemView.findViewById(R.id.item_message_time);
        }
    }
}
