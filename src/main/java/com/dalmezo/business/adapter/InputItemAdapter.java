/*
 * Shows an editable list of label and value rows, each drawn by a NewItemView, and writes what the
 * user types straight back into the matching InputItem. The constructor fixes the length cap
 * applied to every value field and, when given a RecyclerView, adds a gap under each row. The
 * holder wires its delete and label-click handlers once when the row is created, while
 * onBindViewHolder refills the texts and swaps the text watcher on every bind. Deleting a row
 * removes it from the shared items list and redraws the whole list.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

import java.util.List;
import java.util.Objects;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;
import app.text.SimpleTextWatcher;

public class InputItemAdapter extends BaseListAdapter<InputItemAdapter.InputItem, InputItemAdapter.InputHolder> {

    /**
     * Cap on characters typed into each value field; Integer.MAX_VALUE means no practical limit.
     * It is read during each bind, so a change reaches only rows bound afterwards.
     */
    public int maxLength = Integer.MAX_VALUE;

    public InputItemAdapter(List<InputItem> items, int maxLength, Context context, RecyclerView recyclerView) {
        super(items, context);
        // Any negative cap, such as -1, becomes no limit, while zero is kept as given and lets no
        // characters in.
        if (maxLength < 0) {
            this.maxLength = Integer.MAX_VALUE;
        } else {
            this.maxLength = maxLength;
        }
        // The spacing is optional and a null view only skips it; each row then gets a bottom gap
        // of the sw_10dp dimension, read again each time offsets are measured.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                }
            });
        }
    }

    @Override
    public void setItems(List<InputItem> items) {
        super.setItems(items);
    }

    @Override
    public void onBindViewHolder(@NonNull InputHolder holder, int position) {
        NewItemView view = (NewItemView) holder.itemView;
        view.setItemVisibility(2);
        view.setLeftIcon(true);
        view.setTitleVisibility(false);
        InputItem item = items.get(position);
        // The previous watcher must be detached before the setText calls below, because it still
        // points at the item this view showed before and would otherwise receive this item's
        // value.
        if (holder.watcher != null) {
            view.getRightLeftRightEdit().removeTextChangedListener(holder.watcher);
        }
        view.viewEnterLeftText.setText(StringUtils.nullToEmpty(item.getLabel()));
        // The hint shows the label, with the sel_main string passed to StringUtils.orDefault as
        // the fallback.
        view.viewEnterLeftText.setHint(StringUtils.orDefault(item.getLabel(),context.getString(R.string.sel_main)));
        view.viewEnterRightEdit.setText(StringUtils.nullToEmpty(item.getValue()));
        view.viewEnterRightEdit.setHint(StringUtils.orDefault(item.getHint(),context.getString(R.string.for_example)));
        // Set on every bind so a recycled field picks up the current maxLength; setFilters
        // replaces any filters the field had before.
        view.viewEnterRightEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Each bind replaces the listener from the previous bind, so a recycled view only watches
        // the item it currently shows.
        holder.watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored on each edit, so the items list holds what was typed without
                // a separate save step.
                item.setValue(s.toString());
            }
        };
        view.getRightLeftRightEdit().addTextChangedListener(holder.watcher);
    }

    @NonNull
    @Override
    public InputHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InputHolder(new NewItemView(context));
    }

    public class InputHolder extends RecyclerView.ViewHolder {
        /**
         * Watcher added at the last bind, kept so the next bind can detach it; null until the
         * first bind.
         */
        private SimpleTextWatcher watcher;

        public InputHolder(@NonNull View itemView) {
            super(itemView);

            // Row views are created without a parent, so they may have no layout params yet; this
            // forces them to span the full width.
            adjustItemWidth();

            NewItemView view = (NewItemView) itemView;
            view.rightDelete.setVisibility(View.VISIBLE);
            view.rightDelete.setOnClickListener(this::removeItem);
            view.viewEnterRightEdit.setSingleLine(false);
            view.viewEnterLeftText.setOnClickListener(this::onItemClicked);
        }

        /**
         * Uses the holder's current adapter position, so the row the user sees is removed even
         * after earlier rows were deleted; the whole list is redrawn rather than a single removal
         * being animated.
         */
        private void removeItem(View v) {
            InputItemAdapter.this.items.remove(getAdapterPosition());
            InputItemAdapter.this.notifyDataSetChanged();
        }

        /**
         * Forwards the item and its position to the adapter-wide listener from BaseListAdapter,
         * and ignores the click when none is set.
         */
        private void onItemClicked(View v) {
            if (InputItemAdapter.this.listener != null) {
                InputItemAdapter.this.listener.onItemClick(InputItemAdapter.this.getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }

        /**
         * When params already exist only the width changes, so height and any other settings are
         * kept.
         */
        public final void adjustItemWidth() {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Data for one row: the label shown on the left, the editable value on the right, and the hint
     * shown while the value is empty.
     */
    public static class InputItem {
        public String label;
        public String value;
        public String hint;

        public InputItem() {
        }

        public InputItem(String label, String value, String hint) {
            this.label = label;
            this.hint = hint;
            this.value = value;
        }

        public String getHint() {
            return hint;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Two items are equal when their labels are equal; value and hint play no part, which
         * matches hashCode below.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            InputItem item = (InputItem) obj;
            if (this == item) {
                return true;
            }

            return this.label.equals(item.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label);
        }
    }
}
