/*
 * Adapter for a single-selection list of tabs, each shown as one TextView with an optional count
 * suffix. Binding and click handling share selectedPosition: onBindViewHolder marks and formats
 * the row at that index, and a click on another row moves it, rebinds every row and reports the
 * new item to the listener. Each holder reads the styling fields once, when it is created, so they
 * must be set before the list first lays out.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupComEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class GroupTypeAdapter extends BaseListAdapter<GroupComEntity.TabListBean, GroupTypeAdapter.VH> {


    /*
     * @Description 设置是否展示个数
     * */
    public boolean showTotal = true;

    /**
     * Index into the item list of the selected tab; it starts at the first item.
     */
    public int selectedPosition = 0;
    /*
     * @Description item背景
     * */
    public int itemBackgroundRes = -1;
    /*
     * @Description item 颜色
     * */
    public int itemTextColorRes = -1;

    /**
     * Requires the list to hold at least selectedPosition + 1 items; on an empty list, get throws
     * IndexOutOfBoundsException.
     */
    public GroupComEntity.TabListBean getSelectedItem() {
        return getItems().get(selectedPosition);
    }

    public GroupTypeAdapter(List<GroupComEntity.TabListBean> items, Context context) {
        super(items, context);
    }
    
    public GroupTypeAdapter(List<GroupComEntity.TabListBean> items, Context context, boolean showTotal, int itemBackgroundRes, int itemTextColorRes) {
        // Chains to the two-argument constructor, then stores the options. A value of -1 for
        // either resource keeps the layout's own background or text color.
        this(items, context);
        this.itemBackgroundRes = itemBackgroundRes;
        this.itemTextColorRes = itemTextColorRes;
        this.showTotal = showTotal;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        vh.typeTV.setSelected(selectedPosition == position);
        GroupComEntity.TabListBean bean = items.get(position);
        String name = StringUtils.nullToEmpty(bean.getName());
        // Counts of 100 or more show as " 99+" and smaller ones as a space plus the number, so "7"
        // gives " 7". A null, empty or non-digit total keeps "0". A digit string beyond int range
        // makes Integer.valueOf throw NumberFormatException.
        String total = "0";
        if(!StringUtils.isEmpty(bean.getTotal())&&TextUtils.isDigitsOnly(bean.getTotal())) {
            int totalNum = Integer.valueOf(bean.getTotal());
            if (totalNum >= 100) {
                total = " 99+";
            } else {
                total = " " + totalNum;
            }
        }
        // The selected row shows plain text. Other rows pass the count suffix and color_71768C to
        // StringUtils.highlight, or show just the name when counts are hidden.
        if(selectedPosition==position){
            vh.typeTV.setText(name+(showTotal?total:""));
        }else {
            vh.typeTV.setText(showTotal? StringUtils.highlight(name+total,total,context.getColor(R.color.color_71768C)):name);
        }
    }



    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_type_tv)
        public TextView typeTV;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemBackgroundRes != -1) {
                typeTV.setBackgroundResource(itemBackgroundRes);
            }
            if (itemTextColorRes != -1) {
                typeTV.setTextColor(context.getResources().getColorStateList(itemTextColorRes, null));
            }
            // Rows without a count get a sw_10dp bottom margin and sw_12dp by sw_6dp padding. The
            // cast needs typeTV's layout params to be RecyclerView.LayoutParams.
            if(!showTotal){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) typeTV.getLayoutParams();
                layoutParams.bottomMargin=context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                typeTV.setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_12dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_6dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_12dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_6dp));
            }
        }

        @OnClick(R.id.item_type_tv)
        public void onViewClicked() {
            int position = getAdapterPosition();
            // NO_POSITION covers a holder with no current adapter position. Tapping the tab that
            // is already selected is ignored, so the listener fires only on a change.
            if (position == RecyclerView.NO_POSITION || selectedPosition == position) {
                return;
            }

            selectedPosition = position;
            // Rebinds every row, so the old selection loses its selected state and both rows
            // switch text format.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(getItems().get(selectedPosition), selectedPosition);
            }
        }


    }
}
