/*
 * Shows MarketSetBean names in a grid of selectable text items and moves a selected flag to
 * whichever item is clicked. A click first notifies the listener, then moves the flag from the
 * item at selectedPosition to the clicked one and rebinds every row. onBindViewHolder copies each
 * bean's flag onto its view.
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
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MarketSetBean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.decoration.GridSpacingDecoration;

public class MarketSetAdapter extends BaseListAdapter<MarketSetBean, MarketSetAdapter.VH> {
  public MarketSetAdapter(List<MarketSetBean> items, Context context, RecyclerView recyclerView) {
    super(items, context);
    // Without a RecyclerView no decoration is added; otherwise an app GridSpacingDecoration is
    // built with 3 and two sw_10dp offsets.
    if (recyclerView != null) {
      recyclerView.addItemDecoration(new GridSpacingDecoration(3, context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp)));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    MarketSetBean marketSetBean = items.get(position);
    holder.selectedItem.setText(marketSetBean.getName());

    // Setting the view's selected state from the bean on every bind stops a recycled view from
    // showing another item's state.
    holder.selectedItem.setSelected(marketSetBean.isSelected());
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new VH(LayoutInflater.from(context).inflate(R.layout.item_merchant_features, parent, false));
  }

  public int selectedPosition = -1;// 初始值为-1代表之前没有选中过

  public class VH extends RecyclerView.ViewHolder {
    @BindView(R.id.item_time_textView)
    public TextView selectedItem;

    public VH(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.item_time_textView)
    public void onViewClicked() {

      if (listener != null) {
        listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
      }

      // 防止反复点击同一个位置item
      if (selectedPosition == getAdapterPosition()) {
        return;
      }

      // 将上次点击的条目选中状态恢复
      if (selectedPosition != -1) {
        getItems().get(selectedPosition).setSelected(false);
      }

      // Example: with item 2 selected, clicking item 0 clears item 2's flag, flags item 0 and
      // stores 0 here. notifyDataSetChanged() then redraws both rows.
      selectedPosition = getAdapterPosition();
      //设置选中点击状态为true
      getItems().get(selectedPosition).setSelected(true);
      notifyDataSetChanged();
    }
  }
}
