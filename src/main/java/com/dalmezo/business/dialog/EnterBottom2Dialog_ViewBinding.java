/*
 * Connects EnterBottom2Dialog to its inflated layout. Each required view is found by id and
 * assigned to the dialog's field, failing if it is missing or of another type. The send, add and
 * type views share one debounced click handler, the dialog's onViewClicked, which tells them apart
 * by id. The three clickable views are kept here so unbind can remove their listeners after
 * clearing the dialog's fields.
 */
package com.dalmezo.business.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EnterBottom2Dialog_ViewBinding implements Unbinder {
  public EnterBottom2Dialog target;

  public View sellBtnView;

  public View addView;

  public View typeView;

  @UiThread
  public EnterBottom2Dialog_ViewBinding(EnterBottom2Dialog target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_enter_bottom_editText, "field 'editText'", EditText.class);
    target.hintsTV = Utils.findRequiredViewAsType(source, R.id.dialog_enter_bottom_count_hints, "field 'hintsTV'", TextView.class);
    View view;
    // The send button is both a field and a click source, so it is looked up untyped first, cast,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.dialog_enter_bottom_sell, "field 'sellBtn' and method 'onViewClicked'");
    target.sellBtn = Utils.castView(view, R.id.dialog_enter_bottom_sell, "field 'sellBtn'", TextView.class);
    sellBtnView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_enter_bottom_rv, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_enter_bottom_add, "field 'sellAdd' and method 'onViewClicked'");
    target.sellAdd = Utils.castView(view, R.id.dialog_enter_bottom_add, "field 'sellAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_enter_bottom_type, "field 'sellType' and method 'onViewClicked'");
    target.sellType = Utils.castView(view, R.id.dialog_enter_bottom_type, "field 'sellType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sellCommon is taken as a plain View since only its visibility is changed.
    target.sellCommon = Utils.findRequiredView(source, R.id.dialog_enter_bottom_common, "field 'sellCommon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterBottom2Dialog target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.hintsTV = null;
    target.sellBtn = null;
    target.mRecyclerView = null;
    target.sellAdd = null;
    target.sellType = null;
    target.sellCommon = null;

    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
    addView.setOnClickListener(null);
    addView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
