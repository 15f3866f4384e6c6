/*
 * Wires a DurationSubAdapter.VH row to its views: it assigns the add button, the start text, the
 * end text and the plain fullLayout to holder fields. The add, start, end and delete views all get
 * debounced listeners that call the same onViewClicked, which then switches on the clicked view's
 * id. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. unbind clears the holder fields and listeners, and a second call throws.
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

public class Duration2Adapter$DurationSubAdapter$VH_ViewBinding implements Unbinder {
  public Duration2Adapter.DurationSubAdapter.VH target;

  public View addView;

  public View startView;

  public View endView;

  public View deleteView;

  @UiThread
  public Duration2Adapter$DurationSubAdapter$VH_ViewBinding(
      Duration2Adapter.DurationSubAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_select_time_add, "field 'itemSelectTimeAdd' and method 'onViewClicked'");
    target.itemSelectTimeAdd = Utils.castView(view, R.id.item_select_time_add, "field 'itemSelectTimeAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_time_choice_start, "field 'itemSelectTimeChoiceStart' and method 'onViewClicked'");
    target.itemSelectTimeChoiceStart = Utils.castView(view, R.id.item_select_time_choice_start, "field 'itemSelectTimeChoiceStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_time_choice_end, "field 'itemSelectTimeChoiceEnd' and method 'onViewClicked'");
    target.itemSelectTimeChoiceEnd = Utils.castView(view, R.id.item_select_time_choice_end, "field 'itemSelectTimeChoiceEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fullLayout is only looked up and assigned; it gets no click listener.
    target.fullLayout = Utils.findRequiredView(source, R.id.item_select_time_choiceLayout, "field 'fullLayout'");
    // The delete view has no holder field. It is kept only in deleteView so that its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.item_select_time_delete, "method 'onViewClicked'");
    deleteView = view;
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
    Duration2Adapter.DurationSubAdapter.VH target = this.target;
    // Clearing target first makes any later unbind call fail here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectTimeAdd = null;
    target.itemSelectTimeChoiceStart = null;
    target.itemSelectTimeChoiceEnd = null;
    target.fullLayout = null;

    // Each listener is detached before its reference is dropped, so none of the four views keeps
    // the holder reachable.
    addView.setOnClickListener(null);
    addView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
