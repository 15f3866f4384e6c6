/*
 * Offers a single choice between two shop operation states and reports the chosen state's value
 * when confirm is pressed. show builds both ChoiceItems from the entity's operation status, wraps
 * them in a SINGLE Data, and installs the adapter. Row clicks move the one selected flag. The
 * confirm button reads the flag back through getSelectedValue and passes the result to the
 * ValueListener together with the dialog.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupShopEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

public class Select3Dialog extends BackgroundDialog {
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public ValueListener listener;
    public SelectAdapter adapter;
    public Data data;

    public List<Integer> getSelectedPositions() {
        // Null until show has built the adapter.
        return adapter != null ? adapter.getCheckedPositions() : null;
    }

    public interface ValueListener {
        /**
         * Receives an item value string, not a list of positions. For the items show builds, that
         * value is "1" or "2".
         */
        void onSelected(String positions, Dialog dialog);
    }

    public Select3Dialog(Context context) {
        super(context);
    }

    public final void setItems(List<Data.ChoiceItem> items) {
        if (items == null) return;

        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }

    public Select3Dialog setListener(ValueListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The entity and its operation status must be non-null, since both equals and the string
     * switch throw on null.
     */
    public Select3Dialog show(GroupShopEntity groupShopEntity, String title, Object tag) {
        super.show(tag);
        titleName.setText(StringUtils.nullToEmpty(title));
        List<Data.ChoiceItem> dataList = new ArrayList<>();
        String shop_statue3 = context.getString(R.string.shop_statue3);
        String shop_statue4 = context.getString(R.string.shop_statue4);
        String operationStatus = groupShopEntity.getOperationStatus();
        // Status "1" selects the first item; "2" or any other status selects the second. For
        // example, status "3" leaves tab1 false, so the shop_statue4 entry starts selected.
        boolean tab1 = operationStatus.equals("1");
        switch (operationStatus) {
            case "1":
                tab1 = true;
                break;
            case "2":
                tab1 = false;
                break;
        }
        dataList.add(new Data.ChoiceItem(tab1, shop_statue3, "1", true));
        dataList.add(new Data.ChoiceItem(!tab1, shop_statue4, "2", true));
        // Data is rebuilt on each show, so a choice made in an earlier showing is not kept.
        this.data = new Data(Data.Type.SINGLE, 1, dataList);
        setItems(data.getEntities());
        return this;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // The confirm button both reports the choice and handles the click, through
        // onConfirmClick.
        setSingleButton(context.getString(R.string.confirm), view -> {
            onConfirmClick(view);
        });
    }

    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {
        /**
         * Row of the current choice, set while binding a selected item and on each click. It stays
         * -1 until then.
         */
        public int selectedPosition = -1;

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        public List<Integer> getCheckedPositions() {
            return getItems().stream()
                    .filter(item -> isChecked(item))
                    .map(item -> indexOfItem(item))
                    .collect(Collectors.toList());
        }

        /**
         * Returns the value of the first selected item, or "1" when none is selected. With the
         * second item selected it returns "2".
         */
        public String getSelectedValue() {
            for (int i = 0; i < getItemCount(); i++) {
                String value = "1";
                if (getItems().get(i).isSelected()) {
                    value = getItems().get(i).getValue();
                    return value;
                }
            }
            return "1";
        }

        public boolean isChecked(Data.ChoiceItem item) {
            return item.selected;
        }

        private Integer indexOfItem(Data.ChoiceItem item) {
            return getItems().indexOf(item);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH vh, int position) {
            Data.ChoiceItem item = items.get(position);
            String tagName = item.getName();

            vh.selectedItem.setText(tagName);
            vh.selectedItem.setSelected(item.isSelected());
            vh.selectedItem.setEnabled(item.active);
            if (item.selected) {
                selectedPosition = position;
            }
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_selected)
            public TextView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {

                // A click on the current choice is ignored. Otherwise only the recorded row is
                // cleared, not every row, so this depends on selectedPosition being accurate. For
                // example, clicking row 1 while row 0 is recorded unsets row 0, sets row 1, and
                // redraws.
                if (selectedPosition == getAdapterPosition()) return;

                if (selectedPosition != -1) {
                    getItems().get(selectedPosition).setSelected(false);
                }
                selectedPosition = getAdapterPosition();
                getItems().get(selectedPosition).setSelected(true);
                SelectAdapter.this.notifyDataSetChanged();

            }
        }
    }

    private void onConfirmClick(View v) {
        // Only the base confirm button id is handled. The listener gets the chosen value and the
        // dialog, and the dialog is not dismissed here.
        switch (v.getId()) {
            case R.id.dialog_base_confirm:
                if (listener != null) {
                    listener.onSelected(adapter.getSelectedValue(), dialog);   // 执行确定操作
                }
                break;
        }
    }
}
