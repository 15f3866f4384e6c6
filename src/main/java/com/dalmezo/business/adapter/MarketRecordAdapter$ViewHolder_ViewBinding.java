/*
 * Binds the nine TextViews of a MarketRecordAdapter row to the holder's fields and releases them
 * again. The constructor looks up each view in the row by id and stores it on the holder. unbind()
 * clears those references once and fails on a second call.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MarketRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MarketRecordAdapter.ViewHolder target;

    @UiThread
    public MarketRecordAdapter$ViewHolder_ViewBinding(MarketRecordAdapter.ViewHolder target,
            View source) {
      this.target = target;

      // Each lookup throws IllegalStateException naming the field if the row layout lacks that id
      // or the view is not a TextView, so a layout change shows up as soon as a holder is created.
      target.title = Utils.findRequiredViewAsType(source, R.id.item_market_title, "field 'title'", TextView.class);
      target.num = Utils.findRequiredViewAsType(source, R.id.item_market_num, "field 'num'", TextView.class);
      target.full = Utils.findRequiredViewAsType(source, R.id.item_market_full, "field 'full'", TextView.class);
      target.day = Utils.findRequiredViewAsType(source, R.id.item_market_day, "field 'day'", TextView.class);
      target.estimate = Utils.findRequiredViewAsType(source, R.id.item_market_estimate, "field 'estimate'", TextView.class);
      target.reality = Utils.findRequiredViewAsType(source, R.id.item_market_reality, "field 'reality'", TextView.class);
      target.use = Utils.findRequiredViewAsType(source, R.id.item_market_use, "field 'use'", TextView.class);
      target.time = Utils.findRequiredViewAsType(source, R.id.item_market_time, "field 'time'", TextView.class);
      target.label = Utils.findRequiredViewAsType(source, R.id.item_market_label, "field 'label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
      MarketRecordAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target before the fields makes any later unbind() fail at the check above instead
      // of clearing twice.
      this.target = null;

      target.title = null;
      target.num = null;
      target.full = null;
      target.day = null;
      target.estimate = null;
      target.reality = null;
      target.use = null;
      target.time = null;
      target.label = null;
    }
  }
