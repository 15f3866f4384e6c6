/*
 * Attaches PlatformListAdapter.VH2's header views: the constructor looks up each view in the row
 * by id, stores it in the holder's fields, and gives the three clickable views a debounced
 * listener that forwards to VH2.onClick. Those three views are also kept in this object's own
 * fields so unbind can still remove their listeners after it has nulled the holder's fields.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PlatformListAdapter$VH2_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  public PlatformListAdapter.VH2 target;

  public View heardExtView;

  public View heardPlaView;

  public View heardSignView;

  @UiThread
  public PlatformListAdapter$VH2_ViewBinding(PlatformListAdapter.VH2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the row has
    // no view with this id or the view has another type, so a layout that drops one of these ids
    // fails at bind time.
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'itemTitle'", TextView.class);
    // Clickable views are fetched uncast first so the same reference can be cast into the holder,
    // receive the listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.item_platform_heard_ext, "field 'itemHeardExt' and method 'onClick'");
    target.itemHeardExt = Utils.castView(view, R.id.item_platform_heard_ext, "field 'itemHeardExt'", CardView.class);
    heardExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ad_call_button, "field 'itemHeardPla' and method 'onClick'");
    target.itemHeardPla = Utils.castView(view, R.id.item_ad_call_button, "field 'itemHeardPla'", TextView.class);
    heardPlaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIcon2'", ImageView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mItemCount2 = Utils.findRequiredViewAsType(source, R.id.item_count2, "field 'mItemCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_platform_heard_sign, "field 'heardSign' and method 'onClick'");
    // heardSign stays a plain View with no cast; the adapter hands this same view to onHighlight.
    target.heardSign = view;
    heardSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformListAdapter.VH2 target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCount = null;
    target.itemTitle = null;
    target.itemHeardExt = null;
    target.itemHeardPla = null;
    target.mIcon = null;
    target.mIcon2 = null;
    target.mTitle2 = null;
    target.mItemCount2 = null;
    target.heardSign = null;

    // Listeners are removed through the saved views because the holder's fields were set to null
    // just above.
    heardExtView.setOnClickListener(null);
    heardExtView = null;
    heardPlaView.setOnClickListener(null);
    heardPlaView = null;
    heardSignView.setOnClickListener(null);
    heardSignView = null;
  }
}
