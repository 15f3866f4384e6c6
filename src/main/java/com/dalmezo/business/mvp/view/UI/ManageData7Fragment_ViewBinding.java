/*
 * Connects the goods-range fragment to its layout: the constructor finds the time text, radio
 * group and list inside source, stores them in the fragment's fields, and routes time-text clicks
 * to onClicked, while unbind nulls them out again.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ManageData7Fragment_ViewBinding implements Unbinder {
  public ManageData7Fragment target;

  public View goodsTimeView;

  @UiThread
  public ManageData7Fragment_ViewBinding(final ManageData7Fragment target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when the view is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.fragment_goods_time, "field 'manageTime' and method 'onClicked'");
    target.manageTime = Utils.castView(view, R.id.fragment_goods_time, "field 'manageTime'", TextView.class);
    // Kept so unbind can detach the click listener.
    goodsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.manageRg = Utils.findRequiredViewAsType(source, R.id.fragment_goods_type_rg, "field 'manageRg'", RadioGroup.class);
    target.manageGoodsRv = Utils.findRequiredViewAsType(source, R.id.fragment_manage_goods_rv, "field 'manageGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageData7Fragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageTime = null;
    target.manageRg = null;
    target.manageGoodsRv = null;

    goodsTimeView.setOnClickListener(null);
    goodsTimeView = null;
  }
}
