/*
 * Binds TakePhotoDialog's photo list, hint, remark box, counter and tag list on top of the base
 * dialog bindings. Clicks on the confirm and title cancel views are routed to the dialog's
 * onViewClicked. The base constructor binds its views before these, and unbind clears this class's
 * fields and listeners before calling the base unbind.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class TakePhotoDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public TakePhotoDialog target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.check_photo_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.checkPhotoHint = Utils.findRequiredViewAsType(source, R.id.check_photo_hint, "field 'checkPhotoHint'", TextView.class);
    target.remarkEd = Utils.findRequiredViewAsType(source, R.id.check_photo_edit_text, "field 'remarkEd'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.check_photo_limit, "field 'limitTv'", TextView.class);
    target.remarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_photo_flowlayout, "field 'remarkRecyclerView'", RecyclerView.class);
    // These ids have no field on the dialog, only a click handler, so the views are kept in
    // confirmView and cancelView solely for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_base_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debounced so that a rapid double tap on confirm does not submit twice.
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
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.mRecyclerview = null;
    target.checkPhotoHint = null;
    target.remarkEd = null;
    target.limitTv = null;
    target.remarkRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
