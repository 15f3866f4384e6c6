/*
 * Binds GiveFunctionActivity's time-type row, date rows, date container, tier list and add row,
 * and sends clicks on the two date rows and the add row to its onViewClicked. The parent binding
 * runs first in the constructor and last in unbind, so inherited views are bound before these and
 * released after them. A second unbind throws.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;

public class GiveFunctionActivity_ViewBinding extends FunctionActivity_ViewBinding {
  public GiveFunctionActivity target;

  /**
   * Click views are kept so unbind can detach their listeners after the activity's fields have
   * been cleared.
   */
  public View startTimeClickView;

  public View endTimeClickView;

  public View addLayoutClickView;

  @UiThread
  public GiveFunctionActivity_ViewBinding(GiveFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveFunctionActivity_ViewBinding(final GiveFunctionActivity target, View source) {
    // super binds the FunctionActivity views under the same root before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
    target.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_give_function_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_give_function_add_layout, "field 'addLayout' and method 'onViewClicked'");
    // addLayout is declared as a plain View, so it is stored without castView.
    target.addLayout = view;
    addLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveFunctionActivity target = this.target;
    // A second unbind throws here, before the parent's unbind is ever reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTypeRG = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.timeLayout = null;
    target.mRecyclerView = null;
    target.addLayout = null;

    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    addLayoutClickView.setOnClickListener(null);
    addLayoutClickView = null;

    // The parent is released last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
