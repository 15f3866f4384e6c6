/*
 * Shows order items that can be selected for a refund. Each row has a check box, a goods image, a
 * name optionally prefixed by an icon chosen from the goods type, a count editor and the available
 * count. Binding reads each bean's disabled flag, checked flag, item count and available count to
 * choose the check box drawable and which buttons are enabled. Taps do not change any bean here.
 * The holder passes them to the OnHandleListener set through setListener, along with the bean, its
 * position and, for count changes, a type of 1 for add or 0 for minus.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.RefundHandleParam;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

public class RefundHandleAdapter extends BaseListAdapter<RefundHandleParam.OrderItemsBean, RefundHandleAdapter.VH> {
    public RefundHandleAdapter(List<RefundHandleParam.OrderItemsBean> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_refund_handle, parent, false));
    }

    /**
     * An iconResId of -1 means no icon, and the text is shown unchanged. Otherwise two spaces are
     * put before the text, and an ImageSpan over [0,1) draws the icon in place of the first space,
     * leaving the second as a gap. For example, "Tea" becomes "  Tea" with character 0 drawn as
     * the icon.
     */
    public final void setTextWithIcon(int iconResId, String text, TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (iconResId != -1) {

            // The builder was created holding the text already, so it is cleared first to keep the
            // text from appearing twice.
            ssb.clear();
            ssb.append("  " + text);
            Drawable drawable = context.getDrawable(iconResId);
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size.
            // Without this the icon could draw at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ssb.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置 span 范围为 0 到 1
        }
        textView.setText(ssb);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            RefundHandleParam.OrderItemsBean bean = items.get(position);

            ImageLoader.load(holder.itemHandleIcon, bean.getGoodsCover(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
            holder.itemHandleName.setText(StringUtils.nullToEmpty(bean.getGoodsName()));
            holder.itemHandleCount.setText(StringUtils.nullToEmpty(bean.getPropText()));
            // Shows the bean's total amount, formatted by StringUtils.formatAmount.
            holder.itemHandleCountRefund.setText((StringUtils.formatAmount(bean.getTotalAmount())));
            holder.editValue.setText(StringUtils.nullToEmpty(bean.getItemCount() + ""));
            // The available count is shown with an "x" prefix.
            holder.itemHandleTotal.setText("x" + StringUtils.nullToEmpty(bean.getAvailableCount() + ""));
            // goods type decides the icon shown before the name
            int icon=-1;
            // A null or empty goods type becomes "", which matches no case. Like "0" or any
            // unlisted type, it leaves icon at -1, so the name is shown with no icon.
            switch (StringUtils.isEmpty(bean.getGoodsType())?"":bean.getGoodsType()){
                case "0":
                    break;
                case "1":
                    icon=R.mipmap.discount;
                    break;
                case "4":
                    icon=R.mipmap.banjia;
                    break;
                case "2":
                    icon=R.mipmap.change_buy;
                    break;
            }
            // This replaces the plain name set a few lines above with the icon-prefixed version.
            setTextWithIcon(icon,StringUtils.nullToEmpty(bean.getGoodsName()),holder.itemHandleName);
            // A disabled row turns off the check box and both count buttons. It still picks
            // between two drawables depending on whether the bean is checked.
            if (bean.isDisabled()) {
                holder.ivMinus.setEnabled(false);
                holder.ivAdd.setEnabled(false);
                if (bean.isChecked()){
                    holder.itemHandleCb.setBackgroundResource(R.mipmap.not_selected_b2);
                }else {
                    holder.itemHandleCb.setBackgroundResource(R.mipmap.not_selected_b);
                }
                holder.itemHandleCb.setEnabled(false);
            } else {
                if (bean.isChecked()) {
                   holder.itemHandleCb.setBackgroundResource(R.mipmap.select3);
                } else {
                    holder.itemHandleCb.setBackgroundResource(R.mipmap.not_selected2);
                }
                // Enabled states are set in both branches because recycled holders keep whatever
                // an earlier bind left.
                holder.itemHandleCb.setEnabled(true);
                // Minus is enabled only when the count is above 1, and add only until the count
                // reaches the available count. For example, count 3 of 3 enables minus and
                // disables add, while count 1 of 3 disables minus and enables add.
                holder.ivMinus.setEnabled(bean.getItemCount() > 1);
                // The counts are compared with equals, so their values are compared and not object
                // identity.
                holder.ivAdd.setEnabled(!bean.getItemCount().equals(bean.getAvailableCount()));
            }

        } catch (Exception e) {
        }
    }

    /**
     * While this is null, check and count taps are ignored.
     */
    public OnHandleListener handleListener;

    public void setListener(OnHandleListener handleListener) {
        this.handleListener = handleListener;
    }

    /**
     * onCheckClicked reports a check box tap. onCountChanged reports a count button tap, with type
     * 1 for add and 0 for minus.
     */
    public interface OnHandleListener {
        void onCheckClicked(RefundHandleParam.OrderItemsBean bean, int position);

        void onCountChanged(RefundHandleParam.OrderItemsBean bean, int position, int type);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_handle_cb)
        public TextView itemHandleCb;
        @BindView(R.id.item_handle_icon)
        public ImageView itemHandleIcon;
        @BindView(R.id.item_handle_name)
        public TextView itemHandleName;
        @BindView(R.id.item_handle_count)
        public TextView itemHandleCount;
        @BindView(R.id.item_handle_count_refund)
        public TextView itemHandleCountRefund;
        @BindView(R.id.item_handle_total)
        public TextView itemHandleTotal;
        @BindView(R.id.iv_minus)
        public TextView ivMinus;
        @BindView(R.id.edit_value)
        public EditText editValue;
        @BindView(R.id.iv_add)
        public TextView ivAdd;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_handle_cb, R.id.iv_add, R.id.iv_minus})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_handle_cb:
                    if (handleListener != null) {
                        // Passes the bean at the holder's current adapter position, along with
                        // that position.
                        handleListener.onCheckClicked(getItems().get(getAdapterPosition()), getAdapterPosition());
                    }
                    break;
                case R.id.iv_add:
                    // The bean is checked again here instead of relying only on the enabled state
                    // set at bind time. Add is reported only for a non-disabled row whose count is
                    // below the available count. For example, count 2 of 3 reports type 1, while
                    // count 3 of 3 reports nothing.
                    if (!getItems().get(getAdapterPosition()).isDisabled() && getItems().get(getAdapterPosition()).getItemCount() < getItems().get(getAdapterPosition()).getAvailableCount()) {
                        if (handleListener != null) {
                            handleListener.onCountChanged(getItems().get(getAdapterPosition()), getAdapterPosition(), 1);
                        }
                    }
                    break;
                case R.id.iv_minus:
                    // Minus is reported only while the count is above 1, so taps through this path
                    // never ask to go below 1.
                    if (!getItems().get(getAdapterPosition()).isDisabled() && getItems().get(getAdapterPosition()).getItemCount() > 1) {
                        if (handleListener != null) {
                            handleListener.onCountChanged(getItems().get(getAdapterPosition()), getAdapterPosition(), 0);
                        }
                    }
                    break;
            }
        }
    }
}
