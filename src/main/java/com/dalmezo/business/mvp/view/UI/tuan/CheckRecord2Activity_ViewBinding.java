/*
 * Fills CheckRecord2Activity's view fields from its layout and wires eight clickable views to its
 * single onViewClicked handler, which has to tell them apart by the view it receives. Each
 * clickable view is also held in a field of this binder. That lets unbind remove the listeners
 * after it has cleared the activity's own fields. The binder must be built after the activity's
 * content view is set, and unbind may run only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the verification records screen: filter tabs and lists, date range, record list and refresh layout; filter, date, title-bar and selector taps go to onViewClicked.
 */
public class CheckRecord2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
     */
    public CheckRecord2Activity target;

    /**
     * Raw clickable views, held only so that unbind can detach their listeners once the activity's
     * matching fields are already null.
     */
    public View viewActivityCheckType;
    public View viewActivityCheckPackage;
    public View viewActivityCheckTime;
    public View viewActivityCheckSelectConfirm;
    public View viewTitleBarLeftIm;
    public View viewTitleBarRightIm;
    public View viewActivityCheckSelectorClose;
    public View viewActivityHeadTime;

    @UiThread
    public CheckRecord2Activity_ViewBinding(CheckRecord2Activity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckRecord2Activity_ViewBinding(final CheckRecord2Activity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity's field, kept in a
        // binder field, then given a listener.
        View view;
        // Plain lookups with no click handling. Each throws, naming the quoted field, if the id is
        // absent or the view is not of the requested class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_check_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_check_hint, "field 'mHint'", TextView.class);
        target.activityCheckTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_check_type_tv, "field 'activityCheckTypeTv'", TextView.class);
        target.activityCheckPackageTv = Utils.findRequiredViewAsType(source, R.id.activity_check_package_tv, "field 'activityCheckPackageTv'", TextView.class);
        target.activityCheckTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_check_time_tv, "field 'activityCheckTimeTv'", TextView.class);
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.activity_check_type_rv, "field 'typeRv'", RecyclerView.class);
        target.checkSelRv = Utils.findRequiredViewAsType(source, R.id.activity_check_package_rv, "field 'checkSelRv'", RecyclerView.class);
        target.activityCheckStart = Utils.findRequiredViewAsType(source, R.id.activity_check_start, "field 'activityCheckStart'", TextView.class);
        target.activityCheckEnd = Utils.findRequiredViewAsType(source, R.id.activity_check_end, "field 'activityCheckEnd'", TextView.class);
        target.timeRv = Utils.findRequiredViewAsType(source, R.id.activity_check_time_rv, "field 'timeRv'", RecyclerView.class);
        target.selectorLayout = Utils.findRequiredViewAsType(source, R.id.activity_check_selector_layout, "field 'selectorLayout'", LinearLayout.class);
        // The description names both the field and onViewClicked, so an error on a missing view
        // says which binding failed.
        view = Utils.findRequiredView(source, R.id.activity_check_type, "field 'activityCheckType' and method 'onViewClicked'");
        target.activityCheckType = Utils.castView(view, R.id.activity_check_type, "field 'activityCheckType'", LinearLayout.class);
        viewActivityCheckType = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself after a
        // click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, so onViewClicked can switch on its id; all eight
                // listeners call the same method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_check_package, "field 'activityCheckPackage' and method 'onViewClicked'");
        target.activityCheckPackage = Utils.castView(view, R.id.activity_check_package, "field 'activityCheckPackage'", LinearLayout.class);
        viewActivityCheckPackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_check_time, "field 'activityCheckTime' and method 'onViewClicked'");
        target.activityCheckTime = Utils.castView(view, R.id.activity_check_time, "field 'activityCheckTime'", LinearLayout.class);
        viewActivityCheckTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound the same way as the filter items, so onViewClicked must also handle this id.
        view = Utils.findRequiredView(source, R.id.activity_check_select_confirm, "field 'activityCheckSelectConfirm' and method 'onViewClicked'");
        target.activityCheckSelectConfirm = Utils.castView(view, R.id.activity_check_select_confirm, "field 'activityCheckSelectConfirm'", TextView.class);
        viewActivityCheckSelectConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar icons go to the same handler as the screen's own controls, so the
        // handler's id checks must cover them too.
        view = Utils.findRequiredView(source, R.id.title_bar_left_im, "field 'titleBarLeftIm' and method 'onViewClicked'");
        target.titleBarLeftIm = Utils.castView(view, R.id.title_bar_left_im, "field 'titleBarLeftIm'", ImageView.class);
        viewTitleBarLeftIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_right_im, "field 'titleBarRightIm' and method 'onViewClicked'");
        target.titleBarRightIm = Utils.castView(view, R.id.title_bar_right_im, "field 'titleBarRightIm'", ImageView.class);
        viewTitleBarRightIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_check_selector_close, "field 'activityCheckSelectorClose' and method 'onViewClicked'");
        target.activityCheckSelectorClose = Utils.castView(view, R.id.activity_check_selector_close, "field 'activityCheckSelectorClose'", ImageView.class);
        viewActivityCheckSelectorClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the eight clickable bindings. Adding another needs a binder field, a block like
        // this one, and two matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.activity_head_time, "field 'activityHeadTime' and method 'onViewClicked'");
        target.activityHeadTime = Utils.castView(view, R.id.activity_head_time, "field 'activityHeadTime'", LinearLayout.class);
        viewActivityHeadTime = view;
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
        CheckRecord2Activity target = this.target;
        // Stops a repeated call before it reaches the view fields below, which are null after the
        // first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the layout. Every field set in the constructor must
        // appear here, or its view stays referenced after unbind.
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.titleBarLeftIm = null;
        target.titleBarRightIm = null;
        target.mHint = null;
        target.activityCheckTypeTv = null;
        target.activityCheckType = null;
        target.activityCheckPackageTv = null;
        target.activityCheckPackage = null;
        target.activityCheckTimeTv = null;
        target.activityCheckTime = null;
        target.typeRv = null;
        target.checkSelRv = null;
        target.activityCheckStart = null;
        target.activityCheckEnd = null;
        target.timeRv = null;
        target.activityHeadTime = null;
        target.activityCheckSelectConfirm = null;
        target.activityCheckSelectorClose = null;
        target.selectorLayout = null;

        // Listeners are removed through the binder's own fields, because the activity's fields
        // were nulled just above.
        viewActivityCheckType.setOnClickListener(null);
        viewActivityCheckType = null;
        viewActivityCheckPackage.setOnClickListener(null);
        viewActivityCheckPackage = null;
        viewActivityCheckTime.setOnClickListener(null);
        viewActivityCheckTime = null;
        viewActivityCheckSelectConfirm.setOnClickListener(null);
        viewActivityCheckSelectConfirm = null;
        viewTitleBarLeftIm.setOnClickListener(null);
        viewTitleBarLeftIm = null;
        viewTitleBarRightIm.setOnClickListener(null);
        viewTitleBarRightIm = null;
        viewActivityCheckSelectorClose.setOnClickListener(null);
        viewActivityCheckSelectorClose = null;
        // Each listener is cleared before its holder is nulled. Swapping a pair would throw
        // NullPointerException.
        viewActivityHeadTime.setOnClickListener(null);
        viewActivityHeadTime = null;
    }
}
