/*
 * Connects the pickup-code screen's views to its activity. The title bar and the code input are
 * stored in fields, and the back icon and the confirm button get debounced listeners that both
 * call onViewClicked, which tells them apart by id. Both clickable views are kept here so unbind
 * can detach their listeners.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PickupCodeActivity_ViewBinding implements Unbinder {
  public PickupCodeActivity target;

  public View viewPickConfirm;

  public View viewTitleBarLeft;

  @UiThread
  public PickupCodeActivity_ViewBinding(PickupCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupCodeActivity_ViewBinding(final PickupCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.activityPickCode = Utils.findRequiredViewAsType(source, R.id.activity_pick_code, "field 'activityPickCode'", EditText.class);
    // The back icon gets no activity field; it is bound only so that its click reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pick_confirm, "method 'onViewClicked'");
    viewPickConfirm = view;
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
    PickupCodeActivity target = this.target;
    // A second unbind fails here, before any nulled view reference could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.activityPickCode = null;

    // Detaching listeners stops clicks on views that outlive the binding from reaching an activity
    // that has already been unbound.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewPickConfirm.setOnClickListener(null);
    viewPickConfirm = null;
  }
}
