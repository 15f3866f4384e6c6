/*
 * Binds an Appeal2Activity's views into the activity's fields and sends clicks from three views
 * (the title bar's right and left images and the sell view) to its onViewClicked method. The
 * constructor looks up each view by id under one root view, checks its type and assigns it. It
 * keeps the three clickable views in its own fields so that unbind can detach their listeners
 * later. unbind nulls every field it set on the target, and a second call throws.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class Appeal2Activity_ViewBinding implements Unbinder {
    public Appeal2Activity target;

    public View appealSellView;
    public View titleBarRightView;
    public View titleBarLeftView;

    @UiThread
    public Appeal2Activity_ViewBinding(Appeal2Activity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Appeal2Activity_ViewBinding(final Appeal2Activity target, View source) {
        this.target = target;

        View view;
        target.activityAppealTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'activityAppealTitle'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.activity_appeal_back, "field 'backIv'", ImageView.class);
        // The description names both the field and the click method, so a missing view is reported
        // for both uses.
        view = Utils.findRequiredView(source, R.id.title_bar_right_im, "field 'messageIm' and method 'onViewClicked'");
        // castView fails if the view found under this id is not a BGABadgeImageView.
        target.messageIm = Utils.castView(view, R.id.title_bar_right_im, "field 'messageIm'", BGABadgeImageView.class);
        // Kept so unbind can remove the listener; the target's field alone would not be enough,
        // since unbind nulls it.
        titleBarRightView = view;
        // DebouncingOnClickListener drops clicks that come in right after an earlier one, so a
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appealLayout = Utils.findRequiredViewAsType(source, R.id.activity_appeal_layout, "field 'appealLayout'", LinearLayout.class);
        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_appeal_type_recyclerView, "field 'typeRecyclerView'", RecyclerView.class);
        target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.activity_appeal_reason_edit_text, "field 'reasonEdit'", EditText.class);
        target.limitCountTV = Utils.findRequiredViewAsType(source, R.id.activity_appeal_reason_edit_limit, "field 'limitCountTV'", TextView.class);
        target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_appeal_reason_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.activity_appeal_progress_layout, "field 'progressLayout'", RelativeLayout.class);
        target.activityAppealCustomIcon = Utils.findRequiredViewAsType(source, R.id.activity_appeal_custom_icon, "field 'activityAppealCustomIcon'", RoundedImageView.class);
        target.activityAppealResultCustomService = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_custom_service, "field 'activityAppealResultCustomService'", TextView.class);
        target.activityAppealResultSub = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_sub, "field 'activityAppealResultSub'", TextView.class);
        target.resultRv = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_recyclerView, "field 'resultRv'", RecyclerView.class);
        // This view only takes a click and has no field on the activity, so it is reachable only
        // through appealSellView.
        view = Utils.findRequiredView(source, R.id.activity_appeal_sell, "method 'onViewClicked'");
        appealSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
        titleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Appeal2Activity target = this.target;
        // unbind may run once per binding; after the first call target is null, so any later call
        // stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes the guard above hold even if a later step throws.
        this.target = null;

        target.activityAppealTitle = null;
        target.backIv = null;
        target.messageIm = null;
        target.appealLayout = null;
        target.typeRecyclerView = null;
        target.reasonEdit = null;
        target.limitCountTV = null;
        target.mPicRecyclerView = null;
        target.progressLayout = null;
        target.activityAppealCustomIcon = null;
        target.activityAppealResultCustomService = null;
        target.activityAppealResultSub = null;
        target.resultRv = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer refer to the activity.
        titleBarRightView.setOnClickListener(null);
        titleBarRightView = null;
        appealSellView.setOnClickListener(null);
        appealSellView = null;
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
