/*
 * Binds GroupCommentActivity's two radio buttons, its radio group and its pager from the layout. A
 * click on the title-bar back icon goes to onViewClicked through a debounced listener. The back
 * view is kept here so unbind can clear that listener. unbind nulls the activity's four view
 * fields and throws if it is called a second time.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GroupCommentActivity_ViewBinding implements Unbinder {
  public GroupCommentActivity target;

  public View viewTitleBarLeft;

  @UiThread
  public GroupCommentActivity_ViewBinding(GroupCommentActivity target) {
    // Views are looked up under the decor view, so setContentView must run first, as onCreate does
    // before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommentActivity_ViewBinding(final GroupCommentActivity target, View source) {
    this.target = target;

    View view;
    target.activityCheckGroup = Utils.findRequiredViewAsType(source, R.id.activity_check_group, "field 'activityCheckGroup'", RadioButton.class);
    target.activityCheckVoucher = Utils.findRequiredViewAsType(source, R.id.activity_check_voucher, "field 'activityCheckVoucher'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_control_viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_order_radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    viewTitleBarLeft = view;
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
    GroupCommentActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCheckGroup = null;
    target.activityCheckVoucher = null;
    target.mViewPager = null;
    target.mRadioGroup = null;

    // The listener is cleared so the back view no longer references the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
