/*
 * Extends the BackgroundDialog binding to also bind PromotionDialog's RecyclerView, and clears
 * that field before the superclass unbind runs. Calling unbind twice throws IllegalStateException.
 */
package com.dalmezo.business.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog_ViewBinding;

import androidx.annotation.UiThread;

public class PromotionDialog_ViewBinding extends BackgroundDialog_ViewBinding {
  public PromotionDialog target;

  @UiThread
  public PromotionDialog_ViewBinding(PromotionDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_promotion_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionDialog target = this.target;
    // A null target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
