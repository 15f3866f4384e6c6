/*
 * Wires a PhotoManagerAdapter.ViewHolder to the views of one inflated row and later undoes that
 * wiring. The constructor finds four views by id and stores them in the holder's fields. It then
 * gives three clickable views debounced listeners that all forward to the holder's single
 * onViewClicked handler, which tells them apart by view id. Those three views are also kept here
 * so that unbind can detach their listeners, and unbind can run only once.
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

public class PhotoManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PhotoManagerAdapter.ViewHolder target;

  public View layoutView;

  public View delView;

  public View editView;

  @UiThread
  public PhotoManagerAdapter$ViewHolder_ViewBinding(PhotoManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_product_manger_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_product_manager_name, "field 'name'", TextView.class);
    target.itemProductSubButton = Utils.findRequiredView(source, R.id.item_product_sub_button, "field 'itemProductSubButton'");
    target.itemProductSubDec = Utils.findRequiredViewAsType(source, R.id.item_product_sub_dec, "field 'itemProductSubDec'", TextView.class);
    // The row layout, delete and edit views each get their own listener but share one handler. The
    // same local variable is reused for each lookup, so each view must be copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.item_product_manager_layout, "method 'onViewClicked'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_del, "method 'onViewClicked'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoManagerAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is nulled before anything else is cleared, so a second
    // unbind call fails here instead of touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.itemProductSubButton = null;
    target.itemProductSubDec = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
    delView.setOnClickListener(null);
    delView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
