/*
 * Binds the four views of a ranking row (an icon, a name, a rank number and a count) into the
 * ranking adapter's holder, and nulls them on unbind. Each view must exist with the expected type,
 * or construction fails.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BusinessWordAdapter$VH_ViewBinding implements Unbinder {
  public BusinessWordAdapter.VH target;

  @UiThread
  public BusinessWordAdapter$VH_ViewBinding(BusinessWordAdapter.VH target, View source) {
    this.target = target;

    // The quoted description is what ButterKnife puts in its error when the id is missing or the
    // view has the wrong type.
    target.iconIm = Utils.findRequiredViewAsType(source, R.id.item_business_rank_icon, "field 'iconIm'", ImageView.class);
    target.itemBusinessRankName = Utils.findRequiredViewAsType(source, R.id.item_business_rank_name, "field 'itemBusinessRankName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_business_rank_num, "field 'number'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.item_business_rank_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWordAdapter.VH target = this.target;
    // Clearing the target first means any later unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIm = null;
    target.itemBusinessRankName = null;
    target.number = null;
    target.count = null;
  }
}
