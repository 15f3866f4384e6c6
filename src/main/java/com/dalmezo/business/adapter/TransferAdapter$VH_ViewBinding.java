/*
 * Wires a TransferAdapter.VH to the views of one inflated store row. The constructor looks up each
 * required view in the source row, stores it in the holder, and sends clicks on the row layout to
 * the holder's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class TransferAdapter$VH_ViewBinding implements Unbinder {
  public TransferAdapter.VH target;

  /**
   * Kept so unbind can detach the click listener from the row layout after the holder's own field
   * has been cleared.
   */
  public View clickView;

  @UiThread
  public TransferAdapter$VH_ViewBinding(final TransferAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.itemStoreIcon = Utils.findRequiredViewAsType(source, R.id.item_store_icon, "field 'itemStoreIcon'", ImageView.class);
    target.itemStoreName = Utils.findRequiredViewAsType(source, R.id.item_store_name, "field 'itemStoreName'", TextView.class);
    target.itemStoreSelectButton = Utils.findRequiredViewAsType(source, R.id.item_store_select_button, "field 'itemStoreSelectButton'", ImageView.class);
    // The row layout is both a holder field and the click target, so it is looked up once and then
    // cast, not searched for twice.
    view = Utils.findRequiredView(source, R.id.item_store_layout, "field 'itemStoreLayout' and method 'onViewClicked'");
    target.itemStoreLayout = Utils.castView(view, R.id.item_store_layout, "field 'itemStoreLayout'", RelativeLayout.class);
    clickView = view;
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
    TransferAdapter.VH target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStoreIcon = null;
    target.itemStoreName = null;
    target.itemStoreSelectButton = null;
    target.itemStoreLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
