/*
 * Shows the choice items of a Data object in a list and lets the user pick them, either many at
 * once (INFINITY) or one at a time (SINGLE), depending on data.getType(). An init method shows the
 * dialog, stores data and builds the adapter. Until that has happened, the confirm button reports
 * nothing. Selection is kept in each ChoiceItem's selected flag, not in the views. On confirm, an
 * INFINITY list reports the selected values and any other type reports the selected indices.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

@SuppressWarnings("all")
public class Select5Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public SelectAdapter adapter;
    /**
     * -1 means no preselected row. The adapter copies this value only when it is constructed.
     */
    public int selectedPosition = -1;
    public Data data;

    public OnStoreSelectListener listener;
    public interface OnStoreSelectListener {
        void onConfirm(List<String> checked, Dialog dialog); // 选择多个
        void onConfirmIndices(List<Integer> checked, Dialog dialog); // 返回索引
    }

    public Select5Dialog setListener(OnStoreSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public Select5Dialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    /**
     * selectedPosition is stored before setupAdapter runs, because the new adapter reads it then.
     * A later change to this field never reaches that adapter. Note that show receives the base
     * class's data field, not the data parameter.
     */
    public Select5Dialog initWithPosition(Data data, String title, int selectedPosition) {
        super.show(super.data);
        this.data = data;
        this.selectedPosition = selectedPosition;
        titleName.setText(StringUtils.nullToEmpty(title));

        if (data != null) {
            setupAdapter(data.getEntities());
        }

        return this;
    }

    /**
     * Same as initWithPosition, but selectedPosition keeps whatever it held before, -1 by default.
     * The tag is what gets passed to show.
     */
    public Select5Dialog initWithObject(Data data, String title, Object tag) {
        super.show(tag);
        this.data = data;
        titleName.setText(StringUtils.nullToEmpty(title));

        if (data != null) {
            setupAdapter(data.getEntities());
        }

        return this;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The single button is the confirm button. Its click goes to onConfirmClick, which acts
        // only on the dialog_base_confirm id.
        setSingleButton(context.getString(R.string.define), this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (view.getId() == R.id.dialog_base_confirm) {
            if (listener != null && this.data != null && adapter != null) {
                // Does nothing until an init method has set data and adapter.
                if (this.data.getType() == Data.Type.INFINITY) {
                    listener.onConfirm(adapter.getSelectedValues(), dialog);
                }else {
                    listener.onConfirmIndices(adapter.getSelectedIndices(), dialog);
                }

            }
        }
    }

    /**
     * Returns null when no adapter has been built yet. It returns an empty list when an adapter
     * exists but nothing is selected.
     */
    public List<Integer> getSelectedIndices() {
        if (adapter != null) return adapter.getSelectedIndices();
        return null;
    }

    /**
     * A null list leaves any earlier adapter in place. Rows are laid out by whatever layout
     * manager the inflated RecyclerView already has.
     */
    public final void setupAdapter(List<Data.ChoiceItem> items) {
        if (items == null) return;
        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the sw_10dp dimension, in pixels, below every row as spacing.
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        dialogRecyclerView.setAdapter(adapter);
    }


    // 多选的适配器
    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        /**
         * Copied from the dialog when the adapter is built. After that it is updated only by
         * binding and by SINGLE-mode clicks.
         */
        public int selectedPosition = Select5Dialog.this.selectedPosition;

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        /**
         * Walks the items in list order. For example, if A and C of A, B, C are selected, it gives
         * A's and C's values. Empty when nothing is selected.
         */
        public List<String> getSelectedValues() {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < getItems().size(); i++) {
                if (getItems().get(i).selected) {
                    list.add(getItems().get(i).getValue());
                }
            }
            return list;
        }

        /**
         * indexOf returns the first equal element. If ChoiceItem's equals makes two selected
         * entries equal, both report the first one's index. Otherwise A and C selected of A, B, C
         * gives [0, 2].
         */
        public List<Integer> getSelectedIndices() {
            return getItems().stream()
                    .filter(e -> e.selected)
                    .map(e -> getItems().indexOf(e))
                    .collect(Collectors.toList());
        }

        public int countSelected() {
            return getItems().stream().filter(e -> e.selected).collect(Collectors.toList()).size() ;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Data.ChoiceItem entity = items.get(position);

            holder.selectedItem.setText(entity.getName());
            holder.selectedItem.setSelected(entity.isSelected());

            // Binding only ever sets this, never clears it. So after a rebind it points at the
            // last selected row that was bound.
            if (entity.isSelected()) selectedPosition = position;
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
                // The item is looked up by the holder's current adapter position, so after a list
                // change it still matches the row that was tapped.
                Data.ChoiceItem entity = getItems().get(getAdapterPosition());

                // Reaching a click needs an adapter, which exists only after an init call has
                // stored non-null data, so data is set here.
                switch (Select5Dialog.this.data.getType()) {

                    case INFINITY:
                        // INFINITY flips only the tapped item. Tapping a selected row deselects
                        // it.
                        entity.setSelected(!entity.isSelected());
                        SelectAdapter.this.notifyDataSetChanged();

                        break;
                    case SINGLE:
                        // Tapping the already selected row does nothing, so SINGLE mode can never
                        // go back to having no selection.
                        if (selectedPosition == getAdapterPosition()) return;
                        // Every row is cleared before the new one is marked, so only one item
                        // stays selected.
                        for (Data.ChoiceItem item : getItems()) item.setSelected(false);
                        selectedPosition = getAdapterPosition();
                        getItems().get(selectedPosition).setSelected(true);
                        // Rebinds every row so the old row loses its selected state and the new
                        // one gains it.
                        SelectAdapter.this.notifyDataSetChanged();
                        break;
                }

            }
        }
    }
}
