/*
 * Attaches PrinterSetAdapter.ViewHolder's views: the picture, status, device and tack views are
 * found by id and stored in the holder, and the tack view alone gets a debounced listener that
 * calls the holder's onClick. unbind clears those fields and that listener, and may run only once.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PrinterSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind nulls it to mark the binding as cleared.
   */
  public PrinterSetAdapter.ViewHolder target;

  public View tackView;

  @UiThread
  public PrinterSetAdapter$ViewHolder_ViewBinding(PrinterSetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.item_printer_pic, "field 'logo'", ImageView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.item_printer_statue, "field 'deposit'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.item_printer_device, "field 'sn'", TextView.class);
    // Fetched uncast first so the same reference can be cast into the holder, saved in tackView
    // and have its listener removed by unbind.
    view = Utils.findRequiredView(source, R.id.item_printer_tack, "field 'tack' and method 'onClick'");
    target.tack = Utils.castView(view, R.id.item_printer_tack, "field 'tack'", TextView.class);
    tackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSetAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.deposit = null;
    target.sn = null;
    target.tack = null;

    // Goes through tackView because target.tack was set to null just above.
    tackView.setOnClickListener(null);
    tackView = null;
  }
}
