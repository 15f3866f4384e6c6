/*
 * Assigns WeightRankingActivity's layout views to its fields and sends clicks on four views to
 * onViewClicked, then undoes both in unbind. Required lookups throw when an id is missing or has
 * the wrong type. DebouncingOnClickListener drops taps that arrive before the previous click has
 * been handled. The four clicked views are kept in fields so unbind can still remove their
 * listeners after clearing the target.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WeightRankingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public WeightRankingActivity target;

  public View iconView;

  public View applyView;

  public View backView;

  public View weightActView;

  @UiThread
  public WeightRankingActivity_ViewBinding(WeightRankingActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightRankingActivity_ViewBinding(final WeightRankingActivity target, View source) {
    this.target = target;

    View view;
    target.customWeight = Utils.findRequiredViewAsType(source, R.id.activity_custom_weight, "field 'customWeight'", TextView.class);
    target.customRank = Utils.findRequiredViewAsType(source, R.id.activity_custom_rank, "field 'customRank'", TextView.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.activity_custom_title, "field 'customTitle'", TextView.class);
    target.customDesc = Utils.findRequiredViewAsType(source, R.id.activity_appeal_result_title, "field 'customDesc'", TextView.class);
    // The icon is both a field and a click target, so it is looked up once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.activity_custom_icon, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.activity_custom_icon, "field 'imageView'", RoundedImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityWeightMchRv = Utils.findRequiredViewAsType(source, R.id.activity_weight_mch_rv, "field 'activityWeightMchRv'", RecyclerView.class);
    target.activityWeightActRv = Utils.findRequiredViewAsType(source, R.id.activity_weight_act_rv, "field 'activityWeightActRv'", RecyclerView.class);
    // The apply, back and activity-entry views have no field in the activity and are held here
    // only so their listeners can be detached.
    view = Utils.findRequiredView(source, R.id.activity_custom_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_weight_act, "method 'onViewClicked'");
    weightActView = view;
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
    WeightRankingActivity target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWeight = null;
    target.customRank = null;
    target.customTitle = null;
    target.customDesc = null;
    target.imageView = null;
    target.activityWeightMchRv = null;
    target.activityWeightActRv = null;

    // Each listener captures the target activity, so removing them lets the views stop referring
    // to it.
    iconView.setOnClickListener(null);
    iconView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    backView.setOnClickListener(null);
    backView = null;
    weightActView.setOnClickListener(null);
    weightActView = null;
  }
}
