package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the group-buy weight ranking screen's fields and its click handler.
 */
public class WeightGroupActivity_ViewBinding implements Unbinder {
    public WeightGroupActivity target;

    public View viewTitleBarLeftIm;
    public View viewActivityCustomApply;
    public View viewActivityWeightBi;
    public View viewActivityWeightAct;

    @UiThread
    public WeightGroupActivity_ViewBinding(WeightGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightGroupActivity_ViewBinding(final WeightGroupActivity target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_custom_icon, "field 'imageView'", RoundedImageView.class);
        target.customTitle = Utils.findRequiredViewAsType(source, R.id.activity_custom_title, "field 'customTitle'", TextView.class);
        target.customWeight = Utils.findRequiredViewAsType(source, R.id.activity_custom_weight, "field 'customWeight'", TextView.class);
        target.customRank = Utils.findRequiredViewAsType(source, R.id.activity_custom_rank, "field 'customRank'", TextView.class);
        target.customDesc = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_title, "field 'customDesc'", TextView.class);
        target.activityWeightMchRv = Utils.findRequiredViewAsType(source, R.id.activity_weight_mch_rv, "field 'activityWeightMchRv'", RecyclerView.class);
        target.activityWeightActRv = Utils.findRequiredViewAsType(source, R.id.activity_weight_act_rv, "field 'activityWeightActRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
        viewTitleBarLeftIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_custom_apply, "method 'onViewClicked'");
        viewActivityCustomApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_weight_bi, "method 'onViewClicked'");
        viewActivityWeightBi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_weight_act, "method 'onViewClicked'");
        viewActivityWeightAct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeightGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.customTitle = null;
        target.customWeight = null;
        target.customRank = null;
        target.customDesc = null;
        target.activityWeightMchRv = null;
        target.activityWeightActRv = null;

        viewTitleBarLeftIm.setOnClickListener(null);
        viewTitleBarLeftIm = null;
        viewActivityCustomApply.setOnClickListener(null);
        viewActivityCustomApply = null;
        viewActivityWeightBi.setOnClickListener(null);
        viewActivityWeightBi = null;
        viewActivityWeightAct.setOnClickListener(null);
        viewActivityWeightAct = null;
    }
}
