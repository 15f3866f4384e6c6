/*
 * Attaches the seven view fields of a peer goods ranking row holder to views in its layout,
 * including a ShapeBlurView, and clears them all on unbind. Unbind is allowed only once, since it
 * nulls the stored holder before clearing the fields.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.blur.ShapeBlurView;

public class PeerAnalyseAdapter$VH_ViewBinding implements Unbinder {
  public PeerAnalyseAdapter.VH target;

  @UiThread
  public PeerAnalyseAdapter$VH_ViewBinding(PeerAnalyseAdapter.VH target, View source) {
    this.target = target;

    target.itemAnalyseIcon = Utils.findRequiredViewAsType(source, R.id.item_analyse_icon, "field 'itemAnalyseIcon'", ImageView.class);
    target.itemAnalyseName = Utils.findRequiredViewAsType(source, R.id.item_analyse_name, "field 'itemAnalyseName'", TextView.class);
    // itemAnalyseSale takes the view whose id is item_analyse_sale2.
    target.itemAnalyseSale = Utils.findRequiredViewAsType(source, R.id.item_analyse_sale2, "field 'itemAnalyseSale'", TextView.class);
    target.itemAnalyseMonthSales = Utils.findRequiredViewAsType(source, R.id.item_analyse_month_sales, "field 'itemAnalyseMonthSales'", TextView.class);
    target.itemAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.item_analyse_title, "field 'itemAnalyseTitle'", TextView.class);
    // itemAnalyseNum is an ImageView because the top ranks show a badge image instead of a number.
    target.itemAnalyseNum = Utils.findRequiredViewAsType(source, R.id.item_analyse_num, "field 'itemAnalyseNum'", ImageView.class);
    target.itemAnalyseSbv = Utils.findRequiredViewAsType(source, R.id.item_analyse_sbv, "field 'itemAnalyseSbv'", ShapeBlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeerAnalyseAdapter.VH target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAnalyseIcon = null;
    target.itemAnalyseName = null;
    target.itemAnalyseSale = null;
    target.itemAnalyseMonthSales = null;
    target.itemAnalyseTitle = null;
    target.itemAnalyseNum = null;
    target.itemAnalyseSbv = null;
  }
}
