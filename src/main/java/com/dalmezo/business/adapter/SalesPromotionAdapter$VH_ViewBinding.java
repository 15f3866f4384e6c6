/*
 * Wires a SalesPromotionAdapter.VH to the views of one inflated row. The constructor looks up each
 * required view by id in the source view, assigns it to the holder's matching field, and routes
 * taps on the button to VH.onViewClicked. unbind reverses this by nulling every holder field and
 * detaching the click listener, and it works only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class SalesPromotionAdapter$VH_ViewBinding implements Unbinder {
  public SalesPromotionAdapter.VH target;

  /**
   * Kept apart from target.button so that unbind can still reach the view and remove its listener
   * after the holder fields are nulled.
   */
  public View buttonView;

  @UiThread
  public SalesPromotionAdapter$VH_ViewBinding(SalesPromotionAdapter.VH target, View source) {
    this.target = target;

    target.itemPromotionIcon = Utils.findRequiredViewAsType(source, R.id.item_promotion_icon, "field 'itemPromotionIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_promotion_name, "field 'title'", TextView.class);
    target.itemPromotionDescribe = Utils.findRequiredViewAsType(source, R.id.item_promotion_describe, "field 'itemPromotionDescribe'", TextView.class);
    // The button is looked up once without a type because the same view serves both the field and
    // the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.item_promotion_button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.item_promotion_button, "field 'button'", TextView.class);
    buttonView = view;
    // The debouncing listener ignores further taps until the pending one is handled, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.item_promotion_ll, "field 'detailLayout'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_title, "field 'description'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPromotionAdapter.VH target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPromotionIcon = null;
    target.title = null;
    target.itemPromotionDescribe = null;
    target.button = null;
    target.detailLayout = null;
    target.description = null;
    target.status = null;
    target.date = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
