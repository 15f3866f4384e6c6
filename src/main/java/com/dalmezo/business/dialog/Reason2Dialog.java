/*
 * Asks the user to pick one refund reason from a list and reports the pick, with the refund id and
 * the caller's data, to a ReasonListener. showReasons loads the reasons into the inner Adapter,
 * which tracks a single selectedPosition that rows toggle when tapped. Confirm then reads that
 * position and reports either an error string or the selected ReasonTypesBean. The free-text edit
 * is hidden both on show and whenever a row binds. setupWindow must run before showReasons because
 * it creates the adapter and wires up the buttons.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.RefundHandleBean;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

public class Reason2Dialog extends BaseCenterDialog {

    @BindView(R.id.dialog_reason_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.dialog_reason_edit)
    public EditText mReasonEdit;
    /**
     * Returned by getReason while the edit is hidden.
     */
    public String defaultReason;
    /**
     * Set by showReasons and passed back unchanged to onReasonSelected.
     */
    public String refundId;

    public ReasonListener listener;

    public Adapter adapter;

    public Reason2Dialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_reason, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        adapter = new Adapter(null, context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Gives every row a bottom gap of sw_10dp except the last, so the list has no trailing
        // space below it.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
                    outRect.bottom = 0;
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Caps typed reasons at 100 characters.
        mReasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        confirm.setOnClickListener(this::onConfirmClicked);
        cancel.setOnClickListener(this::onCancelClicked);
    }


    /**
     * Without a listener nothing happens, not even dismissal. With one, a selectedPosition of -1
     * sends onReasonError with the sel_reason text and keeps the dialog open. On success the
     * dialog is not dismissed here either; the listener can do that through the dialog argument.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            if (adapter.getSelectedPosition() == -1) {
                listener.onReasonError(context.getString(R.string.sel_reason));
                return;
            }
            // The position indexes the adapter's current list; setItems resets it on every load,
            // so it cannot point past a newly loaded list.
            RefundHandleBean.ReasonTypesBean itemData = adapter.getItems().get(adapter.getSelectedPosition());
            listener.onReasonSelected(dialog, refundId, data, itemData);

        }
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    /**
     * Returns the typed text only while the edit is visible, and defaultReason otherwise.
     */
    public String getReason() {
        if (mReasonEdit.getVisibility() == View.VISIBLE) {
            return mReasonEdit.getText().toString();
        }
        return defaultReason;
    }

    public Reason2Dialog setListener(ReasonListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null reasonTypes list becomes a single preselected "OTHERS" entry inside the adapter, so
     * confirm then succeeds without any tap.
     */
    public void showReasons(String refundId, List<RefundHandleBean.ReasonTypesBean> reasonTypes, String titleText, Object data) {
        mReasonEdit.setVisibility(View.GONE);
        adapter.setItems(reasonTypes);
        title.setText(StringUtils.nullToEmpty(titleText));

        this.refundId = refundId;
        super.show(data);
    }


    public interface ReasonListener {
        void onReasonSelected(Dialog dialog, String refundId, Object data, RefundHandleBean.ReasonTypesBean itemData);

        void onReasonError(String error);
    }

    /**
     * Single-choice list of ReasonTypesBean, where selectedPosition is -1 for no choice and
     * otherwise an index into items.
     */
    public class Adapter extends BaseListAdapter<RefundHandleBean.ReasonTypesBean, Adapter.VH> {

        public int selectedPosition = -1;

        public Adapter(List<RefundHandleBean.ReasonTypesBean> items, Context context) {
            super(items, context);
        }

        @Override
        public void setItems(List<RefundHandleBean.ReasonTypesBean> items) {
            // Loading a list always clears the old selection first.
            selectedPosition = -1;
            // Null input becomes one entry valued "OTHERS", selected at index 0. For example,
            // setItems(null) leaves one item with selectedPosition 0.
            if (items == null) {
                ArrayList<RefundHandleBean.ReasonTypesBean> data = new ArrayList<>();
                RefundHandleBean.ReasonTypesBean itemData = new RefundHandleBean.ReasonTypesBean();
                itemData.setValue("");
                itemData.setValue("OTHERS");
                data.add(itemData);
                items = data;
                selectedPosition = 0;

            }
            super.setItems(items);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(Reason2Dialog.this.context).inflate(R.layout.item_selected, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Only the row at selectedPosition shows the selected icon; every other row shows the
            // unselected one.
            if (position == selectedPosition) {
                holder.itemSelectedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fast_registration_channel_select, 0, 0, 0);
            } else {
                holder.itemSelectedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fast_registration_channel_not_selected, 0, 0, 0);
            }
            holder.itemSelectedText.setText(items.get(position).getValue());
            mReasonEdit.setVisibility(View.GONE);
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_selected_text)
            public TextView itemSelectedText;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Tapping the selected row clears the choice, and tapping another row moves it there.
             * For example, with row 2 selected, tapping 2 gives -1 and tapping 0 gives 0.
             * notifyDataSetChanged then rebinds all rows so both the old and new icons update.
             */
            @OnClick(R.id.item_selected_text)
            public void onViewClicked() {
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = getAdapterPosition();
                }
                notifyDataSetChanged();

            }
        }
    }
}
