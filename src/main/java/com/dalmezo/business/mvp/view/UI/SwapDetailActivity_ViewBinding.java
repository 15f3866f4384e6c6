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

/**
 * Binds SwapDetailActivity's swap form views on top of the fields bound by
 * FunctionActivity_ViewBinding, and keeps the three clickable views so their listeners can be
 * removed on unbind.
 */
public class SwapDetailActivity_ViewBinding extends FunctionActivity_ViewBinding {
    public SwapDetailActivity target39;

    public View viewGoodClick;

    public View viewStartTime;

    public View viewEndTime;

    @UiThread
    public SwapDetailActivity_ViewBinding(SwapDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwapDetailActivity_ViewBinding(SwapDetailActivity target39, View source) {
        // The base class binds its own fields first; this one then adds the swap-specific views.
        super(target39, source);
        this.target39 = target39;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails
        // here at bind time, not later at use.
        View view = Utils.findRequiredView(source, R.id.layout_swap_good_click, "field 'swapClickGoodTV' and method 'onViewClicked'");
        target39.swapClickGoodTV = Utils.castView(view, R.id.layout_swap_good_click, "field 'swapClickGoodTV'", NewItemView.class);
        this.viewGoodClick = view;
        // The three clickable views all call the same onViewClicked, which has to tell them apart
        // by the clicked view. The debouncing listener drops a repeated tap that comes straight
        // after the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target39.onViewClicked(p);
            }
        });
        target39.swapConditionPriceED = Utils.findRequiredViewAsType(source, R.id.layout_swap_condition_price_enter, "field 'swapConditionPriceED'", NewItemView.class);
        target39.swapPriceED = Utils.findRequiredViewAsType(source, R.id.layout_swap_price_enter, "field 'swapPriceED'", NewItemView.class);
        target39.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
        view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
        target39.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
        this.viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target39.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
        target39.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
        this.viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target39.onViewClicked(p);
            }
        });
        target39.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
        target39.swapGoodsPic = Utils.findRequiredViewAsType(source, R.id.swap_goods_pic, "field 'swapGoodsPic'", RoundedImageView.class);
        target39.swapGoodsName = Utils.findRequiredViewAsType(source, R.id.swap_goods_name, "field 'swapGoodsName'", TextView.class);
        target39.swapGoodsPrice = Utils.findRequiredViewAsType(source, R.id.swap_goods_price, "field 'swapGoodsPrice'", TextView.class);
        target39.buySpecRv = Utils.findRequiredViewAsType(source, R.id.buy_spec_rv, "field 'buySpecRv'", RecyclerView.class);
        target39.buySpecCard = Utils.findRequiredViewAsType(source, R.id.buy_spec_card, "field 'buySpecCard'", CardView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target39 is already null; clearing it first makes a
        // repeat call fail before anything else is touched.
        SwapDetailActivity target39 = this.target39;
        if (target39 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target39 = null;
        target39.swapClickGoodTV = null;
        target39.swapConditionPriceED = null;
        target39.swapPriceED = null;
        target39.timeTypeRG = null;
        target39.startTimeTV = null;
        target39.endTimeTV = null;
        target39.timeLayout = null;
        target39.swapGoodsPic = null;
        target39.swapGoodsName = null;
        target39.swapGoodsPrice = null;
        target39.buySpecRv = null;
        target39.buySpecCard = null;
        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous click handlers.
        this.viewGoodClick.setOnClickListener(null);
        this.viewGoodClick = null;
        this.viewStartTime.setOnClickListener(null);
        this.viewStartTime = null;
        this.viewEndTime.setOnClickListener(null);
        this.viewEndTime = null;
        // Called last, so the base fields are released only after this class's own fields.
        super.unbind();
    }
}
