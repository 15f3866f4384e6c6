/*
 * Wires the fee dialog's RecyclerView field and its three clickable header views on top of the
 * base dialog's bindings. The constructor calls the base binding first, stores the list view on
 * the dialog, and routes clicks on confirm, title-cancel and right-text through debouncing
 * listeners to onViewClicked. unbind clears these listeners and fields before calling the base
 * unbind, and throws if it has already run.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class ShowList2Dialog_ViewBinding extends BackgroundDialog_ViewBinding {
  /**
   * Non-null from construction until unbind. Its null value is what makes a second unbind fail.
   */
  public ShowList2Dialog target32;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  public View confirmView;

  public View cancelView;

  public View rightTextView;

  @UiThread
  public ShowList2Dialog_ViewBinding(ShowList2Dialog target, View source) {
    super(target, source);

    this.target32 = target;

    target.dialogInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_info_recyclerView, "field 'dialogInfoRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_base_right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowList2Dialog target = this.target32;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target32 = null;

    target.dialogInfoRecyclerView = null;

    // Removing the listeners drops the views' references back to the dialog held through the
    // anonymous listener classes.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;

    super.unbind();
  }
}
