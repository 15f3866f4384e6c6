/*
 * Shows summary figures as rows of a value and a name, coloring each value by the row's type.
 * onBindViewHolder reads the item at the position, picks the text color from its type, then sets
 * the value and name text on the holder's two views.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.SummaryBean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

public class ManageAnalyseAdapter extends BaseListAdapter<SummaryBean.TopDataBean, ManageAnalyseAdapter.VH> {
    public ManageAnalyseAdapter(List<SummaryBean.TopDataBean> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_data_analyse, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        SummaryBean.TopDataBean bean = items.get(position);
        // The value color depends on the row type, and unknown types use color_1A1A1A. A null type
        // is treated as unknown.
        switch (bean.getType() == null ? "" : bean.getType()) {
            // Both types share color_ff2d55. Every branch sets a color, so a recycled holder never
            // keeps the color of its previous row.
            case "turnoverAmount":
            case "collectCount":
                vh.manageDataText.setTextColor(context.getColor(R.color.color_ff2d55));
                break;
            case "orderCount":
                vh.manageDataText.setTextColor(context.getColor(R.color.color_3366FF));
                break;
            case "visitCount":
                vh.manageDataText.setTextColor(context.getColor(R.color.color_a154ff));
                break;
            case "incomeAmount":
                vh.manageDataText.setTextColor(context.getColor(R.color.color_ff830c));
                break;
            default:
                vh.manageDataText.setTextColor(context.getColor(R.color.color_1A1A1A));
                break;
        }
        // Value and name go to the views exactly as the bean returns them, with no null-to-empty
        // step.
        vh.manageDataText.setText(bean.getValue());
        vh.manageDataDec.setText(bean.getName());
    }

    /**
     * Holds the value and caption views, which ButterKnife.bind fills in the constructor.
     */
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_data_text)
        public TextView manageDataText;
        @BindView(R.id.manage_data_dec)
        public TextView manageDataDec;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
