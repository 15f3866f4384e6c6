/*
 * Shows a single-choice list of stores, with the current store name as the title. Tapping a row
 * marks that store selected, clears the earlier one, refreshes the list and reports the index and
 * dialog to the listener. The close view dismisses the dialog. The selection lives in each
 * StoreEntity's selected flag, and adapter.selectedPosition mirrors it, with -1 meaning no
 * selection.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.StoreEntity;

import androidx.annotation.NonNull;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.StringUtils;

import ui.adapter.BaseListAdapter;

import app.decoration.SpaceItemDecoration;

import java.util.List;

public class Enter3Dialog extends BaseDialog {

    @BindView(R.id.dialog_base_name)
    public TextView titleName;
    @BindView(R.id.dialog_enter_rv)
    public RecyclerView dialogRecyclerView;

    public SelectAdapter adapter;
    public OnSelectListener listener;
    /**
     * Read once, when SelectAdapter's field initializer runs. Field initializers run before the
     * constructor body, so at that point it is still -1.
     */
    public int selectedIndex = -1;

    public Enter3Dialog(Context context) {
        super(context);
        adapter = new SelectAdapter(null, context);
        // dialogRecyclerView is used right after super(context), so it must already be bound by
        // then.
        dialogRecyclerView.addItemDecoration(new SpaceItemDecoration());
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enter3;
    }

    public Enter3Dialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public Enter3Dialog showStores( List<StoreEntity> storeList, String selectedStoreName, Object parentObject) {
        // Any exception while filling or showing the dialog is swallowed, and this is still
        // returned for chaining.
        try {
            titleName.setText(StringUtils.nullToEmpty(selectedStoreName));
            // A null storeList leaves the previous items and selectedPosition unchanged.
            if (storeList != null) {
                adapter.setItems(storeList);
                // Recomputes the position from the items' flags, giving -1 when none is selected.
                adapter.selectedPosition = adapter.findSelectedIndex();
            }
            super.show(parentObject);
        } catch (Exception ignored) {

        }
        return this;
    }

    @OnClick(R.id.dialog_enter_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_enter_close) {
            dialog.dismiss();
        }
    }

    public class SelectAdapter extends BaseListAdapter<StoreEntity, SelectAdapter.VH> {
        public int selectedPosition = selectedIndex;

        public SelectAdapter(List<StoreEntity> items, Context context) {
            super(items, context);
        }

        /**
         * Returns the first selected index. For example, flags [false, true, true] give 1, and all
         * false gives -1.
         */
        public int findSelectedIndex() {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItems().get(i).isSelected()) {
                    return i;
                }
            }
            return -1;
        }

            public class VH extends RecyclerView.ViewHolder {
                @BindView(R.id.dialog_item_selected)
                public TextView selectedName;

                public VH(@NonNull View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }

                @OnClick(R.id.dialog_item_selected)
                public void onViewClicked() {
                    // Tapping the row that is already selected does nothing, and the listener is
                    // not called.
                    if (selectedPosition == getAdapterPosition()) {
                        return;
                    }
                    if (selectedPosition != -1) {
                        // Clears the old flag first, so only one store stays selected.
                        getItems().get(selectedPosition).setSelected(false);
                    }
                    selectedPosition = getAdapterPosition();
                    getItems().get(selectedPosition).setSelected(true);
                    notifyDataSetChanged();
                    // listener is called without a null check, so setOnSelectListener must run
                    // before a row is tapped.
                    Enter3Dialog.this.listener.onItemSelected(selectedPosition, dialog);
                }
            }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            StoreEntity storeEntity = items.get(position);
            holder.selectedName.setText(storeEntity.getName());
            holder.selectedName.setSelected(storeEntity.isSelected());
            if (storeEntity.isSelected()) {
                // Binding also syncs selectedPosition from the flags. If several items are
                // flagged, the last one bound sets it.
                selectedPosition = position;
            }
        }
    }

    public interface OnSelectListener {
        public void onItemSelected(int index, Dialog dialog);
    }
}
