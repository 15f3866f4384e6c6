/*
 * Connects PlatformTuanActivity's view fields and its onClick handler to the layout, and releases
 * them on unbind. The title text, list and refresh layout are plain field bindings. The back icon
 * and the consulting text are both fields and click sources, so each is found once, cast to its
 * type and given a debounced listener that forwards to onClick. unbind may be called only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds the group-buy platform activity list: title, back, consulting entry, list and refresh layout; back and consulting go to onClick.
 */
public class PlatformTuanActivity_ViewBinding implements Unbinder {
    public PlatformTuanActivity target;

    public View viewActivityPlatformBack;
    public View viewActivityConsulting;

    @UiThread
    public PlatformTuanActivity_ViewBinding(PlatformTuanActivity target) {
        // Looks up views starting from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformTuanActivity_ViewBinding(final PlatformTuanActivity target, View source) {
        this.target = target;

        View view;
        target.activityPlatformTitleText = Utils.findRequiredViewAsType(source, R.id.activity_platform_title_text, "field 'activityPlatformTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_platform_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_list_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The back view has two roles: the same lookup feeds the field through castView and
        // carries the click listener.
        view = Utils.findRequiredView(source, R.id.activity_platform_back, "field 'activityPlatformBack' and method 'onClick'");
        // castView throws when the view is not an ImageView; the message names the field.
        target.activityPlatformBack = Utils.castView(view, R.id.activity_platform_back, "field 'activityPlatformBack'", ImageView.class);
        viewActivityPlatformBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_consulting, "field 'activityConsulting' and method 'onClick'");
        target.activityConsulting = Utils.castView(view, R.id.activity_consulting, "field 'activityConsulting'", TextView.class);
        viewActivityConsulting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformTuanActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityConsulting = null;
        target.activityPlatformBack = null;
        target.activityPlatformTitleText = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // The listeners are detached through the views this binding kept, because the activity
        // fields are already null at this point.
        viewActivityPlatformBack.setOnClickListener(null);
        viewActivityPlatformBack = null;
        viewActivityConsulting.setOnClickListener(null);
        viewActivityConsulting = null;
    }
}
