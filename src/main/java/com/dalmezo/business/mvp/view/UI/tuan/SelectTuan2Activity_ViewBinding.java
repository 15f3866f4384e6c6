/*
 * Looks up the views of a SelectTuan2Activity in a given view tree and stores them in the
 * activity's fields. Clicks on the confirm view go through a debouncing listener to the activity's
 * onViewClicked. unbind reverses this: it nulls each stored field and detaches the listener. A
 * second unbind call throws, because target is already null by then.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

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

public class SelectTuan2Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  public SelectTuan2Activity target;

  /**
   * Kept separately so unbind can still detach the listener after the target's confirmTv has been
   * nulled.
   */
  public View confirmView;

  @UiThread
  public SelectTuan2Activity_ViewBinding(SelectTuan2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTuan2Activity_ViewBinding(final SelectTuan2Activity target, View source) {
    this.target = target;

    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_titleView, "field 'titleBarView'", TitleBarView.class);
    target.selectCountTv = Utils.findRequiredViewAsType(source, R.id.activity_select_type_selectCount, "field 'selectCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_product_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_select_product_confirm, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.activity_select_product_confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTuan2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.selectCountTv = null;
    target.mRecyclerView = null;
    target.confirmTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
