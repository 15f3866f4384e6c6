/*
 * Looks up the seven views of an AppealAdapter.VH row by id and assigns them to the holder, and
 * unbind sets the same fields back to null. The field list must match the @BindView fields in
 * AppealAdapter.VH, because a view left out here stays null.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AppealAdapter$VH_ViewBinding implements Unbinder {
  public AppealAdapter.VH target;

  @UiThread
  public AppealAdapter$VH_ViewBinding(AppealAdapter.VH target, View source) {
    this.target = target;

    target.itemAppealContent = Utils.findRequiredViewAsType(source, R.id.item_appeal_content, "field 'itemAppealContent'", TextView.class);
    target.appealImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_appeal_images_recyclerView, "field 'appealImagesRecyclerView'", RecyclerView.class);
    // resultLayout is declared as a plain View, so it is found without a class check. The other
    // lookups throw if the view has the wrong type.
    target.resultLayout = Utils.findRequiredView(source, R.id.item_appeal_result_layout, "field 'resultLayout'");
    target.appealResultTitle = Utils.findRequiredViewAsType(source, R.id.item_appeal_result_title, "field 'appealResultTitle'", TextView.class);
    target.appealResultDate = Utils.findRequiredViewAsType(source, R.id.item_appeal_result_date, "field 'appealResultDate'", TextView.class);
    target.itemAppealDate = Utils.findRequiredViewAsType(source, R.id.item_appeal_date, "field 'itemAppealDate'", TextView.class);
    target.appealResultContent = Utils.findRequiredViewAsType(source, R.id.item_appeal_result_content, "field 'appealResultContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealAdapter.VH target = this.target;
    // Throws on a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.itemAppealContent = null;
    target.appealImagesRecyclerView = null;
    target.resultLayout = null;
    target.appealResultTitle = null;
    target.appealResultDate = null;
    target.itemAppealDate = null;
    target.appealResultContent = null;
  }
}
