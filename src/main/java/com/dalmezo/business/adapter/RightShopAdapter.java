/*
 * Shows a one-column list of AuthStores whose checked flag is a Boolean that may be null. Each tap
 * flips one store, and the attached listener learns whether every store is now checked.
 * getCheckedStoreIds gathers the store ids of the checked entries. Every check treats a null flag
 * as unchecked.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AccountInfoEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.decoration.GridSpacingDecoration;

public class RightShopAdapter extends BaseListAdapter<AccountInfoEntity.AuthStores, RightShopAdapter.VH> {

    //<editor-fold desc="构造函数">

    public RightShopAdapter(List<AccountInfoEntity.AuthStores> list, Context context, RecyclerView recyclerView) {
        super(list, context);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(1, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
        }
    }

    //</editor-fold desc="构造函数">


    //<editor-fold desc="实例方法和覆写">

    public boolean allChecked() {
        // Boolean.TRUE.equals counts a null flag as unchecked; an empty list counts as all
        // checked, since 0 equals 0.
        return getItems().stream().filter(authStores -> Boolean.TRUE.equals(authStores.isChecked())).count() == getItems().size();
    }

    public List<String> getCheckedStoreIds() {
        List<String> ids = new ArrayList<>();
        // Returns an empty list, not null, when no store is checked; ids keep the list's order.
        List<AccountInfoEntity.AuthStores> authStores = getItems().stream().filter(stores -> Boolean.TRUE.equals(stores.isChecked())).collect(Collectors.toList());
        for (AccountInfoEntity.AuthStores store : authStores) {
            ids.add(store.getStoreId());
        }
        return ids;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        AccountInfoEntity.AuthStores authStores = getItems().get(position);
        // A null flag is shown as not selected.
        holder.text.setSelected(authStores.isChecked() != null ? authStores.isChecked() : false);
        holder.text.setText(authStores.getName());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_right, parent, false));
    }

    public void setAllChecked(boolean checked) {
        for (AccountInfoEntity.AuthStores authStores : getItems()) {
            authStores.setChecked(checked);
        }
        // Redraws every row, since all flags may have changed.
        notifyDataSetChanged();
    }

    //</editor-fold desc="实例方法和覆写">


    //<editor-fold desc="ViewHolder">

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_right_textView)
        public TextView text;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.item_right_textView)
        public void onViewClicked() {
            AccountInfoEntity.AuthStores authStores = getItems().get(getAdapterPosition());
            // A null flag flips to true, so the first tap on an unset store checks it.
            authStores.setChecked(!Boolean.TRUE.equals(authStores.isChecked()));
            // Redraws the whole list after a single toggle.
            notifyDataSetChanged();
            if (RightShopAdapter.this.listener != null) {
                // Reports 0 when every store is checked, otherwise -1; for example, with 3 stores
                // and 1 checked, -1 is sent.
                RightShopAdapter.this.listener.onItemClick(null, allChecked() ? 0 : -1);
            }
        }
    }

    //</editor-fold desc="ViewHolder">
}
