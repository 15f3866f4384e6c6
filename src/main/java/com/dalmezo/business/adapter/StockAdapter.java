/*
 * Shows one editable row per stock specification in a RecyclerView and writes every edit straight
 * back into the matching StockInfoEntity.Stock in the adapter's item list. onBindViewHolder pushes
 * an item's name, stock type, stock and daily stock values and sell-out flag into the row's views.
 * The listeners installed once in VH then copy text changes, radio choices and switch state back
 * into the item at the holder's current adapter position, so the list itself holds the edited
 * state. The constructor can add spacing decoration to the given RecyclerView, and two helpers
 * slide a view in or out.
 */
package com.dalmezo.business.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.dialog.SellOutSpecDialog;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;
import com.dalmezo.business.views.MoveItemLayout;

public class StockAdapter extends BaseListAdapter<StockInfoEntity.Stock, StockAdapter.VH> {
    /**
     * recyclerView may be null, in which case no decoration is added and rows get no extra spacing
     * from this adapter.
     */
    public StockAdapter(List<StockInfoEntity.Stock> items, Context context,RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null ){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 列表第一个 上间距为两条的距离
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
                        // 列表最后一个 下间距为两条的距离
                    } else if (parent.getChildAdapterPosition(view) + 1 == parent.getAdapter().getItemCount()) {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                        // 其它列表
                    } else {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
                        outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public StockAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new StockAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_specification,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockAdapter.VH holder, int position) {
        final StockInfoEntity.Stock item = getItems().get(position);
        holder.titleTv.setText(StringUtils.nullToEmpty(item.getName()));
        holder.stock.setTitleVisibility(false);
        holder.dailyStock.setTitleVisibility(false);
        // Only stock type "1" selects the left button and any other value selects the right. When
        // this changes the checked button, RadioGroup fires the listener set in VH, which writes
        // the type back and shows or hides stockLayout, so the row's layout visibility follows the
        // item.
        holder.mRadioGroup.check(item.getStockType().equals("1") ? R.id.item_specification_radio_left : R.id.item_specification_radio_right);

        // Values containing "-" are not shown; the field is cleared and the item keeps its value.
        if (!item.getStock().contains("-")){
            holder.stock.setEnterText(item.getStock());
        } else {
            // The value is saved before the field is cleared and then written back, so that if
            // clearing the field reaches the stock TextWatcher set in VH, which copies the field's
            // text into the item, the item does not end up holding an empty string.
            final String stockValue = item.getStock();
            holder.stock.setEnterText("");
            item.setStock(stockValue);
        }
        if (!item.getDailyStock().contains("-")){
            holder.dailyStock.setEnterText(item.getDailyStock());
        } else {
            // Same save-and-restore as for stock, guarding against the daily stock watcher.
            final String dailyStockValue = item.getDailyStock();
            holder.dailyStock.setEnterText("");
            item.setDailyStock(dailyStockValue);
        }

        // Setting the switch can fire its listener in VH, which stores the same flag back into the
        // item.
        holder.sellOutBtn.setChecked(item.isIsSellOut());
    }


    /**
     * VH installs its listeners once per inflated row; because each looks up the item by
     * getAdapterPosition when the event happens, a recycled holder writes into whichever item it
     * currently shows.
     */
    public class VH extends RecyclerView.ViewHolder implements MoveItemLayout.ViewProvider {

        @BindView(R.id.item_specification_title)
        public TextView titleTv;
        @BindView(R.id.item_specification_stock)
        public NewItemView stock;
        @BindView(R.id.item_specification_dailyStock)
        public NewItemView dailyStock;
        @BindView(R.id.item_specification_isSellOut)
        public SwitchButton sellOutBtn;
        @BindView(R.id.item_specification_radioGroup)
        public RadioGroup mRadioGroup;
        @BindView(R.id.item_specification_stock_layout)
        public View stockLayout;
        @BindView(R.id.item_specification_click)
        public TextView specClick;
        @BindView(R.id.item_specification_price)
        public TextView specPrice;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both fields use the plain number input type, which offers no minus sign, so typed
            // input carries none; values containing "-" come from the item data handled in
            // onBindViewHolder.
            stock.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            dailyStock.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            stock.getEnterEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces the item's stock with the field's full text, including an
                    // empty string when the field is cleared.
                    final StockInfoEntity.Stock item = getItems().get(getAdapterPosition());
                    item.setStock(s.toString());
                }
            });
            dailyStock.getEnterEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final StockInfoEntity.Stock item = getItems().get(getAdapterPosition());
                    item.setDailyStock(s.toString());
                }


            });
            // Left maps to stock type "1" and right to "2"; any other id changes no type. The
            // stock layout is visible only for the left choice, and the keyboard is hidden from
            // the stock field after every change.
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.item_specification_radio_left:
                        getItems().get(getAdapterPosition()).setStockType("1");
                        break;
                    case R.id.item_specification_radio_right:
                        getItems().get(getAdapterPosition()).setStockType("2");
                        break;
                }
                stockLayout.setVisibility(checkedId == R.id.item_specification_radio_left ? View.VISIBLE : View.GONE);
                StringUtils.hideKeyboard(stock.getEnterEditText())
                ;
            });
            sellOutBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // This listener is what writes isSellOut; specClick changes the flag only by
                // toggling this switch.
                getItems().get(getAdapterPosition()).setIsSellOut(isChecked);
            });
            specClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping specClick on a sold-out item unchecks the switch, which clears the
                    // flag. Otherwise a SellOutSpecDialog is given the item's current sell-out
                    // type and name; on confirm the chosen type is stored, the switch is checked
                    // so isSellOut becomes true, and the dialog is dismissed.
                    if (getItems().get(getAdapterPosition()).isIsSellOut()){
                        sellOutBtn.setChecked(false);
                    }else {
                        new SellOutSpecDialog(context).setConfirmListener(new SellOutSpecDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String callTypeStr, Dialog dialog, int position) {
                                getItems().get(getAdapterPosition()).setSellOutType(callTypeStr);
                                sellOutBtn.setChecked(true);
                                dialog.dismiss();
                            }
                        }).bindSpec( getItems().get(getAdapterPosition()).getSellOutType(), getItems().get(getAdapterPosition()).getName());
                    }
                }
            });
        }

        @Override
        public View getStockLayout() {
            return stockLayout;
        }
    }

    /**
     * Animates the view from one parent height above its place (Y delta -1.0 relative to parent)
     * down to its resting position over 500 ms, with no horizontal movement; it is made visible at
     * once so the slide can be seen.
     */
    public final void slideInAndShow(View view){
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, -0.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view right by its own width over 500 ms with Y fixed, and sets it to GONE in the
     * same call that starts the animation.
     */
    public final void slideOutAndHide(View view){
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);

        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }
}
