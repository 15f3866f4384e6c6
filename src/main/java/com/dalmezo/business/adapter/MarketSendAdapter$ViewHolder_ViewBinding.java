/*
 * Binds a MarketSendAdapter row's title, sub and num TextViews and its but view, and routes clicks
 * on but to the holder's onClicked(). unbind() clears the fields, detaches the click listener and
 * throws if called twice.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MarketSendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MarketSendAdapter.ViewHolder target;

    public View butView;

    @UiThread
    public MarketSendAdapter$ViewHolder_ViewBinding(final MarketSendAdapter.ViewHolder target,
            View source) {
      this.target = target;

      target.title = Utils.findRequiredViewAsType(source, R.id.item_market_title, "field 'title'", TextView.class);
      target.sub = Utils.findRequiredViewAsType(source, R.id.item_market_sub, "field 'sub'", TextView.class);
      target.num = Utils.findRequiredViewAsType(source, R.id.item_market_num, "field 'num'", TextView.class);
      View view;
      // The view is looked up once and kept in butView, so unbind() can remove its listener after
      // target has been cleared.
      view = Utils.findRequiredView(source, R.id.item_market_but, "field 'but' and method 'onClicked'");
      target.but = Utils.castView(view, R.id.item_market_but, "field 'but'", TextView.class);
      butView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has run the
      // re-enable it posts after the first one, so a burst of taps delivered together reaches
      // onClicked() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClicked();
        }
      });
    }

    @Override
    @CallSuper
    public void unbind() {
      MarketSendAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.title = null;
      target.sub = null;
      target.num = null;
      target.but = null;

      butView.setOnClickListener(null);
      butView = null;
    }
  }
