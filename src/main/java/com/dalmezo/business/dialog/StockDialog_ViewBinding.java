/*
 * Binds StockDialog's list view on top of the base dialog bindings. The base constructor binds the
 * shared views first, and unbind clears this class's field before the base clears its own; a
 * second unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class StockDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public StockDialog target;

  @UiThread
  public StockDialog_ViewBinding(StockDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.dialogStockRecycleView = Utils.findRequiredViewAsType(source, R.id.dialog_stock_recycleView, "field 'dialogStockRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogStockRecycleView = null;

    super.unbind();
  }
}
