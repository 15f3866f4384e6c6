/*
 * Shows a background-style dialog with a RecyclerView of store status options and a single confirm
 * button. bindStoreInfo shows the dialog, sets the title and builds four options from the store's
 * status code, marking the one that matches. Tapping a different row moves the single selection
 * through selectedIndex and opens a loading dialog. Confirm reports the value of the first
 * selected item, or "-1", to the listener.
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
import com.dalmezo.business.bean.User;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.util.DialogHelper;
import app.util.StringUtils;

import ui.adapter.BaseListAdapter;

public class Select1Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;

    public SelectAdapter adapter;
    public Data selectData;
    /**
     * The loading dialog most recently created by showLoadingDialog; it is kept so a second one is
     * not stacked while it is showing.
     */
    public Dialog shownDialog;

    public OnSelect1Listener listener;

    public interface OnSelect1Listener {
        void onConfirm(String select, Dialog dialog);
        void onCancel();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Only the confirm button id is handled in onConfirmClick; any other id falls through.
        setButtons(null, false, context.getString(R.string.confirm), true, this::onConfirmClick);
    }

    public Select1Dialog(Context context) {
        super(context);
    }

    private void onConfirmClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_base_confirm:
                if (listener != null) {
                    // Reports the selected item's value string, not its position.
                    listener.onConfirm(adapter.getSelectedValue(), dialog);
                }
                break;
        }
    }

    public List<Integer> getSelectedPositions() {
        // Null until setupAdapter has built an adapter.
        return adapter != null ? adapter.getSelectedIndices() : null;
    }

    public final void setupAdapter(List<Data.ChoiceItem> data) {
        if (data == null) {
            return;
        }
        adapter = new SelectAdapter(data, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a bottom gap equal to the sw_10dp dimension, in pixels.
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }

    public Select1Dialog setListener(OnSelect1Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * tag goes to setData. If data is null, only the title is set and no list is built.
     */
    public Select1Dialog bindStoreInfo(User.StoreInfo data, String title, Object tag){
        // Shown first, with tag as its data, so the inherited title view is filled only after show
        // has run.
        super.show(tag);
        titleName.setText(StringUtils.nullToEmpty(title));
        if (data != null) {
            List<Data.ChoiceItem> list = new ArrayList<>();
            String status = data.getStatus();
            // Statuses "11" and "12" relabel the first option and disable it. With "12", the first
            // row reads spread_status_no and cannot be tapped, and no row is selected.
            boolean isSpreadStatus = status.equals("11") || status.equals("12");
            // Rows carry the values "1", "22", "21" and "2", in that order; a row starts selected
            // when its value equals the status. Any other status leaves all rows unselected, so
            // confirm reports "-1".
            list.add(new Data.ChoiceItem(status.equals("1"), context.getString(isSpreadStatus ? R.string.spread_status_no : R.string.shop_statue), !isSpreadStatus, "1"));
            list.add(new Data.ChoiceItem(status.equals("22"), context.getString(R.string.rest_come_2), true, "22"));
            list.add(new Data.ChoiceItem(status.equals("21"), context.getString(R.string.suppend_come_2), true, "21"));
            list.add(new Data.ChoiceItem(status.equals("2"), context.getString(R.string.shop_statue2), true, "2"));
            selectData = new Data(Data.Type.SINGLE, 1, list);
            setupAdapter(selectData.getEntities());
        }
        return this;
    }

    public final void showLoadingDialog(String message) {
        // Returns while the earlier loading dialog is still visible, so repeated selections open
        // at most one at a time.
        if (this.shownDialog != null && this.shownDialog.isShowing()) {
            return;
        }
        this.shownDialog = DialogHelper.createLoadingDialog(context, message);
        this.shownDialog.show();
    }

    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        // 单选模式下，记录当前选择的位置
        public int selectedIndex;

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
            this.selectedIndex = -1;
        }

        private Integer indexOfItem(Data.ChoiceItem item) {
            // List indexOf uses equals, so equal items all map to the first one's index.
            return getItems().indexOf(item);
        }

        public List<Integer> getSelectedIndices() {
            // Collects the positions of all items whose selected flag is set, in list order.
            return getItems().stream().filter(item -> item.selected).map(this::indexOfItem).collect(Collectors.toList());
        }

        public String getSelectedValue() {
            for (Data.ChoiceItem item : getItems()) {
                if (item.isSelected()) {
                    return item.getValue();
                }
            }
            // "-1" is the value reported when no item is selected.
            return "-1";
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Data.ChoiceItem item = items.get(position);
            holder.selectedItem.setText(item.getName());
            holder.selectedItem.setSelected(item.isSelected());
            holder.selectedItem.setEnabled(item.active);
            // Binding records the selected position, so a row selected in the data is known once
            // it has been bound and a later tap can clear it.
            if (item.isSelected()) {
                selectedIndex = position;
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item1, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.dialog_item_selected)
            public TextView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.dialog_item_selected})
            public void onViewClicked() {
                Data.ChoiceItem clickedItem = getItems().get(getAdapterPosition());
                switch (selectData.getType()) {
                    case SINGLE:
                        // Tapping the row that is already selected changes nothing and shows no
                        // loading dialog.
                        if (selectedIndex != getAdapterPosition()) {
                            if (selectedIndex != -1) {
                                // The old row is cleared before the new one is set, which keeps at
                                // most one item selected.
                                getItems().get(selectedIndex).setSelected(false);
                            }
                            selectedIndex = getAdapterPosition();
                            getItems().get(selectedIndex).setSelected(true);
                            // A full refresh redraws both the old and the new row with their new
                            // states.
                            notifyDataSetChanged();
                            showLoadingDialog(Select1Dialog.this.context.getString(R.string.shop_set_business));
                        }
                        break;
                    // Types other than SINGLE ignore row taps.
                    default:
                        break;
                }
            }
        }
    }
}
