/*
 * Binds BaseCenterDialog's six annotated fields from a source view and releases them. The
 * constructor fills each field through a required lookup, and unbind nulls the same fields. A
 * binding instance is single-use: once unbind has run, its target reference is gone and a second
 * call throws.
 */
package com.dalmezo.business.dialog.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BaseCenterDialog_ViewBinding implements Unbinder {
  public BaseCenterDialog target;

  /**
   * Any of these ids missing from source, or bound to a view of an unexpected class, makes
   * construction throw at once.
   */
  @UiThread
  public BaseCenterDialog_ViewBinding(BaseCenterDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_center_title, "field 'title'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.dialog_center_cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.dialog_center_confirm, "field 'confirm'", TextView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.dialog_center_cancel_img, "field 'cancelImg'", ImageView.class);
    target.InflaterLayout = Utils.findRequiredViewAsType(source, R.id.dialog_center_parent_layout, "field 'InflaterLayout'", LinearLayout.class);
    // selectedLayout is untyped, so whatever view carries this id is accepted.
    target.selectedLayout = Utils.findRequiredView(source, R.id.dialog_center_selected_layout, "field 'selectedLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCenterDialog target = this.target;
    // Guards against double release; the target is cleared first so this check catches the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel = null;
    target.confirm = null;
    target.cancelImg = null;
    target.InflaterLayout = null;
    target.selectedLayout = null;
  }
}
