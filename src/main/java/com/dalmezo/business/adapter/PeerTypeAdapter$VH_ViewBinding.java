/*
 * Connects the type label of a selector row to its holder and routes debounced taps on that label
 * to the holder's onViewClicked, then undoes both on unbind.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PeerTypeAdapter$VH_ViewBinding implements Unbinder {
  public PeerTypeAdapter.VH target;

  public View clickedView;

  @UiThread
  public PeerTypeAdapter$VH_ViewBinding(final PeerTypeAdapter.VH target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.item_type_tv, "field 'typeTV' and method 'onViewClicked'");
    target.typeTV = Utils.castView(view, R.id.item_type_tv, "field 'typeTV'", TextView.class);
    clickedView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled. This stops a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerTypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;

    // The listener is removed, so the view no longer calls into a holder that has been unbound.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
