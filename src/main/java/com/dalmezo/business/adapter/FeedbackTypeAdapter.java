/*
 * Shows feedback type labels as a single-choice list. A click on a row records its adapter
 * position in selectedPosition and redraws every row. onBindViewHolder then marks only the row at
 * that position as selected. Callers read the current choice through getSelectedPosition.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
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

import java.util.List;

import ui.adapter.BaseListAdapter;

public class FeedbackTypeAdapter extends BaseListAdapter<String, FeedbackTypeAdapter.VH> {

    /**
     * -1 means no row has been chosen yet, so no position matches it while binding.
     */
    public int selectedPosition = -1;

    public FeedbackTypeAdapter(List<String> items, Context context) {
        super(items, context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        String s = getItems().get(position);
        setTextFormatted(holder.typeTV, s);
        // Setting false on every other row clears a selected mark that a recycled view may still
        // carry.
        holder.typeTV.setSelected(position == selectedPosition);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_feedback_type_text)
        public TextView typeTV;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_feedback_type_text)
        public void onViewClicked() {
            // A full redraw is needed because the previously selected row must also be rebound to
            // lose its selected state.
            selectedPosition = getAdapterPosition();
            FeedbackTypeAdapter.this.notifyDataSetChanged();
        }
    }
}
