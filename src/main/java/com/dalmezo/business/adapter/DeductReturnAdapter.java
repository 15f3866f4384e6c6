/*
 * Edits a list of PromotionParams.Stairs tiers. Each row has two NewItemView inputs, the full
 * amount and the amount, separated by a minus label. Text watchers write every edit straight back
 * into the tier at the holder's adapter position, so the list always holds what was typed. A tap
 * on the delete icon goes to the base adapter's listener as a "delete" event. Rows show their text
 * only when mode is 0.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.views.NewItemView;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.text.SimpleTextWatcher;

public class DeductReturnAdapter extends BaseListAdapter<PromotionParams.Stairs, DeductReturnAdapter.VH> {

    public String startValue;
    public String endValue;
    /**
     * Binding fills in the row text only when mode is 0; with any other value, onBindViewHolder
     * changes nothing.
     */
    public int mode = 0;

    public DeductReturnAdapter(List<PromotionParams.Stairs> list, Context context, int mode) {
        super(list, context);
        this.mode = mode;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PromotionParams.Stairs st = getItems().get(position);
        if (mode == 0) {
            holder.middle.setText(context.getString(R.string.minus));
            // Null amounts are shown as empty text so that the input never displays "null".
            holder.basePriceTV.setEnterText(StringUtils.nullToEmpty(st.getFullAmount()));
            holder.cheapRate.setEnterText(StringUtils.nullToEmpty(st.getAmount()));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_full_deduct, parent, false));
    }

    /**
     * The items are replaced first; startValue and endValue are only stored here.
     */
    public void setData(List<PromotionParams.Stairs> items, String startValue, String endValue) {
        super.setItems(items);
        this.startValue = startValue;
        this.endValue = endValue;

    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_full_deduct_base)
        public NewItemView basePriceTV;
        @BindView(R.id.item_full_deduct_middle)
        public TextView middle;
        @BindView(R.id.item_full_deduct_cheap_rate)
        public NewItemView cheapRate;

        @BindView(R.id.item_full_deduct_delete)
        public ImageView itemFullDeductDelete;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both inputs get the same sw_5dp left padding, set once when the holder is created
            // rather than on every bind.
            basePriceTV.getEnterEditText().setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_5dp), 0, 0, 0);
            cheapRate.getEnterEditText().setPadding(context.getResources().getDimensionPixelSize(R.dimen.sw_5dp), 0, 0, 0);

            basePriceTV.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into the tier at the holder's current adapter position, so after the
                    // holder is reused, edits go to the row it now shows.
                    getItems().get(getAdapterPosition()).setFullAmount(s.toString());
                }
            });
            cheapRate.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the raw input text without trimming or checking it.
                    getItems().get(getAdapterPosition()).setAmount(s.toString());

                }
            });
        }


        @OnClick({R.id.item_full_deduct_delete})
        public void onViewClicked() {
            int position = getAdapterPosition();
            // The NO_POSITION check drops clicks that arrive while the row is being removed or the
            // layout is pending. The adapter does not remove the row itself; the listener gets the
            // tier and its position and decides what to do.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemEvent("delete", getItems().get(position), position);
            }
        }
    }

}
