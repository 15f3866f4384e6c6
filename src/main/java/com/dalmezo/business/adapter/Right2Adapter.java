/*
 * Shows permission groups as one-column rows, each row a checkbox plus a nested two-column grid of
 * that group's permissions driven by ItemAdapter. Both levels change the same Auth objects in
 * place. Tapping the checkbox flips every permission in the group. Tapping a permission flips it,
 * recomputes the group's checked state from its siblings, and refreshes the outer row, whose
 * rebind reloads the inner grid via bindPerms. getCheckedValues then collects the checked
 * permission values from all groups.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class Right2Adapter extends BaseListAdapter<AccountInfoEntity.Auth, Right2Adapter.VH> {

    //<editor-fold desc="构造函数">

    public Right2Adapter(List<AccountInfoEntity.Auth> list, Context context, RecyclerView recyclerView) {
        super(list, context);
        if (recyclerView != null) {
            // Outer rows use first argument 1 for the decoration, while the inner grid uses 2,
            // with the same sw_10dp spacing on both.
            recyclerView.addItemDecoration(new GridSpacingDecoration(1, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
        }
    }

    //</editor-fold desc="构造函数">


    //<editor-fold desc="实例方法和覆写">

    public String getCheckedValues() {
        // Example: group A has perms with values "3" (checked) and "5" (unchecked), and group B
        // has "7" (checked); the loop builds "3,7," and the trim below returns "3,7".
        String values = "";
        // Skips a group whose getPerms() is null, as it has no perms to contribute.
        for (AccountInfoEntity.Auth auth : getItems()) {
            if (auth.getPerms() == null) continue;
            for (AccountInfoEntity.Auth perm : auth.getPerms()) {
                if (perm.isChecked()) {
                    values += perm.getValue() + ",";
                }
            }
        }
        // Drops the trailing comma; when no perm is checked, values is still the initial empty
        // string and is returned as is.
        return !StringUtils.isEmpty(values) ? values.substring(0, values.length() - 1) : values;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Any exception while binding is swallowed, which leaves the recycled holder showing
        // whatever it last displayed.
        try {
            AccountInfoEntity.Auth auth = getItems().get(position);
            holder.allCb.setText(auth.getName());
            holder.allCb.setChecked(auth.isChecked());
            // A null perm list becomes an empty list so the inner grid clears. Passing position
            // lets inner clicks find their group in the outer list.
            holder.itemAdapter.bindPerms(auth.getPerms() != null ? auth.getPerms() : new ArrayList<>(), position);
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_right_head, parent, false));
    }

    //</editor-fold desc="实例方法和覆写">


    //<editor-fold desc="ViewHolder">

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_account_edit_all)
        public CheckBox allCb;
        @BindView(R.id.item_account_edit_recycler)
        public RecyclerView mRecyclerView;

        /**
         * Each outer holder owns one ItemAdapter for its lifetime; recycling the holder only swaps
         * that adapter's items through bindPerms.
         */
        public ItemAdapter itemAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Must run before the next line, because mRecyclerView is only assigned by this bind.
            ButterKnife.bind(this, itemView);
            // The inner adapter starts with a null list; its items arrive on the first
            // onBindViewHolder through bindPerms.
            itemAdapter = new ItemAdapter(null, Right2Adapter.this.context, mRecyclerView);
            mRecyclerView.setAdapter(itemAdapter);

        }

        @OnClick(R.id.item_account_edit_all)
        public void onViewClicked() {
            // Perms are set to the group's future state before the group itself flips. Example: an
            // unchecked group sets every perm to true, then becomes checked.
            AccountInfoEntity.Auth auth = getItems().get(getAdapterPosition());
            if (auth.getPerms() != null) {
                for (AccountInfoEntity.Auth perms : auth.getPerms()) {
                    perms.setChecked(!auth.isChecked());
                }
            }
            auth.setChecked(!auth.isChecked());
            // Rebinding this row calls bindPerms again, so the inner grid redraws with the new
            // perm states.
            notifyItemChanged(getAdapterPosition());
        }
    }


    //</editor-fold desc="ViewHolder">


    //<editor-fold desc="内部">

    public class ItemAdapter extends BaseListAdapter<AccountInfoEntity.Auth, ItemAdapter.VH2> {
        // Position of the owning group in the outer adapter's list
        public int parentPosition = 0;

        public ItemAdapter(List<AccountInfoEntity.Auth> list, Context context, RecyclerView recyclerView) {
            super(list, context);
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new GridSpacingDecoration(2, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
            }
        }

        /**
         * Called from the outer onBindViewHolder for every bind, so parentPosition always matches
         * the row this recycled holder currently shows.
         */
        public void bindPerms(List<AccountInfoEntity.Auth> authList, int position) {
            super.setItems(authList);
            parentPosition = position;
        }

        public boolean allChecked() {
            // Counts checked items against the total, so an empty list counts as all checked (0 ==
            // 0).
            return getItems().stream().filter(auth -> auth.isChecked()).count() == getItems().size();
        }

        @Override
        public void onBindViewHolder(@NonNull Right2Adapter.ItemAdapter.VH2 holder, int position) {
            try {
                AccountInfoEntity.Auth auth = getItems().get(position);
                // Checked state is shown through the text view's selected state rather than a
                // checkbox.
                holder.text.setSelected(auth.isChecked());
                holder.text.setText(auth.getName());
            } catch (Exception e) {

            }
        }

        @NonNull
        @Override
        public Right2Adapter.ItemAdapter.VH2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Right2Adapter.ItemAdapter.VH2(LayoutInflater.from(context).inflate(R.layout.item_right, parent, false));
        }

        public class VH2 extends RecyclerView.ViewHolder {
            @BindView(R.id.item_right_textView)
            public TextView text;

            public VH2(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            @OnClick(R.id.item_right_textView)
            public void onViewClicked() {
                try {
                    // Reaches the perm through the outer adapter's group at parentPosition. A
                    // stale holder whose getAdapterPosition is -1, or a group with null perms,
                    // throws here and the catch ignores the click.
                    AccountInfoEntity.Auth auth = getOuter().getItems().get(parentPosition).getPerms().get(getAdapterPosition());
                    auth.setChecked(!auth.isChecked());
                    // The group becomes checked only when every inner item is checked. Example:
                    // three perms with two checked; tapping the third makes the count 3 == 3, so
                    // the group turns checked.
                    getOuter().getItems().get(parentPosition).setChecked(allChecked());
                    // Only the outer row is notified; its rebind reloads this inner adapter
                    // through bindPerms, which also refreshes the tapped item.
                    getOuter().notifyItemChanged(parentPosition);
                } catch (Exception e) {

                }
            }
        }

        /**
         * Gives VH2 a named way to reach the enclosing Right2Adapter's list and notify methods
         * from inside the doubly nested class.
         */
        final Right2Adapter getOuter() {
            return Right2Adapter.this;
        }
    }

    //</editor-fold desc="内部">
}
