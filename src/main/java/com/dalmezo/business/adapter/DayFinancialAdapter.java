/*
 * Lists name/value rows taken from Item objects. Rows whose type is "orderId" show a copy control
 * that puts the value on the clipboard. When a RecyclerView is given, an item decoration spaces
 * the rows and draws a dashed line under the row at adapter position selectedPosition - 1, marking
 * a break in the list. The decoration reads selectedPosition each time it lays out and draws, so
 * setData updates that field before it replaces the items.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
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
import com.dalmezo.business.bean.Item;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class DayFinancialAdapter extends BaseListAdapter<Item, DayFinancialAdapter.ViewHolder> {
    /**
     * The decoration marks the row at selectedPosition - 1, so the default -1 compares against -2,
     * no row matches, and no line is drawn.
     */
    public int selectedPosition = -1;

    public DayFinancialAdapter(List<Item> data, Context context, int selectedPosition, RecyclerView recyclerView) {
        super(data, context);
        this.selectedPosition = selectedPosition;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Created lazily by initPaint the first time a marked row is drawn, then reused
                // for every later draw.
                public Paint paint;

                public final void initPaint() {
                    if (paint != null) {
                        return;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);

                    // drawLine draws with the stroke width, so sw_2dp sets the line's thickness
                    // whatever the FILL style is.
                    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#DBDBDB"));
                    // Dashes are 10 px on and 10 px off, and the pattern starts 10 px in.
                    float[] effects = {10, 10};
                    paint.setPathEffect(new DashPathEffect(effects, 10));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first row and the marked row get 25dp above them, and every other row
                    // gets 20dp.
                    if (parent.getChildLayoutPosition(view) == 0 || parent.getChildAdapterPosition(view) == DayFinancialAdapter.this.selectedPosition - 1) {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_25dp);
                    } else {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                    }
                    // The last row and the marked row get 25dp below them, and all other rows get
                    // none. For example, with selectedPosition 3, the row at index 2 gets 25dp on
                    // both sides.
                    if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1 || parent.getChildAdapterPosition(view) == DayFinancialAdapter.this.selectedPosition - 1) {
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_25dp);
                    } else {
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_0dp);
                    }

                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    // Only children that are currently attached are checked, so the line is drawn
                    // only while the marked row is on screen.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        if (parent.getChildAdapterPosition(parent.getChildAt(i)) == DayFinancialAdapter.this.selectedPosition - 1) {
                            initPaint();
                            View child = parent.getChildAt(i);
                            //绘制该条分割线
                            c.drawLine(child.getLeft(), child.getBottom() + context.getResources().getDimensionPixelOffset(R.dimen.sw_24dp), child.getRight(), child.getBottom() + context.getResources().getDimensionPixelOffset(R.dimen.sw_24dp), paint);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = getItems().get(position);
        // Null names and values are shown as empty text rather than the string "null".
        holder.leftTV.setText(StringUtils.nullToEmpty(item.getName()));
        holder.rightTV.setText(StringUtils.nullToEmpty(item.getValue()));
        // The copy control is visible only for rows whose type is exactly "orderId"; a null or
        // empty type hides it.
        holder.copy.setVisibility(!StringUtils.isEmpty(item.getType()) && item.getType().equals("orderId") ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_day_financial_item, parent, false));
    }

    /**
     * selectedPosition is set before the items, so the following layout uses the new marker.
     */
    public void setData(List<Item> items, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        super.setItems(items);
    }


    /**
     * A non-static inner class, so the click handler can read the adapter's items and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_day_financial_item_left)
        public TextView leftTV;
        @BindView(R.id.item_day_financial_item_right)
        public TextView rightTV;
        @BindView(R.id.item_day_financial_item_copy)
        public View copy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.item_day_financial_item_copy, R.id.item_day_financial_item_left, R.id.item_day_financial_item_right})
        public void onViewClicked(View view) {
            // Only the copy id has a case; taps on the two text views reach this method and do
            // nothing.
            switch (view.getId()) {
                case R.id.item_day_financial_item_copy:
                    // Copies the value of the row at the holder's current adapter position, not
                    // the value it had when it was bound.
                    StringUtils.copyToClipboard(context, getItems().get(getAdapterPosition()).getValue());
                    break;
            }
        }
    }
}
