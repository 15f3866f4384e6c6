/*
 * Connects Type3Dialog to its layout. The base binding is set up first, then the left and right
 * RecyclerViews are stored into the dialog's public fields. The three button views get debouncing
 * listeners that all call the dialog's single onViewClicked, which tells them apart by view id.
 * unbind clears fields and listeners and then delegates to the base, and a repeated unbind throws.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class Type3Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Type3Dialog target;

  public View titleCancelView;

  public View confirmView;

  public View cancelView;

  @UiThread
  public Type3Dialog_ViewBinding(final Type3Dialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if dialog_product_type3 lacks the id or the view
    // has the wrong type, so the dialog never holds a null pane.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_left, "field 'typeRecycler'", RecyclerView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_right, "field 'productRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "method 'onViewClicked'");
    titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has finished, so rapid taps do not dismiss twice.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Type3Dialog target = this.target;
    // target doubles as the "still bound" flag; it is nulled before the other fields so a second
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycler = null;
    target.productRecycler = null;

    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
