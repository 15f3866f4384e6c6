/*
 * Binds the views of the SwapDetailActivity layout into the activity's fields through
 * ButterKnife's Utils lookups. It also wires three of them, the goods picker and the start and end
 * time items, to the activity's single onViewClicked handler through debouncing listeners. The
 * constructor first lets FunctionActivity_ViewBinding bind its views, then looks up each id under
 * the same source root. A missing id or a view of the wrong type makes the lookup throw, with the
 * quoted field description in the message. The three clickable views are kept in this object so
 * unbind can detach their listeners, and unbind works only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;

public class SwapDetailActivity_ViewBinding extends FunctionActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first in unbind; null here means the bindings were
     * already released.
     */
    public SwapDetailActivity target;

    /**
     * Held only so unbind can remove this view's listener; the activity's swapClickGoodTV field
     * points at the same view.
     */
    public View viewGoodClick;

    public View viewStartTime;

    public View viewEndTime;

    @UiThread
    public SwapDetailActivity_ViewBinding(SwapDetailActivity target) {
        // The window's decor view is the root, so every id is searched across the whole activity
        // hierarchy, base layout included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwapDetailActivity_ViewBinding(SwapDetailActivity target, View source) {
        // The base binding fills its own fields before this class looks up any of its views, and
        // both use the same source root.
        super(target, source);
        this.target = target;
        // The description names both the field and the method, so the error raised for a missing
        // id reports both uses of the view.
        View view = Utils.findRequiredView(source, R.id.layout_swap_good_click, "field 'swapClickGoodTV' and method 'onViewClicked'");
        target.swapClickGoodTV = Utils.castView(view, R.id.layout_swap_good_click, "field 'swapClickGoodTV'", NewItemView.class);
        this.viewGoodClick = view;
        // The debouncing listener ignores further clicks on any debounced view until the main loop
        // re-enables clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // All three clickable views share this handler, which has to tell them apart by
                // the view it is passed.
                target.onViewClicked(p);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; no reference is kept
        // here because these views get no listener.
        target.swapConditionPriceED = Utils.findRequiredViewAsType(source, R.id.layout_swap_condition_price_enter, "field 'swapConditionPriceED'", NewItemView.class);
        target.swapPriceED = Utils.findRequiredViewAsType(source, R.id.layout_swap_price_enter, "field 'swapPriceED'", NewItemView.class);
        target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
        target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
        this.viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
        target.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
        this.viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
        target.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
        target.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
        target.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
        target.buySpecRv = Utils.findRequiredViewAsType(source, R.id.buy_spec_rv, "field 'buySpecRv'", RecyclerView.class);
        target.buySpecCard = Utils.findRequiredViewAsType(source, R.id.buy_spec_card, "field 'buySpecCard'", CardView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null; clearing it first makes a
        // repeat call fail before anything else is touched.
        SwapDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.swapClickGoodTV = null;
        target.swapConditionPriceED = null;
        target.swapPriceED = null;
        target.timeTypeRG = null;
        target.startTimeTV = null;
        target.endTimeTV = null;
        target.timeLayout = null;
        target.swapGoodsPic = null;
        target.swapGoodsName = null;
        target.swapGoodsPrice = null;
        target.buySpecRv = null;
        target.buySpecCard = null;
        // Listeners are detached only after the activity fields are nulled; the references held
        // here still point at the views at this point.
        this.viewGoodClick.setOnClickListener(null);
        this.viewGoodClick = null;
        this.viewStartTime.setOnClickListener(null);
        this.viewStartTime = null;
        this.viewEndTime.setOnClickListener(null);
        this.viewEndTime = null;
        // The base class clears its own fields last, after this subclass has released everything
        // it bound.
        super.unbind();
    }
}
