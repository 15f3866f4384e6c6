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

/**
 * Extends the base function-activity binding, so it must call super in both bind and unbind.
 */
public class SelfChargeActivity_ViewBinding extends FunctionActivity_ViewBinding {
  public SelfChargeActivity target15;

  public View view1584;

  public View endTimeView;

  @UiThread
  public SelfChargeActivity_ViewBinding(SelfChargeActivity target15) {
    this(target15, target15.getWindow().getDecorView());
  }

  @UiThread
  public SelfChargeActivity_ViewBinding(final SelfChargeActivity target15, View source) {
    // The base fields are bound first, so this class adds only its own views.
    super(target15, source);

    this.target15 = target15;

    View view;
    target15.selectedNU = Utils.findRequiredViewAsType(source, R.id.layout_dispatch_selected, "field 'selectedNU'", NewItemView.class);
    target15.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target15.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    view1584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target15.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
    target15.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
    // Both date views share onViewClicked, which tells them apart by id.
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target15.onViewClicked(p0);
      }
    });
    target15.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
    target15.selfCharge = Utils.findRequiredViewAsType(source, R.id.self_charge, "field 'selfCharge'", Number3View.class);
  }

  @Override
  public void unbind() {
    SelfChargeActivity target15 = this.target15;
    if (target15 == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws before the base binding is touched.
    this.target15 = null;

    target15.selectedNU = null;
    target15.timeTypeRG = null;
    target15.startTimeTV = null;
    target15.endTimeTV = null;
    target15.timeLayout = null;
    target15.selfCharge = null;

    view1584.setOnClickListener(null);
    view1584 = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;

    // Runs last, so the base fields are cleared only after this class's fields.
    super.unbind();
  }
}
