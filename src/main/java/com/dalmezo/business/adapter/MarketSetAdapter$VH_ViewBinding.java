/*
 * Binds a MarketSetAdapter row's single TextView to the holder's selectedItem field and sends its
 * clicks to onViewClicked(). unbind() clears the field, removes the listener and throws if the
 * bindings were already cleared.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MarketSetAdapter$VH_ViewBinding implements Unbinder {
    public MarketSetAdapter.VH target;

    public View selectedItemView;

    @UiThread
    public MarketSetAdapter$VH_ViewBinding(final MarketSetAdapter.VH target, View source) {
      this.target = target;

      View view;
      // If item_time_textView is missing or is not a TextView, this throws IllegalStateException
      // when the holder is created. The view is also kept in selectedItemView so its listener can
      // be removed later.
      view = Utils.findRequiredView(source, R.id.item_time_textView, "field 'selectedItem' and method 'onViewClicked'");
      target.selectedItem = Utils.castView(view, R.id.item_time_textView, "field 'selectedItem'", TextView.class);
      selectedItemView = view;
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
      MarketSetAdapter.VH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.selectedItem = null;

      selectedItemView.setOnClickListener(null);
      selectedItemView = null;
    }
  }
