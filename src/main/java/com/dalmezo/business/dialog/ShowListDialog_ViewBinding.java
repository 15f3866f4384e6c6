/*
 * Binds the list dialog's recycler view and three clickable views (confirm, title cancel, right
 * text) from the inflated source view, sending each click to the dialog's onViewClicked through a
 * debouncing listener. The parent binding runs first in the constructor. unbind undoes this in
 * reverse: it clears this class's fields and listeners, then calls the parent's unbind last.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class ShowListDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  /**
   * Held only so unbind can clear the dialog's bound field; set to null on unbind, which marks the
   * binding as spent.
   */
  public ShowListDialog target;

  public View confirmView;

  public View cancelView;

  public View rightTextView;

  @UiThread
  public ShowListDialog_ViewBinding(ShowListDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a RecyclerView,
    // so a layout change fails here rather than later.
    target.dialogInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_info_recyclerView, "field 'dialogInfoRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowListDialog target = this.target;
    // A second unbind call lands here, because the first one nulls target just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dialogInfoRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
