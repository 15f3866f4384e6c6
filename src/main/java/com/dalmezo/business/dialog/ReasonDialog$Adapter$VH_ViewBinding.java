/*
 * Connects a ReasonDialog row holder to its item_selected_text view with ButterKnife. The view is
 * stored in the holder's itemSelectedText, and its clicks go through a debounced listener to the
 * holder's onViewClicked. unbind undoes this and can run only once.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ReasonDialog$Adapter$VH_ViewBinding implements Unbinder {
  public ReasonDialog.Adapter.VH target;

  /**
   * Kept apart from target.itemSelectedText so unbind can still detach the click listener after
   * that field has been cleared.
   */
  public View itemSelectedTextView;

  @UiThread
  public ReasonDialog$Adapter$VH_ViewBinding(final ReasonDialog.Adapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_selected_text, "field 'itemSelectedText' and method 'onViewClicked'");
    target.itemSelectedText = Utils.castView(view, R.id.item_selected_text, "field 'itemSelectedText'", TextView.class);
    itemSelectedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonDialog.Adapter.VH target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectedText = null;

    itemSelectedTextView.setOnClickListener(null);
    itemSelectedTextView = null;
  }
}
