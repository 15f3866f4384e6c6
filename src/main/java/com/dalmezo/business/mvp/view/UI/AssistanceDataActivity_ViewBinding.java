/*
 * Wires an AssistanceDataActivity to its layout. The constructor looks up each required view by
 * resource id, checks that it has the expected widget type and stores it in the matching activity
 * field. It also attaches a debounced click listener to the title bar's left image, and that
 * listener calls the activity's onViewClicked. unbind reverses all of this by clearing every field
 * and the listener. It can succeed only once per binding, because a second call finds the activity
 * reference already null and throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AssistanceDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  public AssistanceDataActivity activity;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View titleBarLeftView;

  @UiThread
  public AssistanceDataActivity_ViewBinding(AssistanceDataActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AssistanceDataActivity_ViewBinding(AssistanceDataActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type. A layout change that drops one of these ids therefore fails when binding
    // happens rather than later.
    activity.activityAssPic = Utils.findRequiredViewAsType(source, R.id.activity_ass_pic, "field 'activityAssPic'", RoundedImageView.class);
    activity.activityAssName = Utils.findRequiredViewAsType(source, R.id.activity_ass_name, "field 'activityAssName'", TextView.class);
    activity.activityAssAmount = Utils.findRequiredViewAsType(source, R.id.activity_ass_amount, "field 'activityAssAmount'", TextView.class);
    activity.activityAssFullDeduction = Utils.findRequiredViewAsType(source, R.id.activity_ass_fullDeduction, "field 'activityAssFullDeduction'", TextView.class);
    activity.activityAssStock = Utils.findRequiredViewAsType(source, R.id.activity_ass_stock, "field 'activityAssStock'", TextView.class);
    activity.activityAssTime = Utils.findRequiredViewAsType(source, R.id.activity_ass_time, "field 'activityAssTime'", TextView.class);
    activity.activityAssUseCount = Utils.findRequiredViewAsType(source, R.id.activity_ass_useCount, "field 'activityAssUseCount'", TextView.class);
    activity.activityAssUseAmount = Utils.findRequiredViewAsType(source, R.id.activity_ass_useAmount, "field 'activityAssUseAmount'", TextView.class);
    activity.activityAssExposure = Utils.findRequiredViewAsType(source, R.id.activity_ass_exposure, "field 'activityAssExposure'", TextView.class);
    activity.activityAssInitiateCount = Utils.findRequiredViewAsType(source, R.id.activity_ass_initiateCount, "field 'activityAssInitiateCount'", TextView.class);
    activity.activityAssSuccessCount = Utils.findRequiredViewAsType(source, R.id.activity_ass_successCount, "field 'activityAssSuccessCount'", TextView.class);
    activity.activityAssChart = Utils.findRequiredViewAsType(source, R.id.activity_ass_chart, "field 'activityAssChart'", LineChart.class);
    activity.activityAssDay = Utils.findRequiredViewAsType(source, R.id.activity_ass_day, "field 'activityAssDay'", TextView.class);
    activity.activityAssNumber = Utils.findRequiredViewAsType(source, R.id.activity_ass_number, "field 'activityAssNumber'", TextView.class);
    activity.activityAssCooling = Utils.findRequiredViewAsType(source, R.id.activity_ass_cooling, "field 'activityAssCooling'", TextView.class);
    activity.activityAssInviter = Utils.findRequiredViewAsType(source, R.id.activity_ass_inviter, "field 'activityAssInviter'", TextView.class);
    // The description string is only used in the message of the exception thrown when this view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    titleBarLeftView = view;
    // A DebouncingOnClickListener ignores clicks that land in quick succession, which keeps the
    // back action from running twice on a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's views are nulled through
    // the local.
    AssistanceDataActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the views means a second unbind throws above instead of
    // running again.
    this.activity = null;

    activity.activityAssPic = null;
    activity.activityAssName = null;
    activity.activityAssAmount = null;
    activity.activityAssFullDeduction = null;
    activity.activityAssStock = null;
    activity.activityAssTime = null;
    activity.activityAssUseCount = null;
    activity.activityAssUseAmount = null;
    activity.activityAssExposure = null;
    activity.activityAssInitiateCount = null;
    activity.activityAssSuccessCount = null;
    activity.activityAssChart = null;
    activity.activityAssDay = null;
    activity.activityAssNumber = null;
    activity.activityAssCooling = null;
    activity.activityAssInviter = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so this view
    // no longer keeps the activity reachable.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
