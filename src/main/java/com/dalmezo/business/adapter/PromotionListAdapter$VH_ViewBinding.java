/*
 * Connects a promotion row's views to the fields of PromotionListAdapter.VH and sends taps on its
 * button to VH.onViewClicked, then undoes both in unbind. The constructor looks up each view under
 * source by id, checks its class, and stores it on the holder. The button view is also kept here
 * so that unbind can detach its listener. Construction has to come before unbind, and unbind works
 * only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PromotionListAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, and that is how a second unbind is detected.
     */
    public PromotionListAdapter.VH target;

    /**
     * Kept apart from target.button because unbind clears the holder's fields but still has to
     * remove the listener from this view.
     */
    public View buttonView;

    @UiThread
    public PromotionListAdapter$VH_ViewBinding(final PromotionListAdapter.VH target, View source) {
        this.target = target;

        View view;
        target.icon = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_description, "field 'description'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_status, "field 'status'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_date, "field 'date'", TextView.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_detail_layout, "field 'detailLayout'", LinearLayout.class);
        // findRequiredView fails when the id is absent under source, so the row layout must
        // contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.item_promotion_list_button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.item_promotion_list_button, "field 'button'", TextView.class);
        buttonView = view;
        // ButterKnife's debouncing listener passes the tap to the holder's click handler through
        // the captured target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.promotiontDesc = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_desc, "field 'promotiontDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionListAdapter.VH target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.description = null;
        target.status = null;
        target.date = null;
        target.detailLayout = null;
        target.button = null;
        target.promotiontDesc = null;

        // Removing the listener also drops the anonymous listener's captured reference to the
        // holder.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
