/*
 * Connects a FeedbackPicAdapter.VH to the views of one picture row. The constructor looks up each
 * required view by id and stores it in the holder's fields. It routes clicks on the picture, the
 * close button and the empty slot to the holder's onViewClicked. The three clickable views are
 * also kept here so that unbind can detach their listeners. Call unbind at most once per binding,
 * because a second call finds target already cleared and throws.
 */
package com.dalmezo.business.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class FeedbackPicAdapter$VH_ViewBinding implements Unbinder {
  public FeedbackPicAdapter.VH target;

  /**
   * The clickable views are held apart from target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  public View imgView;

  public View closeView;

  public View hasNotView;

  @UiThread
  public FeedbackPicAdapter$VH_ViewBinding(final FeedbackPicAdapter.VH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_feedback_img, "field 'itemFeedbackImg' and method 'onViewClicked'");
    target.itemFeedbackImg = Utils.castView(view, R.id.item_feedback_img, "field 'itemFeedbackImg'", ImageView.class);
    imgView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback_close, "field 'itemFeedbackClose' and method 'onViewClicked'");
    target.itemFeedbackClose = Utils.castView(view, R.id.item_feedback_close, "field 'itemFeedbackClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame and the hint text are only looked up, and get no click handler.
    target.itemFeedbackPicHas = Utils.findRequiredViewAsType(source, R.id.item_feedback_pic_has, "field 'itemFeedbackPicHas'", FrameLayout.class);
    target.itemFeedbackPicHint = Utils.findRequiredViewAsType(source, R.id.item_feedback_pic_hint, "field 'itemFeedbackPicHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_feedback_has_not, "field 'itemFeedbackHasNot' and method 'onViewClicked'");
    target.itemFeedbackHasNot = Utils.castView(view, R.id.item_feedback_has_not, "field 'itemFeedbackHasNot'", RelativeLayout.class);
    hasNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPicAdapter.VH target = this.target;
    // Throwing here makes a repeated unbind fail at once instead of silently working on a cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedbackImg = null;
    target.itemFeedbackClose = null;
    target.itemFeedbackPicHas = null;
    target.itemFeedbackPicHint = null;
    target.itemFeedbackHasNot = null;

    // Listeners are cleared before the references are dropped so these views stop calling back
    // into the released holder.
    imgView.setOnClickListener(null);
    imgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    hasNotView.setOnClickListener(null);
    hasNotView = null;
  }
}
