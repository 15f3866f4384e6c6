/*
 * Fills the seven view fields of an AnalyseAdapter.VH from a row view and clears them again. The
 * constructor looks each view up by id in the given source and assigns it to the holder, and
 * unbind nulls the same fields. Both lists must stay in step with the @BindView fields in
 * AnalyseAdapter.VH.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AnalyseAdapter$VH_ViewBinding implements Unbinder {
  public AnalyseAdapter.VH target;

  @UiThread
  public AnalyseAdapter$VH_ViewBinding(AnalyseAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, so a layout change fails here rather than later as a null field.
    target.itemAnalyseIcon = Utils.findRequiredViewAsType(source, R.id.item_analyse_icon, "field 'itemAnalyseIcon'", ImageView.class);
    target.itemAnalyseName = Utils.findRequiredViewAsType(source, R.id.item_analyse_name, "field 'itemAnalyseName'", TextView.class);
    target.itemAnalyseSale = Utils.findRequiredViewAsType(source, R.id.item_analyse_sale, "field 'itemAnalyseSale'", TextView.class);
    target.itemAnalyseGoodBad = Utils.findRequiredViewAsType(source, R.id.item_analyse_good_bad, "field 'itemAnalyseGoodBad'", TextView.class);
    target.itemAnalyseMonthSales = Utils.findRequiredViewAsType(source, R.id.item_analyse_month_sales, "field 'itemAnalyseMonthSales'", TextView.class);
    target.itemAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.item_analyse_title, "field 'itemAnalyseTitle'", TextView.class);
    target.itemAnalyseNum = Utils.findRequiredViewAsType(source, R.id.item_analyse_num, "field 'itemAnalyseNum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyseAdapter.VH target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.itemAnalyseIcon = null;
    target.itemAnalyseName = null;
    target.itemAnalyseSale = null;
    target.itemAnalyseGoodBad = null;
    target.itemAnalyseMonthSales = null;
    target.itemAnalyseTitle = null;
    target.itemAnalyseNum = null;
  }
}
