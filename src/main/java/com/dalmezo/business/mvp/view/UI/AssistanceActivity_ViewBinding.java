/*
 * Connects AssistanceActivity to its layout. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. It also hooks nine views to debounced click
 * listeners that all call the activity's onViewClicked. The clickable views are kept in this
 * object's own fields so that unbind can detach their listeners; unbind then clears the activity's
 * fields and can succeed only once. ButterKnife.bind in the activity's onCreate creates this
 * binding against the window's decor view.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AssistanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public AssistanceActivity target;

  /**
   * Each clickable view is held here as well as on the activity, because title_bar_left_im has no
   * activity field and unbind needs every view to remove its listener.
   */
  public View nameView;
  public View startTimeView;
  public View endTimeView;
  public View dayView;
  public View numberView;
  public View inviterView;
  public View coolingView;
  public View confirmView;
  public View leftImageView;

  /**
   * Binds against the activity's decor view, so every id is searched across the whole window.
   */
  @UiThread
  public AssistanceActivity_ViewBinding(AssistanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field or method, when the id is missing or the view
   * has a different type. A layout change that drops one of these ids therefore fails at bind time
   * rather than later.
   */
  @UiThread
  public AssistanceActivity_ViewBinding(final AssistanceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.activity_ass_name, "field 'activityAssName' and method 'onViewClicked'");
    target.activityAssName = Utils.castView(view, R.id.activity_ass_name, "field 'activityAssName'", NewItemView.class);
    nameView = view;
    // The debouncing listener ignores rapid repeat taps until the main thread re-enables clicks,
    // so a quick double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_start_time, "field 'activityAssStartTime' and method 'onViewClicked'");
    target.activityAssStartTime = Utils.castView(view, R.id.activity_ass_start_time, "field 'activityAssStartTime'", NewItemView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_end_time, "field 'activityAssEndTime' and method 'onViewClicked'");
    target.activityAssEndTime = Utils.castView(view, R.id.activity_ass_end_time, "field 'activityAssEndTime'", NewItemView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are bound without listeners; the stock row is edited through its own text
    // input.
    target.activityGiveTimeLl = Utils.findRequiredViewAsType(source, R.id.activity_give_time_ll, "field 'activityGiveTimeLl'", LinearLayout.class);
    target.activityAssStock = Utils.findRequiredViewAsType(source, R.id.activity_ass_stock, "field 'activityAssStock'", NewItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_ass_day, "field 'activityAssDay' and method 'onViewClicked'");
    target.activityAssDay = Utils.castView(view, R.id.activity_ass_day, "field 'activityAssDay'", NewItemView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_number, "field 'activityAssNumber' and method 'onViewClicked'");
    target.activityAssNumber = Utils.castView(view, R.id.activity_ass_number, "field 'activityAssNumber'", NewItemView.class);
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_inviter, "field 'activityAssInviter' and method 'onViewClicked'");
    target.activityAssInviter = Utils.castView(view, R.id.activity_ass_inviter, "field 'activityAssInviter'", NewItemView.class);
    inviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_cooling, "field 'activityAssCooling' and method 'onViewClicked'");
    target.activityAssCooling = Utils.castView(view, R.id.activity_ass_cooling, "field 'activityAssCooling'", NewItemView.class);
    coolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ass_confirm, "field 'activityAssConfirm' and method 'onViewClicked'");
    target.activityAssConfirm = Utils.castView(view, R.id.activity_ass_confirm, "field 'activityAssConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back image is only a click target: it gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it nulls the activity fields and then removes each listener,
   * so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssistanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.activityAssName = null;
    target.activityAssStartTime = null;
    target.activityAssEndTime = null;
    target.activityGiveTimeLl = null;
    target.activityAssStock = null;
    target.activityAssDay = null;
    target.activityAssNumber = null;
    target.activityAssInviter = null;
    target.activityAssCooling = null;
    target.activityAssConfirm = null;

    nameView.setOnClickListener(null);
    nameView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    numberView.setOnClickListener(null);
    numberView = null;
    inviterView.setOnClickListener(null);
    inviterView = null;
    coolingView.setOnClickListener(null);
    coolingView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
