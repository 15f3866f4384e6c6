/*
 * Connects ReconciliationActivity to its layout. The constructor finds each view by id, casts it
 * to the field's type and stores it on the activity. It also gives five views a debounced click
 * listener that forwards to target.onViewClicked, and keeps those views so unbind can detach their
 * listeners before it nulls every field it set. unbind may run only once: it clears target first
 * and throws on a second call.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

public class ReconciliationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; nulled by unbind, which marks the binding as cleared.
   */
  public ReconciliationActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them.
   */
  public View viewActivityPrint;

  public View viewActivityReconLast;

  public View viewActivityReconDate;

  public View viewActivityReconNext;

  public View viewTitleBarLeftIm;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public ReconciliationActivity_ViewBinding(ReconciliationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconciliationActivity_ViewBinding(final ReconciliationActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: found, cast into the field, saved here, then given
    // its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.activityReconType = Utils.findRequiredViewAsType(source, R.id.activity_recon_type, "field 'activityReconType'", RelativeLayout.class);
    target.activityReconTotal = Utils.findRequiredViewAsType(source, R.id.activity_recon_total, "field 'activityReconTotal'", TextView.class);
    target.activityReconTotalHints = Utils.findRequiredViewAsType(source, R.id.activity_recon_total_hints, "field 'activityReconTotalHints'", TextView.class);
    target.activityReconTurnover = Utils.findRequiredViewAsType(source, R.id.activity_recon_turnover, "field 'activityReconTurnover'", TextView.class);
    target.activityReconTurnoverHints = Utils.findRequiredViewAsType(source, R.id.activity_recon_turnover_hints, "field 'activityReconTurnoverHints'", TextView.class);
    target.activityReconIncome = Utils.findRequiredViewAsType(source, R.id.activity_recon_income, "field 'activityReconIncome'", TextView.class);
    target.activityReconIncomeHints = Utils.findRequiredViewAsType(source, R.id.activity_recon_income_hints, "field 'activityReconIncomeHints'", TextView.class);
    target.swapGoodsInfo = Utils.findRequiredViewAsType(source, R.id.swap_goods_info, "field 'swapGoodsInfo'", CardView.class);
    target.activityReconRv = Utils.findRequiredViewAsType(source, R.id.activity_recon_rv, "field 'activityReconRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_print, "field 'activityPrint' and method 'onViewClicked'");
    target.activityPrint = Utils.castView(view, R.id.activity_print, "field 'activityPrint'", TextView.class);
    viewActivityPrint = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recon_last, "field 'activityReconLast' and method 'onViewClicked'");
    target.activityReconLast = Utils.castView(view, R.id.activity_recon_last, "field 'activityReconLast'", TextView.class);
    viewActivityReconLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recon_date, "field 'activityReconDate' and method 'onViewClicked'");
    target.activityReconDate = Utils.castView(view, R.id.activity_recon_date, "field 'activityReconDate'", TextView.class);
    viewActivityReconDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recon_next, "field 'activityReconNext' and method 'onViewClicked'");
    target.activityReconNext = Utils.castView(view, R.id.activity_recon_next, "field 'activityReconNext'", TextView.class);
    viewActivityReconNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityReconRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recon_refreshLayout, "field 'activityReconRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_recon_hint, "field 'mHint'", TextView.class);
    target.activityReconRb = Utils.findRequiredViewAsType(source, R.id.activity_recon_rb, "field 'activityReconRb'", RadioButton.class);
    target.activityReconRb2 = Utils.findRequiredViewAsType(source, R.id.activity_recon_rb2, "field 'activityReconRb2'", RadioButton.class);
    target.activityReconRg = Utils.findRequiredViewAsType(source, R.id.activity_recon_radioGroup, "field 'activityReconRg'", RadioGroup.class);
    // The back icon gets a listener but no field, so unbind only detaches it.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    viewTitleBarLeftIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read and nulled before anything else, so a repeated call fails fast instead of
   * touching views that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReconciliationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.activityReconType = null;
    target.activityReconTotal = null;
    target.activityReconTotalHints = null;
    target.activityReconTurnover = null;
    target.activityReconTurnoverHints = null;
    target.activityReconIncome = null;
    target.activityReconIncomeHints = null;
    target.swapGoodsInfo = null;
    target.activityReconRv = null;
    target.activityPrint = null;
    target.activityReconLast = null;
    target.activityReconDate = null;
    target.activityReconNext = null;
    target.activityReconRefreshLayout = null;
    target.mHint = null;
    target.activityReconRb = null;
    target.activityReconRb2 = null;
    target.activityReconRg = null;

    // Removing each listener drops the reference to the activity that the listener keeps through
    // the final target.
    viewActivityPrint.setOnClickListener(null);
    viewActivityPrint = null;
    viewActivityReconLast.setOnClickListener(null);
    viewActivityReconLast = null;
    viewActivityReconDate.setOnClickListener(null);
    viewActivityReconDate = null;
    viewActivityReconNext.setOnClickListener(null);
    viewActivityReconNext = null;
    viewTitleBarLeftIm.setOnClickListener(null);
    viewTitleBarLeftIm = null;
  }
}
