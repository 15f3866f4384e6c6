/*
 * Assigns AccountListActivity's recycler, refresh layout and hint fields from a source view and
 * sends add-button clicks to onViewClicked. unbind reverses this. The one-argument constructor
 * takes the window's decor view, so the layout must already be set. After unbind the binding can't
 * be used again.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

/**
 * Binds AccountListActivity's views; the add button routes clicks to onViewClicked.
 */
public class AccountListActivity_ViewBinding implements Unbinder {
  public AccountListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View addView;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the field name from the description in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_account_list_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_account_list_hint, "field 'mHint'", TextView.class);
    addView = Utils.findRequiredView(source, R.id.activity_account_list_add, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a double tap opens the form once.
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;

    // The listener is removed from the kept view, because the activity has no field for the add
    // button.
    addView.setOnClickListener(null);
    addView = null;
  }
}
