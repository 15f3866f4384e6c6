/*
 * Attaches ScanVoucherActivity's views, looked up by id under a root view, to its public fields,
 * and sends clicks on the back icon, the album icon and the manual-entry text to onViewClicked.
 * unbind clears those fields and listeners and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.dalmezo.business.R;

public class ScanVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  public ScanVoucherActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners.
   */
  public View titleBarLeftView;

  public View titleBarRightView;

  public View handScanView;

  @UiThread
  public ScanVoucherActivity_ViewBinding(ScanVoucherActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, or the
    // required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanVoucherActivity_ViewBinding(final ScanVoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivFlashlight = Utils.findRequiredViewAsType(source, R.id.ivFlashlight, "field 'ivFlashlight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "field 'titleBarLeftIm' and method 'onViewClicked'");
    target.titleBarLeftIm = Utils.castView(view, R.id.title_bar_left_im, "field 'titleBarLeftIm'", ImageView.class);
    titleBarLeftView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_im, "field 'titleBarRightIm' and method 'onViewClicked'");
    target.titleBarRightIm = Utils.castView(view, R.id.title_bar_right_im, "field 'titleBarRightIm'", ImageView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_scan, "field 'handScan' and method 'onViewClicked'");
    target.handScan = Utils.castView(view, R.id.hand_scan, "field 'handScan'", TextView.class);
    handScanView = view;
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
    ScanVoucherActivity target = this.target;
    // A second unbind fails here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.viewfinderView = null;
    target.ivFlashlight = null;
    target.titleBarLeftIm = null;
    target.titleBarTitle = null;
    target.titleBarRightIm = null;
    target.handScan = null;

    // Removing the listener stops later clicks from reaching the activity once the fields are
    // gone.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    handScanView.setOnClickListener(null);
    handScanView = null;
  }
}
