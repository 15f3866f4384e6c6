/*
 * Connects BusinessSourceActivity to its layout. It assigns each bound field from a root view by
 * id and gives the left title image a click listener that calls onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong class makes construction throw. unbind clears
 * the fields and removes the listener, and it may run only once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmezo.business.R;

public class BusinessSourceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. unbind uses null here as its already-unbound
   * flag.
   */
  public BusinessSourceActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  public View viewSource;

  @UiThread
  public BusinessSourceActivity_ViewBinding(BusinessSourceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSourceActivity_ViewBinding(final BusinessSourceActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.layout_business_viewPager2, "field 'mViewPager'", ViewPager2.class);
    target.radioGroupTitle = Utils.findRequiredViewAsType(source, R.id.layout_business_title_radioGroup, "field 'radioGroupTitle'", RadioGroup.class);
    target.wordRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_business_rank_word_recyclerView, "field 'wordRecyclerView'", RecyclerView.class);
    // Found first as a plain View so the same reference can be cast into the field and also
    // receive the listener. The message string names both the field and the method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.title_bar_left_im, "field 'titleBarLeftIm' and method 'onViewClicked'");
    target.titleBarLeftIm = Utils.castView(view, R.id.title_bar_left_im, "field 'titleBarLeftIm'", ImageView.class);
    viewSource = view;
    // The debouncing listener lets repeat taps that arrive in quick succession trigger
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // If any lookup throws, the fields assigned before it stay set on the target.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRightIm = Utils.findRequiredViewAsType(source, R.id.title_bar_right_im, "field 'titleBarRightIm'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.layoutBusinessTitleLeft = Utils.findRequiredViewAsType(source, R.id.layout_business_title_left, "field 'layoutBusinessTitleLeft'", RadioButton.class);
    target.layoutBusinessTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_business_title_right, "field 'layoutBusinessTitleRight'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSourceActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.radioGroupTitle = null;
    target.wordRecyclerView = null;
    target.titleBarLeftIm = null;
    target.titleBarTitle = null;
    target.titleBarRightIm = null;
    target.titleBar = null;
    target.layoutBusinessTitleLeft = null;
    target.layoutBusinessTitleRight = null;

    // Detaching the listener stops the view from calling back into the activity. Clearing
    // viewSource drops this object's last view reference.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
