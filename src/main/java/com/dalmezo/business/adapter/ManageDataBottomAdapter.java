/*
 * Shows summary sections, each with a title, a subtitle and a three-column grid of figures.
 * Binding a section builds a ManageBottomSubAdapter from the section's values and passes it the
 * section's type. Each grid cell uses that type to choose the value color and, for "PACK", a
 * duration format. The outer and inner adapters share only this type string and the context.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.SummaryBean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class ManageDataBottomAdapter extends BaseListAdapter<SummaryBean.BottomDataBean, ManageDataBottomAdapter.VH> {


    public ManageDataBottomAdapter(List<SummaryBean.BottomDataBean> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_manage_data_decoration, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        SummaryBean.BottomDataBean bean = getItems().get(position);
        vh.itemManageDataTitle.setText(bean.getName());
        vh.itemManageDataSubtitle.setText(bean.getDesc());
        // A new sub adapter and GridLayoutManager are created on every bind, so a recycled
        // section's grid is replaced rather than updated.
        vh.itemManageDataRv.setAdapter(new ManageBottomSubAdapter(bean.getValues(), context, bean.getType()));
        vh.itemManageDataRv.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_manage_data_title)
        public TextView itemManageDataTitle;
        @BindView(R.id.item_manage_data_subtitle)
        public TextView itemManageDataSubtitle;
        @BindView(R.id.item_manage_data_rv)
        public RecyclerView itemManageDataRv;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner, non-static class, so it can only be created through a ManageDataBottomAdapter
     * instance.
     */
    public class ManageBottomSubAdapter extends BaseListAdapter<SummaryBean.BottomDataBean.ValuesBeanXX, ManageBottomSubAdapter.VHSub> {

        /**
         * Section type copied from the parent bean; it selects the switch branch for every cell of
         * this grid.
         */
        public String type;

        public ManageBottomSubAdapter(List<SummaryBean.BottomDataBean.ValuesBeanXX> items, Context context, String type) {
            super(items, context);
            this.type = type;
        }

        @NonNull
        @Override
        public VHSub onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new VHSub(LayoutInflater.from(context).inflate(R.layout.item_manage_data_bottom, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VHSub vhSub, int position) {
            // Any exception while binding, such as a null type reaching the switch, is swallowed,
            // and the cell keeps whatever text and color it had before.
            try {
                SummaryBean.BottomDataBean.ValuesBeanXX beanXX = items.get(position);
                String value = beanXX.getValue();
                // Each known type sets its own color before the text, so recycled cells never keep
                // a previous color; unknown types use color_1A1A1A.
                switch (type) {
                    case "TAKE":
                        vhSub.itemManageDataValue.setTextColor(context.getColor(R.color.color_ff2d55));
                        vhSub.itemManageDataValue.setText(value);
                        break;
                    case "SHIPPING":
                        vhSub.itemManageDataValue.setTextColor(context.getColor(R.color.color_0062ff));
                        vhSub.itemManageDataValue.setText(value);
                        break;
                    case "COMMENT":
                        vhSub.itemManageDataValue.setTextColor(context.getColor(R.color.color_ff7a00));
                        vhSub.itemManageDataValue.setText(value);
                        break;
                    case "PACK":
                        vhSub.itemManageDataValue.setTextColor(context.getColor(R.color.color_7100fa));
                        try {
                            // PACK values are whole numbers passed to StringUtils.formatDuration.
                            // Its result goes to StringUtils.styleUnits with the units "h" and
                            // "min", 0.5f and color_1A1A1A.
                            SpannableStringBuilder spannableStringBuilder = StringUtils.styleUnits(StringUtils.formatDuration(Integer.parseInt(value)), "h", "min", 0.5f, context.getColor(R.color.color_1A1A1A));
                            vhSub.itemManageDataValue.setText(spannableStringBuilder);
                        } catch (Exception e) {
                            // A value that is not an int, such as "" or "12.5", makes parseInt
                            // throw, so the raw text is shown with the PACK color.
                            vhSub.itemManageDataValue.setText(value);
                        }

                        break;
                    default:
                        vhSub.itemManageDataValue.setTextColor(context.getColor(R.color.color_1A1A1A));
                        vhSub.itemManageDataValue.setText(value);
                        break;

                }
                // Skipped only when an exception escapes to the outer catch, since the PACK
                // fallback is handled inside its own try.
                vhSub.itemManageDataDesc.setText(beanXX.getName());
            } catch (Exception e) {

            }
        }



        public class VHSub extends RecyclerView.ViewHolder {
            @BindView(R.id.item_manage_data_value)
            public TextView itemManageDataValue;
            @BindView(R.id.item_manage_data_desc)
            public TextView itemManageDataDesc;

            public VHSub(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
