/*
 * Binds each activity sign-up's cover, name, date text and status, then shows a detail button and
 * a cancel button only as the entry's viewSwitch map allows. Button taps go through the holder's
 * onAction to the OnItemActionListener. The listener receives the fixed key, never the label,
 * together with the row's current position.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ActiveEntity;

import java.util.List;
import java.util.Map;

import app.util.ImageLoader;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Activity sign-up list. The "detail" and "cancel" buttons show only when the entry's viewSwitch
 * has that key, labelled with its value; a tap reports the key and the position.
 */
public class ActiveAdapter extends BaseListAdapter<ActiveEntity, ActiveAdapter.VH> {

    /**
     * Null until setOnItemActionListener is called, and taps are ignored while it is null.
     */
    public OnItemActionListener actionListener;

    public ActiveAdapter(List<ActiveEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    public void setOnItemActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_active, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ActiveEntity entity = items.get(position);
        ImageLoader.load(holder.cover, StringUtils.nullToEmpty(entity.getActCover()));
        holder.name.setText(StringUtils.nullToEmpty(entity.getActName()));
        holder.date.setText(StringUtils.nullToEmpty(entity.getActDateText()));
        holder.status.setText(StringUtils.nullToEmpty(entity.getStatusText()));
        Map<String, String> viewSwitch = entity.getViewSwitch();
        bindButton(holder.detail, viewSwitch, "detail");
        bindButton(holder.cancel, viewSwitch, "cancel");
    }

    /**
     * Visibility is set on every bind, both ways, because a recycled holder may still carry a
     * button that was shown for an earlier row. Example: viewSwitch {detail=Details} shows detail
     * labelled Details and hides cancel. A null map hides both buttons, and a key mapped to null
     * shows its button with empty text.
     */
    private void bindButton(TextView button, Map<String, String> viewSwitch, String key) {
        boolean shown = viewSwitch != null && viewSwitch.containsKey(key);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) button.setText(StringUtils.nullToEmpty(viewSwitch.get(key)));
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView date;
        public TextView status;
        public TextView detail;
        public TextView cancel;

        public VH(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_active_cover);
            name = itemView.findViewById(R.id.item_active_name);
            date = itemView.findViewById(R.id.item_active_date);
            status = itemView.findViewById(R.id.item_active_status);
            detail = itemView.findViewById(R.id.item_active_detail);
            cancel = itemView.findViewById(R.id.item_active_cancel);
            detail.setOnClickListener(v -> onAction("detail"));
            cancel.setOnClickListener(v -> onAction("cancel"));
        }

        /**
         * action is the viewSwitch key the button was bound from, so a listener can match it
         * against the same map. A position of -1, when the row is detached or not yet laid out,
         * drops the tap.
         */
        private void onAction(String action) {
            if (actionListener != null && getAdapterPosition() >= 0) {
                actionListener.onItemAction(action, getAdapterPosition());
            }
        }
    }

    public interface OnItemActionListener {
        void onItemAction(String action, int position);
    }
}
