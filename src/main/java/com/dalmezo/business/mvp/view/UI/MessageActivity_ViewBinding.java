/*
 * Binds the message screen's two title icons, swipe list, refresh layout and hint onto the
 * activity's fields, and routes both icon clicks to onViewClicked. Each icon is found once, cast
 * into its field and also kept here, so unbind can later detach its listener. Lookups throw at
 * bind time if a view is missing or has the wrong type.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  /**
   * Both icon references are kept here so unbind can clear their listeners after the activity's
   * fields are nulled.
   */
  public View titleBarLeftImView;

  public View titleBarRightImView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "field 'titleBarLeftIm' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the type differs.
    target.titleBarLeftIm = Utils.castView(view, R.id.title_bar_left_im, "field 'titleBarLeftIm'", ImageView.class);
    titleBarLeftImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_im, "field 'titleBarRightIm' and method 'onViewClicked'");
    target.titleBarRightIm = Utils.castView(view, R.id.title_bar_right_im, "field 'titleBarRightIm'", ImageView.class);
    titleBarRightImView = view;
    // Both icons share the same method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_message_recycler, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_message_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_message_hint, "field 'mHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // unbind may run only once, since a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLeftIm = null;
    target.titleBarRightIm = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;

    // Listeners are detached before the references go, so the icons no longer hold the activity.
    titleBarLeftImView.setOnClickListener(null);
    titleBarLeftImView = null;
    titleBarRightImView.setOnClickListener(null);
    titleBarRightImView = null;
  }
}
