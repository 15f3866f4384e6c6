/*
 * Lists Data choice items in a RecyclerView and applies the pick rule given by data.getType().
 * FINITY checks items up to data.getLimit(), INFINITY toggles any number of items, and SINGLE
 * picks one and reports it at once through the listener. Selection lives only in each ChoiceItem's
 * selected flag: row clicks write it, and the adapter reads it when binding and when collecting
 * positions. show must run first, because it stores data and builds the adapter, and the click
 * handler reads data.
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
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

public class Select2Dialog extends BackgroundDialog {
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public SelectListener listener;
    public SelectAdapter adapter;
    public Data data;

    /**
     * Null until setItems has built an adapter, which needs show with non-null data.
     */
    public List<Integer> getSelectedPositions() {
        return adapter != null ? adapter.getCheckedPositions() : null;
    }

    /**
     * onSelected fires only from SINGLE clicks. onLimitReached fires only from FINITY, when
     * checking one more item would pass the limit.
     */
    public interface SelectListener {
        void onSelected(List<Integer> positions, Dialog dialog );

        void onLimitReached();
    }

    public Select2Dialog(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and leaves any earlier adapter in place. Otherwise a new adapter
     * replaces the old one.
     */
    public final void setItems(List<Data.ChoiceItem> items) {
        if (items == null) return;

        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a bottom gap equal to the sw_10dp dimension in pixels.
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }

    public Select2Dialog setListener(SelectListener listener) {
        this.listener = listener;
        return this;
    }

    public Select2Dialog show(Data data, String title, Object tag) {
        super.show(tag);
        this.data = data;
        // A null title shows as empty text.
        titleName.setText(StringUtils.nullToEmpty(title));
        // With null data no adapter is built, so getSelectedPositions stays null.
        if (data != null) setItems(data.getEntities());
        return this;
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        this.setButtons(null, false, null, false, null);
    }

    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {
        /**
         * Row of the last bound or clicked selected item, or -1. SINGLE mode uses it to ignore a
         * click on the current choice.
         */
        public int selectedPosition = -1;

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        /**
         * Collects, in list order, the index of each item whose flag is set. For example, items A,
         * B, C with A and C selected give [0, 2]. indexOf matches by equals, so two equal items
         * both report the first one's index.
         */
        public List<Integer> getCheckedPositions() {
            return getItems().stream()
                    .filter(item -> isChecked(item))
                    .map(item -> indexOfItem(item))
                    .collect(Collectors.toList());
        }

        /**
         * Counts the same selected flag as getCheckedPositions, read here through isSelectedItem.
         */
        public int countChecked() {
            return getItems().stream()
                    .filter(item -> isSelectedItem(item))
                    .collect(Collectors.toList()).size();
        }

        public boolean isChecked(Data.ChoiceItem item) {
            return item.selected;
        }

        private Integer indexOfItem(Data.ChoiceItem item) {
            return getItems().indexOf(item);
        }

        public boolean isSelectedItem(Data.ChoiceItem item) {
            return item.selected;
        }


        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH vh, int position) {
            Data.ChoiceItem item = items.get(position);
            String tagName = item.getName();
            // A non-empty value is shown after the name in parentheses: name Size with value L
            // displays Size(L). An empty value shows the name alone.
            boolean isParam = !StringUtils.isEmpty(item.getValue());
            String title = isParam ? tagName + "(" + item.getValue() + ")" : tagName;
            vh.selectedItem.setText(title);
            vh.selectedItem.setSelected(item.isSelected());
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
                // The item comes from the holder's current adapter position. data must already be
                // set by show, or the switch throws.
                final Data.ChoiceItem item = getItems().get(getAdapterPosition());
                switch (data.getType()) {
                    case FINITY: //有限制多选
                        // FINITY always allows unchecking. Checking is allowed only while fewer
                        // than data.getLimit() items are checked. With limit 3 and three items
                        // checked, a fourth click calls onLimitReached and changes nothing.
                        if(item.selected) {
                            item.setSelected(false);
                            SelectAdapter.this.notifyDataSetChanged();
                        }else {
                            if (getCheckedPositions().size() >= data.getLimit()) {
                                if (Select2Dialog.this.listener != null) Select2Dialog.this.listener.onLimitReached();
                                break;
                            } else {
                                item.setSelected(true);
                                SelectAdapter.this.notifyDataSetChanged();
                            }
                        }
                        break;
                    case INFINITY: //无限多选
                        // INFINITY flips the flag with no bound and redraws.
                        item.setSelected(!item.selected);
                        SelectAdapter.this.notifyDataSetChanged();
                        break;
                    case SINGLE: //单选
                        // SINGLE ignores a click on the recorded row. Otherwise it clears every
                        // flag, marks this row, and passes the listener a one-element position
                        // list plus the dialog.
                        if (selectedPosition == getAdapterPosition()) break;

                        for (Data.ChoiceItem choiceItem : getItems()) choiceItem.setSelected(false);
                        selectedPosition = getAdapterPosition();
                        getItems().get(selectedPosition).setSelected(true);
                        if (Select2Dialog.this.listener != null){
                            Select2Dialog.this.listener.onSelected(adapter.getCheckedPositions(),dialog);   // 执行确定操作
                        }
                        break;
                    default:break;
                }
            }
        }
    }
}
