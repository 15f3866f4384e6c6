/*
 * Binds the cloud picture screen's list, refresh layout, empty hint and search field into the
 * activity. Clicks on back, search and confirm go to its onViewClicked, which tells them apart by
 * view id. The three click views are kept only so unbind can detach their listeners, and unbind
 * clears everything and may run once.
 */
package com.dalmezo.business.mvp.view.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CloudPicActivity_ViewBinding implements Unbinder {
  public CloudPicActivity target;

  public View backView;

  public View searchView;

  public View confirmView;

  /**
   * Uses the decor view as the root, so the layout must already be set.
   */
  @UiThread
  public CloudPicActivity_ViewBinding(CloudPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPicActivity_ViewBinding(final CloudPicActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cloud_pic_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_cloud_pic_refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.activity_cloud_pic_hint, "field 'mHint'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.activity_cloud_pic_editText, "field 'mEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_cloud_pic_back, "method 'onViewClicked'");
    backView = view;
    // Debounced listeners drop a click that comes before the main thread has processed the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cloud_pic_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cloud_pic_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    CloudPicActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mHint = null;
    target.mEditText = null;

    // Detaching the listeners drops their hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
