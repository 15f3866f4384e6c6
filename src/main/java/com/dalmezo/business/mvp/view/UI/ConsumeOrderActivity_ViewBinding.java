/*
 * Wires ConsumeOrderActivity's view fields and its click handler to the layout, and undoes that
 * wiring. The constructor looks up each required view by id, casts it to the field type and
 * assigns it. It routes clicks on the consume button and the title bar back icon to onViewClicked.
 * unbind clears the fields and listeners and may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class ConsumeOrderActivity_ViewBinding implements Unbinder {
  public ConsumeOrderActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  public View consumeButtonView;
  public View backButtonView;

  @UiThread
  public ConsumeOrderActivity_ViewBinding(ConsumeOrderActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeOrderActivity_ViewBinding(final ConsumeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.activityConsumeRv = Utils.findRequiredViewAsType(source, R.id.activity_consume_rv, "field 'activityConsumeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_consume_btn, "field 'activityConsumeBtn' and method 'onViewClicked'");
    target.activityConsumeBtn = Utils.castView(view, R.id.activity_consume_btn, "field 'activityConsumeBtn'", TextView.class);
    consumeButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so the confirm dialog is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.consumeSrl = Utils.findRequiredViewAsType(source, R.id.activity_consume_srl, "field 'consumeSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    backButtonView = view;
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
    ConsumeOrderActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.activityConsumeRv = null;
    target.activityConsumeBtn = null;
    target.consumeSrl = null;

    // Listeners are removed so the views no longer reference the activity through the callbacks.
    consumeButtonView.setOnClickListener(null);
    consumeButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
