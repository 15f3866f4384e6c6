/*
 * Finds CouponDetailActivity's coupon form views under a source view, assigns them to the
 * activity's fields, and sends clicks on four of them (general, start time, end time, valid) to
 * onViewClicked. The superclass constructor binds first with the same target and source. unbind
 * clears this class's fields and listeners before calling super.unbind(). The four view fields
 * exist only so unbind can detach their listeners.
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

/**
 * Hand-written in the form of the butterknife-compiler output (no annotation processor runs in this
 * build): binds the @BindView fields and @OnClick methods of CouponDetailActivity.
 */
public class CouponDetailActivity_ViewBinding extends FunctionActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; null marks the binding as cleared.
   */
  public CouponDetailActivity target;

  /**
   * This field and the next three hold the four clickable views so unbind can remove their
   * listeners.
   */
  public View viewLayoutTimeTitleStartTime;

  public View viewLayoutTimeTitleEndTime;

  public View viewLayoutCouponDetailValid;

  public View viewLayoutCouponDetailGeneral;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    // Runs the superclass binding with the same target and source before any coupon field is
    // assigned.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Each clickable view is looked up once and then used three times: cast into the field, kept
    // for unbind, and given the listener. The description names both the field and the method and
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_coupon_detail_general, "field 'generalNv' and method 'onViewClicked'");
    target.generalNv = Utils.castView(view, R.id.layout_coupon_detail_general, "field 'generalNv'", NewItemView.class);
    viewLayoutCouponDetailGeneral = view;
    // All four listeners send the clicked view to the same onViewClicked, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call; a view of another class at the
    // id throws.
    target.userTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_user, "field 'userTypeRG'", NewItemView.class);
    target.timeTypeRG = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_type, "field 'timeTypeRG'", NewItemView.class);
    // timeLayout is the only LinearLayout here; the other form rows are NewItemView.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time_title_time_layout, "field 'timeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_time_title_start_time, "field 'startTimeTV' and method 'onViewClicked'");
    target.startTimeTV = Utils.castView(view, R.id.layout_time_title_start_time, "field 'startTimeTV'", NewItemView.class);
    viewLayoutTimeTitleStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_title_end_time, "field 'endTimeTV' and method 'onViewClicked'");
    target.endTimeTV = Utils.castView(view, R.id.layout_time_title_end_time, "field 'endTimeTV'", NewItemView.class);
    viewLayoutTimeTitleEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponAmountED = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_price, "field 'couponAmountED'", NewItemView.class);
    target.conditionED = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_condition, "field 'conditionED'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon_detail_valid, "field 'validTV' and method 'onViewClicked'");
    target.validTV = Utils.castView(view, R.id.layout_coupon_detail_valid, "field 'validTV'", NewItemView.class);
    viewLayoutCouponDetailValid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailMode = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_mode, "field 'detailMode'", NewItemView.class);
    target.limitED = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_limit_enter, "field 'limitED'", NewItemView.class);
    target.limitRG = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_limit_radio, "field 'limitRG'", NewItemView.class);
    target.stockCountRG = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_count_radio, "field 'stockCountRG'", NewItemView.class);
    target.stockCountED = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_count_enter, "field 'stockCountED'", NewItemView.class);
    target.divineRg = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_divine, "field 'divineRg'", NewItemView.class);
    // sceneRv is the only RecyclerView in the coupon form.
    target.sceneRv = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detail_scene, "field 'sceneRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second unbind throws here instead of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field assigned in the constructor, including the four that also have
    // listeners.
    target.generalNv = null;
    target.userTypeRG = null;
    target.timeTypeRG = null;
    target.timeLayout = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.couponAmountED = null;
    target.conditionED = null;
    target.validTV = null;
    target.detailMode = null;
    target.limitED = null;
    target.limitRG = null;
    target.stockCountRG = null;
    target.stockCountED = null;
    target.divineRg = null;
    target.sceneRv = null;

    // Listeners are removed through this binding's own view fields, because the activity fields
    // were just set to null.
    viewLayoutTimeTitleStartTime.setOnClickListener(null);
    viewLayoutTimeTitleStartTime = null;
    viewLayoutTimeTitleEndTime.setOnClickListener(null);
    viewLayoutTimeTitleEndTime = null;
    viewLayoutCouponDetailValid.setOnClickListener(null);
    viewLayoutCouponDetailValid = null;
    viewLayoutCouponDetailGeneral.setOnClickListener(null);
    viewLayoutCouponDetailGeneral = null;

    // Called last, so the superclass clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
