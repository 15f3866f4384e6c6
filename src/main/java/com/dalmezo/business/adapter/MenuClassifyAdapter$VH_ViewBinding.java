/*
 * Binds a MenuClassifyAdapter row's name TextView and its edit, sort and cancel views to the
 * holder. Clicks on all three controls go to the single onViewClicked(View), which tells them
 * apart by the clicked view's id. unbind() clears the four fields, removes each listener and
 * throws if the bindings were already cleared.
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

public class MenuClassifyAdapter$VH_ViewBinding implements Unbinder {
    public MenuClassifyAdapter.VH target;

    /**
     * editView, sortView and cancelView keep the clickable views so unbind() can detach their
     * listeners after target is cleared.
     */
    public View editView;

    public View sortView;

    public View cancelView;

    @UiThread
    public MenuClassifyAdapter$VH_ViewBinding(final MenuClassifyAdapter.VH target, View source) {
      this.target = target;

      View view;
      target.name = Utils.findRequiredViewAsType(source, R.id.item_classify_name, "field 'name'", TextView.class);
      // The local view is reused for each clickable control, and each listener is attached to the
      // view found just before it.
      view = Utils.findRequiredView(source, R.id.item_classify_edit, "field 'itemClassifyEdit' and method 'onViewClicked'");
      target.itemClassifyEdit = Utils.castView(view, R.id.item_classify_edit, "field 'itemClassifyEdit'", TextView.class);
      editView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so the holder can switch on its id.
          target.onViewClicked(p0);
        }
      });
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
    }

    @Override
    @CallSuper
    public void unbind() {
      MenuClassifyAdapter.VH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target first makes a second unbind() fail at the check above rather than touch
      // the fields again.
      this.target = null;

      target.name = null;
      target.itemClassifyEdit = null;
      target.itemClassifySort = null;
      target.itemClassifyCancel = null;

      editView.setOnClickListener(null);
      editView = null;
      sortView.setOnClickListener(null);
      sortView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
  }
