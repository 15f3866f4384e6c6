/*
 * Binds an IssuanceActivity to its layout. The constructor looks up eight required views by id and
 * stores them in the activity's fields; only the confirm view gets a click handler, which forwards
 * to onViewClicked. unbind clears those fields, detaches the handler through the locally kept
 * confirmView, and throws if called a second time. The activity's content view must be set before
 * construction, since every lookup is required.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;

public class IssuanceActivity_ViewBinding implements Unbinder {
  public IssuanceActivity target;

  public View confirmView;

  @UiThread
  public IssuanceActivity_ViewBinding(IssuanceActivity target) {
    // Searches from the window's decor view, so any view in the inflated content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuanceActivity_ViewBinding(final IssuanceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so
    // the layout and the field types must stay in step.
    target.activityIssuanceCalculateEnter = Utils.findRequiredViewAsType(source, R.id.activity_issuance_calculate_enter, "field 'activityIssuanceCalculateEnter'", NewItemView.class);
    target.activityIssuanceCustomerSelect = Utils.findRequiredViewAsType(source, R.id.activity_issuance_customer_select, "field 'activityIssuanceCustomerSelect'", NewItemView.class);
    target.activityIssuanceEachEnter = Utils.findRequiredViewAsType(source, R.id.activity_issuance_each_enter, "field 'activityIssuanceEachEnter'", NewItemView.class);
    target.activityIssuanceEachSelect = Utils.findRequiredViewAsType(source, R.id.activity_issuance_each_select, "field 'activityIssuanceEachSelect'", NewItemView.class);
    target.activityIssuanceDailySelect = Utils.findRequiredViewAsType(source, R.id.activity_issuance_daily_select, "field 'activityIssuanceDailySelect'", NewItemView.class);
    target.activityIssuanceReam = Utils.findRequiredViewAsType(source, R.id.activity_issuance_ream, "field 'activityIssuanceReam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_issuance_confirm, "field 'activityIssuanceConfirm' and method 'onViewClicked'");
    target.activityIssuanceConfirm = Utils.castView(view, R.id.activity_issuance_confirm, "field 'activityIssuanceConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so quick
    // repeated taps on confirm reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityIssuanceRv = Utils.findRequiredViewAsType(source, R.id.activity_issuance_rv, "field 'activityIssuanceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuanceActivity activity = target;
    // target acts as the bound flag. It is nulled before the fields, so a second call throws
    // instead of running on a cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.activityIssuanceCalculateEnter = null;
    activity.activityIssuanceCustomerSelect = null;
    activity.activityIssuanceEachEnter = null;
    activity.activityIssuanceEachSelect = null;
    activity.activityIssuanceDailySelect = null;
    activity.activityIssuanceReam = null;
    activity.activityIssuanceConfirm = null;
    activity.activityIssuanceRv = null;

    // Removes the listener through the kept view because activityIssuanceConfirm was just nulled;
    // the listener holds the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
