/*
 * Fills QrAdvertActivity's five view fields by id and attaches debounced click listeners to three
 * views that have no fields; all three forward to onViewClicked, which tells them apart by id.
 * unbind clears the fields, detaches the listeners and blocks a second call. The single-argument
 * constructor searches the activity window's decor view.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class QrAdvertActivity_ViewBinding implements Unbinder {
  public QrAdvertActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners, since the
   * activity keeps no fields for them.
   */
  public View titleBarLeftView;

  public View titleBarOtherView;

  public View storeCopyView;

  @UiThread
  public QrAdvertActivity_ViewBinding(QrAdvertActivity target) {
    // Uses the whole window's view tree as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrAdvertActivity_ViewBinding(final QrAdvertActivity target, View source) {
    this.target = target;

    View view;
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'storeTv'", TextView.class);
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.activity_qr_advert_icon, "field 'storeIv'", ImageView.class);
    target.qrAdvertLayout = Utils.findRequiredViewAsType(source, R.id.activity_qr_advert_layout, "field 'qrAdvertLayout'", CardView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.qrContent = Utils.findRequiredViewAsType(source, R.id.activity_store_content, "field 'qrContent'", TextView.class);
    // The quoted description names the handler in the exception thrown if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    titleBarLeftView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst triggers a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_other, "method 'onViewClicked'");
    titleBarOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_store_copy, "method 'onViewClicked'");
    storeCopyView = view;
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
    QrAdvertActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.storeTv = null;
    target.storeIv = null;
    target.qrAdvertLayout = null;
    target.hint = null;
    target.qrContent = null;

    // Removing each listener stops the views from calling into the released activity.
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    titleBarOtherView.setOnClickListener(null);
    titleBarOtherView = null;
    storeCopyView.setOnClickListener(null);
    storeCopyView = null;
  }
}
