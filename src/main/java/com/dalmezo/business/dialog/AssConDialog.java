/*
 * Shows a titled single-choice list of AssConBean items in a background dialog. show displays the
 * dialog and sets the title. For a non-null list it builds a SelectAdapter that starts at the
 * first item flagged selected. Tapping a row moves the flag to that item and redraws the list. The
 * only visible button is confirm. It hands the listener the selected bean or null, the base data
 * field cast to Integer, and the dialog, which it leaves open.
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
import com.dalmezo.business.bean.AssConBean;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

public class AssConDialog extends BackgroundDialog {

    public OnItemConfirmListener listener;
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public SelectAdapter adapter;
    public List<AssConBean> items;

    public AssConDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // A null, hidden cancel button and a visible confirm button, both handled by
        // onButtonClick.
        setButtons(null, false,
                context.getString(R.string.confirm), true, this::onButtonClick);
    }

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_cancel:
                dialog.dismiss();
                break;
            // The base data field must hold an Integer, because it is cast and unboxed into the
            // int position; null or another type throws here.
            case R.id.dialog_base_confirm:
                if (null != listener) {
                    // Passes null when nothing is selected, or when show got null items and the
                    // adapter was never created.
                    listener.onConfirm(adapter == null || adapter.getSelectedPosition() == -1 ? null : adapter.getItems().get(adapter.getSelectedPosition()), (Integer) data, dialog);
                }
                break;

        }
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    /**
     * Ignores a null list; otherwise it makes a new adapter, adds a spacing decoration and
     * attaches the adapter. Each call adds one more decoration to the same RecyclerView.
     */
    public final void setupRecycler(List<AssConBean> data) {
        if (data == null) return;
        adapter = new SelectAdapter(data, context);

        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom offset is set, to the sw_10dp dimension, which spaces the rows
                // apart.
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });

        dialogRecyclerView.setAdapter(adapter);
    }



    public AssConDialog setListener(OnItemConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null items list still shows the dialog with its title but builds no adapter, so confirm
     * then passes null.
     */
    public AssConDialog show(List<AssConBean> items, String title, Object extraData) {
        super.show(extraData);
        this.items = items;
        titleName.setText(StringUtils.nullToEmpty(title));
        if (null != items) {
            setupRecycler(items);
        }
        return this;
    }


    public class SelectAdapter extends BaseListAdapter<AssConBean, SelectAdapter.VH> {

        /**
         * -1 means nothing is selected; otherwise it is the index of the item whose sel flag is
         * set.
         */
        public int selectedPosition = -1;

        public SelectAdapter(List<AssConBean> data, Context context) {
            super(data, context);
            // Starts from the first flagged item; if several are flagged, binding a later flagged
            // row moves selectedPosition to that row.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSel()) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, final int pos) {
            AssConBean item = items.get(pos);
            holder.selectedItem.setText(item.getName());
            holder.selectedItem.setSelected(item.isSel());
            // Keeps selectedPosition in step with the flags as rows are bound.
            if (item.isSel()) {
                selectedPosition = pos;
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


            /**
             * Moves the single selection to this row. With row 2 selected, tapping row 0 clears
             * item 2's flag, sets item 0's, sets selectedPosition to 0 and redraws every row.
             * Tapping the selected row again does nothing, so a selection cannot be cleared here.
             */
            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                if (selectedPosition == getAdapterPosition()) {
                    return;
                }
                if (selectedPosition != -1) {
                    getItems().get(selectedPosition).setSel(false);
                }
                selectedPosition = getAdapterPosition();
                getItems().get(selectedPosition).setSel(true);

                notifyDataSetChanged();
            }

        }
    }

    public interface OnItemConfirmListener {
        void onConfirm(AssConBean selectedData, int position, Dialog dialog);
    }
}
