/*
 * Binds BackgroundDialog's annotated fields to views found in a source view, and clears them
 * again. The constructor looks up each id and stores the result in the matching public field.
 * unbind nulls every one of those fields and can run only once per binding instance.
 */
package com.dalmezo.business.dialog.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BackgroundDialog_ViewBinding implements Unbinder {
  public BackgroundDialog target;

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong class,
   * so a layout without any one of these ids fails here rather than later.
   */
  @UiThread
  public BackgroundDialog_ViewBinding(BackgroundDialog target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.dialog_base_name, "field 'titleName'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.dialog_base_layout, "field 'buttonLayout'", LinearLayout.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.dialog_base_cancel, "field 'leftButton'", TextView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.dialog_base_confirm, "field 'rightButton'", TextView.class);
    target.rightTag = Utils.findRequiredViewAsType(source, R.id.dialog_base_right_text, "field 'rightTag'", TextView.class);
    // Fields declared as plain View use the untyped lookup, so any view class is accepted for
    // these ids.
    target.cancelIcon = Utils.findRequiredView(source, R.id.dialog_base_title_cancel, "field 'cancelIcon'");
    target.dialogBaseContent = Utils.findRequiredViewAsType(source, R.id.dialog_base_content, "field 'dialogBaseContent'", LinearLayout.class);
    target.cancelView = Utils.findRequiredView(source, R.id.dialog_view, "field 'cancelView'");
    target.cancelView1 = Utils.findRequiredView(source, R.id.dialog_view1, "field 'cancelView1'");
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_base_detail_layout, "field 'dialogLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundDialog target = this.target;
    // Clearing target before nulling the fields is what makes a second unbind call hit this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the dialog's views be garbage collected once the dialog
    // itself is no longer held.
    target.titleName = null;
    target.buttonLayout = null;
    target.leftButton = null;
    target.rightButton = null;
    target.rightTag = null;
    target.cancelIcon = null;
    target.dialogBaseContent = null;
    target.cancelView = null;
    target.cancelView1 = null;
    target.dialogLayout = null;
  }
}
