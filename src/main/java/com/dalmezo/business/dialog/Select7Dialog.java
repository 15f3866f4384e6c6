/*
 * A single-choice dialog for buying one of several priced options. initWithData shows the dialog,
 * fills in the title, the balance and the confirm text, and builds the list. Tapping an active row
 * makes it the only selected item and shows its value in the count label. Confirm passes the first
 * selected position to the listener, or shows a toast when nothing is selected.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;
import com.dalmezo.business.dialog.base.Data;

import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.List;

import ui.adapter.BaseListAdapter;

@SuppressWarnings("all")
public class Select7Dialog extends BackgroundDialog {

    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    @BindView(R.id.dialog_balance)
    public TextView dialogBalance;
    @BindView(R.id.dialog_count)
    public TextView dialogCount;
    public SelectAdapter adapter;
    /**
     * -1 means no row is selected. The adapter copies this value once, when it is built.
     */
    public int selectedPosition = -1;

    public OnSelect7Listener listener;

    public interface OnSelect7Listener {
        void onConfirm(int position, Dialog dialog); // 选择单个
    }

    public Select7Dialog setListener(OnSelect7Listener listener) {
        this.listener = listener;
        return this;
    }

    public Select7Dialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview2, null, false);
    }

    /**
     * data must be non-null, because its other value and entities are read directly. The button
     * text replaces the right button's label.
     */
    public Select7Dialog initWithData(Data data, String title, String button, Object tag) {
        super.show(tag);
        titleName.setText(StringUtils.nullToEmpty(title));
        dialogBalance.setText(StringUtils.formatAmount(data.getOther()));
        rightButton.setText(button);

        setupAdapter(data.getEntities());
        return this;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        setRightButton(context.getString(R.string.peer_analysis_buy), this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (view.getId() == R.id.dialog_base_confirm) {
            if (listener != null) {
                // The position is found by scanning the flags, not from the selectedPosition
                // field. With no adapter or no selected item, the user sees a toast and the
                // listener is not called.
                if (adapter == null || adapter.getSelectedPosition() < 0) {
                    ToastUtils.show(context, context.getString(R.string.dialog_sel_version));
                    return;
                }
                listener.onConfirm(adapter.getSelectedPosition(), dialog);
            }
        }
    }

    public final void setupAdapter(List<Data.ChoiceItem> items) {
        if (items == null) return;
        adapter = new SelectAdapter(items, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });
        // Unlike the other list setups, this one sets a vertical LinearLayoutManager itself.
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogRecyclerView.setAdapter(adapter);
    }


    // 单选的适配器
    public class SelectAdapter extends BaseListAdapter<Data.ChoiceItem, SelectAdapter.VH> {

        /**
         * Starts from the dialog's value, -1 by default. It is refreshed by binding and by clicks.
         */
        public int selectedPosition = Select7Dialog.this.selectedPosition;

        public SelectAdapter(List<Data.ChoiceItem> items, Context context) {
            super(items, context);
        }

        /**
         * Returns the first flagged index, or -1. For example, if only row 2 of four is flagged,
         * it returns 2.
         */
        public int getSelectedPosition() {
            for (int i = 0; i < getItemCount(); i++) {
                Data.ChoiceItem entity = getItems().get(i);
                if (entity.isSelected()) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item3, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Data.ChoiceItem entity = items.get(position);

            // Shows the name followed by " $" and the value, so "Basic" with value 5 reads "Basic
            // $5".
            holder.selectedName.setText(entity.getName() + " $" + entity.getValue());

            if (entity.active) {
                holder.selectedName.setTextColor(context.getColor(R.color.select_peer_text_color2));
                holder.selectedName.setBackgroundResource(R.drawable.selector_time_select3);
            } else {
                holder.selectedName.setTextColor(context.getColor(R.color.color_989DB6));
                holder.selectedName.setBackgroundResource(R.color.transparent);
            }
            // A disabled view does not fire its click listener, so inactive rows cannot be chosen
            // by tapping.
            holder.selectedName.setEnabled(entity.isActive());

            holder.selectedName.setSelected(entity.isSelected());

            // Binding sets this for flagged rows but never resets it.
            if (entity.isSelected()) selectedPosition = position;
        }

        public class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.dialog_item_selected)
            public TextView selectedName;
            @BindView(R.id.dialog_item_rl)
            public RelativeLayout selectedRl;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                // If no row has been clicked or bound as selected yet, the selection is recovered
                // from the flags.
                if (selectedPosition == -1) selectedPosition = getSelectedPosition();
                // Tapping the current row is a no-op, so the selection cannot be cleared.
                if (selectedPosition == getAdapterPosition()) return;
                // For example, if row 1 is selected and row 3 is tapped, item 1 is cleared,
                // selectedPosition becomes 3, and item 3's value is shown in the count label.
                if (selectedPosition != -1)
                    getItems().get(selectedPosition).setSelected(false);
                selectedPosition = getAdapterPosition();

                dialogCount.setText(StringUtils.formatAmount(getItems().get(selectedPosition).getValue()));

                getItems().get(selectedPosition).setSelected(true);
                // Rebinds every row so the old row and the new row both show their updated
                // selected state.
                SelectAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
