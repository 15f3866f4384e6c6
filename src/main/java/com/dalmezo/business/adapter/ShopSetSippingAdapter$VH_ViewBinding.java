/*
 * Binds the single text view of a shipping-plan row to a ShopSetSippingAdapter.VH. Its clicks go,
 * debounced, to the holder's no-argument onViewClicked. The clicked view is kept so unbind can
 * remove its listener, and a second unbind throws.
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

public class ShopSetSippingAdapter$VH_ViewBinding implements Unbinder {
  public ShopSetSippingAdapter.VH target;

  public View itemMultiTextView;

  @UiThread
  public ShopSetSippingAdapter$VH_ViewBinding(final ShopSetSippingAdapter.VH target, View source) {
    this.target = target;

    View view;
    // Fails with this description in the message if the layout lacks the id; the found view is
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.item_multi_text, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.item_multi_text, "field 'textView'", TextView.class);
    itemMultiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view and reads the row itself from the holder's position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSetSippingAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    itemMultiTextView.setOnClickListener(null);
    itemMultiTextView = null;
  }
}
