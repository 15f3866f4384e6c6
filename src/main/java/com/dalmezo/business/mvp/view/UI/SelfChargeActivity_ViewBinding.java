/*
 * Extends the base function-activity binding to attach the self-charge screen's views to
 * SelfChargeActivity's fields. It also sends clicks on the start and end time rows to the
 * activity's onViewClicked. The superclass binds the shared views first, then this class binds its
 * own. unbind clears this class's fields and listeners before handing off to the superclass, and
 * it throws if called after bindings are cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.mvp.base.FunctionActivity_ViewBinding;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.Number3View;

public class SelfChargeActivity_ViewBinding extends FunctionActivity_ViewBinding {
  public SelfChargeActivity target;

  /**
   * The two clickable rows are kept so unbind can remove their listeners.
   */
  public View startTimeView;

  public View endTimeView;

  @UiThread
  public SelfChargeActivity_ViewBinding(SelfChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfChargeActivity_ViewBinding(final SelfChargeActivity target, View source) {
    // Base views are bound before the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.selectedNU = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected, "field 'selectedNU'", NewItemView.class);
    target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    startTimeView = view;
    // Both rows share one handler, which uses the clicked view's id to choose the start or end
    // picker.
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
    target.selfCharge = Utils.findRequiredViewAsType(source, R.id.self_charge, "field 'selfCharge'", Number3View.class);
  }

  @Override
  public void unbind() {
    SelfChargeActivity target = this.target;
    // Rejects a repeated unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedNU = null;
    target.timeTypeRG = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.timeLayout = null;
    target.selfCharge = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;

    // The base binding releases its own views only after this class has cleared its fields.
    super.unbind();
  }
}
