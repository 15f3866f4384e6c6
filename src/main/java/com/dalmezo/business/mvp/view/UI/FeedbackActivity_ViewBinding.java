/*
 * Looks up FeedbackActivity's two lists and two text fields inside a root view and stores them in
 * the activity's fields. It also routes submit taps to the activity's onViewClicked. The lookup
 * runs once, in the constructor, and unbind clears everything at most once after it.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

/**
 * Binds FeedbackActivity's views; the submit button routes clicks to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses its null value as the already-cleared marker.
   */
  public FeedbackActivity target;

  /**
   * Kept so unbind can remove the listener, which holds a reference to the activity.
   */
  public View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the whole window as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_type_recycler, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_pic_recycler, "field 'mPicRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'contentEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.activity_feedback_contact, "field 'contactEt'", EditText.class);
    // A missing view throws an error carrying this description, which names the method the view
    // was needed for.
    submitView = Utils.findRequiredView(source, R.id.activity_feedback_submit, "method 'onViewClicked'");
    // Quickly repeated taps reach onViewClicked only once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRecyclerView = null;
    target.mPicRecyclerView = null;
    target.contentEt = null;
    target.contactEt = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
