/*
 * Wires the views of one picture cell to a ShopDecAdapter.VH. The constructor finds each required
 * view in the inflated item by id and stores it in the holder's public fields. Clicks on the
 * picture, cancel and hint views all go to the holder's single onViewClicked(View) handler. unbind
 * may run once after construction; it clears the holder's fields, the installed listeners and its
 * own references.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class ShopDecAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  public ShopDecAdapter.VH target;

  /**
   * Kept, like the cancel and hint views, only so unbind can remove the click listener installed
   * on it; views without listeners need no such field.
   */
  public View itemProductPicHeadView;

  public View itemProductPicCancelView;

  public View itemProductPicHintView;

  @UiThread
  public ShopDecAdapter$VH_ViewBinding(final ShopDecAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the layout lacks this id; the found
    // view is then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.item_product_pic_head, "field 'itemProductPicHead' and method 'onViewClicked'");
    target.itemProductPicHead = Utils.castView(view, R.id.item_product_pic_head, "field 'itemProductPicHead'", ImageView.class);
    itemProductPicHeadView = view;
    // The debouncing listener collapses rapid repeat clicks and passes the clicked view on, so the
    // holder's handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_product_pic_cancel, "field 'itemProductPicCancel' and method 'onViewClicked'");
    target.itemProductPicCancel = Utils.castView(view, R.id.item_product_pic_cancel, "field 'itemProductPicCancel'", ImageView.class);
    itemProductPicCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and the two remaining views get no listener, so a typed lookup assigns them
    // directly.
    target.itemProductPicHas = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has, "field 'itemProductPicHas'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_product_pic_hint, "field 'itemProductPicHint' and method 'onViewClicked'");
    target.itemProductPicHint = Utils.castView(view, R.id.item_product_pic_hint, "field 'itemProductPicHint'", TextView.class);
    itemProductPicHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemProductPicHasNot = Utils.findRequiredViewAsType(source, R.id.item_product_pic_has_not, "field 'itemProductPicHasNot'", RelativeLayout.class);
    target.picCover = Utils.findRequiredViewAsType(source, R.id.item_product_pic_cover, "field 'picCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDecAdapter.VH target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductPicHead = null;
    target.itemProductPicCancel = null;
    target.itemProductPicHas = null;
    target.itemProductPicHint = null;
    target.itemProductPicHasNot = null;
    target.picCover = null;

    itemProductPicHeadView.setOnClickListener(null);
    itemProductPicHeadView = null;
    itemProductPicCancelView.setOnClickListener(null);
    itemProductPicCancelView = null;
    itemProductPicHintView.setOnClickListener(null);
    itemProductPicHintView = null;
  }
}
