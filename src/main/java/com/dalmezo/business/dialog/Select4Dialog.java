/*
 * Shows Data choice items as a three-column grid where each click toggles an item with no limit,
 * and reports the result when the define button is pressed. show stores data and builds the
 * adapter, and selection lives in each ChoiceItem's selected flag. onConfirmClick turns the flags
 * into a comma-joined value string plus a count for the ConfirmListener. The item type from data
 * is not consulted.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;
import app.decoration.GridSpacingDecoration;

public class Select4Dialog extends BackgroundDialog {
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public Select4Dialog.ConfirmListener listener;
    public SelectAdapter adapter;
    public Data data;


    public Select4Dialog(Context context) {
        super(context);
    }


    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The single define button routes to onConfirmClick, which checks the view id.
        setSingleButton(context.getString(R.string.define), view -> {onConfirmClick(view);});
    }


    /**
     * Each call sets a new layout manager; the spacing decoration is added only once, so spacing
     * stays the same if it is called again.
     */
    public final void setItems(List<Data.ChoiceItem> items) {
        // A null list is ignored, leaving any earlier adapter and layout manager in place.
        if (items == null) return;

        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        if (dialogRecyclerView.getItemDecorationCount() == 0) {
            dialogRecyclerView.addItemDecoration(new GridSpacingDecoration(3,
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
        }
        dialogRecyclerView.setAdapter(adapter);
    }

    public Select4Dialog setListener(Select4Dialog.ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public Select4Dialog show(Data data, String title, Object tag) {
        super.show(tag);
        this.data = data;
        titleName.setText(StringUtils.nullToEmpty(title));
        // A null title shows as empty text. Null data builds no adapter, which onConfirmClick
        // reports as an empty string and zero.
        if (data != null) setItems(data.getEntities());
        return this;
    }

    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        /**
         * Joins the values of selected items in list order with commas. For example, values a, b,
         * c with a and c selected give "a,c". A null value is appended as the text null.
         */
        public String getCheckedValues() {
            StringBuilder sb = new StringBuilder();
            for (int i=0; i< getItemCount(); i++){
                Data.ChoiceItem item = getItems().get(i);
                if (item.selected){
                    sb.append(item.getValue());
                    sb.append(",");
                }
            }
            // drop the trailing separator; nothing selected gives an empty string
            return sb.length() == 0 ? "" : sb.substring(0, sb.length()-1);
        }

        /**
         * Matches the number of entries joined by getCheckedValues.
         */
        public int countChecked() {
            return getItems().stream()
                    .filter(item -> isChecked(item))
                    .collect(Collectors.toList()).size();
        }

        public boolean isChecked(Data.ChoiceItem item) {
            return item.selected;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_merchant_features, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH vh, int position) {
            // Only the name and selected state are displayed; the item value is not shown.
            Data.ChoiceItem item = items.get(position);
            vh.selectedItem.setText(item.getName());
            vh.selectedItem.setSelected(item.isSelected());
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_time_textView)
            public TextView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_time_textView)
            public void onViewClicked() {
                // Toggles the clicked item's flag and redraws every cell, with no upper bound on
                // how many are selected.
                final Data.ChoiceItem item = getItems().get(getAdapterPosition());
                item.setSelected(!item.selected);
                SelectAdapter.this.notifyDataSetChanged();
            }
        }
    }

    private void onConfirmClick(View v){
        // Views other than dialog_base_confirm do nothing.
        switch (v.getId()) {
            case R.id.dialog_base_confirm:
                if (listener != null){
                    // adapter exists only after show with non-null data; without it nothing is
                    // selected.
                    listener.onConfirmed(adapter == null ? "" : adapter.getCheckedValues(), adapter == null ? 0 : adapter.countChecked(), dialog );   // 执行确定操作
                }
                break;
        }
    }

    /**
     * requirements is the comma-joined value string and count is the number of selected items, for
     * example "a,c" and 2.
     */
    public interface ConfirmListener {
        void onConfirmed(String requirements, int count, Dialog dialog );
    }
}
