/*
 * Binds a ClassifyAdapter.VH to its row view. The constructor looks up eight child views by ID and
 * stores them in the holder. Four of them, the edit, sort, cancel and tow views, also get a click
 * listener that forwards to the holder's onViewClicked, and they are kept in fields of this
 * binding. unbind clears every holder field, then detaches the four listeners, and throws if the
 * binding was already cleared.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ClassifyAdapter$VH_ViewBinding implements Unbinder {
  public ClassifyAdapter.VH target;

  /**
   * editView, sortView, cancelView and towView mirror the clickable holder fields so their
   * listeners can still be removed after those fields are nulled.
   */
  public View editView;

  public View sortView;

  public View cancelView;

  public View towView;

  @UiThread
  public ClassifyAdapter$VH_ViewBinding(final ClassifyAdapter.VH target, View source) {
    this.target = target;

    View view;
    // Here the holder field names differ from the view IDs. The third argument names the field,
    // for the error raised when the view is missing.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_classify_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.item_classify_count, "field 'count'", TextView.class);
    // The lookup and the cast are split so the untyped view can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.item_classify_edit, "field 'itemClassifyEdit' and method 'onViewClicked'");
    target.itemClassifyEdit = Utils.castView(view, R.id.item_classify_edit, "field 'itemClassifyEdit'", TextView.class);
    editView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sort and cancel are cast to ImageView, while edit and tow are TextView. A layout using
    // another view type would make castView throw.
    view = Utils.findRequiredView(source, R.id.item_classify_sort, "field 'itemClassifySort' and method 'onViewClicked'");
    target.itemClassifySort = Utils.castView(view, R.id.item_classify_sort, "field 'itemClassifySort'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_classify_cancel, "field 'itemClassifyCancel' and method 'onViewClicked'");
    target.itemClassifyCancel = Utils.castView(view, R.id.item_classify_cancel, "field 'itemClassifyCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_classify_description, "field 'desc'", TextView.class);
    target.itemClassifyMust = Utils.findRequiredViewAsType(source, R.id.item_classify_must, "field 'itemClassifyMust'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_classify_tow, "field 'itemClassifyTow' and method 'onViewClicked'");
    target.itemClassifyTow = Utils.castView(view, R.id.item_classify_tow, "field 'itemClassifyTow'", TextView.class);
    towView = view;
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
    ClassifyAdapter.VH target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.itemClassifyEdit = null;
    target.itemClassifySort = null;
    target.itemClassifyCancel = null;
    target.desc = null;
    target.itemClassifyMust = null;
    target.itemClassifyTow = null;

    // Each listener is detached and its reference dropped, so the row views no longer call into
    // the holder.
    editView.setOnClickListener(null);
    editView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    towView.setOnClickListener(null);
    towView = null;
  }
}
