/*
 * Connects a FeedbackTypeAdapter.VH to its row. The constructor finds the required type text view,
 * stores it as typeTV and forwards its clicks to the holder's no-argument onViewClicked. unbind
 * nulls that field, detaches the listener and throws if it is called a second time.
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

public class FeedbackTypeAdapter$VH_ViewBinding implements Unbinder {
  public FeedbackTypeAdapter.VH target;

  /**
   * Kept so that unbind can remove the click listener after typeTV is nulled.
   */
  public View typeView;

  @UiThread
  public FeedbackTypeAdapter$VH_ViewBinding(final FeedbackTypeAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_feedback_type_text, "field 'typeTV' and method 'onViewClicked'");
    target.typeTV = Utils.castView(view, R.id.item_feedback_type_text, "field 'typeTV'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTypeAdapter.VH target = this.target;
    // A second unbind throws here instead of touching an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;

    typeView.setOnClickListener(null);
    typeView = null;
  }
}
