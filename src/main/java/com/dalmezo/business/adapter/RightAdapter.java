/*
 * Shows a flat two-column grid of Auth items in which each tap flips one item's checked flag.
 * After each tap, the attached listener hears whether every item is now checked. setAllChecked
 * sets all items at once, and getCheckedValues joins the values of the checked items into one
 * comma-separated string.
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

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class RightAdapter extends BaseListAdapter<AccountInfoEntity.Auth, RightAdapter.VH> {

    //<editor-fold desc="构造函数">

    public RightAdapter(List<AccountInfoEntity.Auth> list, Context context, RecyclerView recyclerView) {
        super(list, context);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(2, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
        }
    }

    //</editor-fold desc="构造函数">


    //<editor-fold desc="实例方法和覆写">

    public boolean allChecked() {
        // An empty list counts as all checked, since 0 checked equals size 0.
        return getItems().stream().filter(authStores -> authStores.isChecked()).count() == getItems().size();
    }

    public String getCheckedValues() {
        // values stays null unless an item is checked, so with nothing checked the method returns
        // null rather than an empty string.
        String values = null;
        List<AccountInfoEntity.Auth> authList = getItems().stream().filter(auth -> auth.isChecked()).collect(Collectors.toList());
        for (AccountInfoEntity.Auth auth : authList) {
            if (values == null) {
                values = "";
            }
            values = values + auth.getValue() + ",";
        }
        // Example: checked values "a" and "b" build "a,b,", and dropping the last character gives
        // "a,b".
        return !StringUtils.isEmpty(values) ? values.substring(0, values.length() - 1) : values;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        AccountInfoEntity.Auth auth = getItems().get(position);
        holder.text.setSelected(auth.isChecked());
        holder.text.setText(auth.getName());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_right, parent, false));
    }

    public void setAllChecked(boolean checked) {
        for (AccountInfoEntity.Auth auth : getItems()) {
            auth.setChecked(checked);
        }
        // Every row may have changed, so the whole list is redrawn.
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
            AccountInfoEntity.Auth auth = getItems().get(getAdapterPosition());
            auth.setChecked(!auth.isChecked());
            // Redraws all rows even though only one flag changed.
            notifyDataSetChanged();
            if (RightAdapter.this.listener != null) {
                // The position argument carries the all-checked state: 0 when every item is
                // checked, otherwise -1; for example, 2 of 3 checked sends -1.
                RightAdapter.this.listener.onItemClick(null, allChecked() ? 0 : -1);
            }
        }
    }

    //</editor-fold desc="ViewHolder">
}
