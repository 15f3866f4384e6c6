/*
 * Connects the closure appeal activity's fields to views found under a root view and wires the
 * submit button, then clears them again on unbind. Construction does every lookup in one pass and
 * fails at the first missing or wrongly typed view, and unbind must follow exactly once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Binds the appeal screen's title bar, form and progress views; the submit button calls submitAppeal.
 */
public class ClosureProtectionActivity_ViewBinding implements Unbinder {
  public ClosureProtectionActivity target;

  /**
   * Held so unbind can remove the submit listener; the submit button has no field in the activity.
   */
  public View submitView;

  /**
   * Searches the window decor view, so setContentView must have run first.
   */
  @UiThread
  public ClosureProtectionActivity_ViewBinding(ClosureProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClosureProtectionActivity_ViewBinding(ClosureProtectionActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id throws with the quoted field name in the message, and
    // a view of another type fails the cast.
    target.activityAppealTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_appeal_titleBar, "field 'activityAppealTitleBar'", TitleBarView.class);
    target.appealLayout = Utils.findRequiredViewAsType(source, R.id.activity_appeal_layout, "field 'appealLayout'", LinearLayout.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_appeal_type_recyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_appeal_reason_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.activity_appeal_progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.activityAppealCustomIcon = Utils.findRequiredViewAsType(source, R.id.activity_appeal_custom_icon, "field 'activityAppealCustomIcon'", RoundedImageView.class);
    target.activityAppealResultCustomService = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_custom_service, "field 'activityAppealResultCustomService'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.activity_appeal_status, "field 'statusTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.activity_appeal_content, "field 'contentTV'", TextView.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_recyclerView, "field 'resultRv'", RecyclerView.class);
    target.replyTV = Utils.findRequiredViewAsType(source, R.id.activity_appeal_reply, "field 'replyTV'", TextView.class);
    submitView = Utils.findRequiredView(source, R.id.activity_appeal_sell, "method 'submitAppeal'");
    // Debounced, so clicks that arrive before the main thread has finished handling the previous
    // one are dropped, preventing duplicate submitAppeal calls from a burst of taps.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitAppeal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosureProtectionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released, so the activity must not touch
    // them after unbind.
    target.activityAppealTitleBar = null;
    target.appealLayout = null;
    target.typeRecyclerView = null;
    target.mPicRecyclerView = null;
    target.progressLayout = null;
    target.activityAppealCustomIcon = null;
    target.activityAppealResultCustomService = null;
    target.statusTV = null;
    target.contentTV = null;
    target.resultRv = null;
    target.replyTV = null;

    // Removing the listener drops its reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
