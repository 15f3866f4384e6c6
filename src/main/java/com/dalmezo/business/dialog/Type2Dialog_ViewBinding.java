/*
 * Connects Type2Dialog to its layout. The constructor first lets the base binding bind the shared
 * dialog views. It then looks up the two RecyclerViews into the dialog's fields and puts
 * debouncing click listeners on the title-cancel, confirm and cancel views, each forwarding the
 * clicked view to the dialog's onViewClicked. unbind undoes this in reverse before the base
 * binding releases its own views, and it can succeed only once per binding.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

public class Type2Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public Type2Dialog target;

  public View titleCancelView;

  public View confirmView;

  public View cancelView;

  @UiThread
  public Type2Dialog_ViewBinding(final Type2Dialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the layout lacks this id or the
    // view is not a RecyclerView; the quoted text only names the field in that error message.
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_left, "field 'typeRecycler'", RecyclerView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_type_right, "field 'productRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "method 'onViewClicked'");
    titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    Type2Dialog target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the already-cleared view fields below.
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

    // The base binding is released last, after this binding's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
