/*
 * Shows a list of ManageServiceListBean cards, each with a title, a subtitle and three metric
 * columns. Each column shows a formatted value, a label, a shared comparison caption and a signed
 * difference. onBindViewHolder fills the three columns the same way: the label decides whether a
 * percent sign is appended, and the sign of the parsed difference decides the color and arrow. A
 * click on the title reaches VH.onViewClicked, which passes the item and its position to the
 * inherited listener. This adapter adds no item decoration and does not override getItemCount.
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
import com.dalmezo.business.bean.ManageServiceListBean;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class ManageServiceAdapter extends BaseListAdapter<ManageServiceListBean, ManageServiceAdapter.VH> {

    /**
     * Only passes the list and context to BaseListAdapter; no decoration is added, unlike the
     * other adapters here.
     */
    public ManageServiceAdapter(List<ManageServiceListBean> items, Context context) {
        super(items, context);
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // One catch covers the whole card. A difference that fails to parse stops binding at that
        // column, leaving it and every later column as the recycled holder last showed them.
        try {

            // Reads the item through getItems(), which the click handler also uses.
            ManageServiceListBean data = getItems().get(position);
            holder.itemTitle.setText(data.getTitle());
            holder.itemSubTitle.setText(data.getSubTitle());
            // The three labels are also read below to decide the percent suffix, so a null label
            // throws there and ends binding.
            holder.itemSubTab.setText(data.getSubTab());

            // One shared caption controls all six caption and difference views. The else branch is
            // needed because a recycled holder may still have them hidden. The difference views
            // are filled below even while hidden.
            if (data.getDifLast().contains(context.getString(R.string.custom))) {
                holder.itemTabLast.setVisibility(View.GONE);
                holder.itemTabDif.setVisibility(View.GONE);
                holder.itemTabLast2.setVisibility(View.GONE);
                holder.itemTabDif2.setVisibility(View.GONE);
                holder.itemTabLast3.setVisibility(View.GONE);
                holder.itemTabDif3.setVisibility(View.GONE);
            } else {
                holder.itemTabLast.setVisibility(View.VISIBLE);
                holder.itemTabDif.setVisibility(View.VISIBLE);
                holder.itemTabLast2.setVisibility(View.VISIBLE);
                holder.itemTabDif2.setVisibility(View.VISIBLE);
                holder.itemTabLast3.setVisibility(View.VISIBLE);
                holder.itemTabDif3.setVisibility(View.VISIBLE);
            }

            String tab;
            // Example: if subTab contains the ad_man_rate string, a tab of 12 is shown as
            // formatAmount's text plus "%", and the difference also gets "%". Any other label gets
            // no suffix.
            if (data.getSubTab().contains(context.getString(R.string.ad_man_rate))) {
                tab = StringUtils.formatAmount(data.getTab()) + "%";
            } else {
                tab = StringUtils.formatAmount(data.getTab());
            }
            String difTab;
            if (data.getSubTab().contains(context.getString(R.string.ad_man_rate))) {
                difTab = StringUtils.formatDiff(data.getDifTab()) + "%";
            } else {
                difTab = StringUtils.formatDiff(data.getDifTab());
            }

            holder.itemTab.setText(tab);
            // All three captions show the same difLast text.
            holder.itemTabLast.setText(data.getDifLast());
            // The color and icon come from the parsed number, but the text comes from difTab. A
            // zero therefore shows the flat string instead of the formatted difference.
            double differ = Double.parseDouble(data.getDifTab());
            if (differ == 0) {
                holder.itemTabDif.setTextColor(
                        context.getResources().getColor(R.color.color_1A1A1A));
                // The icon is cleared explicitly so a recycled holder does not keep an earlier
                // arrow.
                holder.itemTabDif.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
                holder.itemTabDif.setText(context.getString(R.string.ad_man_flat));
            } else if (differ > 0) {
                holder.itemTabDif.setTextColor(context.getResources()
                        .getColor(R.color.color_ff0000));
                holder.itemTabDif.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_up, 0, 0, 0);
                holder.itemTabDif.setText(difTab);
            } else {
                holder.itemTabDif.setTextColor(
                        context.getResources().getColor(R.color.color_00a305));
                holder.itemTabDif.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_down, 0, 0, 0);
                holder.itemTabDif.setText(difTab);
            }

            String tab2;
            // Column two repeats column one's steps using subTab2, tab2 and difTab2.
            if (data.getSubTab2().contains(context.getString(R.string.ad_man_rate))) {
                tab2 = StringUtils.formatAmount(data.getTab2()) + "%";
            } else {
                tab2 = StringUtils.formatAmount(data.getTab2());
            }
            String difTab2;
            if (data.getSubTab2().contains(context.getString(R.string.ad_man_rate))) {
                difTab2 = StringUtils.formatDiff(data.getDifTab2()) + "%";
            } else {
                difTab2 = StringUtils.formatDiff(data.getDifTab2());
            }
            holder.itemTab2.setText(tab2);
            holder.itemSubTab2.setText(data.getSubTab2());
            holder.itemTabLast2.setText(data.getDifLast());
            // If difTab2 does not parse, binding stops here, before column three is touched.
            double differ2 = Double.parseDouble(data.getDifTab2());
            if (differ2 == 0) {
                holder.itemTabDif2.setTextColor(
                        context.getResources().getColor(R.color.color_1A1A1A));
                holder.itemTabDif2.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
                holder.itemTabDif2.setText(context.getString(R.string.ad_man_flat));
            } else if (differ2 > 0) {
                holder.itemTabDif2.setTextColor(context.getResources()
                        .getColor(R.color.color_ff0000));
                holder.itemTabDif2.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_up, 0, 0, 0);
                holder.itemTabDif2.setText(difTab2);
            } else {
                holder.itemTabDif2.setTextColor(
                        context.getResources().getColor(R.color.color_00a305));
                holder.itemTabDif2.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_down, 0, 0, 0);
                holder.itemTabDif2.setText(difTab2);
            }

            String tab3;
            // Column three follows the same steps with subTab3, tab3 and difTab3.
            if (data.getSubTab3().contains(context.getString(R.string.ad_man_rate))) {
                tab3 = StringUtils.formatAmount(data.getTab3()) + "%";
            } else {
                tab3 = StringUtils.formatAmount(data.getTab3());
            }
            String difTab3;
            if (data.getSubTab3().contains(context.getString(R.string.ad_man_rate))) {
                difTab3 = StringUtils.formatDiff(data.getDifTab3()) + "%";
            } else {
                difTab3 = StringUtils.formatDiff(data.getDifTab3());
            }
            holder.itemTab3.setText(tab3);
            holder.itemSubTab3.setText(data.getSubTab3());
            holder.itemTabLast3.setText(data.getDifLast());
            // Example: a difTab3 of "-0.5" is negative and shows green with a down arrow beside
            // difTab3's text.
            double differ3 = Double.parseDouble(data.getDifTab3());
            if (differ3 == 0) {
                holder.itemTabDif3.setTextColor(
                        context.getResources().getColor(R.color.color_1A1A1A));
                holder.itemTabDif3.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
                holder.itemTabDif3.setText(context.getString(R.string.ad_man_flat));
            } else if (differ3 > 0) {
                holder.itemTabDif3.setTextColor(context.getResources()
                        .getColor(R.color.color_ff0000));
                holder.itemTabDif3.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_up, 0, 0, 0);
                holder.itemTabDif3.setText(difTab3);
            } else {
                holder.itemTabDif3.setTextColor(
                        context.getResources().getColor(R.color.color_00a305));
                holder.itemTabDif3.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.manger_down, 0, 0, 0);
                holder.itemTabDif3.setText(difTab3);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        return new VH(LayoutInflater.from(context)
                .inflate(R.layout.item_data_service, parent, false));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_service_title)
        public TextView itemTitle;
        @BindView(R.id.item_service_sub_title)
        public TextView itemSubTitle;
        @BindView(R.id.item_service_tab)
        public TextView itemTab;
        @BindView(R.id.item_service_sub_tab)
        public TextView itemSubTab;
        @BindView(R.id.item_service_tab_dif_last)
        public TextView itemTabLast;
        @BindView(R.id.item_service_tab_dif)
        public TextView itemTabDif;
        @BindView(R.id.item_service_tab2)
        public TextView itemTab2;
        @BindView(R.id.item_service_sub_tab2)
        public TextView itemSubTab2;
        @BindView(R.id.item_service_tab_dif_last2)
        public TextView itemTabLast2;
        @BindView(R.id.item_service_tab_dif2)
        public TextView itemTabDif2;
        @BindView(R.id.item_service_tab3)
        public TextView itemTab3;
        @BindView(R.id.item_service_sub_tab3)
        public TextView itemSubTab3;
        @BindView(R.id.item_service_tab_dif_last3)
        public TextView itemTabLast3;
        @BindView(R.id.item_service_tab_dif3)
        public TextView itemTabDif3;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Fills all fourteen fields and registers the title click before the holder is first
            // bound.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_service_title)
        public void onViewClicked() {
            // Nothing happens when no listener is set. Otherwise getAdapterPosition is read twice,
            // once to fetch the item and once as the position argument.
            if (ManageServiceAdapter.this.listener != null) {
                ManageServiceAdapter.this.listener.
                        onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
