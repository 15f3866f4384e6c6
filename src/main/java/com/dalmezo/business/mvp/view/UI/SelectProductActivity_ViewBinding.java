/*
 * Binds the select-product screen's views into SelectProductActivity's fields and sends clicks on
 * the confirm, sort and delete views to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under the given root and fails if a view is missing or has
 * the wrong type. It keeps the three clickable views so unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners, and it throws if called again after bindings
 * are cleared.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class SelectProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public SelectProductActivity target;

  /**
   * The clickable views are held here, separate from the typed fields on the activity, so unbind
   * can still reach them to remove listeners after it has nulled the activity fields.
   */
  public View confirmView;

  public View sortView;

  public View deleteView;

  @UiThread
  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_titleView, "field 'titleBarView'", TitleBarView.class);
    target.hints = Utils.findRequiredViewAsType(source, R.id.activity_select_product_hints, "field 'hints'", TextView.class);
    target.selectCountTv = Utils.findRequiredViewAsType(source, R.id.activity_select_type_selectCount, "field 'selectCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_select_product_confirm, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.activity_select_product_confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    // A DebouncingOnClickListener ignores clicks that come in quick succession. All three
    // listeners pass the clicked view, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_product_sort, "field 'sortTv' and method 'onViewClicked'");
    target.sortTv = Utils.castView(view, R.id.activity_select_product_sort, "field 'sortTv'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_select_product_type_recyclerView, "field 'typeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_promotion_delete, "field 'selectDel' and method 'onViewClicked'");
    target.selectDel = Utils.castView(view, R.id.activity_promotion_delete, "field 'selectDel'", TextView.class);
    deleteView = view;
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
    SelectProductActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.hints = null;
    target.selectCountTv = null;
    target.mRecyclerView = null;
    target.confirmTv = null;
    target.sortTv = null;
    target.typeRecycler = null;
    target.selectDel = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
