/*
 * Wires DispatchActivity's layout to its fields and click handlers, on top of the views its
 * superclass binds. The constructor first lets FunctionActivity_ViewBinding bind its own views. It
 * then looks up each required view by id, casts it to the field's type and stores it on the
 * target. The add layout, start time and end time views also get a debounced click listener that
 * passes the tapped view to onViewClicked. unbind undoes all of this and hands off to the
 * superclass, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.UiThread;

public class DispatchActivity_ViewBinding extends FunctionActivity_ViewBinding {
  /**
   * Held until unbind, which nulls it; a null target is how a second unbind call is detected.
   */
  public DispatchActivity target;

  /**
   * Kept apart from target.addLayout so unbind can still remove the listener after that field has
   * been cleared; the two time views below are kept the same way.
   */
  public View addLayoutView;

  public View startTimeView;

  public View endTimeView;

  /**
   * Uses the window's decor view as the root, so every id below is searched for in the whole
   * activity window.
   */
  @UiThread
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    // Parent bindings come first, so the base class fields exist before this class binds its own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.selectedRG = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected, "field 'selectedRG'", NewItemView.class);
    target.conditionED = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected_condition, "field 'conditionED'", NewItemView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected_conditions_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.layoutDispatchAdd = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_add, "field 'layoutDispatchAdd'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description names both
    // the field and the handler in that error.
    view = Utils.findRequiredView(source, R.id.layout_dispatch_add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.layout_dispatch_add_layout, "field 'addLayout'", RelativeLayout.class);
    addLayoutView = view;
    // Debouncing drops rapid repeat taps. All three clickable views share onViewClicked and pass
    // the tapped view, so the target can tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conditionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected_conditions_layout, "field 'conditionsLayout'", LinearLayout.class);
    target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
    target.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedRG = null;
    target.conditionED = null;
    target.mRecycleView = null;
    target.layoutDispatchAdd = null;
    target.addLayout = null;
    target.conditionsLayout = null;
    target.timeTypeRG = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.timeLayout = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;

    // The superclass unbinds last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
