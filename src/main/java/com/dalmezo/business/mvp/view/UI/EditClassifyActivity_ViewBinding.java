/*
 * Connects EditClassifyActivity's five annotated fields to views found by id. Taps on the confirm
 * view go through a debounced listener to the no-argument onViewClicked. unbind clears those
 * fields and detaches the listener. It throws if called a second time, because the target
 * reference it nulls is how it knows the binding is already undone.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EditClassifyActivity_ViewBinding implements Unbinder {
  public EditClassifyActivity target;

  /**
   * The confirm view has no field on the target, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  public View confirmView;

  /**
   * Searches the whole window's decor view for the ids.
   */
  @UiThread
  public EditClassifyActivity_ViewBinding(EditClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClassifyActivity_ViewBinding(final EditClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.itemTypeView = Utils.findRequiredViewAsType(source, R.id.activity_edit_classify_type, "field 'itemTypeView'", NewItemView.class);
    target.itemDescribeView = Utils.findRequiredViewAsType(source, R.id.activity_edit_classify_describe, "field 'itemDescribeView'", NewItemView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleBarView.class);
    target.isMustView = Utils.findRequiredViewAsType(source, R.id.activity_edit_classify_isMust, "field 'isMustView'", NewItemView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.activity_edit_classify_ll, "field 'typeLl'", LinearLayout.class);
    // The description names only the handler, because this view is bound for its click and not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.activity_edit_classify_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeView = null;
    target.itemDescribeView = null;
    target.titleView = null;
    target.isMustView = null;
    target.typeLl = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
