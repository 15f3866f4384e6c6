/*
 * Looks up the day-label TextView and the nested RecyclerView in a row view and assigns them to
 * Duration2Adapter.VH. No click handlers are bound, so unbind only clears these two fields, and it
 * throws if called a second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class Duration2Adapter$VH_ViewBinding implements Unbinder {
  public Duration2Adapter.VH target;

  @UiThread
  public Duration2Adapter$VH_ViewBinding(Duration2Adapter.VH target, View source) {
    this.target = target;

    target.itemSelectTimeType = Utils.findRequiredViewAsType(source, R.id.item_duration_type, "field 'itemSelectTimeType'", TextView.class);
    target.itemDurationRv = Utils.findRequiredViewAsType(source, R.id.item_duration_rv, "field 'itemDurationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Duration2Adapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectTimeType = null;
    target.itemDurationRv = null;
  }
}
