/*
 * Dialog that lists Data.ChoiceItem entries and lets the user mark them in one of three modes
 * taken from the Data object: one at a time, any number, or up to a limit. show stores the request
 * id and the Data, binds its entities into a lazily created adapter and then shows the base
 * dialog. Selection lives in each item's selected flag, and selectedPosition tracks the
 * single-mode choice. Confirm reports the positions of marked items to RefundListener, together
 * with the request id and the dialog; cancel dismisses.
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
import com.dalmezo.business.dialog.base.Data;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RefundDialog extends BaseDialog {
    @BindView(R.id.dialog_refund_title)
    public TextView dialogTitle;
    @BindView(R.id.dialog_refund_recyclerView)
    public RecyclerView dRecyclerView;
    public Adapter adapter;
    public RefundListener listener;
    /**
     * Assigned by show. It is a separate field from the base dialog's data, which onConfirm passes
     * as extra.
     */
    public Data data;

    public String requestId;

    public RefundDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
    }


    @OnClick({R.id.dialog_refund_cancel, R.id.dialog_refund_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_refund_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_refund_confirm:
                if (listener != null) {
                    // super.data is the base dialog's field, not the Data field of this class.
                    // Before any adapter exists, the listener gets an empty list.
                    listener.onConfirm(requestId, adapter != null ? adapter.getSelectedIds() : new ArrayList<Integer>(), dialog, super.data);
                }
                break;
        }
    }

    /**
     * A null list leaves the current items in place. The adapter and its decoration are created
     * only on the first call, so showing again does not add another decoration; later calls just
     * replace the items.
     */
    public final void bindEntities(List<Data.ChoiceItem> entities) {
        if (entities == null) {
            return;
        }
        if (adapter == null) {
            adapter = new Adapter(null, context);
            // Every row gets a sw_10dp bottom gap. Rows at odd layout positions (1, 3, ...) also
            // get a sw_10dp left gap, and even positions get sw_0dp.
            dRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                    if (parent.getChildLayoutPosition(view) % 2 != 0) {
                        outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                    } else {
                        outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_0dp);
                    }
                }
            });
            dRecyclerView.setAdapter(adapter);
        }
        adapter.setItems(entities);
    }

    public RefundDialog setListener(RefundListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(Data extraData, String title, String requestId, Object extra) {
        this.requestId = requestId;
        this.data = extraData;
        // A blank title keeps whatever title the view already shows.
        if (!StringUtils.isBlank(title)) {
            this.dialogTitle.setText(title);
        }

        // With null Data, the previous list stays on screen.
        if (extraData != null) {
            bindEntities(extraData.getEntities());
        }
        super.show(extra);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_refund;
    }

    public class Adapter extends BaseListAdapter<Data.ChoiceItem, Adapter.VH> {
        /**
         * Position of the chosen item in SINGLE mode, or -1 for none. Rows rebuild it from the
         * item flags as they bind.
         */
        public int selectedPosition = -1;

        public Adapter(List<Data.ChoiceItem> data, Context context) {
            super(data, context);
        }

        @Override
        public void setItems(List<Data.ChoiceItem> items) {
            selectedPosition = -1;
            super.setItems(items);
        }

        /**
         * Maps each selected item to its list position. With items A, B and C where A and C are
         * selected, the result is [0, 2]. indexOf returns the position of the first equal item.
         */
        public List<Integer> getSelectedIds() {
            return getItems().stream().filter(item -> item.selected).map(this::indexOfItem).collect(Collectors.toList());
        }

        public int countChecked() {
            return getItems().stream().filter(item -> item.selected).collect(Collectors.toList()).size();
        }

        private Integer indexOfItem(Data.ChoiceItem item) {
            return getItems().indexOf(item);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Data.ChoiceItem choiceItem = items.get(position);
            holder.selectedItem.setText(choiceItem.getName());
            holder.selectedItem.setSelected(choiceItem.isSelected());
            // Binding a selected row records its position. After setItems resets it to -1, the
            // SINGLE-mode choice is recovered from preselected items once their rows bind.
            if (choiceItem.selected) {
                selectedPosition = position;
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
                // Zero padding overrides any padding the row layout sets on the text view.
                selectedItem.setPadding(0, 0, 0, 0);
            }

            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                Data.ChoiceItem item = getItems().get(getAdapterPosition());
                // SINGLE moves the mark from the old row to the clicked one and ignores a click on
                // the row already marked. INFINITY toggles freely. FINITY always allows unmarking
                // but marks only while fewer than getLimit items are marked. With a limit of 2 and
                // two items marked, a third click leaves all flags unchanged and calls
                // onLimitReached.
                switch (data.getType()) {
                    case SINGLE:
                        if (selectedPosition != getAdapterPosition()) {
                            if (selectedPosition != -1) {
                                getItems().get(selectedPosition).setSelected(false);
                            }
                            selectedPosition = getAdapterPosition();
                            getItems().get(selectedPosition).setSelected(true);
                            notifyDataSetChanged();
                        }
                        break;
                    case INFINITY:
                        item.setSelected(!item.selected);
                        notifyDataSetChanged();
                        break;
                    case FINITY:
                        if (item.selected) {
                            item.setSelected(false);
                            notifyDataSetChanged();
                        } else {
                            List<Integer> checkIds = Adapter.this.getSelectedIds();
                            if (checkIds.size() < data.getLimit()) {
                                item.setSelected(true);
                                notifyDataSetChanged();
                            } else {
                                if (RefundDialog.this.listener != null) {
                                    RefundDialog.this.listener.onLimitReached();
                                }
                            }
                        }
                        break;
                }

            }
        }
    }

    public interface RefundListener {
        void onLimitReached();

        /**
         * selectedIds are list positions from getSelectedIds, not item ids.
         */
        void onConfirm(String requestId, List<Integer> selectedIds, Dialog dialog, Object extra);
    }
}
