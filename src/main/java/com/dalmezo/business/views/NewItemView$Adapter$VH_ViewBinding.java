/*
 * Binds one grid cell holder. It looks up the item_multi_text view, stores it as the holder's
 * textView and sends debounced clicks on it to onViewClicked. unbind undoes all three steps.
 */
package com.dalmezo.business.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class NewItemView$Adapter$VH_ViewBinding implements Unbinder {
  public NewItemView.Adapter.VH target;

  public View itemMultiTextView;

  @UiThread
  public NewItemView$Adapter$VH_ViewBinding(final NewItemView.Adapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated row lacks this id, and the quoted text goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.item_multi_text, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.item_multi_text, "field 'textView'", TextView.class);
    // The view is kept so that unbind can detach its click listener later.
    itemMultiTextView = view;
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
    NewItemView.Adapter.VH target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    itemMultiTextView.setOnClickListener(null);
    itemMultiTextView = null;
  }
}
