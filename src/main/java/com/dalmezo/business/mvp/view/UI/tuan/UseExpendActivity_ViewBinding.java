/*
 * Connects UseExpendActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on six views to the activity's onViewClicked. The constructor does all lookups at
 * once and fails if a required id is missing or has the wrong type. It keeps each clickable view
 * in its own field so unbind can later detach that listener. unbind reverses the work: it nulls
 * every activity field and every stored view, and it may be called only once.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

public class UseExpendActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the marker that binding was already cleared.
   */
  public UseExpendActivity target;

  /**
   * This field and the five below exist only so unbind can remove the click listeners; the
   * activity has no other use for them.
   */
  public View recordView;

  public View continueView;

  public View reduceView;

  public View addView;

  public View checkView;

  public View titleBarLeftView;

  @UiThread
  public UseExpendActivity_ViewBinding(UseExpendActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseExpendActivity_ViewBinding(final UseExpendActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is missing or the
    // view has the wrong class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleBarView.class);
    target.useExpendTitle = Utils.findRequiredViewAsType(source, R.id.use_expend_title, "field 'useExpendTitle'", TextView.class);
    target.useExpendPrice = Utils.findRequiredViewAsType(source, R.id.use_expend_price, "field 'useExpendPrice'", TextView.class);
    target.useExpendDesc = Utils.findRequiredViewAsType(source, R.id.use_expend_desc, "field 'useExpendDesc'", TextView.class);
    target.useExpendNum = Utils.findRequiredViewAsType(source, R.id.use_expend_num, "field 'useExpendNum'", TextView.class);
    target.useExpendName = Utils.findRequiredViewAsType(source, R.id.use_expend_name, "field 'useExpendName'", TextView.class);
    target.useExpendTotal = Utils.findRequiredViewAsType(source, R.id.use_expend_total, "field 'useExpendTotal'", TextView.class);
    target.useExpendTotalLl = Utils.findRequiredViewAsType(source, R.id.use_expend_total_ll, "field 'useExpendTotalLl'", LinearLayout.class);
    target.useExpendList = Utils.findRequiredViewAsType(source, R.id.use_expend_list, "field 'useExpendList'", TextView.class);
    // Clickable views are looked up once and reused three ways: cast for the field, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.use_expend_record, "field 'useExpendRecord' and method 'onViewClicked'");
    target.useExpendRecord = Utils.castView(view, R.id.use_expend_record, "field 'useExpendRecord'", TextView.class);
    recordView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. A double tap on "check"
    // therefore opens one confirmation dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_expend_continue, "field 'useExpendContinue' and method 'onViewClicked'");
    target.useExpendContinue = Utils.castView(view, R.id.use_expend_continue, "field 'useExpendContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain bindings are set in the order of the layout's ids. The order does not matter, since
    // the activity reads none of them until binding finishes.
    target.useExpendResult = Utils.findRequiredViewAsType(source, R.id.use_expend_result, "field 'useExpendResult'", LinearLayout.class);
    target.useExpendContent = Utils.findRequiredViewAsType(source, R.id.use_expend_content, "field 'useExpendContent'", LinearLayout.class);
    target.useExpendPic = Utils.findRequiredViewAsType(source, R.id.use_expend_pic, "field 'useExpendPic'", ImageView.class);
    target.useExpendImg = Utils.findRequiredViewAsType(source, R.id.use_expend_img, "field 'useExpendImg'", ImageView.class);
    target.useExpendGoods = Utils.findRequiredViewAsType(source, R.id.use_expend_goods, "field 'useExpendGoods'", TextView.class);
    target.useExpendPac = Utils.findRequiredViewAsType(source, R.id.use_expend_pac, "field 'useExpendPac'", TextView.class);
    // Bound as plain View with no cast, because the activity only toggles the visibility of these
    // containers.
    target.useExpendPackage = Utils.findRequiredView(source, R.id.use_expend_package, "field 'useExpendPackage'");
    target.useExpendVoucher = Utils.findRequiredView(source, R.id.use_expend_voucher, "field 'useExpendVoucher'");
    view = Utils.findRequiredView(source, R.id.use_expend_reduce, "field 'useExpendReduce' and method 'onViewClicked'");
    target.useExpendReduce = Utils.castView(view, R.id.use_expend_reduce, "field 'useExpendReduce'", ImageView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_expend_add, "field 'useExpendAdd' and method 'onViewClicked'");
    target.useExpendAdd = Utils.castView(view, R.id.use_expend_add, "field 'useExpendAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_expend_check, "field 'useExpendCheck' and method 'onViewClicked'");
    target.useExpendCheck = Utils.castView(view, R.id.use_expend_check, "field 'useExpendCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.useExpendNumber = Utils.findRequiredView(source, R.id.use_expend_number, "field 'useExpendNumber'");
    target.useNumberTitle = Utils.findRequiredViewAsType(source, R.id.use_number_title, "field 'useNumberTitle'", TextView.class);
    target.useNumberPrice = Utils.findRequiredViewAsType(source, R.id.use_number_price, "field 'useNumberPrice'", TextView.class);
    target.useNumberLeave = Utils.findRequiredViewAsType(source, R.id.use_number_leave, "field 'useNumberLeave'", TextView.class);
    target.useNumberTip = Utils.findRequiredViewAsType(source, R.id.use_expend_check_tip, "field 'useNumberTip'", TextView.class);
    // This back-arrow id has no field in the activity; only the listener is bound, and the view is
    // kept solely so it can be detached.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseExpendActivity target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the instance counts as unbound from this point
    // on.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once it is torn down.
    target.titleView = null;
    target.useExpendTitle = null;
    target.useExpendPrice = null;
    target.useExpendDesc = null;
    target.useExpendNum = null;
    target.useExpendName = null;
    target.useExpendTotal = null;
    target.useExpendTotalLl = null;
    target.useExpendList = null;
    target.useExpendRecord = null;
    target.useExpendContinue = null;
    target.useExpendResult = null;
    target.useExpendContent = null;
    target.useExpendPic = null;
    target.useExpendImg = null;
    target.useExpendGoods = null;
    target.useExpendPac = null;
    target.useExpendPackage = null;
    target.useExpendVoucher = null;
    target.useExpendReduce = null;
    target.useExpendAdd = null;
    target.useExpendCheck = null;
    target.useExpendNumber = null;
    target.useNumberTitle = null;
    target.useNumberPrice = null;
    target.useNumberLeave = null;
    target.useNumberTip = null;

    // Each listener holds the activity as target, so it is removed before the stored view
    // reference is dropped. Reversing these two steps would null the field first and throw on the
    // setOnClickListener call.
    recordView.setOnClickListener(null);
    recordView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
