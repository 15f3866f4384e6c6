/*
 * Center dialog that asks the user to pick a reason from a list of MapEntity rows; the last row is
 * shown as a free-text "other" choice. The adapter only exists once setupWindow has run, and that
 * method also wires the list, the 100-character edit box and both buttons, so both show methods
 * depend on it having run first. The adapter and the dialog share the edit box: binding rows shows
 * or hides it, depending on whether the last row is selected. Confirm checks the choice and passes
 * the chosen entity, reasonCode and the base dialog's data to OnReasonListener; validation
 * problems go to onError instead.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReasonDialog extends BaseCenterDialog {

    @BindView(R.id.dialog_reason_edit)
    public EditText mReasonEdit;
    @BindView(R.id.dialog_reason_recyclerView)
    public RecyclerView mRecyclerView;
    public Adapter adapter;
    /**
     * Handed back unchanged in onConfirm. Only showWithReason sets it, so showWithTitle keeps
     * whatever value an earlier call left.
     */
    public String reasonCode;
    /**
     * Returned by getReason whenever the edit box is hidden.
     */
    public String fallbackReason;
    public OnReasonListener listener;

    public ReasonDialog(Context context) {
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
        // Adds a sw_10dp gap under every row except the last. With three rows, positions 0 and 1
        // get the gap and position 2 gets 0.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Caps the typed reason at 100 characters.
        mReasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        confirm.setOnClickListener(this::onConfirmClicked);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * With no listener set, confirm does nothing at all. This method never dismisses the dialog,
     * so closing it after a success is up to onConfirm.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            if (adapter.getSelectedPosition() == -1) {
                listener.onError(context.getString(R.string.sel_reason));
                return;
            }
            MapEntity mapEntity = adapter.getItems().get(adapter.getSelectedPosition());
            // The last row is the free-text choice. Its typed text must be non-blank, and it is
            // then written into the selected entity's name and cause, which changes the item held
            // in the adapter's list.
            if (adapter.getSelectedPosition() == adapter.getItems().size() - 1) {
                if (StringUtils.isBlank(mReasonEdit.getText().toString())) {
                    listener.onError(context.getString(R.string.please_input_reason));
                    return;
                }
                mapEntity.setName(mReasonEdit.getText().toString());
                mapEntity.setCause(mReasonEdit.getText().toString());
            }
            // data is the base dialog's field and arrives at the listener as extra.
            listener.onConfirm(dialog, reasonCode, data, mapEntity);
        }
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    /**
     * Returns the typed text only while the edit box is visible, which is while the last row is
     * selected and bound; otherwise it returns fallbackReason.
     */
    public String getReason() {
        return mReasonEdit.getVisibility() == View.VISIBLE ? mReasonEdit.getText().toString() : fallbackReason;
    }

    public ReasonDialog setListener(OnReasonListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Hides the edit box until a bound, selected last row shows it again. setItems also clears the
     * selection, except that a null list becomes one preselected OTHERS row.
     */
    public void showWithReason(String code, List<MapEntity> list, String title, Object extra) {
        mReasonEdit.setVisibility(View.GONE);
        adapter.setItems(list);
        this.title.setText(StringUtils.nullToEmpty(title));
        this.reasonCode = code;
        super.show(extra);
    }

    public void showWithTitle(List<MapEntity> list, String title, Object extra) {
        // Gives confirm this background and white text. Otherwise this matches showWithReason,
        // except that reasonCode is left as it was.
        confirm.setBackgroundResource(R.drawable.bg_20_right_bottom_ff9602);
        confirm.setTextColor(Color.WHITE);
        mReasonEdit.setVisibility(View.GONE);
        adapter.setItems(list);
        this.title.setText(StringUtils.nullToEmpty(title));
        super.show(extra);
    }

    public interface OnReasonListener {
        void onError(String message);

        void onConfirm(Dialog dialog, String reasonCode, Object extra, MapEntity mapEntity);
    }

    public class Adapter extends BaseListAdapter<MapEntity, Adapter.VH> {
        /**
         * -1 means nothing is selected. Both setItems and row clicks set it.
         */
        public int selectedPosition = -1;

        public Adapter(List<MapEntity> data, Context context) {
            super(data, context);
        }

        private void showKeyboard() {
            StringUtils.showKeyboard(mReasonEdit);
        }

        @Override
        public void setItems(List<MapEntity> items) {
            // A null list is replaced by a single entity with an empty name and value OTHERS,
            // selected at once. When its row binds, it is the selected last row, so the edit box
            // opens straight away.
            selectedPosition = -1;
            if (items == null) {
                items = new ArrayList<>();
                MapEntity entity = new MapEntity();
                entity.setName("");
                entity.setValue("OTHERS");
                items.add(entity);
                selectedPosition = 0;
            }
            super.setItems(items);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.itemSelectedText.setCompoundDrawablesRelativeWithIntrinsicBounds(position == selectedPosition ? R.mipmap.fast_registration_channel_select : R.mipmap.fast_registration_channel_not_selected, 0, 0, 0);
            // The last row ignores its entity's name and shows the highlighted "other" label. When
            // it is also selected, for example position 2 of 3 with selectedPosition 2, the edit
            // box appears and the keyboard is requested 300 ms later.
            if (position + 1 == items.size()) {
                holder.itemSelectedText.setText(StringUtils.highlight(context.getString(R.string.dialog_reason_other), context.getString(R.string.dialog_reason_100), .75f, context.getColor(R.color.color_71768C)));
                if (position + 1 == items.size() && selectedPosition == items.size() - 1) {
                    mReasonEdit.setVisibility(View.VISIBLE);
                    mReasonEdit.postDelayed(this::showKeyboard, 300);
                }
            } else {
                // A blank name falls back to the cause text. Binding a non-last row hides the
                // edit box unless the last row is selected.
                holder.itemSelectedText.setText(StringUtils.isBlank(items.get(position).getName()) ? items.get(position).getCause() : items.get(position).getName());
                if (selectedPosition != items.size() - 1) {
                    mReasonEdit.setVisibility(View.GONE);
                }
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(ReasonDialog.this.context).inflate(R.layout.item_selected, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.item_selected_text)
            public TextView itemSelectedText;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }

            @OnClick(R.id.item_selected_text)
            public void onViewClicked() {
                if (selectedPosition == getAdapterPosition()) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = getAdapterPosition();
                }
                Adapter.this.notifyDataSetChanged();
            }
        }
    }

}
