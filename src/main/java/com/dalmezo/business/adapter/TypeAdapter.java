/*
 * Lists comment types as selectable chips, each showing a name and, optionally, a capped count.
 * selectedPosition marks the one chip drawn as selected. A click moves it, redraws the list and
 * tells the listener, and getSelectedType reads the item at that position. The border, text color
 * and count display are fixed per adapter through the longer constructor and applied when each
 * holder is created.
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
import com.dalmezo.business.bean.CommentEntity;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class TypeAdapter extends BaseListAdapter<CommentEntity.Type, TypeAdapter.VH> {

    /**
     * Starts at 0, so the first type shows as selected before any click. getSelectedType therefore
     * needs the list to hold at least one item.
     */
    public int selectedPosition = 0;

    //边框.
    public int backgroundRes = -1;
    //文字颜色.
    public int textColorRes = -1;
    //显示数量.
    public boolean showCount = true;

    public TypeAdapter(List<CommentEntity.Type> items, Context context) {
        super(items, context);
    }

    //自定义边框.
    public TypeAdapter(List<CommentEntity.Type> items, Context context, boolean showCount, int backgroundRes, int textColorRes) {
        this(items, context);
        this.backgroundRes = backgroundRes;
        this.textColorRes = textColorRes;
        this.showCount = showCount;
    }

    public CommentEntity.Type getSelectedType() {
        return getItems().get(selectedPosition);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.typeTV.setSelected(selectedPosition == position);

        CommentEntity.Type item = items.get(position);
        String typeName = StringUtils.nullToEmpty(item.getName());
        String typeCount = null;
        // Example counts: a null, empty or "12a" count gives "0"; "7" gives " 7"; "150" gives "
        // 99+". The label never shows more than two digits.
        if (StringUtils.isEmpty(item.getCount()) || !TextUtils.isDigitsOnly(item.getCount())) {
            typeCount = "0";
        } else {
            int count = Integer.valueOf(item.getCount());
            if (count >= 100) {
                typeCount = " 99+";
            } else {
                typeCount = " " + count;
            }
        }

        // The selected chip gets plain text. Only unselected chips pass their count to
        // StringUtils.highlight together with color_71768C.
        if (selectedPosition == position) {
            holder.typeTV.setText(typeName + (showCount ? typeCount : ""));
            return;
        }

        holder.typeTV.setText(showCount ?
                StringUtils.highlight(typeName + typeCount, typeCount, context.getColor(R.color.color_71768C)) : typeName);
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_type_tv)
        public TextView typeTV;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These settings are read when the holder is built, so changing the fields later
            // affects only holders created afterwards.
            if (backgroundRes != -1) {
                typeTV.setBackgroundResource(backgroundRes);
            }
            if (textColorRes != -1) {
                typeTV.setTextColor(context.getResources().getColorStateList(textColorRes, null));
            }
            // Without a count, chips get a sw_10dp bottom margin and padding of sw_12dp
            // horizontally and sw_6dp vertically. The cast expects the text view to carry
            // RecyclerView layout params.
            if (!showCount) {
                ((RecyclerView.LayoutParams) typeTV.getLayoutParams())
                        .bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                typeTV.setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_12dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_6dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_12dp),
                        context.getResources().getDimensionPixelSize(R.dimen.sw_6dp));
            }
        }

        @OnClick(R.id.item_type_tv)
        public void onViewClicked() {
            // Tapping the chip that is already selected does nothing, so the listener hears only
            // about real changes.
            if (selectedPosition == getAdapterPosition()) return;

            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();

            if (listener != null) {
                listener.onItemClick(getItems().get(selectedPosition), selectedPosition);
            }
        }
    }
}
