/*
 * Fills the three header views of PromotionListAdapter.VHeard by id from the header view and
 * clears them again in unbind. Unlike the row binding it attaches no listeners, so unbind only
 * nulls fields. A header view that lacks any of these ids makes construction fail.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class PromotionListAdapter$VHeard_ViewBinding implements Unbinder {
    public PromotionListAdapter.VHeard target;

    @UiThread
    public PromotionListAdapter$VHeard_ViewBinding(PromotionListAdapter.VHeard target, View source) {
        this.target = target;

        target.promotionListButton = Utils.findRequiredViewAsType(source, R.id.promotion_list_button, "field 'promotionListButton'", TextView.class);
        target.promotionListFull = Utils.findRequiredViewAsType(source, R.id.promotion_list_full, "field 'promotionListFull'", NewItemView.class);
        target.promotionListDis = Utils.findRequiredViewAsType(source, R.id.promotion_list_dis, "field 'promotionListDis'", NewItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionListAdapter.VHeard target = this.target;
        // target is cleared right after this check, so a repeated unbind reaches this line and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promotionListButton = null;
        target.promotionListFull = null;
        target.promotionListDis = null;
    }
}
