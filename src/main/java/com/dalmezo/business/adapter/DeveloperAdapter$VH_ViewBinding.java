/*
 * Binds the selection TextView of a DeveloperAdapter.VH row and sends its clicks to the holder's
 * onClick through a DebouncingOnClickListener, which drops rapid repeat taps. unbind undoes both
 * steps.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class DeveloperAdapter$VH_ViewBinding implements Unbinder {
  public DeveloperAdapter.VH target;

  public View itemSelView;

  @UiThread
  public DeveloperAdapter$VH_ViewBinding(DeveloperAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_selected_text, "field 'itemSelText' and method 'onClick'");
    target.itemSelText = Utils.castView(view, R.id.item_selected_text, "field 'itemSelText'", TextView.class);
    itemSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperAdapter.VH target = this.target;
    // unbind can succeed only once, because target is cleared below; a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelText = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps it alive.
    itemSelView.setOnClickListener(null);
    itemSelView = null;
  }
}
