/*
 * Lists order detail rows as "name：value" text and lets rows of type "orderId" copy their value.
 * Binding shows the copy button only for those rows. A click on the text or the button of such a
 * row puts the value on the clipboard and posts an ORDER_COPY event on the default EventBus.
 */
package com.dalmezo.business.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.event.BusEnum;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import com.dalmezo.business.event.BusEvent;

public class InfoAdapter extends BaseListAdapter<OrderEntity.Order.Detail, InfoAdapter.VH> {
    public InfoAdapter(List<OrderEntity.Order.Detail> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // With a null RecyclerView no spacing is added. Each construction with the same view adds
        // another decoration, and each one gives every row, the first included, a sw_10dp top
        // offset.
        if (recyclerView!=null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top=context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        OrderEntity.Order.Detail detail = items.get(position);
        // A null name or value becomes an empty string, so a detail named "Order" with a null
        // value shows "Order：".
        vh.itemText.setText(StringUtils.nullToEmpty(detail.getName())+"："+StringUtils.nullToEmpty(detail.getValue()));
        // getType is called without a null check, so every detail needs a non-null type.
        vh.itemCopy.setVisibility(detail.getType().equals("orderId")?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_text, viewGroup, false));
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        public TextView itemText;
        @BindView(R.id.item_copy)
        public TextView itemCopy;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_text, R.id.item_copy})
        public void onViewClicked() {
            // Only orderId rows react, and other rows ignore the click. The clip label is "text",
            // and a null value is copied as an empty string.
            if (getItems().get(getAdapterPosition()).getType().equals("orderId")){
                ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text",StringUtils.nullToEmpty(getItems().get(getAdapterPosition()).getValue())));
                BusEvent event=new BusEvent<>();
                event.setType(BusEnum.ORDER_COPY);
                EventBus.getDefault().post(event);
            }

        }
    }
}
