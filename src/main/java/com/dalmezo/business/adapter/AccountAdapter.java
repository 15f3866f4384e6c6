/*
 * Binds each staff account's name, account name and phone into a row, showing empty text for null
 * fields. A row tap is reported through the listener inherited from BaseListAdapter.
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
import com.dalmezo.business.bean.AccountEntity;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Staff account list: name, account name and phone of each sub-account. A tap reports the row to
 * the listener.
 */
public class AccountAdapter extends BaseListAdapter<AccountEntity, AccountAdapter.VH> {

    public AccountAdapter(List<AccountEntity> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Rows are recycled, so every field is set on each bind; otherwise text from an earlier
        // account would stay visible.
        AccountEntity entity = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(entity.getName()));
        holder.username.setText(StringUtils.nullToEmpty(entity.getUsername()));
        holder.phone.setText(StringUtils.nullToEmpty(entity.getPhone()));
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView username;
        public TextView phone;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_account_name);
            username = itemView.findViewById(R.id.item_account_username);
            phone = itemView.findViewById(R.id.item_account_phone);
            itemView.setOnClickListener(v -> {
                // The item is looked up at tap time from the current position, not captured at
                // bind, so the listener gets the account now at that row. A position of -1 means
                // the row is detached, and the tap is ignored.
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }
}
