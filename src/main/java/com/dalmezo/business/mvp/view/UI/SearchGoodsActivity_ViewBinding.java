/*
 * Looks up SearchGoodsActivity's views in a root view, assigns them to the activity's fields, and
 * sends clicks on back and the search button to onViewClick through Butter Knife's
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that root. unbind reverses the work, and a second call fails.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    public SearchGoodsActivity target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    public View viewSearchBack;
    public View viewSearchBtn;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The clickable views are first found as plain Views so they can take listeners; the cast
        // to their field types follows. The text names the field and method in the error Butter
        // Knife raises when the view is missing.
        view = Utils.findRequiredView(source, R.id.activity_search_back, "field 'activitySearchBack' and method 'onViewClick'");
        target.activitySearchBack = Utils.castView(view, R.id.activity_search_back, "field 'activitySearchBack'", ImageView.class);
        viewSearchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_search_btn, "field 'activitySearchBtn' and method 'onViewClick'");
        target.activitySearchBtn = Utils.castView(view, R.id.activity_search_btn, "field 'activitySearchBtn'", TextView.class);
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remaining views are not clickable here, so they are found and cast in one step.
        target.activitySearchCancel = Utils.findRequiredViewAsType(source, R.id.activity_search_cancel, "field 'activitySearchCancel'", ImageView.class);
        target.activitySearchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_edit, "field 'activitySearchEdit'", EditText.class);
        target.activitySearchTitle = Utils.findRequiredViewAsType(source, R.id.activity_search_title, "field 'activitySearchTitle'", CardView.class);
        target.productRecycler = Utils.findRequiredViewAsType(source, R.id.activity_search_frame, "field 'productRecycler'", RecyclerView.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_order_hint, "field 'mHint'", TextView.class);
        target.fragmentOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_refreshLayout, "field 'fragmentOrderRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A cleared target marks an earlier unbind; calling it again throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.activitySearchBack = null;
        target.activitySearchBtn = null;
        target.activitySearchCancel = null;
        target.activitySearchEdit = null;
        target.activitySearchTitle = null;
        target.productRecycler = null;
        target.mHint = null;
        target.fragmentOrderRefreshLayout = null;
        // Removing the listeners stops the views from calling back into the activity after its
        // fields are cleared.
        viewSearchBack.setOnClickListener(null);
        viewSearchBack = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
