/*
 * Attaches PlatformListAdapter.VH's platform row views: the icon, name, button and description
 * views are found by id and stored in the holder, and only the icon and the button get debounced
 * listeners that call VH.onClick. The two clickable views are also kept here so unbind can remove
 * their listeners, and unbind may run only once per binding.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class PlatformListAdapter$VH_ViewBinding implements Unbinder {
  public PlatformListAdapter.VH target;

  public View iconView;

  /**
   * Same view as target.itemPlatformButton, kept so its listener can be cleared after the holder
   * field is nulled.
   */
  public View Button;

  @UiThread
  public PlatformListAdapter$VH_ViewBinding(PlatformListAdapter.VH target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing,
    // so item_platform_item must contain all four ids.
    view = Utils.findRequiredView(source, R.id.item_platform_icon, "field 'itemPlatformIcon' and method 'onClick'");
    target.itemPlatformIcon = Utils.castView(view, R.id.item_platform_icon, "field 'itemPlatformIcon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPlatformName = Utils.findRequiredViewAsType(source, R.id.item_platform_name, "field 'itemPlatformName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_platform_button, "field 'itemPlatformButton' and method 'onClick'");
    target.itemPlatformButton = Utils.castView(view, R.id.item_platform_button, "field 'itemPlatformButton'", TextView.class);
    Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemPlatforDesc = Utils.findRequiredViewAsType(source, R.id.item_promotion_list_desc, "field 'itemPlatforDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformListAdapter.VH target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPlatformIcon = null;
    target.itemPlatformName = null;
    target.itemPlatformButton = null;
    target.itemPlatforDesc = null;

    // Listeners go through the saved views, since the holder fields were cleared above.
    iconView.setOnClickListener(null);
    iconView = null;
    Button.setOnClickListener(null);
    Button = null;
  }
}
