/*
 * Binds the fourteen TextViews of a service row into a ManageServiceAdapter.VH and routes clicks
 * on the title view to VH.onViewClicked. The constructor looks up each view by resource ID and
 * keeps the title view in clickedView, because that is the only view given a listener. unbind
 * nulls every field, detaches that listener and clears clickedView. A binding can be unbound only
 * once; a second call throws because target is already null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ManageServiceAdapter$VH_ViewBinding
        implements Unbinder {
    public ManageServiceAdapter.VH target;
    /**
     * Holds the title view so unbind can remove its click listener; it is null after unbind.
     */
    public View clickedView;

    @UiThread
    public ManageServiceAdapter$VH_ViewBinding(final ManageServiceAdapter.VH target, View source) {
        this.target = target;

        View view;
        // The title view serves both as a field and as a click source. So it is found first with
        // findRequiredView and then cast separately, and the description names both for the error
        // message.
        view = Utils.findRequiredView(source, R.id.item_service_title, "field 'itemTitle' and method 'onViewClicked'");
        target.itemTitle = Utils.castView(view, R.id.item_service_title, "field 'itemTitle'", TextView.class);
        clickedView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // The remaining thirteen views are only stored as fields; each lookup throws if its ID is
        // missing or the view is not a TextView.
        target.itemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_service_sub_title, "field 'itemSubTitle'", TextView.class);
        target.itemTab = Utils.findRequiredViewAsType(source, R.id.item_service_tab, "field 'itemTab'", TextView.class);
        target.itemSubTab = Utils.findRequiredViewAsType(source, R.id.item_service_sub_tab, "field 'itemSubTab'", TextView.class);
        target.itemTabLast = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif_last, "field 'itemTabLast'", TextView.class);
        target.itemTabDif = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif, "field 'itemTabDif'", TextView.class);
        target.itemTab2 = Utils.findRequiredViewAsType(source, R.id.item_service_tab2, "field 'itemTab2'", TextView.class);
        target.itemSubTab2 = Utils.findRequiredViewAsType(source, R.id.item_service_sub_tab2, "field 'itemSubTab2'", TextView.class);
        target.itemTabLast2 = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif_last2, "field 'itemTabLast2'", TextView.class);
        target.itemTabDif2 = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif2, "field 'itemTabDif2'", TextView.class);
        target.itemTab3 = Utils.findRequiredViewAsType(source, R.id.item_service_tab3, "field 'itemTab3'", TextView.class);
        target.itemSubTab3 = Utils.findRequiredViewAsType(source, R.id.item_service_sub_tab3, "field 'itemSubTab3'", TextView.class);
        target.itemTabLast3 = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif_last3, "field 'itemTabLast3'", TextView.class);
        target.itemTabDif3 = Utils.findRequiredViewAsType(source, R.id.item_service_tab_dif3, "field 'itemTabDif3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageServiceAdapter.VH target = this.target;
        // Guard against a repeated unbind; target is cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTitle = null;
        target.itemSubTitle = null;
        target.itemTab = null;
        target.itemSubTab = null;
        target.itemTabLast = null;
        target.itemTabDif = null;
        target.itemTab2 = null;
        target.itemSubTab2 = null;
        target.itemTabLast2 = null;
        target.itemTabDif2 = null;
        target.itemTab3 = null;
        target.itemSubTab3 = null;
        target.itemTabLast3 = null;
        target.itemTabDif3 = null;

        // Removing the listener drops its captured reference to the holder, so the title view no
        // longer calls into it.
        clickedView.setOnClickListener(null);
        clickedView = null;

    }
}
