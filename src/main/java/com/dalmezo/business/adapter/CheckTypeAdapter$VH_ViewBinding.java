/*
 * Binds a CheckTypeAdapter.VH to its row view. The constructor finds the eight child views by ID,
 * casts them to their declared types and stores them in the holder. It also attaches one click
 * listener each to the description layout and the "all" text view, and both forward to the
 * holder's onClicked. unbind clears the holder's fields, then detaches both listeners, and throws
 * if called a second time.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CheckTypeAdapter$VH_ViewBinding implements Unbinder {
  public CheckTypeAdapter.VH target;

  /**
   * desView and allView keep the two clickable views so that unbind can remove their listeners
   * after the holder's fields are nulled.
   */
  public View desView;

  public View allView;

  @UiThread
  public CheckTypeAdapter$VH_ViewBinding(final CheckTypeAdapter.VH target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if an ID is missing from the row layout or the view has another type, so
    // the layout and the holder fields must stay in step.
    target.itemCheckTypeDate = Utils.findRequiredViewAsType(source, R.id.item_check_type_date, "field 'itemCheckTypeDate'", TextView.class);
    target.itemCheckTypeState = Utils.findRequiredViewAsType(source, R.id.item_check_type_state, "field 'itemCheckTypeState'", TextView.class);
    target.itemCheckTypeLl = Utils.findRequiredViewAsType(source, R.id.item_check_type_ll, "field 'itemCheckTypeLl'", LinearLayout.class);
    target.itemCheckTypeName = Utils.findRequiredViewAsType(source, R.id.item_check_type_name, "field 'itemCheckTypeName'", TextView.class);
    target.itemCheckTypePrice = Utils.findRequiredViewAsType(source, R.id.item_check_type_price, "field 'itemCheckTypePrice'", TextView.class);
    // Both clickable views share onClicked, and the holder tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.item_check_type_des, "field 'itemCheckTypeDes' and method 'onClicked'");
    target.itemCheckTypeDes = Utils.castView(view, R.id.item_check_type_des, "field 'itemCheckTypeDes'", LinearLayout.class);
    desView = view;
    // The debouncing listener drops a click that comes before its re-enable step has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_type_all, "field 'itemCheckTypeAll' and method 'onClicked'");
    target.itemCheckTypeAll = Utils.castView(view, R.id.item_check_type_all, "field 'itemCheckTypeAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.itemCheckTypeSel = Utils.findRequiredViewAsType(source, R.id.item_check_type_sel, "field 'itemCheckTypeSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTypeAdapter.VH target = this.target;
    // Clearing target first turns a repeat call into an exception rather than a second pass over
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheckTypeDate = null;
    target.itemCheckTypeState = null;
    target.itemCheckTypeLl = null;
    target.itemCheckTypeName = null;
    target.itemCheckTypePrice = null;
    target.itemCheckTypeDes = null;
    target.itemCheckTypeAll = null;
    target.itemCheckTypeSel = null;

    // Listeners are removed only after the holder's fields are cleared, and the views stay
    // reachable through desView and allView until here.
    desView.setOnClickListener(null);
    desView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
